/*
 * Drives three QR code server operations (create, update and delete) and copies each successful
 * result into local storage through the view model's repository. Each request method stores its
 * entity in qrCode, shows a loading indicator and builds a JSON body plus language, signature and
 * timestamp headers. It then enqueues a Retrofit call whose callback (TertiaryCallback,
 * ResultCallback or SecondaryCallback) returns through QrPresenterHolder into onCreateResult,
 * onUpdateResult or onToggleResult. Those handlers read qrCode again, so only one request may be
 * in flight at a time, because a second call replaces the entity the first response is applied to.
 * Results reach the view through showQrResult with code 100 (saved), 101 (local write failed), 0
 * (no response) or the server's code.
 */
package presenter.qrcode;

import allergy.RequestUtilsKt;
import app.api.ApiClient;
import app.api.HealthApi;
import app.data.repository.ScanQrRepository;
import app.model.delete.ApiResponse;
import app.viewmodel.MessageViewModel;
import asynctask.AsyncTask;
import base.BasePresenter;
import base.ResponseObserver;
import com.google.gson.JsonObject;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import java.util.HashMap;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import scanqr.ScanQrEntity;
import retrofit2.Call;

public final class QrCodePresenter extends BasePresenter implements QrView, QrScanView.QrScanListener {
    public final MessageViewModel interactor;
    /**
     * The entity of the request in progress: each request method sets it, and the matching result
     * handler writes server fields into it before saving it locally.
     */
    public ScanQrEntity qrCode;
    /**
     * Built with this presenter as its view, so every callback holding the wrapper calls back into
     * this class's result methods.
     */
    public final QrPresenterHolder wrapper;
    public final QrScanView view;

    public QrCodePresenter(QrScanView qrScanView, MessageViewModel messageViewModel) {
        this.view = qrScanView;
        this.interactor = messageViewModel;
        this.wrapper = new QrPresenterHolder(this);
    }

    @Override
    public void onCreateResult(ApiResponse<ScanQrEntity> apiResponse, String str) {
        // The loading indicator is hidden first on every outcome, including errors.
        this.view.showLoading(false, "");
        // A null response means the callback reported an error or a failure; str holds that text
        // and goes out with code 0.
        if (apiResponse == null) {
            this.view.showQrResult(null, str, 0);
            return;
        }

        int code = apiResponse.getCode();
        // Both 200 and 201 count as success; any other code, for example 400, is passed on with
        // the server message and no entity.
        if (code == 200 || code == 201) {
            // Each copy is guarded on its own because qrCode can be null, but getData() must be
            // non-null on success or these calls throw.
            ScanQrEntity scanQrEntity = this.qrCode;
            if (scanQrEntity != null) {
                scanQrEntity.setId(apiResponse.getData().getId());
            }
            ScanQrEntity scanQrEntity2 = this.qrCode;
            if (scanQrEntity2 != null) {
                scanQrEntity2.setCreatedTime(apiResponse.getData().getCreatedTime());
            }
            ScanQrEntity scanQrEntity3 = this.qrCode;
            if (scanQrEntity3 != null) {
                scanQrEntity3.setLastUpdateTime(apiResponse.getData().getLastUpdateTime());
            }
            ScanQrEntity scanQrEntity4 = this.qrCode;
            if (scanQrEntity4 != null) {
                scanQrEntity4.setQrcodeEnabled(apiResponse.getData().isQrcodeEnabled());
            }
            ScanQrEntity scanQrEntity5 = this.qrCode;
            if (scanQrEntity5 != null) {
                scanQrEntity5.setPinEnabled(apiResponse.getData().isPinEnabled());
            }
            ScanQrEntity scanQrEntity6 = this.qrCode;
            if (scanQrEntity6 != null) {
                // The owner comes from the session, not from the response.
                scanQrEntity6.setUserId(SessionUtils.getUserId());
            }
            ScanQrEntity scanQrEntity7 = this.qrCode;
            if (scanQrEntity7 != null) {
                scanQrEntity7.setQrImage(apiResponse.getData().getQrImage());
            }
            ScanQrEntity scanQrEntity8 = this.qrCode;
            if (scanQrEntity8 != null) {
                // The PIN from the response goes through
                // SessionUtils.decryptDataOfServerToFrontend before it is stored.
                scanQrEntity8.setPin(SessionUtils.decryptDataOfServerToFrontend(apiResponse.getData().getPin()));
            }
            ScanQrEntity scanQrEntity9 = this.qrCode;
            if (scanQrEntity9 != null) {
                scanQrEntity9.setPinHelperMessage(apiResponse.getData().getPinHelperMessage());
            }
            ScanQrEntity entity2 = this.qrCode;
            String message = apiResponse.getMessage();
            // A result above 0 counts as saved and yields code 100; otherwise the generic error
            // string goes out with code 101, even though the server call succeeded.
            if (this.interactor.insertMessage(entity2) > 0L) {
                this.view.showQrResult(entity2, message, 100);
            } else {
                this.view.showQrResult(null, MainApplication.getAppContext().getString(R.string.some_thing_went_wrong), 101);
            }
        } else {
            this.view.showQrResult(null, apiResponse.getMessage(), code);
        }
    }

