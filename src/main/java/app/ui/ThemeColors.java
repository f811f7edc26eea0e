package app.ui;

import android.content.Context;

public final class ThemeColors {

    /**
     * This is a static pass-through to y0.a_2.d_2.a(context, resId).
     */
    public static int getThemeColor(Context context,
                                    int resId) {
        return y0.a_2.d_2.a(context, resId);
    }
}
