/*
 * Bundles the response handler with BaseContext, whose getLanguage supplies the language header
 * for requests.
 */
package app.vitals;

import base.BaseContext;

public final class VitalContext extends BaseContext {
    public final VitalResponseHandler handler;

    public VitalContext(VitalResponseHandler handler) {
        this.handler = handler;
    }
}
