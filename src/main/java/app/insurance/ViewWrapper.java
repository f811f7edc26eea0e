/*
 * Holder that gives listeners and tasks the InsuranceCallbacks target they report results to.
 */
package app.insurance;

import base.BaseContext;

public final class ViewWrapper extends BaseContext {
    public final InsuranceCallbacks callbacks;

    public ViewWrapper(InsuranceCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
