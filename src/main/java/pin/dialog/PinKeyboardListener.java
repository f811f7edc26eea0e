package pin.dialog;

import android.os.Build;
import android.util.Log;

import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.biometric.q_2;
import androidx.biometric.s_2;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.PinEdittext.CirclePinField;
import inc.techxonia.icemedicalreportsemergency.utils.library.CustomPinKeyboard;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.FontCustomizeBinding;

/**
 * Bridges CustomPinKeyboard events to the dialog's PIN field and callback. Its dialog's binding
 * must still be set when keys are pressed.
 */
public final class PinKeyboardListener implements CustomPinKeyboard.PinKeyboardListener {
    public final PinDialogFragment dialog;

    /**
     * Keeps focus on the PIN field after each key, so input through the connection lands there.
     */
    @Override
    public void onKeyClicked() {
        FontCustomizeBinding fontCustomizeBinding = this.dialog.binding;
        Intrinsics.checkNotNull(fontCustomizeBinding);
        ((CirclePinField) fontCustomizeBinding.pinField).requestFocus();
    }

    /**
     * Only reports cancellation; closing the dialog is up to the callback.
     */
    @Override
    public void onBackClicked() {
        PinDialogFragment.PinDialogCallback pinDialogCallback = this.dialog.callback;
        if (pinDialogCallback != null) {
            if (pinDialogCallback != null) {
                pinDialogCallback.onCancel();
            }
        }
    }

    /**
     * Does nothing when the prompt was never built (biometrics off or status not 0). promptInfo is
     * non-null whenever biometricPrompt is, since both are assigned together.
     */
    @Override
    public void onBiometricsClicked() {
        PinDialogFragment pinDialogFragment = this.dialog;
        BiometricPrompt biometricPrompt = pinDialogFragment.biometricPrompt;
        if (biometricPrompt != null) {
            BiometricPrompt.PromptInfo promptInfo = pinDialogFragment.promptInfo;
            Intrinsics.checkNotNull(promptInfo);
            FragmentManager clientFragmentManager = biometricPrompt.a;
            String message;
            // Without a usable fragment manager, authentication is not started and only the log
            // line records why.
            if (clientFragmentManager == null) {
                message = "Unable to start authentication. Client fragment manager was null.";
            } else {
                if (!clientFragmentManager.T()) {
                    FragmentManager fragmentManager = biometricPrompt.a;
                    // An existing BiometricFragment under this tag is reused; a new one is added
                    // and its transaction executed at once so it can be used below.
                    BiometricFragment biometricFragment = (BiometricFragment) fragmentManager.I("androidx.biometric.BiometricFragment");
                    if (biometricFragment == null) {
                        biometricFragment = new BiometricFragment();
                        BackStackRecord transaction = new BackStackRecord(fragmentManager);
                        transaction.g(0, biometricFragment, "androidx.biometric.BiometricFragment", 1);
                        transaction.e();
                        fragmentManager.C(true);
                        fragmentManager.J();
                    }
                    FragmentActivity activity = biometricFragment.getActivity();
                    // A fragment not attached to an activity cannot launch the prompt, so the
                    // click is dropped after logging.
                    if (activity == null) {
                        Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
                        return;
                    }
                    q_2 viewModel = biometricFragment.h;
                    viewModel.f = promptInfo;
                    int allowedAuthenticators = promptInfo.f;
                    // 0 means no authenticators were set, which falls back to 255
                    int authenticators = allowedAuthenticators == 0 ? 255 : allowedAuthenticators;
                    int sdkInt = Build.VERSION.SDK_INT;
                    String credentialDescription = null;
                    if (sdkInt < 30 && authenticators == 15) {
                        viewModel.g = s_2.a();
                    } else {
                        viewModel.g = null;
                    }
                    q_2 targetViewModel;
                    if (biometricFragment.g2()) {
                        targetViewModel = biometricFragment.h;
                        credentialDescription = biometricFragment.getString(R.string.confirm_device_credential_password);
                    } else {
                        targetViewModel = biometricFragment.h;
                    }
                    targetViewModel.k = credentialDescription;
                    if (biometricFragment.g2() && new BiometricManager(new BiometricManager.c_2(activity)).canAuthenticate(255) != 0) {
                        biometricFragment.h.n = true;
                        biometricFragment.i2();
                        return;
                    }
                    if (biometricFragment.h.p) {
                        biometricFragment.g.postDelayed(new BiometricFragment.g_2(biometricFragment), 600L);
                        return;
                    }
                    biometricFragment.m2();
                    return;
                }
                message = "Unable to start authentication. Called after onSaveInstanceState().";
            }
            Log.e("BiometricPromptCompat", message);
        }
    }

    /**
     * A long press on the cancel key wipes the whole entered PIN, not just one digit.
     */
    @Override
    public void onCancelLongPressed() {
        FontCustomizeBinding fontCustomizeBinding = this.dialog.binding;
        Intrinsics.checkNotNull(fontCustomizeBinding);
        ((CirclePinField) fontCustomizeBinding.pinField).setText("");
    }

    public PinKeyboardListener(PinDialogFragment pinDialogFragment) {
        this.dialog = pinDialogFragment;
    }
}
