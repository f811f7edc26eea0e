/*
 * Holds the listener that response callbacks and posted tasks report to.
 */
package app.settings2;

import base.BaseContext;

public final class SettingsHandler extends BaseContext {

    public final SettingsResultListener view;

    public SettingsHandler(SettingsResultListener view) {
        this.view = view;
    }
}
