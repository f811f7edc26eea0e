/*
 * Carries the result listener that callbacks and posted tasks report to.
 */
package app.pregnancy.sync;

import base.BaseContext;

public final class PregnancyViewHost extends BaseContext {
    public final PregnancyResultListener view;

    public PregnancyViewHost(PregnancyResultListener view) {
        this.view = view;
    }
}
