package app.session;

/**
 * Parameters handed to SessionConfig.SessionLoader; its only caller passes none.
 */
public class SessionParams {
}
