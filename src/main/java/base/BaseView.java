package base;

/**
 * What every presenter may ask of its screen: a progress indicator with a message, and an error
 * message. The other names are the forms the presenters call; they come to the same two.
 */
public interface BaseView {
    void showProgress(boolean show, String message);

    void showError(String message);

    default void showLoading(boolean show, String message) {
        showProgress(show, message);
    }

    default void setLoading(boolean show, String message) {
        showProgress(show, message);
    }

    default void showErrorMessage(String message) {
        showError(message);
    }

    default void showMessage(String message) {
        showError(message);
    }
}
