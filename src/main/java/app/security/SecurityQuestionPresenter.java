/*
 * Presenter for the security-question screens: each request method shows progress, signs an
 * identifier plus the current time, sends language, signature and setId headers, and queues the
 * call behind a ResponseObserver. Each observer wraps a callback object built from the shared
 * RequestHelper. The on… methods implement the view's callback interface. Each one hides progress,
 * treats only codes 200 and 201 as success, and passes either the data or just the message on to
 * the view. No request method waits for a reply, so results always arrive later through those
 * callbacks.
 */
package app.security;

import com.google.gson.JsonObject;

import app.api.ApiClient;
import app.api.HealthApi;
import retrofit2.Call;
import data.session.SessionUtils;
import app.model.delete.ApiResponse;
import app.questions.SecurityAnswerEntity;
import app.questions.SecurityQuestionEntity;
import app.questions.SecurityQuestionUnlockEntity;
import app.security.answer.SecurityAnswerRequest;
import base.BasePresenter;
import base.ResponseObserver;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;

import java.util.HashMap;

public final class SecurityQuestionPresenter extends BasePresenter implements SecurityQuestionContract, SecurityQuestionView.SecurityQuestionCallback {

    /**
     * Screen that receives progress changes, loaded questions and answers, and success or error
     * messages; every callback and request method writes to it.
     */
    public final SecurityQuestionView view;
    /**
     * Shared helper handed to every callback object and asked for the language header; it is built
     * around this presenter.
     */
    public final RequestHelper requestHelper;

    /**
     * The view is stored before the helper is built, so the helper is given a presenter whose view
     * is already set.
     */
    public SecurityQuestionPresenter(SecurityQuestionView view) {
        this.view = view;
        requestHelper = new RequestHelper(this);
    }

    @Override
    public void onQuestionLoaded(ApiResponse<SecurityQuestionUnlockEntity> result, String errorMessage) {
        // Progress is hidden first, so it is cleared on every outcome, including a null result.
        view.showProgress(false, "");
        // A null result carries no code, so 0 is passed, which lets the view tell a missing
        // response apart from a server status.
        if (result == null) {
            view.showUnlockQuestion(null, errorMessage, 0);
            return;
        }

        final int code = result.getCode();

        // Only 200 and 201 count as success; any other status, such as 404, sends null data with
        // the server's message and status.
        if (code != 200 && code != 201) {
            view.showUnlockQuestion(null, result.getMessage(), code);
            return;
        }

        view.showUnlockQuestion(result.getData(), result.getMessage(), code);
    }

    @Override
    public void onAnswerLoaded(ApiResponse<SecurityAnswerEntity> result, String errorMessage) {
        view.showProgress(false, "");
        if (result == null) {
            view.showSecurityAnswer(null, errorMessage, 0);
            return;
        }
        final int code = result.getCode();

        // Same rule as question loading: any code other than 200 or 201 gives the view null data
        // plus the server message.
        if (code != 200 && code != 201) {
            view.showSecurityAnswer(null, result.getMessage(), code);
            return;
        }
        view.showSecurityAnswer(result.getData(), result.getMessage(), code);
    }

    /**
     * Submission has no data to show, so the outcome is reduced to an error text or a success
     * text.
     */
    @Override
    public void onAnswerSubmitted(ApiResponse<?> result, String errorMessage) {
        view.showProgress(false, "");
        if (result == null) {
            view.showError(errorMessage);
            return;
        }
        final int code = result.getCode();

        if (code != 200 && code != 201) {
            view.showError(result.getMessage());
            return;
        }
        view.showSuccessMessage(result.getMessage());
    }

    @Override
    public void requestSecurityQuestion(String emailAddress) {
        view.showProgress(true, MainApplication.getAppContext().getString(R.string.retreiving_security_question));
        // An empty address skips encryption and is signed and sent as the empty string; a null
        // address throws on length().
        boolean isValid = emailAddress.length() > 0;
        if (isValid) {
            // The address is sent and signed in its encrypted form
            emailAddress = SessionUtils.encryptDataFromFrontendToServer(emailAddress);
        }

        // One timestamp feeds both the signed string and the setId header, so the two must come
        // from this single value.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // The signed text is the plain concatenation, for example encrypted value "abc" and time
        // 1000 give "abc1000".
        String signatureData = emailAddress + timeStamp;
        String authSignature = SessionUtils.getRequestSignature(signatureData);
        RequestHelper helper = requestHelper;
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("email", emailAddress);
        String language = helper.getLanguage();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("language", language);
        headers.put("signature", authSignature);
        headers.put("setId", timeStamp);
        HealthApi api = ApiClient.createService();
        if (api != null) {
            Call signUpCall = api.readSecurityQuestionsAccLock(requestParams, headers);
            // The call is queued asynchronously; the question arrives later through the callback
            // chain rather than as a return value.
            if (signUpCall != null) signUpCall.enqueue(new ResponseObserver<>(new QuestionLoadCallback(helper)));
        }
    }

