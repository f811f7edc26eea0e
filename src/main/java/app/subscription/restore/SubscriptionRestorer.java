/*
 * Restores a user's earlier subscription. showLoading shows a progress message, signs a request
 * and asks the payment API for the user's record. deliverResult saves a successful reply as a
 * PaymentEntity and reports the outcome through onRestoreResult. Replies reach deliverResult
 * through the RestoreViewAdapter bridge, whose RestoreCallback calls back into this object as its
 * handler.
 */
package app.subscription.restore;

import app.api.ApiClient;
import app.api.HealthApi;
import retrofit2.Call;
import app.model.delete.ApiResponse;
import app.viewmodel.SessionViewModel;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import java.util.HashMap;
import base.BasePresenter;
import base.ResponseObserver;
import payment.PaymentEntity;
import com.google.gson.JsonObject;

public final class SubscriptionRestorer extends BasePresenter implements RestoreResultHandler, SubscriptionView.LoadingView {

    public final SubscriptionView view;
    public final SessionViewModel repository;
    public final RestoreViewAdapter bridge;

    public SubscriptionRestorer(SubscriptionView view, SessionViewModel repository){
        this.view = view;
        this.repository = repository;
        // The bridge wraps this object, so RestoreCallback's deliveries end in this class's
        // deliverResult.
        bridge = new RestoreViewAdapter(this);
    }

    @Override
    public void deliverResult(ApiResponse<PaymentEntity> response, String resultMessage) {
        // A null response carries a failure or error message, which reaches the view with code 0.
        if (response == null) {
            this.view.onRestoreResult(null, resultMessage, 0);
        } else {
            int responseCode = response.getCode();
            // Only 200 and 201 save the record. Any other code goes to the view with the server's
            // message: 404 gives onRestoreResult(null, message, 404).
            if (responseCode == 200 || responseCode == 201) { // SUCCESS
                PaymentEntity paymentEntity = new PaymentEntity();
                paymentEntity.setId(response.getData().getId());
                paymentEntity.setUserId(response.getData().getUserId());
                paymentEntity.setSubscriptionType(response.getData().getSubscriptionType());
                paymentEntity.setPackageType(response.getData().getPackageType());
                paymentEntity.setProductIdentifier(response.getData().getProductIdentifier());
                paymentEntity.setFreeTrialUsed(response.getData().isFreeTrialUsed());
                paymentEntity.setCreatedTime(response.getData().getCreatedTime());
                paymentEntity.setExpiresDate(response.getData().getExpiresDate());
                paymentEntity.setLastUpdateTime(response.getData().getLastUpdateTime());
                String message = response.getMessage();
                // A return above zero counts as saved and gives code 100. Zero or less sends the
                // generic error string with code 101, and the server message is dropped.
                if (repository.insertSession(paymentEntity) > 0) {
                    this.view.onRestoreResult(paymentEntity, message, 100);
                } else {
                    this.view.onRestoreResult(null, MainApplication.getAppContext().getString(R.string.some_thing_went_wrong), 101);
                }
            } else {
                this.view.onRestoreResult(null, response.getMessage(), responseCode);
            }
        }

    }

    @Override
    public void showLoading(boolean show) {
        // The flag only drives the progress display, and the request below is sent on every call.
        this.view.showProgress(show, MainApplication.getAppContext().getString(R.string.restoring_your_previous_subscription));

        JsonObject params = new JsonObject();

        // The current time in milliseconds is the request id, and the signature is computed over
        // the user id followed by that id. Both values change with each call and travel as the
        // setId and signature headers.
        String id = String.valueOf(System.currentTimeMillis());
        String signature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + id);

        RestoreViewAdapter restoreViewAdapter = this.bridge;
        String language = restoreViewAdapter.getLanguage();
        HashMap<String, String> headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", signature);
        headers.put("setId", id);

        params.addProperty("user_id", SessionUtils.getUserId());
        HealthApi api = ApiClient.createService();
        // If the service or the call cannot be created, nothing is sent and no result reaches the
        // view.
        if (api != null) {
            Call<ApiResponse<PaymentEntity>> secureCall = api.readPayment(SessionUtils.getAccessToken(), params, headers);
            if (secureCall != null) {
                // RestoreCallback is given the bridge rather than this object, and its results
                // come back through the bridge's handler.
                secureCall.enqueue(new ResponseObserver<>(new RestoreCallback(restoreViewAdapter)));
            }

        }

    }
}
