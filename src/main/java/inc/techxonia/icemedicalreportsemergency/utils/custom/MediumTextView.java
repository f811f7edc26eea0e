/*
 * Applies the medium font to every instance. Only when is_font_setting_enable is true does it also
 * apply the color and size stored under the medium_font_color and medium_font_size preferences.
 */
package inc.techxonia.icemedicalreportsemergency.utils.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import app.prefs.MedicalCardPrefs;

import typeface.TypefaceCache;

public class MediumTextView extends androidx.appcompat.widget.AppCompatTextView {
    public MediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(TypefaceCache.loadTypeface("fonts/hk_grotesk_medium.ttf",context));

        if(MedicalCardPrefs.getInstance(context).getBoolean("is_font_setting_enable",false)) {

            try {
                int textColor = Color.parseColor(MedicalCardPrefs.getInstance(context).getString("medium_font_color", "#A3000000"));

                // The value is truncated to a whole number, so 18.6 becomes 18, and it is applied
                // in scaled pixels.
                int textSize = (int) MedicalCardPrefs.getInstance(context).getFloat("medium_font_size", 18);

                this.setTextColor(textColor);
                this.setTextSize(textSize);
            }catch (Exception e) {
                this.setTextColor(Color.parseColor("#A3000000"));
                this.setTextSize(18);
            }

        }

    }
}
