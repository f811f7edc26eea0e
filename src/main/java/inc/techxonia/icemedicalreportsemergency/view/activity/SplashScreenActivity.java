package inc.techxonia.icemedicalreportsemergency.view.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import app.base.DeepLinkSuccessListener;
import app.base.FailureRedirectListener;
import app.base.UserDataBaseActivity;
import app.clicks.SplashNavigator;
import app.data.queries.PaymentQueries;
import app.prefs.MedicalCardPrefs;
import app.subscription.restore.SubscriptionRestorer;
import app.subscription.restore.SubscriptionView;
import app.ui.listeners.ViewUtils;
import data.session.SessionUtils;
import payment.PaymentEntity;
import pin.dialog.PinDialogFragment;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;

/**
 * The launcher. A new user goes on to the language screen. A signed-in user passes the app lock
 * when it is on, then the subscription is restored from the server: an active one continues to
 * the language screen (which opens the dashboard for a set-up profile), anything else to the
 * payment page. A push message with a link opens the linked page instead.
 */
public class SplashScreenActivity extends UserDataBaseActivity implements SubscriptionView {

    public static int defaultIndex = 0;
    /**
     * How long the splash stays before moving on.
     */
    public static final long SPLASH_DELAY_MS = 1500L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public SplashNavigator navigator;
    public SubscriptionView.LoadingView restorer;
    public MedicalCardPrefs preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setFullScreen(true);
        preferences = MainApplication.getSessionManager();

        // Logout passes its reason here.
        String message = getIntent().getStringExtra("message");
        if (message != null && !message.isEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }

        boolean signedIn = preferences.getBoolean("isProfileSetup", false);
        if (!signedIn) {
            moveOn(0);
        } else if (preferences.getBoolean("isAppLock", false)) {
            askAppLockPin();
        } else {
            restoreSubscription();
        }
    }

    /**
     * The app lock asks for the profile PIN (or a fingerprint when enabled); cancelling closes the
     * app.
     */
    public void askAppLockPin() {
        PinDialogFragment pinDialog = new PinDialogFragment();
        pinDialog.show(getSupportFragmentManager(), "AppPinFragment");
        pinDialog.setCallback(new PinDialogFragment.PinDialogCallback() {
            @Override
            public void onSuccess() {
                pinDialog.dismiss();
                restoreSubscription();
            }

            @Override
            public void onCancel() {
                pinDialog.dismiss();
                finish();
            }
        });
    }

    public void restoreSubscription() {
        restorer = new SubscriptionRestorer(this, viewModel);
        restorer.showLoading(true);
    }

    /**
     * Without a subscription from the server (no answer, or none stored there), the one kept on
     * this device decides.
     */
    @Override
    public void onRestoreResult(PaymentEntity payment, String resultMessage, int errorCode) {
        showProgress(false, "");
        if (payment == null) {
            payment = viewModel.querySession(PaymentQueries.INSTANCE.fetchDataWithUserIdQuery(SessionUtils.getAuthUserId()));
        }
        boolean active = isSubscriptionActive(payment);
        // A tapped push message carries its feature link as the intent data.
        Uri link = getIntent().getData();
        if (link != null && ViewUtils.isInternetAvailable(this)) {
            FirebaseDynamicLinks.getInstance().getDynamicLink(link)
                    .addOnSuccessListener(this, new DeepLinkSuccessListener(this, this, true))
                    .addOnFailureListener(this, new FailureRedirectListener(this, true, this));
            return;
        }
        moveOn(active ? 0 : 1);
    }

    /**
     * Active while its expiry date lies ahead. The date comes encrypted from the server, as
     * "yyyy-MM-dd'T'HH:mm:ss".
     */
    public static boolean isSubscriptionActive(PaymentEntity payment) {
        if (payment == null) {
            return false;
        }
        String expiresDate = SessionUtils.decryptDataOfServerToFrontend(payment.getExpiresDate());
        if (expiresDate == null) {
            return false;
        }
        long expiresAt = ViewUtils.parseDateToMillis(expiresDate, "yyyy-MM-dd'T'HH:mm:ss");
        return expiresAt > System.currentTimeMillis();
    }

    /**
     * Mode 0 opens the language screen, any other mode the payment page.
     */
    public void moveOn(int mode) {
        navigator = new SplashNavigator(this, mode);
        handler.postDelayed(navigator, SPLASH_DELAY_MS);
    }

    @Override
    public void showError(String message) {
        ViewUtils.showSnackbar(message, findViewById(R.id.splash_root));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (restorer != null) {
            restorer.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (restorer != null) {
            restorer.onResume();
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
