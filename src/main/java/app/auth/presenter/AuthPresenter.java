/*
 * Builds and sends signed account requests (sign-up, login, password reset and change, device
 * reset, OTP generation and validation, profile PIN change, payment registration) and turns their
 * replies into calls on the AuthView. Each request method shows a loading message and passes
 * sensitive fields through SessionUtils.encryptDataFromFrontendToServer. It then signs the
 * concatenated request values plus a millisecond timestamp, sends that same timestamp as the
 * "setId" header, and enqueues the call through ResponseObserver with a callback built from
 * localeProvider. Each response handler hides the loading state and reports to the view; login and
 * sign-up replies also write SessionUtils state and the user cache, and subscription replies are
 * stored through subscriptionDao.
 */
package app.auth.presenter;

import com.google.android.gms.measurement.internal.SignedRequestParams;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.LogInCallback;

import allergy.RequestUtilsKt;
import com.google.gson.JsonObject;
import app.viewmodel.CacheLookupViewModel;
import app.viewmodel.SessionViewModel;
import payment.ChannelInfo;
import payment.PaymentEntity;
import app.api.ApiClient;
import app.api.HealthApi;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import data.session.SessionUtils;
import app.model.delete.ApiResponse;
import auth.LoginRequest;
import auth.RegisteredDevice;
import auth.SignUpRequest;
import auth2.LoginData;
import user.ChatUser;
import base.BasePresenter;
import base.ResponseObserver;

import java.util.HashMap;

