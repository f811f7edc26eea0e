package app.auth.presenter;

import app.model.delete.ApiResponse;
import auth.RegisteredDevice;
import auth2.LoginData;
import payment.PaymentEntity;
import user.ChatUser;

/**
 * The screen that AuthPresenter reports to. Its results are the ChatListener events under the
 * names the presenter calls; each result goes to the one event that the account screens handle it
 * in. Every method takes a payload, the message and the server code (0 without a response).
 */
public interface AuthView extends ChatListener {

    /**
     * A login or OTP answer carrying the user. isSignUp is true after an OTP check (the free-trial
     * flow) and false after a plain login.
     */
    default void showLoginResult(LoginData user, String message, int code, boolean isSignUp) {
        onStatus(user, message, code, isSignUp);
    }

    /** The account made by a sign-up. */
    default void showUserResult(ChatUser user, String message, int code) {
        onUserUpdate(user, message, code);
    }

    /** The stored subscription, or null. */
    default void showSubscriptionResult(PaymentEntity payment, String message, int code) {
        onFrame(payment, message, code);
    }

    /** The answer to an OTP request (otp/generate). */
    default void showOtpResult(ApiResponse response, String message, int code) {
        onNickChange(response, message, code);
    }

    /** The answer to a password change. */
    default void showVoidResult(ApiResponse response, String message, int code) {
        onModeChange(response, message, code);
    }

    /** The answer to a main-device reset. */
    default void showDeviceResetResult(ApiResponse response, String message, int code) {
        onKick(response, message, code);
    }

    /** The answer to a profile PIN change. */
    default void showRequestResult(ApiResponse response, String message, int code) {
        onJoin(response, message, code);
    }

    /** The answer to a password reset. */
    default void showPasswordResult(ApiResponse response, String message, int code) {
        onMessage(response, message, code);
    }

    default void showProfileResult(ApiResponse response, String message, int code) {
        onMessage(response, message, code);
    }

    /** An OTP check that brought no answer. */
    default void showSignUpResult(ApiResponse response, String message, int code) {
        onTopicChange(response, message, code);
    }

    /**
     * The requests of the account screens. The screens ask under the names below; they are the
     * ChatRoomListener requests.
     */
    interface AuthPresenterCallback extends ChatListener.ChatRoomListener {

        default void login(String email, String password, RegisteredDevice device) {
            onUserModeChange(email, password, device);
        }

        default void signUp(String name, String email, String password, RegisteredDevice device, String country) {
            sendInvite(name, email, password, device, country);
        }

        /** Asks the server to mail an OTP for a password reset. */
        default void sendResetRequest(String userId, String email) {
            sendPrivateMessage(userId, email);
        }

        /** Asks the server to mail an OTP for a main-device reset. */
        default void sendReset(String userId, String email) {
            sendPrivateMessage(userId, email);
        }

        default void changePassword(String oldPassword, String newPassword) {
            sendPart(oldPassword, newPassword);
        }
    }
}
