/*
 * Listens for one API call's outcome on behalf of a ReportPresenter and passes it to the
 * presenter's view. Each callback checks view.isActive() at the moment it fires. Errors carry a
 * null response and the message, while success carries the response and an empty message.
 */
package app.callback;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import kotlin.jvm.internal.Intrinsics;

/**
 * Routes F-slot outcomes: an active view gets deliverContacts at once, otherwise each callback
 * passes index 0 on.
 */
public final class ResultRelayF implements ResponseObserver.ApiResponseListener {
    public final ReportPresenter owner;
    public ResultRelayF(ReportPresenter reportPresenter) {
        this.owner = reportPresenter;
    }

    @Override
    public void onError(String str) {
        // Rejects a null message before touching the view, so a null error text throws instead of
        // being delivered.
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverContacts(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportMessageTask(this.owner, str, 0));
        }
    }

    @Override
    public void onFailure(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        if (this.owner.view.isActive()) {
            this.owner.view.deliverContacts(null, str);
        } else {
            this.owner.view.runOnMainThread(new ReportErrorTask(this.owner, str, 0));
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // A result that is not an ApiResponse throws ClassCastException here, while null passes
        // the cast.
        ApiResponse apiResponse = (ApiResponse) obj;
        if (this.owner.view.isActive()) {
            this.owner.view.deliverContacts(apiResponse, "");
        } else {
            this.owner.view.runOnMainThread(new ReportResultTask(this.owner, apiResponse, 0));
        }
    }
}
