package com.revenuecat.purchases;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * R8-outlined helper (no library counterpart; R8 placed it in this package), written from its
 * call sites: a builds the page arguments (a string and a flag) that the caller then puts on its
 * intent, e sets a string resource as a title.
 */
public final class a_2 {

    private a_2() {
    }

    public static Bundle a(Intent intent, String textKey, String text, String flagKey, boolean flag) {
        Bundle bundle = new Bundle();
        bundle.putString(textKey, text);
        bundle.putBoolean(flagKey, flag);
        return bundle;
    }

    public static void e(Fragment fragment, int resId, TextView title) {
        title.setText(fragment.getString(resId));
    }
}
