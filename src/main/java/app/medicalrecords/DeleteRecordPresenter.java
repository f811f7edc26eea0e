/*
 * Sends signed delete requests for single record entries (allergies, vaccines, surgeries and so
 * on), for the profile and for the account, then turns each finished request into a message on the
 * report view. Each onItem method shows a loading text and puts the session user id into the
 * request body. It then takes a timestamp code, signs the user id joined with that code, and
 * enqueues the matching HealthApi call with the session access token. Reply listeners are built
 * from callbacks, a ReportPresenter made around this presenter. The onDone methods clear the
 * loading text and pick a view method by whether a response exists and whether its code is 200.
 */
package app.medicalrecords;


import allergy.RequestUtilsKt;
import app.api.ApiClient;
import app.api.HealthApi;
import base.BasePresenter;
import base.BaseView;
import base.ResponseObserver;
import com.google.android.gms.measurement.internal.SignedRequestParams;
import retrofit2.Call;
import app.session.UniqueIdStore;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import kotlin.jvm.internal.Intrinsics;
import app.model.delete.ApiResponse;
import app.model.delete.GenericDeleteModel;
import com.google.gson.JsonObject;
import data.session.SessionUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

/**
 * Acts as both the request side, through the onItem methods, and the result side, through the
 * onDone methods; each onDone handler has one shape and differs only in the view method used for
 * code 200.
 */
public final class DeleteRecordPresenter extends BasePresenter implements ReportResultView, ReportView.ReportDetailView {
    /**
     * Built once in the constructor and never replaced; it is the first argument to
     * RequestUtilsKt.buildSignedParams in every request and the only constructor argument of every
     * reply listener here.
     */
    public final ReportPresenter callbacks;
    /**
     * Receives every loading, success and error message; ReportView can be used as a BaseView,
     * since onItemDeleted assigns it to one.
     */
    public final ReportView view;

    public DeleteRecordPresenter(ReportView reportView) {
        this.view = reportView;
        // Passing this from the constructor hands the presenter out before construction ends;
        // assigning view on the line above keeps that reference from carrying a null view.
        this.callbacks = new ReportPresenter(this);
    }

    /**
     * With a null apiResponse, str is the only text there is and goes to showError; otherwise only
     * a code of exactly 200 counts as success, so 201, 404 or 500 all show the server message
     * through showError.
     */
    @Override
    public void onArchiveDone(ApiResponse<?> apiResponse, String str) {
        // Loading is cleared before the branch, so the indicator ends on success and on failure
        // alike.
        view.setLoading(false, "");
        if (apiResponse == null) {
            view.showError(str);
        } else if (apiResponse.getCode() == 200) {
            view.showWarning(apiResponse.getMessage());
        } else {
            view.showError(apiResponse.getMessage());
        }
    }

    /**
     * Same three-way choice as onArchiveDone; a 200 response shows its message through showHint.
     */
    @Override
    public void onCancelDone(ApiResponse<?> apiResponse, String str) {
        view.setLoading(false, "");
        if (apiResponse == null) {
            view.showError(str);
        } else if (apiResponse.getCode() == 200) {
            view.showHint(apiResponse.getMessage());
        } else {
            view.showError(apiResponse.getMessage());
        }
    }

    /**
     * Example: code 200 with message ok shows ok as a toast, while code 400 with the same message
     * shows ok through showError.
     */
    @Override
    public void onCheckDone(ApiResponse<?> apiResponse, String str) {
        view.setLoading(false, "");
        if (apiResponse == null) {
            view.showError(str);
        } else if (apiResponse.getCode() == 200) {
            view.showToast(apiResponse.getMessage());
        } else {
            view.showError(apiResponse.getMessage());
        }
    }

    /**
     * A 200 response is reported through showReportSaved with the server's own message text.
     */
    @Override
    public void onCreateDone(ApiResponse<?> apiResponse, String str) {
        view.setLoading(false, "");
        if (apiResponse == null) {
            view.showError(str);
        } else if (apiResponse.getCode() == 200) {
            view.showReportSaved(apiResponse.getMessage());
        } else {
            view.showError(apiResponse.getMessage());
        }
    }

    /**
     * For code 200 the server message goes to showNetworkError; a null response shows str, any
     * other code the server message, both through showError.
     */
    @Override
    public void onDeleteDone(ApiResponse<?> apiResponse, String str) {
        view.setLoading(false, "");
        if (apiResponse == null) {
            view.showError(str);
        } else if (apiResponse.getCode() == 200) {
            view.showNetworkError(apiResponse.getMessage());
        } else {
            view.showError(apiResponse.getMessage());
        }
    }

    /**
     * Same pattern; success text is passed to showEmpty.
     */
    @Override
    public void onDownloadDone(ApiResponse<?> apiResponse, String str) {
        view.setLoading(false, "");
        if (apiResponse == null) {
            view.showError(str);
        } else if (apiResponse.getCode() == 200) {
            view.showEmpty(apiResponse.getMessage());
        } else {
            view.showError(apiResponse.getMessage());
        }
    }

    /**
     * Same pattern; success text is passed to showFailure, and the null and non-200 cases still go
     * to showError.
     */
    @Override
    public void onExportDone(ApiResponse<?> apiResponse, String str) {
        view.setLoading(false, "");
        if (apiResponse == null) {
            view.showError(str);
        } else if (apiResponse.getCode() == 200) {
            view.showFailure(apiResponse.getMessage());
        } else {
            view.showError(apiResponse.getMessage());
        }
    }

