package base;

/**
 * What the request callbacks ask of a presenter: whether a result may go to the view at once, and
 * where to hand it otherwise. The other names are the forms the callbacks use; they come to the
 * same two.
 */
public interface BaseCallback {
    boolean isAttached();

    void post(Runnable task);

    default boolean isActive() {
        return isAttached();
    }

    default boolean isViewActive() {
        return isAttached();
    }

    default boolean isOnMainThread() {
        return isAttached();
    }

    default boolean isMainThread() {
        return isAttached();
    }

    default boolean isOnUiThread() {
        return isAttached();
    }

    default void runOnMainThread(Runnable task) {
        post(task);
    }

    default void runOnUiThread(Runnable task) {
        post(task);
    }

    default void postToMainThread(Runnable task) {
        post(task);
    }

    default void runAsynchronously(Runnable task) {
        post(task);
    }
}
