/*
 * Binds a VaccineResultCallback to a BaseContext, which supplies getLanguage for request
 * parameters.
 */
package vaccine;

import base.BaseContext;

public final class VaccineHandler extends BaseContext {
    public final VaccineResultCallback callback;

    public VaccineHandler(VaccineResultCallback vaccineResultCallback) {
        this.callback = vaccineResultCallback;
    }
}
