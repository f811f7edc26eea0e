/*
 * Applies the regular font to every instance. Only when is_font_setting_enable is true does it
 * also apply the color and size stored under the regular_font_color and regular_font_size
 * preferences.
 */
package inc.techxonia.icemedicalreportsemergency.utils.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import app.prefs.MedicalCardPrefs;

import typeface.TypefaceCache;

public class RegularTextView extends androidx.appcompat.widget.AppCompatTextView {
    public RegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(TypefaceCache.loadTypeface("fonts/hk_grotesk_regular.ttf",context));

        if(MedicalCardPrefs.getInstance(context).getBoolean("is_font_setting_enable",false)) {

            try {
                int textColor = Color.parseColor(MedicalCardPrefs.getInstance(context).getString("regular_font_color", "#99000000"));

                // The value is truncated to a whole number, so 16.8 becomes 16, and it is applied
                // in scaled pixels.
                int textSize = (int) MedicalCardPrefs.getInstance(context).getFloat("regular_font_size", 16);

                this.setTextColor(textColor);
                this.setTextSize(textSize);
            }catch (Exception e) {
                this.setTextColor(Color.parseColor("#99000000"));
                this.setTextSize(16);
            }

        }

    }
}
