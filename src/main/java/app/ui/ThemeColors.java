package app.ui;

import android.content.Context;
import androidx.core.content.ContextCompat;

public final class ThemeColors {

    /**
     * This is a static pass-through to ContextCompat.getColor(context, resId).
     */
    public static int getThemeColor(Context context,
                                    int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
