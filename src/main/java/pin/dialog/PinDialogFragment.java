/*
 * Shows a full-screen, non-cancelable PIN dialog that unlocks with either the profile PIN or the
 * lock screen PIN, and optionally with biometrics. onCreateDialog inflates and binds the layout
 * and loads the main profile's picture and name. It then connects the custom keyboard to the PIN
 * field through an InputConnection and attaches PinKeyboardListener, PinCompleteListener and
 * PinTextWatcher. Those classes read the public binding, callback and prompt fields back from this
 * fragment. useLockScreenPin must be set before the dialog is created, and results arrive through
 * PinDialogCallback.
 */
package pin.dialog;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import de.hdodenhof.circleimageview.CircleImageView;

import app.viewmodel.TagViewModel;
import app.data.queries.ProfileQueries;
import app.medical.ui.ClickHandler;
import app.ui.listeners.IconTypeValues;
import app.ui.listeners.ViewUtils;
import data.session.SessionUtils;
import profile.model.ProfileEntity;
import ui.binding.FontCustomizeBinding;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.PinEdittext.CirclePinField;
import inc.techxonia.icemedicalreportsemergency.utils.library.CustomPinKeyboard;

import java.util.Locale;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class PinDialogFragment extends DialogFragment {
    /**
     * The view binding is owned by this fragment from onCreateDialog until onDestroyView nulls it.
     * The listener and task classes read it directly, so they throw NullPointerException if they
     * run after that.
     */
    public FontCustomizeBinding binding;
    /**
     * Built together with promptInfo only when the biometric preference is on and the device
     * status check returns 0. Otherwise it stays null and the keyboard's biometrics button does
     * nothing.
     */
    public BiometricPrompt biometricPrompt;
    public BiometricPrompt.PromptInfo promptInfo;

    /**
     * The listeners and biometricCallback read this when an event happens, so it can be set after
     * show. Every call site checks it for null.
     */
    public PinDialogCallback callback;

    public static final int DEFAULT_MODE = 0;

    /**
     * Chooses which stored PIN is compared and which title is shown, and hides biometrics when
     * true. It is read in onCreateDialog, so set it before the dialog is created.
     */
    public boolean useLockScreenPin  = false;

    /**
     * Implemented by the caller: onSuccess follows a matching PIN or a successful biometric check,
     * and onCancel follows the keyboard's back key.
     */
    public interface PinDialogCallback {
        void onSuccess();
        void onCancel();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because the AlertDialog built below takes the root as its
        // content view.
        View inflate = requireActivity().getLayoutInflater().inflate(R.layout.dialog_app_pin_fragment, null, false);
        // i holds the id being looked up at each step, so the exception at the end can name the
        // view that was missing.
        int i = R.id.appPinEditText;
        CirclePinField circlePinField = (CirclePinField) ViewBindings.findChildViewById(inflate, R.id.appPinEditText);
        if (circlePinField != null) {
            i = R.id.blank_view;
            View findViewByIdRecursive = ViewBindings.findChildViewById(inflate, R.id.blank_view);
            if (findViewByIdRecursive != null) {
                i = R.id.ct_pin_entry_layout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.ct_pin_entry_layout);
                if (constraintLayout != null) {
                    i = R.id.desc;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.desc);
                    if (textView != null) {
                        i = R.id.iv_close;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_close);
                        if (imageView != null) {
                            i = R.id.iv_profile_image;
                            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(inflate, R.id.iv_profile_image);
                            if (circleImageView != null) {
                                i = R.id.keyboard;
                                CustomPinKeyboard customPinKeyboard = (CustomPinKeyboard) ViewBindings.findChildViewById(inflate, R.id.keyboard);
                                if (customPinKeyboard != null) {
                                    i = R.id.tv_error;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_error);
                                    if (textView2 != null) {
                                        // Reached only when all eight child views exist; the
                                        // argument order is fixed by the binding's constructor.
                                        this.binding = new FontCustomizeBinding((RelativeLayout) inflate, circlePinField, findViewByIdRecursive, constraintLayout, textView, imageView, circleImageView, customPinKeyboard, textView2);
                                        Rect rect = new Rect();
                                        requireActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                                        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                                        FontCustomizeBinding fontCustomizeBinding = this.binding;
                                        Intrinsics.checkNotNull(fontCustomizeBinding);
                                        // The binding's root is the RelativeLayout inflated above,
                                        // and it becomes the AlertDialog's content.
                                        RelativeLayout relativeLayout = (RelativeLayout) fontCustomizeBinding.root;
                                        builder.setView(relativeLayout);
                                        // Back presses and outside touches do not dismiss the
                                        // dialog, so the way out of it in this code is through the
                                        // success and cancel callbacks.
                                        setCancelable(false);
                                        // If its Profile PIN
                                        if (!useLockScreenPin) {
                                            FontCustomizeBinding fontCustomizeBinding2 = this.binding;
                                            Intrinsics.checkNotNull(fontCustomizeBinding2);
                                            ((TextView) fontCustomizeBinding2.title).setText(requireContext().getText(R.string.unlock_with_profile_pin));
                                        } else{
                                            FontCustomizeBinding fontCustomizeBinding2 = this.binding;
                                            Intrinsics.checkNotNull(fontCustomizeBinding2);
                                            ((TextView) fontCustomizeBinding2.title).setText(requireContext().getText(R.string.unlock_with_lock_screen_pin));
                                        }

                                        // The ViewModel is scoped to this fragment, and queryTag
                                        // returns the row directly, so the lookup finishes before
                                        // the dialog is built.
                                        TagViewModel tagViewModel = new ViewModelProvider(this).get(TagViewModel.class);
                                        // A missing session user id throws here, before any query
                                        // runs.
                                        String userId = SessionUtils.getUserId();
                                        Intrinsics.checkNotNullExpressionValue(userId, "getUserId()");
                                        Locale locale = Locale.ROOT;
                                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                                        // Lowercased with the root locale, e.g. "MAIN" becomes
                                        // "main", to match the stored profile type.
                                        String lowerCase = "MAIN".toLowerCase(locale);
                                        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                                        // Looks up the signed-in user's main profile; a null
                                        // result skips the image load and leaves the name empty of
                                        // a value.
                                        ProfileEntity profileData = tagViewModel.queryTag(ProfileQueries.fetchDataWithUserIdAndProfileTypeQuery(userId, lowerCase));
                                        if(profileData != null){
                                            // Built even when the image name is empty, but only
                                            // used inside the non-empty branch.
                                            String imagePath = "images/" + profileData.getProfileImage();
                                            String imageUrl = "";
                                            // TextUtils.isEmpty treats both a null and an empty
                                            // image name as no image.
                                            if (!TextUtils.isEmpty(profileData.getProfileImage())) {
                                                String userId2 = SessionUtils.getUserId();
                                                String awsFullBaseURL = SessionUtils.getAWSFullBaseURL();
                                                String folder = "";
                                                // Only the first entry of ICON_TYPES picks the
                                                // folder; a value outside 1 to 7 leaves the folder
                                                // empty.
                                                switch (IconTypeValues.ICON_TYPES[0]) {
                                                    case 1:
                                                        folder = "profile/";
                                                        break;
                                                    case 2:
                                                        folder = "doctor/";
                                                        break;
                                                    case 3:
                                                        folder = "hospital/";
                                                        break;
                                                    case 4:
                                                        folder = "store/";
                                                        break;
                                                    case 5:
                                                        folder = "contacts/";
                                                        break;
                                                    case 6:
                                                        folder = "documents/";
                                                        break;
                                                    case 7:
                                                        folder = "scan_qrcode/";
                                                        break;
                                                    default:
                                                        break;
                                                }
                                                // Example: with folder profile/ and image name
                                                // a.jpg, the result is the base URL, then the user
                                                // id, then /profile/images/a.jpg. When the switch
                                                // falls to default, it ends in /images/a.jpg
                                                // instead.
                                                StringBuilder sb = new StringBuilder();
                                                sb.append(awsFullBaseURL);
                                                sb.append(userId2);
                                                sb.append('/');
                                                sb.append(folder);
                                                sb.append(imagePath);
                                                imageUrl = sb.toString();
                                            }

                                            // With no image name, imageUrl stays empty and
                                            // loadImage gets the placeholder from
                                            // getPlaceholderRes together with the last update
                                            // time.
                                            Context requireContext = requireContext();
                                            long lastUpdateTime = profileData.getLastUpdateTime();
                                            int placeholder = ViewUtils.getPlaceholderRes(profileData);
                                            FontCustomizeBinding fontCustomizeBinding2 = this.binding;
                                            Intrinsics.checkNotNull(fontCustomizeBinding2);
                                            ViewUtils.loadImage(requireContext, imageUrl, placeholder, (CircleImageView) fontCustomizeBinding2.profileImage, lastUpdateTime);
                                        }

                                        FontCustomizeBinding fontCustomizeBinding2 = this.binding;
                                        Intrinsics.checkNotNull(fontCustomizeBinding2);
                                        ((RelativeLayout) fontCustomizeBinding2.root).setOnClickListener(null);
                                        // Greeting and name are joined with a space-comma
                                        // separator. Without a profile row, string concatenation
                                        // writes the text null after the comma.
                                        FontCustomizeBinding fontCustomizeBinding3 = this.binding;
                                        Intrinsics.checkNotNull(fontCustomizeBinding3);
                                        ((TextView) fontCustomizeBinding3.subtitle).setText(((Object) ViewUtils.getGreeting(requireContext())) + " , " + (profileData != null ? profileData.getFullName() : null));
                                        // Picks the title string from useLockScreenPin;
                                        // PinCompleteListener later replaces it with the wrong-PIN
                                        // text after a mismatch.
                                        FontCustomizeBinding fontCustomizeBinding4 = this.binding;
                                        Intrinsics.checkNotNull(fontCustomizeBinding4);
                                        ((TextView) fontCustomizeBinding4.title).setText(requireContext().getString(useLockScreenPin ? R.string.unlock_with_lock_screen_pin : R.string.unlock_with_profile_pin));
                                        // Turns off text selection and sets a number input type
                                        // without changing how the field displays its text.
                                        FontCustomizeBinding fontCustomizeBinding5 = this.binding;
                                        Intrinsics.checkNotNull(fontCustomizeBinding5);
                                        ((CirclePinField) fontCustomizeBinding5.pinField).setTextIsSelectable(false);
                                        FontCustomizeBinding fontCustomizeBinding6 = this.binding;
                                        Intrinsics.checkNotNull(fontCustomizeBinding6);
                                        ((CirclePinField) fontCustomizeBinding6.pinField).setRawInputType(InputType.TYPE_CLASS_NUMBER);
                                        FontCustomizeBinding fontCustomizeBinding7 = this.binding;
                                        Intrinsics.checkNotNull(fontCustomizeBinding7);
                                        ((CirclePinField) fontCustomizeBinding7.pinField).requestFocus();
                                        // A second focus request follows 100 ms later through
                                        // PinFieldTask mode 0, and that task reads the binding
                                        // only when it runs.
                                        new Handler(Looper.getMainLooper()).postDelayed(new PinFieldTask(this, 0), 100L);
                                        FontCustomizeBinding fontCustomizeBinding8 = this.binding;
                                        Intrinsics.checkNotNull(fontCustomizeBinding8);
                                        // The custom keyboard writes into the PIN field through
                                        // this InputConnection, made from a blank EditorInfo;
                                        // checkNotNull throws if the field returns none.
                                        InputConnection onCreateInputConnection = ((CirclePinField) fontCustomizeBinding8.pinField).onCreateInputConnection(new EditorInfo());
                                        Intrinsics.checkNotNull(onCreateInputConnection);
                                        FontCustomizeBinding fontCustomizeBinding9 = this.binding;
                                        Intrinsics.checkNotNull(fontCustomizeBinding9);
                                        ((CustomPinKeyboard) fontCustomizeBinding9.keyboard).setInputConnection(onCreateInputConnection);
                                        // Key, back, biometrics and long-press cancel events go to
                                        // PinKeyboardListener, and a full entry goes to
                                        // PinCompleteListener. The text watcher only checks its
                                        // arguments.
                                        FontCustomizeBinding fontCustomizeBinding10 = this.binding;
                                        Intrinsics.checkNotNull(fontCustomizeBinding10);
                                        ((CustomPinKeyboard) fontCustomizeBinding10.keyboard).setListener(new PinKeyboardListener(this));
                                        FontCustomizeBinding fontCustomizeBinding11 = this.binding;
                                        Intrinsics.checkNotNull(fontCustomizeBinding11);
                                        ((CirclePinField) fontCustomizeBinding11.pinField).setOnTextCompleteListener(new PinCompleteListener(this));
                                        FontCustomizeBinding fontCustomizeBinding12 = this.binding;
                                        Intrinsics.checkNotNull(fontCustomizeBinding12);
                                        ((CirclePinField) fontCustomizeBinding12.pinField).addTextChangedListener(new PinTextWatcher());

                                        // The preference defaults to false, so biometrics stay
                                        // hidden until the setting is stored as true.
                                        boolean biometricEnabled = MainApplication.getSessionManager().getBoolean("isBiometricEnable", false);
                                        if (biometricEnabled) {
                                            // The icon and the keyboard's biometrics key are shown
                                            // as soon as the preference is on, before the device
                                            // check below runs.
                                            FontCustomizeBinding fontCustomizeBinding13 = this.binding;
                                            Intrinsics.checkNotNull(fontCustomizeBinding13);
                                            ((ImageView) fontCustomizeBinding13.biometricIcon).setVisibility(View.VISIBLE);
                                            FontCustomizeBinding fontCustomizeBinding14 = this.binding;
                                            Intrinsics.checkNotNull(fontCustomizeBinding14);
                                            ((CustomPinKeyboard) fontCustomizeBinding14.keyboard).setBiometricsVisible(true);

                                            // A main-thread executor lets the authentication
                                            // callbacks touch views directly.
                                            Executor executor = ContextCompat.getMainExecutor(requireContext());
                                            Intrinsics.checkNotNullExpressionValue(executor, "getMainExecutor(requireContext())");
                                            BiometricManager biometricManager = BiometricManager.from(requireContext());
                                            // 255 = BIOMETRIC_WEAK
                                            int authStatus = biometricManager.canAuthenticate(255);
                                            // Status 0 is the only one that builds the prompt.
                                            // Each other listed status shows a long toast, and any
                                            // unlisted status does nothing. In those non-zero
                                            // cases the icon stays visible but no prompt is built
                                            // here.
                                            if (authStatus != -2) {
                                                if (authStatus != -1) {
                                                    if (authStatus == 0) {
                                                        String string = getString(R.string.auth_title);
                                                        String string2 = getString(R.string.auth_subtitle);
                                                        String string3 = getString(R.string.auth_description);
                                                        // build() throws IllegalArgumentException out of onCreateDialog when the title
                                                        // is empty or the authenticator set is unsupported on this API level.
                                                        this.promptInfo = new BiometricPrompt.PromptInfo.Builder()
                                                                .setTitle(string)
                                                                .setSubtitle(string2)
                                                                .setDescription(string3)
                                                                .setNegativeButtonText("Cancel")
                                                                .setAllowedAuthenticators(255)
                                                                .build();
                                                        // biometricCallback is initialised with the fragment
                                                        // instance, so it is already set when passed here;
                                                        // promptInfo is assigned just before, keeping the
                                                        // pair together.
                                                        this.biometricPrompt = new BiometricPrompt(this, executor, this.biometricCallback);
                                                    } else if (authStatus != 1) {
                                                        if (authStatus != 11) {
                                                            if (authStatus != 12) {
                                                                if (authStatus == 15) {
                                                                    Toast.makeText(requireContext(), getString(R.string.security_vulnerability), Toast.LENGTH_LONG).show();
                                                                }
                                                            } else {
                                                                Toast.makeText(requireContext(), getString(R.string.no_suitable_hardware), Toast.LENGTH_LONG).show();
                                                            }
                                                        } else {
                                                            Toast.makeText(requireContext(), getString(R.string.no_biometric_enrolled), Toast.LENGTH_LONG).show();
                                                        }
                                                    } else {
                                                        Toast.makeText(requireContext(), getString(R.string.hardware_not_available), Toast.LENGTH_LONG).show();
                                                    }
                                                } else {
                                                    Toast.makeText(requireContext(), getString(R.string.unable_to_determine_user), Toast.LENGTH_LONG).show();
                                                }
                                            } else {
                                                Toast.makeText(requireContext(), getString(R.string.not_compatible_version), Toast.LENGTH_LONG).show();
                                            }
                                        }else{
                                            // With the preference off, both the icon and the
                                            // keyboard's biometrics key are hidden.
                                            FontCustomizeBinding fontCustomizeBinding13 = this.binding;
                                            Intrinsics.checkNotNull(fontCustomizeBinding13);
                                            ((ImageView) fontCustomizeBinding13.biometricIcon).setVisibility(View.GONE);
                                            FontCustomizeBinding fontCustomizeBinding14 = this.binding;
                                            Intrinsics.checkNotNull(fontCustomizeBinding14);
                                            ((CustomPinKeyboard) fontCustomizeBinding14.keyboard).setBiometricsVisible(false);
                                        }
                                        // The click handler is attached whether or not the icon is
                                        // visible.
                                        FontCustomizeBinding fontCustomizeBinding13 = this.binding;
                                        Intrinsics.checkNotNull(fontCustomizeBinding13);
                                        ((ImageView) fontCustomizeBinding13.biometricIcon).setOnClickListener(new ClickHandler(this, 2));
                                        // Runs after the preference branch, so it overrides the
                                        // visibility set there; a prompt may still have been built
                                        // above.
                                        if(useLockScreenPin){
                                            // Biometrics are never offered for the lock screen PIN
                                            FontCustomizeBinding fontCustomizeBinding14 = this.binding;
                                            Intrinsics.checkNotNull(fontCustomizeBinding14);
                                            ((ImageView) fontCustomizeBinding14.biometricIcon).setVisibility(View.GONE);
                                            FontCustomizeBinding fontCustomizeBinding15 = this.binding;
                                            Intrinsics.checkNotNull(fontCustomizeBinding15);
                                            ((CustomPinKeyboard) fontCustomizeBinding15.keyboard).setBiometricsVisible(false);
                                        }
                                        // Returns the AlertDialog holding the bound layout; window
                                        // size and background are applied later in onStart.
                                        return builder.create();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any missing child view ends here. For example, a layout without the keyboard view gives
        // a message naming that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    // BiometricPrompt.AuthenticationCallback that handles biometric authentication callbacks
    public final BiometricPrompt.AuthenticationCallback biometricCallback = new BiometricPrompt.AuthenticationCallback() {
        // Errors, including the prompt's Cancel button, are ignored, which leaves the PIN pad as
        // the way in.
        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {

        }

        // Success goes through the same callback as a matching PIN, if one is set.
        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            PinDialogCallback pinCallback = callback;
            if (pinCallback != null) {
                pinCallback.onSuccess();
            }
        }

        // A rejected biometric is ignored here, while the system prompt stays open for another
        // try.
        @Override
        public void onAuthenticationFailed() {

        }
    };

    /**
     * Adds the fragment under tag and puts the transaction on the back stack with the same name,
     * so popping the back stack removes the dialog. commit throws IllegalStateException once the
     * host's state is saved; that is logged and the dialog is not shown.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.addToBackStack(tag);
            transaction.commit();
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    /**
     * Can be called before or after show, since the callback is read only when an event occurs.
     */
    public final void setCallback(PinDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before onCreateDialog creates the dialog for the full-screen
        // theme to apply.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding, so listeners or delayed PinFieldTask runs that arrive later throw
        // NullPointerException at their binding check.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is set up here: white background, no dimming, full width and height, centred,
        // with the window drawing its system bar backgrounds.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // The window is fetched again before each call and checked, throwing
            // NullPointerException if the dialog has none.
            Intrinsics.checkNotNull(window);
            window.setBackgroundDrawableResource(R.color.white);
            window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            window.setGravity(Gravity.CENTER);
            window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }
}
