/*
 * Holds the result view that the callbacks and posted tasks deliver to.
 */
package db;

import base.BaseContext;

public final class SurgeryHandler extends BaseContext {
    public final SurgeryResultView view;

    public SurgeryHandler(SurgeryResultView view) {
        this.view = view;
    }
}
