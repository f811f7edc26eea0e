package app.progress;

import base.BaseContext;

/**
 * Holds the handler that network callbacks report their results to.
 */
public final class ProgressSink extends BaseContext {

    public final ProgressResultHandler resultHandler;

    /**
     * The presenter passes itself, so every callback result ends up in its onXxxResult methods.
     */
    public ProgressSink(ProgressResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }
}
