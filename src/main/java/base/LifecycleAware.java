package base;

/**
 * What a screen forwards to its presenter from its own onPause and onResume.
 */
public interface LifecycleAware {
    void onPause();

    void onResume();
}
