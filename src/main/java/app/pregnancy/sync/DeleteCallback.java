/*
 * Receives the outcome of the delete-pregnancy request and forwards it to the host's listener as
 * onDeleted. Delivery is direct while the listener reports isActive; otherwise the outcome goes
 * through a task handed to post. Error and failure tasks use kind 1, which their run methods route
 * to onDeleted.
 */
package app.pregnancy.sync;

import base.ResponseObserver;
import app.contacts2.ContactsTask;
import kotlin.jvm.internal.Intrinsics;
import app.model.delete.ApiResponse;

public final class DeleteCallback implements ResponseObserver.ApiResponseListener {
    public final PregnancyViewHost host;

    @Override // base.ResponseObserver.ApiResponseListener
    public void onError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.host.view.isActive()) {
            this.host.view.onDeleted(null, message);
        } else {
            PregnancyViewHost pregnancyViewHost = this.host;
            pregnancyViewHost.view.post(new ShowMessageTask(pregnancyViewHost, message, 1));
        }
    }

    @Override // base.ResponseObserver.ApiResponseListener
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.host.view.isActive()) {
            this.host.view.onDeleted(null, message);
        } else {
            PregnancyViewHost pregnancyViewHost = this.host;
            pregnancyViewHost.view.post(new ShowFailureTask(pregnancyViewHost, message, 1));
        }
    }

    /**
     * A successful response is passed with an empty message, and the presenter then reads only the
     * response's code and message.
     */
    @Override // base.ResponseObserver.ApiResponseListener
    public void onSuccess(Object call) {
        ApiResponse apiResponse = (ApiResponse) call;
        if (this.host.view.isActive()) {
            this.host.view.onDeleted(apiResponse, "");
        } else {
            PregnancyViewHost pregnancyViewHost = this.host;
            // The deferred success path posts a ContactsTask built with the host, the response and
            // 26, not a ShowResultTask, whose run reaches only onCreated or onUpdated.
            pregnancyViewHost.view.post(new ContactsTask(pregnancyViewHost, apiResponse, 26));
        }
    }

    public DeleteCallback(PregnancyViewHost pregnancyViewHost) {
        this.host = pregnancyViewHost;
    }
}
