package cameracore;

/**
 * Work that is handed over now and run later, on whatever thread runs it.
 */
public interface DeferredTask {
    void runDeferred();
}