    /**
     * Same pattern; a 200 response's message is handed to showLoadFailed.
     */
    @Override
    public void onFetchDone(ApiResponse<?> apiResponse, String str) {
        view.setLoading(false, "");
        if (apiResponse == null) {
            view.showError(str);
        } else if (apiResponse.getCode() == 200) {
            view.showLoadFailed(apiResponse.getMessage());
        } else {
            view.showError(apiResponse.getMessage());
        }
    }

    /**
     * Same pattern; a 200 response's message is handed to showSuccess.
     */
    @Override
    public void onFinishDone(ApiResponse<?> apiResponse, String str) {
        view.setLoading(false, "");
        if (apiResponse == null) {
            view.showError(str);
        } else if (apiResponse.getCode() == 200) {
            view.showSuccess(apiResponse.getMessage());
        } else {
            view.showError(apiResponse.getMessage());
        }
    }

    @Override
    public void onItemArchived(GenericDeleteModel genericDeleteModel) {
        // Loading is shown first, so it is already up if a later step throws or returns early.
        view.setLoading(true, MainApplication.getAppContext().getString(R.string.deleting_store));
        Objects.requireNonNull(this.callbacks);
        // The caller's model is changed in place: whatever user id it held is overwritten with the
        // session user id before it is sent.
        genericDeleteModel.setUserId(SessionUtils.getUserId());
        // The current time in milliseconds, as decimal text, is both the signed code and the setId
        // value; two calls in the same millisecond get the same code.
        String newCheckCode = String.valueOf(System.currentTimeMillis());
        // The signed text is the user id and the code joined with no separator, so user id 42 with
        // code 987 signs the text 42987; a null user id would sign null987.
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + newCheckCode);
        // The query map comes from SignedRequestParams.mapOf with the keys language and signature,
        // the buildSignedParams result and the signature; buildSignedParams gets the same code and
        // signature, so every part comes from one timestamp.
        HashMap requestCodeHashMap = SignedRequestParams.mapOf("language",
                RequestUtilsKt.buildSignedParams(this.callbacks, newCheckCode, "timeStamp", "language", requestSignature), "signature", requestSignature);
        // setId is put into the map returned by SignedRequestParams.mapOf after it is built, using the same check code
        // that was signed.
        requestCodeHashMap.put("setId", newCheckCode);
        // A service is asked for on every call; nothing here caches it.
        HealthApi healthApiService = ApiClient.createService();
        // Without a service the method returns before any request, and the loading text set at the
        // top is not cleared here.
        if (healthApiService == null) {
            return;
        }
        // The access token is its own argument, apart from the model body and the signed query
        // map.
        Call deleteStore = healthApiService.deleteStore(SessionUtils.getAccessToken(), genericDeleteModel, requestCodeHashMap);
        if (deleteStore != null) {
            // Retrofit's enqueue sends asynchronously: this method returns at once and the result
            // is handled later by the listener wrapped in ResponseObserver.
            deleteStore.enqueue(new ResponseObserver<>(new ReplyListener7(this.callbacks)));
        }
    }

    /**
     * Same request steps as onItemArchived, against deleteHospital, with a ReplyListener9.
     */
    @Override
    public void onItemCopied(GenericDeleteModel genericDeleteModel) {
        // Reads its loading text through the app context; other deletes use
        // MainApplication.getAppResources, and both look a string up by resource id.
        view.setLoading(true, MainApplication.getAppContext().getString(R.string.deleting_hospital));
        Objects.requireNonNull(this.callbacks);
        genericDeleteModel.setUserId(SessionUtils.getUserId());
        String newCheckCode = String.valueOf(System.currentTimeMillis());
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + newCheckCode);
        HashMap requestCodeHashMap = SignedRequestParams.mapOf("language",
                RequestUtilsKt.buildSignedParams(this.callbacks, newCheckCode, "timeStamp", "language", requestSignature), "signature", requestSignature);
        // HashMap.put replaces any setId already in the map, so the sent setId is this call's
        // code.
        requestCodeHashMap.put("setId", newCheckCode);
        HealthApi healthApiService = ApiClient.createService();
        if (healthApiService == null) {
            return;
        }
        Call deleteHospital = healthApiService.deleteHospital(SessionUtils.getAccessToken(), genericDeleteModel, requestCodeHashMap);
        if (deleteHospital != null) {
            deleteHospital.enqueue(new ResponseObserver<>(new ReplyListener9(this.callbacks)));
        }
    }

    /**
     * Same request steps as onItemArchived, against deleteNorleRix.
     */
    @Override
    public void onItemClosed(GenericDeleteModel genericDeleteModel) {
        view.setLoading(true, MainApplication.getAppContext().getString(R.string.deleting_dental_care));
        Objects.requireNonNull(this.callbacks);
        // Because setUserId writes into the caller's model, a model reused for a later delete
        // still carries the session user id from this call.
        genericDeleteModel.setUserId(SessionUtils.getUserId());
        String newCheckCode = String.valueOf(System.currentTimeMillis());
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + newCheckCode);
        HashMap requestCodeHashMap = SignedRequestParams.mapOf("language",
                RequestUtilsKt.buildSignedParams(this.callbacks, newCheckCode, "timeStamp", "language", requestSignature), "signature", requestSignature);
        requestCodeHashMap.put("setId", newCheckCode);
        HealthApi healthApiService = ApiClient.createService();
        if (healthApiService == null) {
            return;
        }
        Call deleteNorleRix = healthApiService.deleteNorleRix(SessionUtils.getAccessToken(), genericDeleteModel, requestCodeHashMap);
        // A null Call skips the send with no message, and nothing in this method clears the
        // loading text afterwards.
        if (deleteNorleRix != null) {
            deleteNorleRix.enqueue(new ResponseObserver<>(new ReplyListener12(this.callbacks)));
        }
    }

    @Override
    public void onItemDeleted(GenericDeleteModel genericDeleteModel) {
        // Builds its loading text unlike the other deletes: the deleting_documents string is a
        // format pattern filled in with the attach_documents string.
        BaseView reportView = this.view;
        String string = MainApplication.getAppResources().getString(R.string.deleting_documents);
        // Intrinsics.checkNotNullExpressionValue throws if the lookup gave null, with the quoted
        // text in its message; it only checks and leaves the value as it is.
        Intrinsics.checkNotNullExpressionValue(string, "MainApplication.configRe\u2026tring.deleting_documents)");
        // Arrays.copyOf with length 1 yields a one-element array holding the attach_documents
        // string, the only format argument; a pattern with two placeholders would throw
        // MissingFormatArgumentException.
        String format = String.format(string, Arrays.copyOf(new Object[]{MainApplication.getAppResources().getString(R.string.attach_documents)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        // From here on the steps are the same as in onItemArchived, with deleteDocuments and a
        // ReplyListener14.
        reportView.setLoading(true, format);
        Objects.requireNonNull(this.callbacks);
        genericDeleteModel.setUserId(SessionUtils.getUserId());
        String newCheckCode = String.valueOf(System.currentTimeMillis());
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + newCheckCode);
        HashMap requestCodeHashMap = SignedRequestParams.mapOf("language",
                RequestUtilsKt.buildSignedParams(this.callbacks, newCheckCode, "timeStamp", "language", requestSignature), "signature", requestSignature);
        requestCodeHashMap.put("setId", newCheckCode);
        HealthApi healthApiService = ApiClient.createService();
        if (healthApiService == null) {
            return;
        }
        Call deleteDocuments = healthApiService.deleteDocuments(SessionUtils.getAccessToken(), genericDeleteModel, requestCodeHashMap);
        if (deleteDocuments != null) {
            deleteDocuments.enqueue(new ResponseObserver<>(new ReplyListener14(this.callbacks)));
        }
    }

    @Override
    public void onItemEdited(GenericDeleteModel genericDeleteModel) {
        // Same steps as onItemArchived; the listener is a ReportCallbackW2, which like the
        // ReplyListener types gets only callbacks.
        view.setLoading(true, MainApplication.getAppContext().getString(R.string.deleting_doctor));
        Objects.requireNonNull(this.callbacks);
        genericDeleteModel.setUserId(SessionUtils.getUserId());
        String newCheckCode = String.valueOf(System.currentTimeMillis());
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + newCheckCode);
        HashMap requestCodeHashMap = SignedRequestParams.mapOf("language",
                RequestUtilsKt.buildSignedParams(this.callbacks, newCheckCode, "timeStamp", "language", requestSignature), "signature", requestSignature);
        requestCodeHashMap.put("setId", newCheckCode);
        HealthApi healthApiService = ApiClient.createService();
        if (healthApiService == null) {
            return;
        }
        Call deleteDoctor = healthApiService.deleteDoctor(SessionUtils.getAccessToken(), genericDeleteModel, requestCodeHashMap);
        if (deleteDoctor != null) {
            deleteDoctor.enqueue(new ResponseObserver<>(new ReportCallbackW2(this.callbacks)));
        }
    }

    @Override
    public void onItemExported(GenericDeleteModel genericDeleteModel) {
        // Text comes from getAppResources here; the request steps after it match onItemArchived.
        view.setLoading(true, MainApplication.getAppResources().getString(R.string.deleting_medical_test));
        Objects.requireNonNull(this.callbacks);
        genericDeleteModel.setUserId(SessionUtils.getUserId());
        String newCheckCode = String.valueOf(System.currentTimeMillis());
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + newCheckCode);
        HashMap requestCodeHashMap = SignedRequestParams.mapOf("language",
                RequestUtilsKt.buildSignedParams(this.callbacks, newCheckCode, "timeStamp", "language", requestSignature), "signature", requestSignature);
        requestCodeHashMap.put("setId", newCheckCode);
        HealthApi healthApiService = ApiClient.createService();
        if (healthApiService == null) {
            return;
        }
        Call deleteMedicalTest = healthApiService.deleteMedicalTest(SessionUtils.getAccessToken(), genericDeleteModel, requestCodeHashMap);
        if (deleteMedicalTest != null) {
            deleteMedicalTest.enqueue(new ResponseObserver<>(new ReplyListener16(this.callbacks)));
        }
    }

    @Override
    public void onItemFlagged(GenericDeleteModel genericDeleteModel) {
        view.setLoading(true, MainApplication.getAppResources().getString(R.string.deleting_medication));
        Objects.requireNonNull(this.callbacks);
        genericDeleteModel.setUserId(SessionUtils.getUserId());
        // Example: with session user id 7 and code 555, the signature is taken over the text 7555
        // and setId is sent as 555.
        String newCheckCode = String.valueOf(System.currentTimeMillis());
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + newCheckCode);
        HashMap requestCodeHashMap = SignedRequestParams.mapOf("language",
                RequestUtilsKt.buildSignedParams(this.callbacks, newCheckCode, "timeStamp", "language", requestSignature), "signature", requestSignature);
        requestCodeHashMap.put("setId", newCheckCode);
        HealthApi healthApiService = ApiClient.createService();
        if (healthApiService == null) {
            return;
        }
        Call deleteMedication = healthApiService.deleteMedication(SessionUtils.getAccessToken(), genericDeleteModel, requestCodeHashMap);
        if (deleteMedication != null) {
            deleteMedication.enqueue(new ResponseObserver<>(new ReplyListener2(this.callbacks)));
        }
    }

    @Override
    public void onItemHidden(GenericDeleteModel genericDeleteModel) {
        view.setLoading(true, MainApplication.getAppResources().getString(R.string.deleting_diseases));
        Objects.requireNonNull(this.callbacks);
        genericDeleteModel.setUserId(SessionUtils.getUserId());
        String newCheckCode = String.valueOf(System.currentTimeMillis());
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + newCheckCode);
        HashMap requestCodeHashMap = SignedRequestParams.mapOf("language",
                RequestUtilsKt.buildSignedParams(this.callbacks, newCheckCode, "timeStamp", "language", requestSignature), "signature", requestSignature);
        // The signed code and setId are the same string, so a reply can be tied back to the
        // timestamp that was signed.
        requestCodeHashMap.put("setId", newCheckCode);
        HealthApi healthApiService = ApiClient.createService();
        if (healthApiService == null) {
            return;
        }
        Call deleteDiseases = healthApiService.deleteDiseases(SessionUtils.getAccessToken(), genericDeleteModel, requestCodeHashMap);
        if (deleteDiseases != null) {
            deleteDiseases.enqueue(new ResponseObserver<>(new ReplyListener18(this.callbacks)));
        }
    }

    @Override
    public void onItemLocked(GenericDeleteModel genericDeleteModel) {
        view.setLoading(true, MainApplication.getAppContext().getString(R.string.deleting_skin_care));
        Objects.requireNonNull(this.callbacks);
        // Only the session user id goes into the model; the record's other fields come from the
        // caller as they are.
        genericDeleteModel.setUserId(SessionUtils.getUserId());
        String newCheckCode = String.valueOf(System.currentTimeMillis());
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + newCheckCode);
        HashMap requestCodeHashMap = SignedRequestParams.mapOf("language",
                RequestUtilsKt.buildSignedParams(this.callbacks, newCheckCode, "timeStamp", "language", requestSignature), "signature", requestSignature);
        requestCodeHashMap.put("setId", newCheckCode);
        HealthApi healthApiService = ApiClient.createService();
        if (healthApiService == null) {
            return;
        }
        Call deleteSkinCare = healthApiService.deleteSkinCare(SessionUtils.getAccessToken(), genericDeleteModel, requestCodeHashMap);
        if (deleteSkinCare != null) {
            deleteSkinCare.enqueue(new ResponseObserver<>(new ReplyListener5(this.callbacks)));
        }
    }

    @Override
    public void onItemMoved(GenericDeleteModel genericDeleteModel) {
        view.setLoading(true, MainApplication.getAppResources().getString(R.string.deleting_vaccine));
        Objects.requireNonNull(this.callbacks);
        genericDeleteModel.setUserId(SessionUtils.getUserId());
        // A fresh code and signature are made on each call, so repeating a delete never reuses an
        // earlier signature unless both calls fall in the same millisecond.
        String newCheckCode = String.valueOf(System.currentTimeMillis());
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + newCheckCode);
        HashMap requestCodeHashMap = SignedRequestParams.mapOf("language",
                RequestUtilsKt.buildSignedParams(this.callbacks, newCheckCode, "timeStamp", "language", requestSignature), "signature", requestSignature);
        requestCodeHashMap.put("setId", newCheckCode);
        HealthApi healthApiService = ApiClient.createService();
        if (healthApiService == null) {
            return;
        }
        Call deleteVaccine = healthApiService.deleteVaccine(SessionUtils.getAccessToken(), genericDeleteModel, requestCodeHashMap);
        if (deleteVaccine != null) {
            deleteVaccine.enqueue(new ResponseObserver<>(new ReplyListener11(this.callbacks)));
        }
    }

    /**
     * Deletes the account after a password is given. Unlike the record deletes, it signs the user
     * id, the password and a timestamp rather than a check code, and it posts JsonObject
     * instead of a GenericDeleteModel.
     */
    @Override
    public void onItemNamed(String str) {
        view.setLoading(true, MainApplication.getAppContext().getString(R.string.deleting_profile));
        // The body is a JsonObject built here, not a model, so there is no setUserId step.
        JsonObject requestParams = new JsonObject();
        // Only a non-empty password is encrypted before it is sent
        if (str != null && str.length() != 0) {
            // The encrypted value replaces str, so the body and the signature both use the
            // encrypted form, never the typed password.
            str = SessionUtils.encryptDataFromFrontendToServer(str);
        }
        Objects.requireNonNull(this.callbacks);
        requestParams.addProperty("user_id", SessionUtils.getUserId());
        // The device id from UniqueIdStore goes in the body only; it is not part of the signed
        // text.
        requestParams.addProperty("unique_device_id", UniqueIdStore.getUniqueId());
        // Gson stores a null password as JSON null; an empty one is sent as an empty string
        // without encryption.
        requestParams.addProperty("password", str);
        String valueOf = String.valueOf(System.currentTimeMillis());
        Objects.requireNonNull(this.callbacks);
        // The signed text is user id, password value and code joined directly: user id 42,
        // encrypted value xyz and code 987 sign 42xyz987, while a null password signs 42null987.
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + str + valueOf);
        HashMap requestCodeHashMap = SignedRequestParams.mapOf("language",
                RequestUtilsKt.buildSignedParams(this.callbacks, valueOf, "timeStamp", "language", requestSignature), "signature", requestSignature);
        // setId carries the same timestamp that went into the signature, as in the record deletes.
        requestCodeHashMap.put("setId", valueOf);
        HealthApi healthApiService = ApiClient.createService();
        if (healthApiService == null) {
            return;
        }
        Call deleteAccount = healthApiService.deleteAccount(SessionUtils.getAccessToken(), requestParams, requestCodeHashMap);
        if (deleteAccount != null) {
            // The reply is handled by a ReportCallbackN built from callbacks, as with the other
            // listeners.
            deleteAccount.enqueue(new ResponseObserver<>(new ReportCallbackN(this.callbacks)));
        }
    }

    @Override
    public void onItemOpened(GenericDeleteModel genericDeleteModel) {
        view.setLoading(true, MainApplication.getAppResources().getString(R.string.deleting_recommend));
        Objects.requireNonNull(this.callbacks);
        // Same steps as onItemArchived; only the loading text, endpoint and listener differ.
        genericDeleteModel.setUserId(SessionUtils.getUserId());
        String newCheckCode = String.valueOf(System.currentTimeMillis());
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + newCheckCode);
        HashMap requestCodeHashMap = SignedRequestParams.mapOf("language",
                RequestUtilsKt.buildSignedParams(this.callbacks, newCheckCode, "timeStamp", "language", requestSignature), "signature", requestSignature);
        requestCodeHashMap.put("setId", newCheckCode);
        HealthApi healthApiService = ApiClient.createService();
        if (healthApiService == null) {
            return;
        }
        Call deleteRecommend = healthApiService.deleteRecommend(SessionUtils.getAccessToken(), genericDeleteModel, requestCodeHashMap);
        if (deleteRecommend != null) {
            deleteRecommend.enqueue(new ResponseObserver<>(new ReplyListener13(this.callbacks)));
        }
    }

    /**
     * Same request steps as onItemArchived, against deleteMedicalInsurance, with an
     * ReportCallbackH0.
     */
    @Override
    public void onItemPinned(GenericDeleteModel genericDeleteModel) {
        view.setLoading(true, MainApplication.getAppResources().getString(R.string.deleting_medical_insurance));
        Objects.requireNonNull(this.callbacks);
        genericDeleteModel.setUserId(SessionUtils.getUserId());
        // Each request's code is read from the clock here; nothing keeps it between calls.
        String newCheckCode = String.valueOf(System.currentTimeMillis());
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + newCheckCode);
        HashMap requestCodeHashMap = SignedRequestParams.mapOf("language",
                RequestUtilsKt.buildSignedParams(this.callbacks, newCheckCode, "timeStamp", "language", requestSignature), "signature", requestSignature);
        requestCodeHashMap.put("setId", newCheckCode);
        HealthApi healthApiService = ApiClient.createService();
        if (healthApiService == null) {
            return;
        }
        Call deleteMedicalInsurance = healthApiService.deleteMedicalInsurance(SessionUtils.getAccessToken(), genericDeleteModel, requestCodeHashMap);
        if (deleteMedicalInsurance != null) {
            deleteMedicalInsurance.enqueue(new ResponseObserver<>(new ReportCallbackH0(this.callbacks)));
        }
    }

    @Override
    public void onItemRenamed(GenericDeleteModel genericDeleteModel) {
        view.setLoading(true, MainApplication.getAppResources().getString(R.string.deleting_allergy));
        Objects.requireNonNull(this.callbacks);
        // The user id is written into the model before signing, so the body and the signature name
        // the same user.
        genericDeleteModel.setUserId(SessionUtils.getUserId());
        String newCheckCode = String.valueOf(System.currentTimeMillis());
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + newCheckCode);
        HashMap requestCodeHashMap = SignedRequestParams.mapOf("language",
                RequestUtilsKt.buildSignedParams(this.callbacks, newCheckCode, "timeStamp", "language", requestSignature), "signature", requestSignature);
        requestCodeHashMap.put("setId", newCheckCode);
        HealthApi healthApiService = ApiClient.createService();
        if (healthApiService == null) {
            return;
        }
        Call deleteAllergy = healthApiService.deleteAllergy(SessionUtils.getAccessToken(), genericDeleteModel, requestCodeHashMap);
        if (deleteAllergy != null) {
            deleteAllergy.enqueue(new ResponseObserver<>(new ReplyListener15(this.callbacks)));
        }
    }

    @Override
    public void onItemReset(GenericDeleteModel genericDeleteModel) {
        view.setLoading(true, MainApplication.getAppResources().getString(R.string.deleting_pregnancy));
        Objects.requireNonNull(this.callbacks);
        genericDeleteModel.setUserId(SessionUtils.getUserId());
        // Same steps as onItemArchived, with deletePregnancy and a ReplyListener10.
        String newCheckCode = String.valueOf(System.currentTimeMillis());
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + newCheckCode);
        HashMap requestCodeHashMap = SignedRequestParams.mapOf("language",
                RequestUtilsKt.buildSignedParams(this.callbacks, newCheckCode, "timeStamp", "language", requestSignature), "signature", requestSignature);
        requestCodeHashMap.put("setId", newCheckCode);
        HealthApi healthApiService = ApiClient.createService();
        if (healthApiService == null) {
            return;
        }
        Call deletePregnancy = healthApiService.deletePregnancy(SessionUtils.getAccessToken(), genericDeleteModel, requestCodeHashMap);
        if (deletePregnancy != null) {
            deletePregnancy.enqueue(new ResponseObserver<>(new ReplyListener10(this.callbacks)));
        }
    }

    @Override
    public void onItemRestored(GenericDeleteModel genericDeleteModel) {
        view.setLoading(true, MainApplication.getAppResources().getString(R.string.deleting_surgery));
        Objects.requireNonNull(this.callbacks);
        genericDeleteModel.setUserId(SessionUtils.getUserId());
        // Same steps as onItemArchived, with deleteSurgery and a ReplyListener8.
        String newCheckCode = String.valueOf(System.currentTimeMillis());
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + newCheckCode);
        HashMap requestCodeHashMap = SignedRequestParams.mapOf("language",
                RequestUtilsKt.buildSignedParams(this.callbacks, newCheckCode, "timeStamp", "language", requestSignature), "signature", requestSignature);
        requestCodeHashMap.put("setId", newCheckCode);
        HealthApi healthApiService = ApiClient.createService();
        if (healthApiService == null) {
            return;
        }
        Call deleteSurgery = healthApiService.deleteSurgery(SessionUtils.getAccessToken(), genericDeleteModel, requestCodeHashMap);
        if (deleteSurgery != null) {
            deleteSurgery.enqueue(new ResponseObserver<>(new ReplyListener8(this.callbacks)));
        }
    }

    @Override
    public void onItemSelected(JsonObject requestParams) {
        view.setLoading(true, MainApplication.getAppContext().getString(R.string.deleting_profile));
        Objects.requireNonNull(this.callbacks);
        // This writes user_id into the caller's own JsonObject object. A null requestParams
        // throws here, after the loading state has already been shown.
        requestParams.addProperty("user_id", SessionUtils.getUserId());
        // The same timestamp text is both signed and sent as setId, as in the other requests.
        String valueOf = String.valueOf(System.currentTimeMillis());
        // Only the user id and the code are signed; none of the caller's other properties in
        // requestParams enter the signature.
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + valueOf);
        HashMap requestCodeHashMap = SignedRequestParams.mapOf("language",
                RequestUtilsKt.buildSignedParams(this.callbacks, valueOf, "timeStamp", "language", requestSignature), "signature", requestSignature);
        requestCodeHashMap.put("setId", valueOf);
        HealthApi healthApiService = ApiClient.createService();
        if (healthApiService == null) {
            return;
        }
        // The caller's JsonObject, now holding user_id, is sent as the body.
        Call deleteProfile = healthApiService.deleteProfile(SessionUtils.getAccessToken(), requestParams, requestCodeHashMap);
        if (deleteProfile != null) {
            deleteProfile.enqueue(new ResponseObserver<>(new ReportCallbackI3(this.callbacks)));
        }
    }

    @Override
    public void onItemShared(GenericDeleteModel genericDeleteModel) {
        view.setLoading(true, MainApplication.getAppResources().getString(R.string.deleting_doctor_visit));
        Objects.requireNonNull(this.callbacks);
        // Same steps as onItemArchived; the model's user id is overwritten before the request.
        genericDeleteModel.setUserId(SessionUtils.getUserId());
        String newCheckCode = String.valueOf(System.currentTimeMillis());
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + newCheckCode);
        HashMap requestCodeHashMap = SignedRequestParams.mapOf("language",
                RequestUtilsKt.buildSignedParams(this.callbacks, newCheckCode, "timeStamp", "language", requestSignature), "signature", requestSignature);
        requestCodeHashMap.put("setId", newCheckCode);
        HealthApi healthApiService = ApiClient.createService();
        if (healthApiService == null) {
            return;
        }
        Call deleteDoctorVisit = healthApiService.deleteDoctorVisit(SessionUtils.getAccessToken(), genericDeleteModel, requestCodeHashMap);
        if (deleteDoctorVisit != null) {
            deleteDoctorVisit.enqueue(new ResponseObserver<>(new ReplyListener17(this.callbacks)));
        }
    }

    @Override
    public void onItemSynced(GenericDeleteModel genericDeleteModel) {
        view.setLoading(true, MainApplication.getAppContext().getString(R.string.deleting_contacts));
        Objects.requireNonNull(this.callbacks);
        // Same steps as onItemArchived; the loading text is read through the app context.
        genericDeleteModel.setUserId(SessionUtils.getUserId());
        String newCheckCode = String.valueOf(System.currentTimeMillis());
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + newCheckCode);
        HashMap requestCodeHashMap = SignedRequestParams.mapOf("language",
                RequestUtilsKt.buildSignedParams(this.callbacks, newCheckCode, "timeStamp", "language", requestSignature), "signature", requestSignature);
        requestCodeHashMap.put("setId", newCheckCode);
        HealthApi healthApiService = ApiClient.createService();
        if (healthApiService == null) {
            return;
        }
        Call deleteContacts = healthApiService.deleteContacts(SessionUtils.getAccessToken(), genericDeleteModel, requestCodeHashMap);
        if (deleteContacts != null) {
            deleteContacts.enqueue(new ResponseObserver<>(new ReplyListener3(this.callbacks)));
        }
    }

    /**
     * Same request steps as onItemArchived, against deleteRenleZaInfo.
     */
    @Override
    public void onItemTagged(GenericDeleteModel genericDeleteModel) {
        view.setLoading(true, MainApplication.getAppContext().getString(R.string.deleting_vital_medical));
        Objects.requireNonNull(this.callbacks);
        // As in every record delete, the session user id overwrites the model's field before the
        // signature is made.
        genericDeleteModel.setUserId(SessionUtils.getUserId());
        String newCheckCode = String.valueOf(System.currentTimeMillis());
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + newCheckCode);
        HashMap requestCodeHashMap = SignedRequestParams.mapOf("language",
                RequestUtilsKt.buildSignedParams(this.callbacks, newCheckCode, "timeStamp", "language", requestSignature), "signature", requestSignature);
        requestCodeHashMap.put("setId", newCheckCode);
        HealthApi healthApiService = ApiClient.createService();
        if (healthApiService == null) {
            return;
        }
        Call deleteRenleZaInfo = healthApiService.deleteRenleZaInfo(SessionUtils.getAccessToken(), genericDeleteModel, requestCodeHashMap);
        if (deleteRenleZaInfo != null) {
            deleteRenleZaInfo.enqueue(new ResponseObserver<>(new ReplyListener1(this.callbacks)));
        }
    }

    @Override
    public void onItemUnflagged(GenericDeleteModel genericDeleteModel) {
        view.setLoading(true, MainApplication.getAppResources().getString(R.string.deleting_trackProgress));
        Objects.requireNonNull(this.callbacks);
        // Same steps as onItemArchived, with deleteTrackProgress and a ReplyListener4.
        genericDeleteModel.setUserId(SessionUtils.getUserId());
        String newCheckCode = String.valueOf(System.currentTimeMillis());
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + newCheckCode);
        HashMap requestCodeHashMap = SignedRequestParams.mapOf("language",
                RequestUtilsKt.buildSignedParams(this.callbacks, newCheckCode, "timeStamp", "language", requestSignature), "signature", requestSignature);
        requestCodeHashMap.put("setId", newCheckCode);
        HealthApi healthApiService = ApiClient.createService();
        if (healthApiService == null) {
            return;
        }
        Call deleteTrackProgress = healthApiService.deleteTrackProgress(SessionUtils.getAccessToken(), genericDeleteModel, requestCodeHashMap);
        if (deleteTrackProgress != null) {
            deleteTrackProgress.enqueue(new ResponseObserver<>(new ReplyListener4(this.callbacks)));
        }
    }

    /**
     * Same request steps as onItemArchived, against deleteWishMessages, with a
     * ReplyListener6.
     */
    @Override
    public void onItemUnlocked(GenericDeleteModel genericDeleteModel) {
        view.setLoading(true, MainApplication.getAppContext().getString(R.string.deleting_last_wish_message));
        Objects.requireNonNull(this.callbacks);
        // The model is stamped with the session user id here, as in the other record deletes.
        genericDeleteModel.setUserId(SessionUtils.getUserId());
        String newCheckCode = String.valueOf(System.currentTimeMillis());
        String requestSignature = SessionUtils.getRequestSignature(SessionUtils.getUserId() + newCheckCode);
        HashMap requestCodeHashMap = SignedRequestParams.mapOf("language",
                RequestUtilsKt.buildSignedParams(this.callbacks, newCheckCode, "timeStamp", "language", requestSignature), "signature", requestSignature);
        requestCodeHashMap.put("setId", newCheckCode);
        HealthApi healthApiService = ApiClient.createService();
        if (healthApiService == null) {
            return;
        }
        Call deleteWishMessages = healthApiService.deleteWishMessages(SessionUtils.getAccessToken(), genericDeleteModel, requestCodeHashMap);
        if (deleteWishMessages != null) {
            deleteWishMessages.enqueue(new ResponseObserver<>(new ReplyListener6(this.callbacks)));
        }
    }

    /**
     * Same pattern as the other onDone handlers; a 200 message goes to showLoading after loading
     * has been set to false.
     */
    @Override
    public void onLoadDone(ApiResponse<?> apiResponse, String str) {
        view.setLoading(false, "");
        if (apiResponse == null) {
            view.showError(str);
        } else if (apiResponse.getCode() == 200) {
            view.showLoading(apiResponse.getMessage());
        } else {
            view.showError(apiResponse.getMessage());
        }
    }

    /**
     * Same pattern; success text is passed to showEmptyState.
     */
    @Override
    public void onPublishDone(ApiResponse<?> apiResponse, String str) {
        view.setLoading(false, "");
        if (apiResponse == null) {
            view.showError(str);
        } else if (apiResponse.getCode() == 200) {
            view.showEmptyState(apiResponse.getMessage());
        } else {
            view.showError(apiResponse.getMessage());
        }
    }

    /**
     * Same pattern; success text is passed to showRefresh.
     */
    @Override
    public void onRefreshDone(ApiResponse<?> apiResponse, String str) {
        view.setLoading(false, "");
        if (apiResponse == null) {
            view.showError(str);
        } else if (apiResponse.getCode() == 200) {
            view.showRefresh(apiResponse.getMessage());
        } else {
            view.showError(apiResponse.getMessage());
        }
    }

    /**
     * Same pattern; a 200 response's message is shown through showInfo.
     */
    @Override
    public void onRemoveDone(ApiResponse<?> apiResponse, String str) {
        view.setLoading(false, "");
        if (apiResponse == null) {
            view.showError(str);
        } else if (apiResponse.getCode() == 200) {
            view.showInfo(apiResponse.getMessage());
        } else {
            view.showError(apiResponse.getMessage());
        }
    }

    /**
     * Same pattern; a 200 response's message is passed to showConnection.
     */
    @Override
    public void onReportDone(ApiResponse<?> apiResponse, String str) {
        view.setLoading(false, "");
        if (apiResponse == null) {
            view.showError(str);
        } else if (apiResponse.getCode() == 200) {
            view.showConnection(apiResponse.getMessage());
        } else {
            view.showError(apiResponse.getMessage());
        }
    }

    /**
     * Same pattern; a 200 response's message goes to showProgress, right after loading has been
     * turned off.
     */
    @Override
    public void onSendDone(ApiResponse<?> apiResponse, String str) {
        view.setLoading(false, "");
        if (apiResponse == null) {
            view.showError(str);
        } else if (apiResponse.getCode() == 200) {
            view.showProgress(apiResponse.getMessage());
        } else {
            view.showError(apiResponse.getMessage());
        }
    }

    /**
     * Same pattern; a 200 response's message is shown through showMessage.
     */
    @Override
    public void onShareDone(ApiResponse<?> apiResponse, String str) {
        view.setLoading(false, "");
        if (apiResponse == null) {
            view.showError(str);
        } else if (apiResponse.getCode() == 200) {
            view.showMessage(apiResponse.getMessage());
        } else {
            view.showError(apiResponse.getMessage());
        }
    }

    /**
     * Same pattern; success text is passed to showSubmitted.
     */
    @Override
    public void onSubmitDone(ApiResponse<?> apiResponse, String str) {
        view.setLoading(false, "");
        if (apiResponse == null) {
            view.showError(str);
        } else if (apiResponse.getCode() == 200) {
            view.showSubmitted(apiResponse.getMessage());
        } else {
            view.showError(apiResponse.getMessage());
        }
    }

    /**
     * Same pattern; success text is passed to hideProgress, and failures still go to showError.
     */
    @Override
    public void onSyncDone(ApiResponse<?> apiResponse, String str) {
        view.setLoading(false, "");
        if (apiResponse == null) {
            view.showError(str);
        } else if (apiResponse.getCode() == 200) {
            view.hideProgress(apiResponse.getMessage());
        } else {
            view.showError(apiResponse.getMessage());
        }
    }

    /**
     * Same pattern; a 200 response's message goes to showValidation.
     */
    @Override
    public void onUpdateDone(ApiResponse<?> apiResponse, String str) {
        view.setLoading(false, "");
        if (apiResponse == null) {
            view.showError(str);
        } else if (apiResponse.getCode() == 200) {
            view.showValidation(apiResponse.getMessage());
        } else {
            view.showError(apiResponse.getMessage());
        }
    }

    /**
     * Same pattern; a 200 response's message goes to showRetry.
     */
    @Override
    public void onUploadDone(ApiResponse<?> apiResponse, String str) {
        view.setLoading(false, "");
        if (apiResponse == null) {
            view.showError(str);
        } else if (apiResponse.getCode() == 200) {
            view.showRetry(apiResponse.getMessage());
        } else {
            view.showError(apiResponse.getMessage());
        }
    }

    /**
     * Same pattern; a 200 response's message goes to showCancelled.
     */
    @Override
    public void onVerifyDone(ApiResponse<?> apiResponse, String str) {
        view.setLoading(false, "");
        if (apiResponse == null) {
            view.showError(str);
        } else if (apiResponse.getCode() == 200) {
            view.showCancelled(apiResponse.getMessage());
        } else {
            view.showError(apiResponse.getMessage());
        }
    }

    /**
     * Same pattern; a 200 response's message goes to showDialog, and a null response shows str
     * through showError.
     */
    @Override
    public void onSaveDone(ApiResponse<?> apiResponse, String str) {
        view.setLoading(false, "");
        if (apiResponse == null) {
            view.showError(str);
        } else if (apiResponse.getCode() == 200) {
            view.showDialog(apiResponse.getMessage());
        } else {
            view.showError(apiResponse.getMessage());
        }
    }
}