    @Override
    public void onUpdateResult(ApiResponse<ScanQrEntity> apiResponse, String str) {
        // Stays 0 when the local update throws, which leads to the 101 branch below.
        int i = 0;
        this.view.showLoading(false, "");
        if (apiResponse == null) {
            this.view.showQrResult(null, str, 0);
            return;
        }
        int code = apiResponse.getCode();
        if (code == 200 || code == 201) {
            // Only the update time is taken from the response; every other field keeps the value
            // the caller sent in updateQrCode.
            ScanQrEntity scanQrEntity = this.qrCode;
            if (scanQrEntity != null) {
                scanQrEntity.setLastUpdateTime(apiResponse.getData().getLastUpdateTime());
            }
            ScanQrEntity entity = this.qrCode;
            String message = apiResponse.getMessage();
            ScanQrRepository scanQrRepository = this.interactor.repository;
            // Throws if no entity was stored, so the failure happens here rather than in the
            // database layer.
            Intrinsics.checkNotNull(entity);
            Objects.requireNonNull(scanQrRepository);
            try {
                // The update runs as an AsyncTask, but get() blocks until its Integer result is
                // ready; the callbacks deliver here on the main thread, so the main thread waits.
                // Any exception is printed and leaves i at 0.
                AsyncTask<ScanQrEntity, Void, Integer> scanqrupdate = new ScanQrRepository.ScanQrUpdate(scanQrRepository.dao);
                scanqrupdate.execute(entity);
                Object obj = scanqrupdate.get();
                Intrinsics.checkNotNull(obj);
                i = ((Number) obj).intValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Example: a result of 1 shows the entity with code 100; a result of 0, or an
            // exception above, shows the generic error with code 101.
            if (i > 0) {
                this.view.showQrResult(entity, message, 100);
            } else {
                this.view.showQrResult(null, MainApplication.getAppContext().getString(R.string.some_thing_went_wrong), 101);
            }
        } else {
            this.view.showQrResult(null, apiResponse.getMessage(), code);
        }
    }

    @Override
    public void onToggleResult(ApiResponse<?> apiResponse, String str) {
        this.view.showLoading(false, "");
        // With no response, only the error text is shown and local storage is not touched.
        if (apiResponse == null) {
            this.view.showErrorMessage(str);
        } else if (apiResponse.getCode() == 200) {
            MessageViewModel viewModel = this.interactor;
            ScanQrEntity entity = this.qrCode;
            ScanQrRepository scanQrRepository = viewModel.repository;
            Intrinsics.checkNotNull(entity);
            Objects.requireNonNull(scanQrRepository);
            // The delete result is read and then ignored, so the snackbar appears whether or not a
            // row was removed; a null qrCode has already thrown at the check above.
            try {
                AsyncTask<ScanQrEntity, Void, Integer> scanqrdelete = new ScanQrRepository.ScanQrDelete(scanQrRepository.dao);
                scanqrdelete.execute(entity);
                Object obj = scanqrdelete.get();
                Intrinsics.checkNotNull(obj);
                ((Number) obj).intValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.view.showSnackbar(apiResponse.getMessage());
        } else {
            this.view.showErrorMessage(apiResponse.getMessage());
        }
    }

    @Override
    public void enableQrCode(ScanQrEntity scanQrEntity) {
        // Stored before the call so that onCreateResult can fill it with the server's fields.
        this.qrCode = scanQrEntity;
        this.view.showLoading(true, MainApplication.getAppContext().getString(R.string.enabling_qr));
        JsonObject requestParams = new JsonObject();
        // One millisecond timestamp serves as both the signature input and the setId header.
        String valueOf = String.valueOf(System.currentTimeMillis());
        Objects.requireNonNull(this.wrapper);
        // The signature covers the user id followed by the timestamp; for example, id "u1" at
        // timestamp "1000" signs "u11000".
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + valueOf);
        QrPresenterHolder qrPresenterHolder = this.wrapper;
        Intrinsics.checkNotNullExpressionValue(requestSignature, "requestSignature");
        Objects.requireNonNull(qrPresenterHolder);
        Intrinsics.checkNotNullParameter(valueOf, "timeStamp");
        String language = qrPresenterHolder.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "language");
        // Request headers: language, signature and timestamp
        HashMap<String, String> headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", requestSignature);
        // Sends the same timestamp that went into the signature, so the server receives both from
        // one value.
        headers.put("setId", valueOf);
        requestParams.addProperty("user_id", SessionUtils.getUserId());
        // New codes are always requested with OTP turned off; the body holds only this flag and
        // the user id.
        requestParams.addProperty("is_otp_enabled", Boolean.FALSE);

        HealthApi healthApi2 = ApiClient.createService();
        // If either the service or the call is null, nothing is enqueued, no callback runs and the
        // loading indicator stays on screen.
        if (healthApi2 != null) {
            Call createCard = healthApi2.generateQrCode(SessionUtils.getAccessToken(), requestParams, headers);
            if (createCard != null) {
                // TertiaryCallback routes every outcome to onCreateResult on the main thread.
                createCard.enqueue(new ResponseObserver<>(new TertiaryCallback(qrPresenterHolder)));
            }
        }
    }

