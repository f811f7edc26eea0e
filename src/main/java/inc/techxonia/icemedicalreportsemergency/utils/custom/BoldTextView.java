/*
 * A text view that always uses the bold font from TypefaceCache and, only when the
 * is_font_setting_enable preference is true, also takes its color and size from stored
 * preferences.
 */
package inc.techxonia.icemedicalreportsemergency.utils.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import app.prefs.MedicalCardPrefs;

import typeface.TypefaceCache;

public class BoldTextView extends androidx.appcompat.widget.AppCompatTextView {

    public BoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(TypefaceCache.loadTypeface("fonts/hk_grotesk_bold.ttf",context));

        if(MedicalCardPrefs.getInstance(context).getBoolean("is_font_setting_enable",false)) {

            try {
                int textColor = Color.parseColor(MedicalCardPrefs.getInstance(context).getString("bold_font_color", "#DD000000"));

                // The stored float is truncated, so 22.9 becomes 22, and setTextSize reads the
                // plain number as scaled pixels.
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
