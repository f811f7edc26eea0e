/*
 * Carries the result view that callbacks and tasks report to; getLanguage comes from BaseContext.
 */
package app.norlerix;

import base.BaseContext;

public final class NorleRixContext extends BaseContext {

    public final NorleRixResultView view;

    public NorleRixContext(NorleRixResultView view) {
        this.view = view;
    }

}
