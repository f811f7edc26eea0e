/*
 * Forwards each frame of a ValueAnimator to the switch button it was built for, passing the
 * animated value to the static SwitchButton.a. The animator's value must be a Float, or the cast
 * throws ClassCastException.
 */
package app.ui.switchbutton;

import android.animation.ValueAnimator;

import com.kyleduo.switchbutton.SwitchButton;

public class SwitchAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwitchButton switchButton;

    public SwitchAnimationUpdateListener(SwitchButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        SwitchButton.a(switchButton, (Float) animation.getAnimatedValue());
    }
}
