/*
 * Receives the outcome of the create-pregnancy request and forwards it to the host's listener as
 * onCreated. Each of the three outcomes is delivered directly while the listener reports isActive;
 * otherwise it is wrapped in a task with kind 0 and handed to the listener's post.
 */
package app.pregnancy.sync;

import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;
import app.model.delete.ApiResponse;

public final class CreateCallback implements ResponseObserver.ApiResponseListener {
    public final PregnancyViewHost host;

    /**
     * Error and failure both reach onCreated with a null response, so the presenter shows the
     * message with tag 0 for either.
     */
    @Override // base.ResponseObserver.ApiResponseListener
    public void onError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.host.view.isActive()) {
            this.host.view.onCreated(null, message);
        } else {
            PregnancyViewHost pregnancyViewHost = this.host;
            pregnancyViewHost.view.post(new ShowMessageTask(pregnancyViewHost, message, 0));
        }
    }

    @Override // base.ResponseObserver.ApiResponseListener
    public void onFailure(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.host.view.isActive()) {
            this.host.view.onCreated(null, message);
        } else {
            PregnancyViewHost pregnancyViewHost = this.host;
            pregnancyViewHost.view.post(new ShowFailureTask(pregnancyViewHost, message, 0));
        }
    }

    @Override // base.ResponseObserver.ApiResponseListener
    public void onSuccess(Object call) {
        // The untyped result is cast to ApiResponse, so an object of any other type throws
        // ClassCastException here.
        ApiResponse apiResponse = (ApiResponse) call;
        if (this.host.view.isActive()) {
            this.host.view.onCreated(apiResponse, "");
            return;
        }
        PregnancyViewHost pregnancyViewHost = this.host;
        pregnancyViewHost.view.post(new ShowResultTask(pregnancyViewHost, apiResponse, 0));
    }

    public CreateCallback(PregnancyViewHost pregnancyViewHost) {
        this.host = pregnancyViewHost;
    }
}