    @Override
    public void requestSecurityQuestionForUser(boolean showLoading) {
        // The caller decides whether a spinner appears, but the same message string is supplied
        // either way.
        view.showProgress(showLoading, MainApplication.getAppContext().getString(R.string.retreiving_security_question));

        String timeStamp = String.valueOf(System.currentTimeMillis());
        // The stored user id is signed and then sent as user_id, for example id "42" at time 1000
        // signs "421000".
        String signatureData = SessionUtils.getUserId() + timeStamp;
        String authSignature = SessionUtils.getRequestSignature(signatureData);
        RequestHelper helper = requestHelper;
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("user_id", SessionUtils.getUserId());
        String language = helper.getLanguage();
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", authSignature);
        // setId is added after the map is built, so the final headers hold language, signature and
        // setId.
        headers.put("setId", timeStamp);
        HealthApi api = ApiClient.createService();
        if (api != null) {
            // Unlike the email lookup, this call also passes the session access token.
            Call signUpCall = api.readSecurityQuestions(SessionUtils.getAccessToken(), requestParams, headers);
            if (signUpCall != null)
                signUpCall.enqueue(new ResponseObserver<>(new UserQuestionCallback(helper)));
        }
    }

    @Override
    public void requestSecurityAnswer() {
        view.showProgress(true, MainApplication.getAppContext().getString(R.string.retreiving_security_answer));

        String timeStamp = String.valueOf(System.currentTimeMillis());
        // Signs the same user id and time pattern as the question request for the signed-in user.
        String signatureData = SessionUtils.getUserId() + timeStamp;
        String authSignature = SessionUtils.getRequestSignature(signatureData);
        RequestHelper helper = requestHelper;
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("user_id", SessionUtils.getUserId());
        String language = helper.getLanguage();
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", authSignature);
        headers.put("setId", timeStamp);
        HealthApi api = ApiClient.createService();
        if (api != null) {
            Call signUpCall = api.readSecurityAnswers(SessionUtils.getAccessToken(), requestParams, headers);
            if (signUpCall != null)
                signUpCall.enqueue(new ResponseObserver<>(new AnswerLoadCallback(helper)));
        }
    }

    @Override
    public void submitAnswerForUser(SecurityAnswerRequest requestBody) {
        view.showProgress(true, MainApplication.getAppContext().getString(R.string.submitting_answer));

        String timeStamp = String.valueOf(System.currentTimeMillis());
        // The body itself is not part of the signed string; only the user id and timestamp are
        // signed.
        String signatureData = SessionUtils.getUserId() + timeStamp;
        String authSignature = SessionUtils.getRequestSignature(signatureData);
        RequestHelper helper = requestHelper;
        String language = helper.getLanguage();
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", authSignature);
        headers.put("setId", timeStamp);
        HealthApi api = ApiClient.createService();
        if (api != null) {
            Call signUpCall = api.regUpdSecurityAnswers(SessionUtils.getAccessToken(), requestBody, headers);
            if (signUpCall != null)
                signUpCall.enqueue(new ResponseObserver<>(new AnswerSubmitCallback(helper)));
        }
    }

    @Override
    public void submitAnswerByEmail(SecurityAnswerRequest requestBody) {
        view.showProgress(true, MainApplication.getAppContext().getString(R.string.submitting_answer));
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // Signs the email as getEmail returns it; this method has no encryption step.
        String signatureData = requestBody.getEmail() + timeStamp;
        String authSignature = SessionUtils.getRequestSignature(signatureData);
        RequestHelper helper = requestHelper;
        String language = helper.getLanguage();
        HashMap headers = com.google.android.gms.measurement.internal.SignedRequestParams.mapOf("language", language, "signature", authSignature);
        headers.put("setId", timeStamp);
        HealthApi api = ApiClient.createService();
        if (api != null) {
            // No access token is passed, unlike the signed-in submit path.
            Call signUpCall = api.checkSecurityQnAns(requestBody, headers);
            if (signUpCall != null)
                signUpCall.enqueue(new ResponseObserver<>(new DoctorDeleteCallback(helper)));
        }
    }

    @Override
    public void onSecuritySetResult(ApiResponse<?> result, String errorMessage) {
        view.showProgress(false, "");
        if (result == null) {
            view.showError(errorMessage);
            return;
        }
        final int code = result.getCode();

        if (code != 200 && code != 201) {
            view.showError(result.getMessage());
            return;
        }
        // The session flag is set only after a 200 or 201 reply, before the success message is
        // shown.
        SessionUtils.setIsSecuritySet(true);
        view.showSuccessMessage(result.getMessage());
    }

    @Override
    public void onUserLoaded(ApiResponse<SecurityQuestionEntity> result, String errorMessage) {
        view.showProgress(false, "");
        if (result == null) {
            // As in the other loaders, 0 stands in for the code when no response object exists.
            view.showSecurityQuestion(null, errorMessage, 0);
            return;
        }
        final int code = result.getCode();

        if (code != 200 && code != 201) {
            view.showSecurityQuestion(null, result.getMessage(), code);
            return;
        }
        view.showSecurityQuestion(result.getData(), result.getMessage(), code);
    }
}
