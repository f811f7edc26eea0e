package base;

import inc.techxonia.icemedicalreportsemergency.MainApplication;

/**
 * Base of the objects that the request callbacks hold; supplies the "language" request header.
 */
public class BaseContext {
    public String getLanguage() {
        return MainApplication.getSessionManager().getLanguage();
    }
}