    @Override
    public void updateQrCode(ScanQrEntity scanQrEntity, boolean isPinEnable) {
        this.qrCode = scanQrEntity;
        this.view.showLoading(true, MainApplication.getAppContext().getString(R.string.updating_scanqr));
        JsonObject requestParams = new JsonObject();
        // A null entity still produces a request, with every entity field sent as JSON null.
        requestParams.addProperty("_id", scanQrEntity != null ? scanQrEntity.getId() : null);
        requestParams.addProperty("is_pin_enabled", scanQrEntity != null ? Boolean.valueOf(scanQrEntity.isPinEnabled()) : null);
        requestParams.addProperty("is_qrcode_enabled", scanQrEntity != null ? Boolean.valueOf(scanQrEntity.isQrcodeEnabled()) : null);
        // The PIN is encrypted and included only when isPinEnable is true; otherwise the "pin" key
        // is left out of the body.
        if (isPinEnable) {
            requestParams.addProperty("pin", SessionUtils.encryptDataFromFrontendToServer(scanQrEntity != null ? scanQrEntity.getPin() : null));
        }
        requestParams.addProperty("pin_helper_message", scanQrEntity != null ? scanQrEntity.getPinHelperMessage() : null);
        String valueOf = String.valueOf(System.currentTimeMillis());
        Objects.requireNonNull(this.wrapper);
        // Same signing scheme as enableQrCode: user id plus timestamp.
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + valueOf);
        QrPresenterHolder qrPresenterHolder = this.wrapper;
        Intrinsics.checkNotNullExpressionValue(requestSignature, "requestSignature");
        Objects.requireNonNull(qrPresenterHolder);
        Intrinsics.checkNotNullParameter(valueOf, "timeStamp");
        String language = qrPresenterHolder.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "language");
        HashMap<String, String> headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", requestSignature);
        headers.put("setId", valueOf);
        requestParams.addProperty("user_id", SessionUtils.getUserId());

        HealthApi healthApi2 = ApiClient.createService();
        if (healthApi2 != null) {
            Call createCard = healthApi2.updateQrCode(SessionUtils.getAccessToken(), requestParams, headers);
            if (createCard != null) {
                // ResultCallback routes every outcome to onUpdateResult.
                createCard.enqueue(new ResponseObserver<>(new ResultCallback(qrPresenterHolder)));
            }
        }
    }

    @Override
    public void deactivateQrCode(ScanQrEntity scanQrEntity) {
        this.qrCode = scanQrEntity;
        this.view.showLoading(true, MainApplication.getAppContext().getString(R.string.deactivate_scanqr));
        JsonObject requestParams = new JsonObject();
        // The delete body carries only the code's id and the user id.
        requestParams.addProperty("_id", scanQrEntity != null ? scanQrEntity.getId() : null);
        Objects.requireNonNull(this.wrapper);
        requestParams.addProperty("user_id", SessionUtils.getUserId());
        String valueOf = String.valueOf(System.currentTimeMillis());
        StringBuilder sb = new StringBuilder();
        Objects.requireNonNull(this.wrapper);
        // Unlike the other two requests, this signature also covers the QR code id: signRequest
        // receives the user id builder, the id and the timestamp.
        String requestSignature = RequestUtilsKt.signRequest(sb.append(SessionUtils.getUserId()), scanQrEntity != null ? scanQrEntity.getId() : null, valueOf);
        QrPresenterHolder qrPresenterHolder = this.wrapper;
        Intrinsics.checkNotNullExpressionValue(requestSignature, "requestSignature");
        Objects.requireNonNull(qrPresenterHolder);
        Intrinsics.checkNotNullParameter(valueOf, "timeStamp");
        String language = qrPresenterHolder.getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "language");
        HashMap<String, String> headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", requestSignature);
        headers.put("setId", valueOf);

        HealthApi healthApi2 = ApiClient.createService();
        if (healthApi2 != null) {
            Call callback = healthApi2.deleteQrCode(SessionUtils.getAccessToken(), requestParams, headers);
            if (callback != null) {
                // SecondaryCallback routes to onToggleResult, whose 200 branch removes the local
                // copy.
                callback.enqueue(new ResponseObserver<>(new SecondaryCallback(qrPresenterHolder)));
            }
        }
    }
}
