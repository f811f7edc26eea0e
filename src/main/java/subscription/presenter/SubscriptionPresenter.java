/*
 * Runs the subscription purchase and restore requests for a SubscriptionView. Each request is
 * signed over the user id and a millisecond timestamp, sent with the context language, and
 * enqueued with a callback bound to this presenter's SubscriptionContext. The callbacks come back
 * through onRestoreResult or onPurchaseResult. On a 200 or 201 response these copy the payload
 * into a new PaymentEntity and store it through the SessionViewModel. The view receives status 0
 * for errors, 100 when storing succeeds, 101 when storing fails, or the server's own code.
 */
package subscription.presenter;

import app.api.ApiClient;
import app.api.HealthApi;
import retrofit2.Call;
import app.viewmodel.SessionViewModel;
import base.BasePresenter;
import base.ResponseObserver;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import java.util.HashMap;
import java.util.Objects;
import payment.ChannelInfo;
import payment.PaymentEntity;
import com.google.gson.JsonObject;
import app.model.delete.ApiResponse;

public final class SubscriptionPresenter extends BasePresenter implements SubscriptionResultHandler, SubscriptionView.SubscriptionCallbacks
{
    public final SubscriptionView view;

    public final SessionViewModel repository;

    public final SubscriptionContext callbacks;

    public SubscriptionPresenter(SubscriptionView view, SessionViewModel repository)
    {
        this.view = view;
        this.repository = repository;

        // The context holds this presenter as its handler, so every callback built from it reports
        // back to the result methods here.
        callbacks = new SubscriptionContext(this);
    }

    /**
     * Stores the entity, then reports the outcome. An id above 0 counts as success (status 100
     * with the server message); an id of 0 or below counts as failure (status 101, a null entity
     * and generic error text).
     */
    public final void persistSubscription(PaymentEntity entity, String message)
    {
        long id = repository.insertSession(entity);

        if (id > 0)
        {
            view.showResult(entity, message, 100);
        } else
        {
            String message2 = MainApplication.getAppResources().getString(R.string.some_thing_went_wrong);
            view.showResult(null, message2, 101);
        }
    }

    @Override
    public void restoreSubscription()
    {
        String message = MainApplication.getAppResources().getString(R.string.restoring_your_previous_subscription);
        // The loading state is shown before the request is built; nothing in this presenter clears
        // it again.
        view.showLoading(true, message);

        JsonObject progressHandler = new JsonObject();

        // The same timestamp string is both signed and sent as setId. For example, user id 42 and
        // timestamp 1000 give the signature input 421000.
        String timeStamp = String.valueOf(System.currentTimeMillis());

        String userId = SessionUtils.getUserId();

        String requestSignature = SessionUtils.getRequestSignature(userId + timeStamp);

        String language = callbacks.getLanguage();

        HashMap map = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", requestSignature);

        map.put("setId", timeStamp);

        progressHandler.addProperty("user_id", SessionUtils.getUserId());

        HealthApi service = ApiClient.createService();

        // If no service or call is produced, nothing is sent and neither result method is called.
        if (service != null)
        {
            Call call = service.readPayment(SessionUtils.getAccessToken(), progressHandler, map);

            if (call != null)
            {
                call.enqueue(new ResponseObserver<>(new RestoreCallback(callbacks)));
            }
        }
    }

    @Override
    public void purchaseSubscription(ChannelInfo purchase)
    {
        String productIdentifier = purchase.getProductIdentifier();

        String receipt = productIdentifier;

        // A non-empty identifier is encrypted before use. An empty one is sent unchanged, and a
        // null one reaches requireNonNull below and throws NullPointerException before any request
        // is made.
        if (!(purchase.getProductIdentifier() == null || purchase.getProductIdentifier().length() == 0))
        {
            receipt = purchase.getProductIdentifier();
            receipt = SessionUtils.encryptDataFromFrontendToServer(receipt);
        }

        Objects.requireNonNull(receipt);

        // Writes the encrypted value back into the caller's ChannelInfo, which then becomes the
        // request body.
        purchase.setProductIdentifier(receipt);

        String timeStamp = String.valueOf(System.currentTimeMillis());

        String userId = SessionUtils.getUserId();

        // The signature input joins the user id, subscription type, package type, encrypted
        // receipt and timestamp in that order; any other order gives a different signature.
        String requestSignature = SessionUtils.getRequestSignature(userId + purchase.getSubscriptionType() + purchase.getPackageType() + receipt + timeStamp);

        String language = callbacks.getLanguage();

        HashMap map = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", requestSignature);

        map.put("setId", timeStamp);

        HealthApi service = ApiClient.createService();

        if (service != null)
        {
            Call call = service.registerPayment(SessionUtils.getAccessToken(), purchase, map);

            if (call != null)
            {
                call.enqueue(new ResponseObserver<>(new PurchaseCallback2(callbacks)));
            }
        }
    }

    @Override
    public void onPurchaseResult(ApiResponse<PaymentEntity> response, String message)
    {
        if (response == null)
        {
            // Error from API
            view.showResult(null, message, 0);
        } else
        {
            int statusCode = response.getCode();

            // Only 200 and 201 count as success. Any other code, such as 400, goes to showResult
            // along with the server message.
            if (statusCode == 200 || statusCode == 201)
            {
                // Builds a fresh entity field by field from the payload, which must be non-null
                // for these codes.
                PaymentEntity entity = new PaymentEntity();

                entity.setId(response.getData().getId());

                entity.setUserId(response.getData().getUserId());

                entity.setSubscriptionType(response.getData().getSubscriptionType());

                entity.setPackageType(response.getData().getPackageType());

                entity.setProductIdentifier(response.getData().getProductIdentifier());

                entity.setExpiresDate(response.getData().getExpiresDate());

                entity.setFreeTrialUsed(response.getData().isFreeTrialUsed());

                entity.setCreatedTime(response.getData().getCreatedTime());

                entity.setLastUpdateTime(response.getData().getLastUpdateTime());

                persistSubscription(entity, response.getMessage());
            } else
            {
                view.showResult(null, response.getMessage(), statusCode);
            }
        }
    }

    @Override
    public void onRestoreResult(ApiResponse<PaymentEntity> response, String message)
    {
        if (response == null)
        {
            // Error from API
            view.showResult(null, message, 0);
        } else
        {
            int statusCode = response.getCode();

            // Handled the same way as a purchase, so restored and purchased subscriptions are
            // stored identically.
            if (statusCode == 200 || statusCode == 201)
            {
                PaymentEntity entity = new PaymentEntity();

                entity.setId(response.getData().getId());

                entity.setUserId(response.getData().getUserId());

                entity.setSubscriptionType(response.getData().getSubscriptionType());

                entity.setPackageType(response.getData().getPackageType());

                entity.setProductIdentifier(response.getData().getProductIdentifier());

                entity.setFreeTrialUsed(response.getData().isFreeTrialUsed());

                entity.setExpiresDate(response.getData().getExpiresDate());

                entity.setCreatedTime(response.getData().getCreatedTime());

                entity.setLastUpdateTime(response.getData().getLastUpdateTime());

                persistSubscription(entity, response.getMessage());
            } else
            {
                view.showResult(null, response.getMessage(), statusCode);
            }
        }
    }
}