public class AuthPresenter extends BasePresenter implements
        ChatContext,
        AuthView.AuthPresenterCallback
{
    /**
     * Receives every loading toggle and result; each response handler calls showLoading(false, "")
     * before reporting, except the 103 branch of handleSubscriptionResponse, which sends a
     * follow-up request instead.
     */
    public final AuthView view;
    /**
     * Stores the LoginData from successful login and sign-up replies; insertCache must return a
     * row id above zero before findCache is called.
     */
    public CacheLookupViewModel userDao;
    /**
     * Stores PaymentEntity records in saveSubscription; when null, saveSubscription takes its
     * failure branch and reports code 101.
     */
    public SessionViewModel subscriptionDao;
    /**
     * Supplies the "language" header for every request and is passed to every response callback;
     * it is built around this presenter in the constructor.
     */
    public final ChatSession localeProvider;

    @Override
    public void sendInvite(final String name, final String email, final String password, final RegisteredDevice registeredDevice, final String country)
    {
        // The loading message comes from app resources, so it follows the device locale.
        view.showLoading(true,MainApplication.getAppResources().getString(R.string.signup_proceed));

        String timestamp = String.valueOf(System.currentTimeMillis());

        SignUpRequest signUpRequest = new SignUpRequest();


        signUpRequest.setEmail(SessionUtils.encryptDataFromFrontendToServer(email));
        signUpRequest.setPassword(SessionUtils.encryptDataFromFrontendToServer(password));
        signUpRequest.setCountry(SessionUtils.encryptDataFromFrontendToServer(country));
        // Replaces the device id on the caller's RegisteredDevice object itself, so a second call
        // with the same object transforms the already transformed id again.
        registeredDevice.setUniqueDeviceId(SessionUtils.encryptDataFromFrontendToServer(registeredDevice.getUniqueDeviceId()));
        signUpRequest.setRegisteredDevice(registeredDevice);

        // The signed string uses the transformed email, password and device id, because it reads
        // them back through the getters after they were set; the FCM token goes in untransformed.
        String data = signUpRequest.getEmail() + signUpRequest.getPassword() + signUpRequest.getRegisteredDevice().getUniqueDeviceId() + signUpRequest.getRegisteredDevice().getFcmToken();
        // The timestamp is appended last, and the same value is sent as "setId", so both sides
        // work from one timestamp; for example data "abc" and timestamp "1000" sign "abc1000".
        String signature = SessionUtils.getRequestSignature(data + timestamp);
        String eLanguage = localeProvider.getLanguage();

        HealthApi healthApi = ApiClient.getApi();

        // Every request in this class sends the same three headers: language, signature and setId.
        HashMap<String, String> headers = SignedRequestParams.mapOf("language", eLanguage, "signature", signature);
        headers.put("setId", timestamp);

        var AuthApiResponseObservable = healthApi.registerAuth(signUpRequest, headers);

        AuthApiResponseObservable.enqueue(new ResponseObserver<>(new HandshakeCallback(localeProvider)));
    }

    @Override
    public void sendJoin(final String email, final String generatedOtp)
    {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String otp = generatedOtp;
        // Null or empty values skip the transform and go out as they are; Java string
        // concatenation turns a null into the text "null" in the signed string, and Gson stores a
        // null property as JSON null.
        if(otp!=null && !otp.isEmpty())
        {
            otp = SessionUtils.encryptDataFromFrontendToServer(otp);
        }
        String emailId = email;
        if(emailId!=null && !emailId.isEmpty())
        {
            emailId = SessionUtils.encryptDataFromFrontendToServer(emailId);
        }
        JsonObject requestParams = new JsonObject();
        view.showLoading(true,MainApplication.getAppResources().getString(R.string.reset_password_message));

        requestParams.addProperty("email", emailId);
        requestParams.addProperty("otp", otp);

        // Signs the transformed email and OTP in that order, followed by the timestamp.
        String signature = SessionUtils.getRequestSignature(emailId + otp + timestamp);

        String eLanguage = localeProvider.getLanguage();

        HealthApi healthApi = ApiClient.getApi();

        HashMap<String, String> headers = SignedRequestParams.mapOf("language", eLanguage, "signature", signature);
        headers.put("setId", timestamp);

        var AuthOtpObservable = healthApi.resetPassword(requestParams, headers);

        AuthOtpObservable.enqueue(new ResponseObserver<>(new BanCallback(localeProvider)));
    }

    @Override
    public void sendPart(final String old_password, final String new_password)
    {
        view.showLoading(true,MainApplication.getAppResources().getString(R.string.change_password_message));

        JsonObject requestParams = new JsonObject();
        String oldPassword = old_password;
        if(oldPassword!=null && !oldPassword.isEmpty())
        {
            oldPassword = SessionUtils.encryptDataFromFrontendToServer(oldPassword);
        }

        String newPassword = new_password;
        if(newPassword!=null && !newPassword.isEmpty())
        {
            newPassword = SessionUtils.encryptDataFromFrontendToServer(newPassword);
        }

        String timestamp = String.valueOf(System.currentTimeMillis());

        requestParams.addProperty("old_password", oldPassword);
        requestParams.addProperty("new_password", newPassword);

        // The user id comes from SessionUtils and is not transformed; it is signed before the two
        // password values.
        String data = SessionUtils.getUserId() + oldPassword + newPassword;
        //signature method for passing in header
        String signature = SessionUtils.getRequestSignature(data + timestamp);

        String eLanguage = localeProvider.getLanguage();
        // Adding user_id after the signature is built does not change the signature, since the
        // signed string was already made from the same SessionUtils.getUserId() value.
        requestParams.addProperty("user_id", SessionUtils.getUserId());
        HealthApi healthApi = ApiClient.getApi();

        HashMap<String, String> headers = SignedRequestParams.mapOf("language", eLanguage, "signature", signature);
        headers.put("setId", timestamp);

        // This call and the other account-bound calls (changeProfilePin, registerPayment,
        // readPayment) pass the stored access token as their first argument; the unauthenticated
        // flows do not.
        var AuthNewPasswordObservable = healthApi.changePassword(SessionUtils.getAccessToken(), requestParams, headers);

        AuthNewPasswordObservable.enqueue(new ResponseObserver<>(new NickCallback(localeProvider)));
    }

    /**
     * Reports a fetched user; the message argument is used only when the reply is null, and in
     * that case the code reported is 0, otherwise the server's code and message are used.
     */
    public void onProfileFetched(ApiResponse<ChatUser> userProfile, String message)
    {
        view.showLoading(false,"");
        // A null reply is reported with code 0.
        if(userProfile==null)
        {
            view.showUserResult(null, message, 0);
        }
        else
        {
            int responseCode = userProfile.getCode();
            // A reply with no data still reports the server's message and code, with a null user.
            if(userProfile.getData()!=null)
            {
                view.showUserResult(userProfile.getData(), userProfile.getMessage(), responseCode);
            }
            else
            {
                view.showUserResult(null, userProfile.getMessage(), responseCode);
            }
        }
    }

    /**
     * Same pattern as the other handlers: with a null reply, report the given message with code 0;
     * otherwise pass the whole reply, its own message and its code.
     */
    public void onProfileResponse(ApiResponse profileActivationResponse, String message)
    {
        view.showLoading(false,"");
        if(profileActivationResponse==null)
        {
            view.showProfileResult(null, message, 0);
        }
        else
        {
            int responseCode = profileActivationResponse.getCode();
            view.showProfileResult(profileActivationResponse, profileActivationResponse.getMessage(), responseCode);
        }
    }

    /**
     * Login request builder; it matches sendInvite step for step, but calls login and replies
     * through ErrorCallback.
     */
    @Override
    public void onUserModeChange(final String email, final String password, final RegisteredDevice registeredDevice)
    {

        view.showLoading(true,MainApplication.getAppResources().getString(R.string.login_proceed));

        String timestamp = String.valueOf(System.currentTimeMillis());

        LoginRequest loginRequest = new LoginRequest();

        loginRequest.setEmail(SessionUtils.encryptDataFromFrontendToServer(email));
        loginRequest.setPassword(SessionUtils.encryptDataFromFrontendToServer(password));
        // Changes the caller's RegisteredDevice in place, as sendInvite does.
        registeredDevice.setUniqueDeviceId(SessionUtils.encryptDataFromFrontendToServer(registeredDevice.getUniqueDeviceId()));
        loginRequest.setRegisteredDevice(registeredDevice);

        // Signed string order: transformed email, transformed password, transformed device id, raw
        // FCM token, then the timestamp.
        String data = loginRequest.getEmail() + loginRequest.getPassword() + loginRequest.getRegisteredDevice().getUniqueDeviceId() + loginRequest.getRegisteredDevice().getFcmToken();
        String signature = SessionUtils.getRequestSignature(data + timestamp);
        String eLanguage = localeProvider.getLanguage();

        HealthApi healthApi = ApiClient.getApi();

        HashMap<String, String> headers = SignedRequestParams.mapOf("language", eLanguage, "signature", signature);
        headers.put("setId", timestamp);

        var AuthApiResponseObservable = healthApi.login(loginRequest, headers);

        AuthApiResponseObservable.enqueue(new ResponseObserver<>(new ErrorCallback(localeProvider)));
    }


    /**
     * Device-reset request: only the OTP is transformed, while user id and device id go out and
     * are signed as given.
     */
    @Override
    public void onNickRename(final String uniqueDeviceId, final String userId, final String generatedOtp)
    {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String otp = generatedOtp;
        if(otp!=null && !otp.isEmpty())
        {
            otp = SessionUtils.encryptDataFromFrontendToServer(otp);
        }
        view.showLoading(true,MainApplication.getAppResources().getString(R.string.reset_device_message));

        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("user_id", userId);
        requestParams.addProperty("unique_device_id", uniqueDeviceId);
        requestParams.addProperty("otp", otp);
        // Signed string order is user id, device id, transformed OTP, with the timestamp appended
        // on the next line.
        String data = userId + uniqueDeviceId + otp;
        String signature = SessionUtils.getRequestSignature(data + timestamp);
        String eLanguage = localeProvider.getLanguage();

        HealthApi healthApi = ApiClient.getApi();

        HashMap<String, String> headers = SignedRequestParams.mapOf("language", eLanguage, "signature", signature);
        headers.put("setId", timestamp);

        var AuthResetDeviceObservable = healthApi.resetDevice(requestParams, headers);

        AuthResetDeviceObservable.enqueue(new ResponseObserver<>(new ReportCallback(localeProvider)));
    }

    @Override
    public void onTopicUpdate(String uniqueDeviceId, String userId, String generatedOtp)
    {
        view.showLoading(true,MainApplication.getAppResources().getString(R.string.validating_otp));

        String timestamp = String.valueOf(System.currentTimeMillis());
        String otp = generatedOtp;
        if(otp!=null && !otp.isEmpty())
        {
            otp = SessionUtils.encryptDataFromFrontendToServer(otp);
        }
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("user_id", userId);
        // The field names here are device_id and generated_otp, not the unique_device_id and otp
        // used by onNickRename.
        requestParams.addProperty("device_id", uniqueDeviceId);
        requestParams.addProperty("generated_otp", otp);
        // This method signs through RequestUtilsKt.signRequest, unlike the others. The user id and device id go
        // in as one builder, and the OTP and timestamp are passed separately.
        String signature = RequestUtilsKt.signRequest(new StringBuilder().append(userId).append(uniqueDeviceId), otp, timestamp);
        String eLanguage = localeProvider.getLanguage();

        HealthApi healthApi = ApiClient.getApi();

        HashMap<String, String> headers = SignedRequestParams.mapOf("language", eLanguage, "signature", signature);
        headers.put("setId", timestamp);

        var SettingsResetDeviceObservable = healthApi.validateAuthOtp(requestParams,headers);

        SettingsResetDeviceObservable.enqueue(new ResponseObserver<>(new KickCallback(localeProvider)));
    }

    /**
     * Reports the OTP reply; with a null reply the given message goes out with code 0, otherwise
     * the reply, its message and its code.
     */
    public void onOtpResponse(ApiResponse sendOtpResponse, String message)
    {
        view.showLoading(false,"");
        if(sendOtpResponse==null)
        {
            view.showOtpResult(null, message, 0);
        }
        else
        {
            int responseCode = sendOtpResponse.getCode();
            view.showOtpResult(sendOtpResponse, sendOtpResponse.getMessage(), responseCode);
        }
    }

    /**
     * Same null and non-null handling as onOtpResponse, reported through showRequestResult.
     */
    public void onRequestResponse(ApiResponse requestResponse, String message)
    {
        view.showLoading(false,"");
        if(requestResponse==null)
        {
            view.showRequestResult(null, message, 0);
        }
        else
        {
            int responseCode = requestResponse.getCode();
            view.showRequestResult(requestResponse, requestResponse.getMessage(), responseCode);
        }
    }


    /**
     * Same handling as onOtpResponse, reported through showPasswordResult.
     */
    public void onPasswordResponse(ApiResponse resetPasswordResponse, String message)
    {
        view.showLoading(false,"");
        if(resetPasswordResponse==null)
        {
            view.showPasswordResult(null, message, 0);
        }
        else
        {
            int responseCode = resetPasswordResponse.getCode();
            view.showPasswordResult(resetPasswordResponse, resetPasswordResponse.getMessage(), responseCode);
        }
    }

    /**
     * Same handling as onOtpResponse, reported through showDeviceResetResult.
     */
    public void onDeviceResponse(ApiResponse resetDeviceResponse, String message)
    {
        view.showLoading(false,"");
        if(resetDeviceResponse==null)
        {
            view.showDeviceResetResult(null, message, 0);
        }
        else
        {
            int responseCode = resetDeviceResponse.getCode();
            view.showDeviceResetResult(resetDeviceResponse, resetDeviceResponse.getMessage(), responseCode);
        }
    }

    /**
     * Handles the sign-up reply; it matches handleLoginResponse except for the flag it passes. A
     * null reply goes to showSignUpResult, and every non-null reply goes to showLoginResult with
     * the last argument true.
     */
    public void handleSignUpResponse(ApiResponse<LoginData> AuthApiResponse, String message)
    {
        view.showLoading(false,"");
        if (AuthApiResponse==null)
        {
            view.showSignUpResult(null, message, 0);
        }
        else
        {
            int responseCode = AuthApiResponse.getCode();
            LoginData user = null;
            if(AuthApiResponse.getData()!=null)
            {
                // The purchases client is logged in under the same user id that is stored in the
                // session just below.
                MainApplication.getPurchases().logIn(AuthApiResponse.getData().getUserId(),new LogInCallback() {
                    @Override
                    public void onError(PurchasesError purchasesError) {

                    }

                    @Override
                    public void onReceived(CustomerInfo customerInfo, boolean b) {

                    }
                });
                SessionUtils.setUserId(AuthApiResponse.getData().getUserId());
                SessionUtils.setAuthUserId(AuthApiResponse.getData().getUserId());
                SessionUtils.setUserName(AuthApiResponse.getData().getUsername());
                SessionUtils.setIsMainDevice(AuthApiResponse.getData().isMainDevice());
                SessionUtils.setIsSecuritySet(AuthApiResponse.getData().isSecuritySet());
                SessionUtils.setIsProfileSetupComplete(AuthApiResponse.getData().isProfileComplete());
                SessionUtils.setIsPayableAccount(AuthApiResponse.getData().isPayableAccount());
                MainApplication.getSessionManager().setString("FREE_TRIAL_DAY", AuthApiResponse.getData().getFreeTrialDays());
                // Tokens are only written when present, so a reply without them keeps any access
                // or refresh token stored earlier.
                if(AuthApiResponse.getData().getAccessToken()!=null)
                {
                    SessionUtils.setAccessToken(AuthApiResponse.getData().getAccessToken());
                }
                if(AuthApiResponse.getData().getRefreshToken()!=null)
                {
                    SessionUtils.setRefreshToken(AuthApiResponse.getData().getRefreshToken());
                }
                // Any row id of zero or below ends the method with a generic error message but
                // keeps the server's response code, and the session values set above stay written.
                long rowId = userDao.insertCache(AuthApiResponse.getData());
                if(rowId>0)
                {
                    user = userDao.findCache(AuthApiResponse.getData().getUserId());
                }
                else
                {
                    view.showLoginResult(null, MainApplication.getAppResources().getString(R.string.some_thing_went_wrong), responseCode,true);
                    return;
                }
            }
            // Reached with user still null when the reply carried no data; the server's message
            // and code are passed through.
            view.showLoginResult(user, AuthApiResponse.getMessage(), responseCode,true);
        }
    }

    /**
     * Registers a payment; the ChannelInfo passed in is changed in place, and its product
     * identifier is replaced by the transformed value before it is sent as the request body.
     */
    @Override
    public void onChannelInfo(ChannelInfo channelInfo)
    {
        view.showLoading(true,MainApplication.getAppResources().getString(R.string.activating_account));

        String productIdentifier = channelInfo.getProductIdentifier();
        // getProductIdentifier() must be non-null, since isEmpty() is called on it directly; an
        // empty identifier stays empty and is signed as an empty string.
        if(!channelInfo.getProductIdentifier().isEmpty())
        {
            productIdentifier = SessionUtils.encryptDataFromFrontendToServer(channelInfo.getProductIdentifier());
        }
        channelInfo.setProductIdentifier(productIdentifier);

        String timestamp = String.valueOf(System.currentTimeMillis());

        // Signed string order is user id, subscription type, package type, then the transformed
        // product identifier; the timestamp is appended as in the other methods.
        String data = SessionUtils.getUserId() + channelInfo.getSubscriptionType() + channelInfo.getPackageType() + productIdentifier;
        String signature = SessionUtils.getRequestSignature(data + timestamp);
        String eLanguage = localeProvider.getLanguage();

        HealthApi healthApi = ApiClient.getApi();

        HashMap<String, String> headers = SignedRequestParams.mapOf("language", eLanguage, "signature", signature);
        headers.put("setId", timestamp);

        var AuthApiResponseObservable = healthApi.registerPayment(SessionUtils.getAccessToken(), channelInfo, headers);

        AuthApiResponseObservable.enqueue(new ResponseObserver<>(new PartCallback(localeProvider)));
    }

    /**
     * Only codes 200 and 201 lead to a stored subscription; in that case saveSubscription reports
     * code 100 or 101, not the server's code.
     */
    public void onSubscriptionFetched(ApiResponse<PaymentEntity> restoreResponse, String message)
    {
        view.showLoading(false,"");
        if(restoreResponse==null)
        {
            view.showSubscriptionResult(null, message, 0);
        }
        else
        {
            int responseCode = restoreResponse.getCode();
            switch (responseCode)
            {
                // Server success codes are handed to saveSubscription, which reports the final
                // result itself.
                case 200, 201 ->
                        saveSubscription(restoreResponse);
                default ->
                        view.showSubscriptionResult(null, restoreResponse.getMessage(), responseCode);
            }
        }
    }

    /**
     * OTP generation request: only the email is transformed, and the user id goes out and is
     * signed as given.
     */
    @Override
    public void sendPrivateMessage(final String userId, final String email)
    {
        view.showLoading(true,MainApplication.getAppResources().getString(R.string.generating_otp));

        String timestamp = String.valueOf(System.currentTimeMillis());

        String emailId = email;
        if(emailId!=null && !emailId.isEmpty())
        {
            emailId = SessionUtils.encryptDataFromFrontendToServer(emailId);
        }

        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("user_id", userId);
        requestParams.addProperty("email", emailId);

        // Signed string order is user id, transformed email, then the timestamp.
        String signature = SessionUtils.getRequestSignature(userId + emailId + timestamp);
        String eLanguage = localeProvider.getLanguage();

        HealthApi healthApi = ApiClient.getApi();

        HashMap<String, String> headers = SignedRequestParams.mapOf("language", eLanguage, "signature", signature);
        headers.put("setId", timestamp);

        var AuthNewMobileNumberObservable = healthApi.generateOtp(requestParams, headers);

        AuthNewMobileNumberObservable.enqueue(new ResponseObserver<>(new MuteCallback(localeProvider)));
    }

    /**
     * Handles the login reply: stores session fields, logs in the purchases client, and caches the
     * user. Every showLoginResult call here passes false as the last argument, where
     * handleSignUpResponse passes true.
     */
    public void handleLoginResponse(ApiResponse<LoginData> AuthApiResponse, String message)
    {
        view.showLoading(false,"");
        if (AuthApiResponse==null)
        {
            view.showLoginResult(null, message, 0,false);
        }
        else
        {
            int responseCode = AuthApiResponse.getCode();
            LoginData user = null;
            if(AuthApiResponse.getData()!=null)
            {
                MainApplication.getPurchases().logIn(AuthApiResponse.getData().getUserId(),new LogInCallback() {
                    @Override
                    public void onError(PurchasesError purchasesError) {

                    }

                    @Override
                    public void onReceived(CustomerInfo customerInfo, boolean b) {

                    }
                });
                SessionUtils.setUserId(AuthApiResponse.getData().getUserId());
                SessionUtils.setAuthUserId(AuthApiResponse.getData().getUserId());
                SessionUtils.setUserName(AuthApiResponse.getData().getUsername());
                SessionUtils.setIsMainDevice(AuthApiResponse.getData().isMainDevice());
                SessionUtils.setIsSecuritySet(AuthApiResponse.getData().isSecuritySet());
                SessionUtils.setIsProfileSetupComplete(AuthApiResponse.getData().isProfileComplete());
                SessionUtils.setIsPayableAccount(AuthApiResponse.getData().isPayableAccount());
                MainApplication.getSessionManager().setString("FREE_TRIAL_DAY", AuthApiResponse.getData().getFreeTrialDays());
                if(AuthApiResponse.getData().getAccessToken()!=null)
                {
                    SessionUtils.setAccessToken(AuthApiResponse.getData().getAccessToken());
                }
                if(AuthApiResponse.getData().getRefreshToken()!=null)
                {
                    SessionUtils.setRefreshToken(AuthApiResponse.getData().getRefreshToken());
                }
                // A row id above zero is taken as a successful insert; only then is the cached
                // copy read back by user id and sent to the view.
                long rowId = userDao.insertCache(AuthApiResponse.getData());
                if(rowId>0)
                {
                    user = userDao.findCache(AuthApiResponse.getData().getUserId());
                }
                else
                {
                    // On a failed insert the view gets no user and a generic message, but the
                    // server's response code is kept.
                    view.showLoginResult(null, MainApplication.getAppResources().getString(R.string.some_thing_went_wrong), responseCode,false);
                    return;
                }
            }
            view.showLoginResult(user, AuthApiResponse.getMessage(), responseCode,false);
        }
    }

    /**
     * Same null and non-null handling as the other handlers, reported through showVoidResult.
     */
    public void onVoidResponse(ApiResponse getChatIdResponse, String message)
    {
        view.showLoading(false,"");
        if(getChatIdResponse==null)
        {
            view.showVoidResult(null, message, 0);
        }
        else
        {
            int responseCode = getChatIdResponse.getCode();
            view.showVoidResult(getChatIdResponse, getChatIdResponse.getMessage(), responseCode);
        }
    }

    /**
     * Profile PIN change: the OTP and new PIN are transformed when non-empty, and the profile id
     * goes out as given.
     */
    @Override
    public void onUserKick(final String profileId, final String generatedOtp, final String newPin)
    {
        view.showLoading(true,MainApplication.getAppResources().getString(R.string.reseting_profile_pin));

        JsonObject requestParams = new JsonObject();

        String otp = generatedOtp;
        if(otp!=null && !otp.isEmpty())
        {
            otp = SessionUtils.encryptDataFromFrontendToServer(otp);
        }
        String pin = newPin;
        if(pin!=null && !pin.isEmpty())
        {
            pin = SessionUtils.encryptDataFromFrontendToServer(pin);
        }

        requestParams.addProperty("profile_id", profileId);
        requestParams.addProperty("otp", otp);
        requestParams.addProperty("new_pin", pin);

        String timestamp = String.valueOf(System.currentTimeMillis());
        //signature method for passing in header
        String data = SessionUtils.getUserId() + profileId + otp + pin;
        String signature = SessionUtils.getRequestSignature(data + timestamp);

        String eLanguage = localeProvider.getLanguage();
        // user_id is read from SessionUtils again here, giving the same value that was signed
        // above.
        requestParams.addProperty("user_id", SessionUtils.getUserId());
        HealthApi healthApi = ApiClient.getApi();

        HashMap<String, String> headers = SignedRequestParams.mapOf("language", eLanguage, "signature", signature);
        headers.put("setId", timestamp);

        var AuthProfilePinObservable = healthApi.changeProfilePin(SessionUtils.getAccessToken(), requestParams, headers);

        AuthProfilePinObservable.enqueue(new ResponseObserver<>(new ProfilePinCallback(localeProvider)));
    }

    /**
     * Copies the reply's payment fields into a new PaymentEntity and stores it. It reports code
     * 100 on success and 101 on failure, never the server's code. The reply's data must be
     * non-null, or the first getter throws NullPointerException.
     */
    public final void saveSubscription(ApiResponse<PaymentEntity> subscriptionResponse)
    {
        PaymentEntity paymentEntity = new PaymentEntity();
        paymentEntity.setId(subscriptionResponse.getData().getId());
        paymentEntity.setUserId(subscriptionResponse.getData().getUserId());
        paymentEntity.setSubscriptionType(subscriptionResponse.getData().getSubscriptionType());
        paymentEntity.setPackageType(subscriptionResponse.getData().getPackageType());
        paymentEntity.setProductIdentifier(subscriptionResponse.getData().getProductIdentifier());
        paymentEntity.setExpiresDate(subscriptionResponse.getData().getExpiresDate());
        paymentEntity.setFreeTrialUsed(subscriptionResponse.getData().isFreeTrialUsed());
        paymentEntity.setCreatedTime(subscriptionResponse.getData().getCreatedTime());
        paymentEntity.setLastUpdateTime(subscriptionResponse.getData().getLastUpdateTime());

        String message = subscriptionResponse.getMessage();
        PaymentEntity returnedPaymentEntity = null;

        // A null subscriptionDao yields row id 0, which sends the call down the failure branch.
        long subscriptionRowId = subscriptionDao != null ? subscriptionDao.insertSession(paymentEntity) : 0L;
        if(subscriptionRowId > 0)
        {
            returnedPaymentEntity = paymentEntity;
            // The entity sent to the view is the local copy that was inserted, not the reply's
            // data object.
            view.showSubscriptionResult(returnedPaymentEntity, message,100);
        }
        else
        {
            view.showSubscriptionResult(null, MainApplication.getAppResources().getString(R.string.some_thing_went_wrong),101);
        }
    }

    /**
     * Like onSubscriptionFetched, but code 103 starts a readPayment request with the loading state
     * kept on; every other branch hides it first.
     */
    public void handleSubscriptionResponse(ApiResponse<PaymentEntity> subscriptionResponse, String message)
    {
        if(subscriptionResponse==null)
        {
            view.showLoading(false,"");
            view.showSubscriptionResult(null, message, 0);
        }
        else
        {
            int responseCode = subscriptionResponse.getCode();
            switch (responseCode)
            {
                case 200, 201 ->
                {
                    view.showLoading(false,"");
                    saveSubscription(subscriptionResponse);
                }
                // Code 103 triggers a follow-up read of the user's payment record, signed with the
                // session user id; its reply is delivered through MessageCallback.
                case 103 ->
                {
                    JsonObject requestParams = new JsonObject();
                    requestParams.addProperty("user_id", SessionUtils.getUserId());
                    String timestamp = String.valueOf(System.currentTimeMillis());
                    // The timestamp is already part of data here, so the signed string has the
                    // same shape as in the other methods: user id followed by the timestamp, for
                    // example "42" and "1000" give "421000".
                    String data = SessionUtils.getUserId() + timestamp;
                    String signature = SessionUtils.getRequestSignature(data);
                    String language = localeProvider.getLanguage();
                    HealthApi healthApi = ApiClient.getApi();

                    HashMap<String, String> headers = SignedRequestParams.mapOf("language", language, "signature", signature);
                    headers.put("setId", timestamp);

                    var readObservable = healthApi.readPayment(SessionUtils.getAccessToken(), requestParams, headers);
                    readObservable.enqueue(new ResponseObserver<>(new MessageCallback(localeProvider)));
                }
                // Any other code, including errors, is reported with the server's message and code
                // and a null entity.
                default ->
                {
                    view.showLoading(false,"");
                    view.showSubscriptionResult(null, subscriptionResponse.getMessage(), responseCode);
                }
            }
        }
    }

    /**
     * Both view models may be null; a null subscriptionDao is handled in saveSubscription, while
     * userDao is used without a null check.
     */
    public AuthPresenter(AuthView authView, CacheLookupViewModel cacheLookupViewModel, SessionViewModel sessionViewModel)
    {
        this.view = authView;
        this.userDao = cacheLookupViewModel;
        this.subscriptionDao = sessionViewModel;
        // The locale and callback helper is built around this presenter, so it exists once the
        // constructor ends.
        this.localeProvider = new ChatSession(this);
    }
}
