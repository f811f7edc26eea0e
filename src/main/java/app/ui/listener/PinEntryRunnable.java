/*
 * Performs one of three UI updates on CreatePinFragment when run, so it can be posted to a
 * Handler. The two PIN-step modes play the same slide animation on ctPinEntryLayout and set the
 * same create_app_pin title. They differ only in the description text.
 */
package app.ui.listener;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.CreatePinFragment;

public final class PinEntryRunnable implements Runnable{

    public final int mode;
    public final CreatePinFragment fragment;

    public PinEntryRunnable(final CreatePinFragment fragment,final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // mode 0 focuses the PIN field, 1 shows the "enter new PIN" step, anything else the "confirm PIN" step
    @Override
    public final void run(){
        switch (this.mode){
            case 0:
                final CreatePinFragment fragment = this.fragment;
                // This only requests focus. It does not show the soft keyboard.
                fragment.pinEdTxt.requestFocus();
                break;
            case 1:
                final CreatePinFragment update = this.fragment;
                int defaultStep = CreatePinFragment.defaultStep;
                // Each run loads a new Animation instance. A step started while an earlier slide
                // is still playing replaces that animation on the layout.
                final Animation anim = AnimationUtils.loadAnimation(update.getSafeContext(), R.anim.anim_slide);
                update.ctPinEntryLayout.startAnimation(anim);
                update.title.setText(update.getString(R.string.create_app_pin));
                update.desc.setText(update.getString(R.string.enter_new_pin));
                break;
            default:
                final CreatePinFragment reset = this.fragment;
                int defaultStepDefault = CreatePinFragment.defaultStep;
                final Animation anims = AnimationUtils.loadAnimation(reset.getSafeContext(), R.anim.anim_slide);
                reset.ctPinEntryLayout.startAnimation(anims);
                reset.title.setText(reset.getString(R.string.create_app_pin));
                // Only the description differs from mode 1: confirm_new_pin instead of
                // enter_new_pin.
                reset.desc.setText(reset.getString(R.string.confirm_new_pin));
                break;
        }
    }
}
