package app.medicalrecords;

import androidx.activity.result.d_2;

import androidx.appcompat.widget.t0_2;

import app.model.delete.ApiResponse;

import l6.e_2;

import app.base.ResponseObserver.ApiResponseListener;

/**
 * Hands results to the view directly on the main thread, otherwise posts them as a task.
 */
public final class ReportCallbackW2 implements ApiResponseListener {
    public final ReportPresenter owner;

    public ReportCallbackW2(ReportPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String message) {
        e_2.l(message, "message");
        if (this.owner.view.isOnMainThread()) {
            // Both error paths reach onCancelDone with a null result, so the result, not the
            // message, marks failure.
            this.owner.view.onCancelDone(null, message);
        } else {
            // Off the main thread onError posts tag 20 and onFailure tag 19.
            d_2.c(this.owner, message, 20, this.owner.view);
        }
    }

    @Override
    public void onFailure(String message) {
        e_2.l(message, "message");
        if (this.owner.view.isOnMainThread()) {
            this.owner.view.onCancelDone(null, message);
        } else {
            d_2.c(this.owner, message, 19, this.owner.view);
        }
    }

    @Override
    public void onSuccess(Object data) {
        // A null data casts to a null result; any other non-ApiResponse type throws
        // ClassCastException here.
        ApiResponse<?> result = (ApiResponse<?>) data;
        if (this.owner.view.isOnMainThread()) {
            // Success pairs the result with an empty message.
            this.owner.view.onCancelDone(result, "");
        } else {
            t0_2.i(this.owner, result, 9, this.owner.view);
        }
    }
}
