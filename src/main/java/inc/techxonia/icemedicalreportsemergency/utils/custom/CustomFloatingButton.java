/*
 * A floating action button whose enabled state and background tint are set together. Enabled shows
 * red_500 and disabled shows red_200, and both states keep a white icon, full opacity and no
 * elevation. The constructor starts every instance disabled by calling applyButtonState(false).
 */
package inc.techxonia.icemedicalreportsemergency.utils.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import inc.techxonia.icemedicalreportsemergency.R;

public class CustomFloatingButton extends FloatingActionButton {

    public CustomFloatingButton(  @NonNull Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyButtonState(false);
    }

    /**
     * Alpha stays 1 and elevation stays 0 in both states, so only the tint tells enabled from
     * disabled. Passing false also makes setEnabled stop the button from taking clicks.
     */
    public void applyButtonState ( boolean buttonState ) {
        setAlpha(1f);
        setCompatElevation(0);
        if ( buttonState ) {
            setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.red_500)));
        }
        else {
            setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.red_200)));
        }
        setEnabled(buttonState);
        setColorFilter(Color. WHITE);

    }

    /**
     * Performs the same steps as applyButtonState for the given state.
     */
    public void applyButtonStateAlt ( boolean buttonState ) {
        setAlpha(1f);
        setCompatElevation(0);
        if ( buttonState ) {
            setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.red_500)));
        }
        else {
            setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.red_200)));
        }
        setEnabled(buttonState);
        setColorFilter(Color. WHITE);
    }
}
