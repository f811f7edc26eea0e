/*
 * Drives the two-entry PIN setup in CreatePinFragment when the PinField reports completed text. A
 * first four-character entry is kept in the fragment's pin and moves step to 1. A second entry is
 * compared with it. A match makes the hosting ProfileSetupActivity save its profile with the PIN.
 * A mismatch shakes the field, vibrates and shows a snackbar. After any four-character entry,
 * DelayedViewUpdate clears the field 30 ms later.
 */
package app.ui.listener;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.ProfileSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.CreatePinFragment;
import app.ui.listeners.ViewUtils;
import profile.ProfilePresenter;
import field.PinField;

import java.util.Objects;

public final class PinInputListener implements PinField.OnTextCompleteListener
{
    public final CreatePinFragment fragment;

    // Step 0 stores the first PIN, step 1 compares the confirmation with it and saves on a match
    @Override
    public final boolean onTextComplete(final String input) {
        final CreatePinFragment fragment = this.fragment;
        int defaultStep = CreatePinFragment.defaultStep;
        Objects.requireNonNull(fragment);
        // Input of any other length is ignored, yet the method still returns true.
        if (input.length() == 4) {
            int step = fragment.step;
            // A step other than 0 or 1 skips both branches and only clears the field.
            if (step != 0) {
                if (step == 1) {
                    if (!input.equals(fragment.pin)) {
                        // The shake moves pinEdTxt up to 25 px either way, damping through 15 and
                        // 6 back to 0, over 500 ms.
                        final ObjectAnimator moveAnim = ObjectAnimator.ofFloat(fragment.pinEdTxt, "translationX", (float[])new float[] { 0.0f, 25.0f, -25.0f, 25.0f, -25.0f, 15.0f, -15.0f, 6.0f, -6.0f, 0.0f });
                        moveAnim.setDuration(500L);
                        moveAnim.start();
                        ViewUtils.vibrate(fragment.getSafeContext(), 500L);
                        ViewUtils.showSnackbar(fragment.getString(R.string.pin_does_not_match), fragment.rootLayout);
                    }
                    else {
                        final ProfileSetupActivity activity = fragment.activity;
                        final String pin = fragment.pin;
                        // Progress is shown before saveProfile is called with the profile, request
                        // params and file parts built by the activity.
                        activity.showProgress(true, "");
                        activity.profile.setPin(pin);
                        activity.fab.setVisibility(View.VISIBLE);
                        ((ProfilePresenter) activity.profileListener).saveProfile(activity.profile, activity.buildRequestParams(), activity.getFileParts(), true);
                    }
                }
            }
            else {
                fragment.pin = input;
                fragment.step = 1;
                fragment.setStep(1);
            }
            new Handler().postDelayed(new DelayedViewUpdate(fragment, 1), 30L);
        }
        return true;
    }
    
    public PinInputListener(final CreatePinFragment fragment) {
        this.fragment = fragment;
    }
}
