/*
 * Builds a custom Toast from toast_layout with a nine-patch frame, an optional icon and styled
 * text. Static fields act as global settings for font, text size, icon tinting and stacking. The
 * Toast is returned unshown, so the caller must call show().
 */
package app.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;

import inc.techxonia.icemedicalreportsemergency.R;

public class ToastHelper {
    public static Typeface typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    /**
     * Text size in sp, applied with COMPLEX_UNIT_SP below.
     */
    public static int textSize = 16;
    public static boolean tintIcon = true;
    /**
     * When false, each new toast cancels the previous one held in lastToast; while true, lastToast
     * is neither read nor updated.
     */
    public static boolean stackToasts = true;
    public static Toast lastToast = null;

    public static Toast showToast(Context context, CharSequence text, Drawable icon, int frameWithColor,
                                  int textAndIconColors, int toastDuration, boolean hasIcon, boolean icon_required) {

        // Empty text only creates the Toast with the requested duration; its default view is
        // replaced through setView below.
        final Toast toast = Toast.makeText(context, "", toastDuration);
        // Getting Layout Inflater Object from current Context
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //If you need to inflate any resource id as layout, simply inflate it here and pass to setView method of Toast Object we just created
        View custom_toast_layout = layoutInflater.inflate(R.layout.toast_layout, null);
        ImageView toast_icon = (ImageView) custom_toast_layout.findViewById(R.id.toast_icon);
        TextView toast_text = (TextView) custom_toast_layout.findViewById(R.id.toast_text);

        // The frame is only tinted when requested
        Drawable frame;
        if (icon_required) {
            // The cast throws ClassCastException if toast_frame is not a nine-patch, although the
            // untinted branch accepts any drawable.
            frame = (NinePatchDrawable) AppCompatResources.getDrawable(context, R.drawable.toast_frame);
            frame.setColorFilter(frameWithColor, PorterDuff.Mode.SRC_IN);
        } else {
            frame = AppCompatResources.getDrawable(context, R.drawable.toast_frame);
        }
        custom_toast_layout.setBackground(frame);

        // Without an icon, the ImageView is set to GONE so it takes no layout space; with one, a
        // null icon throws before any toast is returned.
        if (hasIcon) {
            if (icon == null)
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            else {
                // The tint is applied to the caller's drawable object itself, so the same drawable
                // keeps the tint in later use.
                if (tintIcon)
                    icon.setColorFilter(textAndIconColors, PorterDuff.Mode.SRC_IN);
                toast_icon.setBackground(icon);
            }
        } else
            toast_icon.setVisibility(View.GONE);

        toast_text.setText(text);
        toast_text.setTextColor(textAndIconColors);
        toast_text.setTypeface(typeface);
        toast_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        toast.setView(custom_toast_layout);

        // When stacking is off, cancel the previous toast and remember this one
        if (!stackToasts) {
            if (lastToast != null)
                lastToast.cancel();
            // For example, with stacking off, a second call cancels the first toast while the
            // second is being built, before the caller shows it.
            lastToast = toast;
        }
        return toast;
    }
}
