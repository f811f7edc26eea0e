/*
 * Applies the semi-bold font to every instance. Only when is_font_setting_enable is true does it
 * also apply the color and size read from the bold_font_color and bold_font_size preferences.
 */
package inc.techxonia.icemedicalreportsemergency.utils.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import app.prefs.MedicalCardPrefs;

import typeface.TypefaceCache;

public class SemiBoldTextView extends androidx.appcompat.widget.AppCompatTextView {
    public SemiBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);


        this.setTypeface(TypefaceCache.loadTypeface("fonts/hk_grotesk_semi_bold.ttf",context));

        if(MedicalCardPrefs.getInstance(context).getBoolean("is_font_setting_enable",false)) {
            try {
                int textColor = Color.parseColor(MedicalCardPrefs.getInstance(context).getString("bold_font_color", "#DD000000"));

                // The value is truncated to a whole number, so 22.5 becomes 22, and it is applied
                // in scaled pixels.
                int textSize = (int) MedicalCardPrefs.getInstance(context).getFloat("bold_font_size", 22);

                this.setTextColor(textColor);
                this.setTextSize(textSize);
            } catch (Exception e) {
                this.setTextColor(Color.parseColor("#DD000000"));
                this.setTextSize(22);
            }

        }

    }

}
