package app.ui.listener;

import android.view.View;

import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.CreatePinFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.DocumentDetailsFragment;

/**
 * Delayed view change. target must be a DocumentDetailsFragment in mode 0 and a
 * CreatePinFragment otherwise, or the cast throws ClassCastException.
 */
public final class DelayedViewUpdate implements Runnable{

    public final int mode;
    public final Object target;

    public DelayedViewUpdate(final Object target,final int mode) {
        this.mode = mode;
        this.target = target;
    }

    // mode 0 hides the play/pause button, anything else clears the PIN field
    @Override
    public final void run(){
        switch (this.mode){
            case 0:
                ((DocumentDetailsFragment)this.target).ivPlayPause.setVisibility(View.GONE);
                break;
            default:
                final CreatePinFragment reset = (CreatePinFragment) this.target;
                reset.pinEdTxt.setText((CharSequence)"");
                break;
        }
    }
}
