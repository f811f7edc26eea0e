/*
 * An edit text that only sets the regular font from TypefaceCache; unlike the text views here, it
 * reads no font preferences.
 */
package inc.techxonia.icemedicalreportsemergency.utils.custom;

import android.content.Context;
import android.util.AttributeSet;

import typeface.TypefaceCache;

public class RegularEditText extends androidx.appcompat.widget.AppCompatEditText {
    public RegularEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(TypefaceCache.loadTypeface("fonts/hk_grotesk_regular.ttf",context));

    }
}
