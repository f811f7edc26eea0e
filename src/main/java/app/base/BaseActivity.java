/*
 * Base for the app's activities that applies the stored language, requests a fixed orientation
 * and, on creation, sets up the session id, the messaging token and analytics. It also gives
 * subclasses helpers for fragments, dialogs, the keyboard, the window and banner views.
 * attachBaseContext wraps the context with the saved language before onCreate runs. onCreate then
 * caches the fragment manager the helpers rely on and registers the activity with MedicalCardPrefs
 * for preference changes. That registration is removed in onPause and restored in onResume, so
 * changes are only received while the activity is in front.
 */
package app.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.account.ui.ErrorDialogFragment;
import app.events.LocaleHelper;
import app.events.ProgressDialogFragment;
import app.prefs.MedicalCardPrefs;
import app.session.SessionConfig;
import app.ui.listeners.ViewUtils;
import asynctask.TaskExecutor;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import ui.binding.NoDataLayoutBinding;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * This is set in onCreate, and most helpers below read it, so they need onCreate to have run
     * first.
     */
    public FragmentManager fragmentManager;
    public MedicalCardPrefs languageManager;
    public static final int DEFAULT_FLAGS = 0;
    public ProgressDialogFragment progressDialog;
    public FirebaseAnalytics analytics;

    /**
     * This adds rather than replaces, so the fragment underneath stays in the container and the
     * back-stack entry named tag lets back remove the new one. With animate, the same animations
     * are also used for the pop transition.
     */
    public void addFragment(int containerViewId, Fragment fragment, String tag, boolean animate) {
        FragmentTransaction fragmentTransaction = this.fragmentManager.beginTransaction();
        if (animate) {
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_right, R.anim.exit_to_left);
        }
        fragmentTransaction.add(containerViewId, fragment);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    /**
     * The container contents are replaced without a back-stack entry, so back does not return to
     * the fragment that was replaced.
     */
    public void replaceFragment(int containerViewId, Fragment fragment, boolean animated, boolean clearBackStack) {
        if (clearBackStack) {
            FragmentManager manager = getSupportFragmentManager();
            // popBackStack is asynchronous, so the count stays the same while the loop runs and
            // one pop is queued per entry. With 3 entries, 3 pops are queued ahead of the replace.
            for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
                manager.popBackStack();
            }
        }
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        if (animated) {
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_right, R.anim.exit_to_left);
        }
        transaction.replace(containerViewId, fragment);
        transaction.commit();
    }

    public void showEditNameDialog(String title) {
        FragmentManager fm = this.fragmentManager;
        ErrorDialogFragment editNameDialogFragment = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        editNameDialogFragment.setArguments(args);
        editNameDialogFragment.show(fm, "fragment_edit_name");
    }

    public void showProgress(boolean show, String message) {
        // Any exception from the lookup, cast, dismiss or show is caught and only logged, and it
        // is not rethrown to the caller.
        try {
            if (show) {
                // The tagged dialog is only looked up once a dialog has been created before. The
                // new dialog is then shown under the same IMEProgressBar tag, so the next call can
                // find it.
                if (this.progressDialog != null) {
                    Fragment fragmentToRemove = this.fragmentManager.findFragmentByTag("IMEProgressBar");
                    if (fragmentToRemove != null) {
                        this.fragmentManager.popBackStack();
                        ((DialogFragment) fragmentToRemove).dismiss();
                    }
                }
                this.progressDialog = new ProgressDialogFragment();
                this.progressDialog.message = message;
                FragmentManager ft = this.fragmentManager;
                // Without a fragment manager the new dialog is kept in the field but is not shown.
                if (ft != null) {
                    this.progressDialog.show(ft, "IMEProgressBar");
                }
            } else if (this.progressDialog != null) {
                Fragment fragmentToRemove2 = this.fragmentManager.findFragmentByTag("IMEProgressBar");
                if (fragmentToRemove2 != null) {
                    this.fragmentManager.popBackStack();
                    ((DialogFragment) fragmentToRemove2).dismiss();
                }
            }
        } catch (Exception e) {
            Log.d("ProgressDialgo", "Error getting fragment manager while showing progress bar");
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        Locale.getDefault().getLanguage();
        super.attachBaseContext(LocaleHelper.wrap(newBase, MedicalCardPrefs.getInstance(newBase).getLanguage()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(1);
        this.fragmentManager = getSupportFragmentManager();
        this.languageManager = MedicalCardPrefs.getInstance(this);
        // The listener is registered here and again in onResume, and onPause removes it.
        this.languageManager.setListener(this);
        SessionConfig sessionConfig = new SessionConfig(new SessionConfig.SessionListener() { });
        // The id is read into a static field, so every instance sees the same value. A
        // SessionLoader is started only when the stored id is missing.
        SessionConfig.sessionTag = MainApplication.getSessionManager().getString("PREF_UNIQUE_ID", null);
        if (SessionConfig.sessionTag == null) {
            SessionConfig.SessionLoader sessionLoader = sessionConfig.new SessionLoader(null);
            sessionLoader.execute();
        }
        try {
            // The try means a failure to reach the messaging instance is only printed, and
            // onCreate still goes on to set up analytics.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                // A failure leaves the stored token unchanged.
                if (task.isSuccessful()) {
                    MainApplication.getSessionManager().setString("fcmToken", task.getResult());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.analytics = FirebaseAnalytics.getInstance(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        this.languageManager.removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.languageManager.setListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key != null) {
            key.equalsIgnoreCase("language");
        }
    }

    public void hideKeyboard() {
        // With nothing focused, a fresh View stands in so a window token can be asked for. If the
        // input service is missing, hiding is skipped.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
        View view = getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void popBackStackIfPossible() {
        FragmentManager manager = this.fragmentManager;
        // The pop happens only when the back stack has an entry, and the keyboard is hidden before
        // the pop.
        if (manager != null && manager.getBackStackEntryCount() > 0) {
            hideKeyboard();
            this.fragmentManager.popBackStack();
        }
    }

    public void setupToolbar(Toolbar toolbar) {
        if (toolbar != null) {
            // A null toolbar is ignored. Otherwise the navigation icon acts like the back button.
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    public void setFullScreen(boolean toggle) {
        // The action bar is hidden only when one exists and toggle is true. The status bar steps
        // below run whatever toggle is.
        if (!(getSupportActionBar() == null || !toggle || getSupportActionBar() == null)) {
            getSupportActionBar().hide();
        }
        // API 30 and later hide the status bar through the insets controller, and older versions
        // set a window flag instead.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = getWindow().getInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars());
            }
        } else {
            getWindow().setFlags(1024, 1024);
        }
        Window window = getWindow();
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(0);
    }

    public void allowShowOnLockScreen() {
        Window window = getWindow();
        // API 27 and later use the activity methods, and older versions fall back to window flags.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            window.addFlags(524416);
        }
    }

    /**
     * When show is false only the root's visibility changes, and the icon and text keep what they
     * last held.
     */
    public void showBanner(String message, int iconRes, boolean show, NoDataLayoutBinding noDataLayoutBinding) {
        int i = 0;
        if (show) {
            ((ImageView) noDataLayoutBinding.icon).setImageDrawable(ViewUtils.getDrawable(this, iconRes));
            ((MediumTextView) noDataLayoutBinding.text).setText(message);
        } else {
            i = 8;
        }
        ((ConstraintLayout) noDataLayoutBinding.root).setVisibility(i);
    }

    /**
     * whichActivity 1 looks in mainFragmentContainer, and any other nonzero value looks in
     * activityFragmentContainer.
     */
    public Fragment findFragment(int whichActivity) {
        int containerId;
        if (whichActivity != 0) {
            containerId = R.id.activityFragmentContainer;
            if (whichActivity - 1 == 0) {
                containerId = R.id.mainFragmentContainer;
            }
            if (getFragmentManager() != null) {
                return getSupportFragmentManager().findFragmentById(containerId);
            }
            return null;
        }
        throw null;
    }
}
