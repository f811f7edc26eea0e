/*
 * Receives the results of two pickers on the country select screen and applies them. As an
 * OptionListener it stores the chosen theme and switches the app's night mode through applyTheme.
 * As an ActivityResultCallback it stores the country code returned by a search activity. Both
 * paths end by asking the fragment to refresh the affected display.
 */
package app.fontsettings.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatDelegate;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.OptionBottomSheetFragment;

import java.lang.ref.WeakReference;
import java.util.Locale;

import app.model.delete.GenericModel;

import app.prefs.MedicalCardPrefs;

public final class FontSettingsResultHandler implements ActivityResultCallback, OptionBottomSheetFragment.OptionListener {

    public final CountrySelectFragment fragment;

    @Override
    public void onOptionSelected(GenericModel item) {
        CountrySelectFragment owner = fragment;
        int result = CountrySelectFragment.DEFAULT_VALUE;

        MedicalCardPrefs prefs = owner.prefs;
        if (prefs != null) {
            String temp = item.getTitle();
            // Locale.ROOT keeps lowercasing independent of the device language, so "Dark" becomes
            // "dark" and matches applyTheme's checks.
            temp = temp.toLowerCase(Locale.ROOT);
            prefs.setString("theme", temp);
        }
        // applyTheme and refreshTheme run even when prefs is null; applyTheme reads the theme
        // through MedicalCardPrefs.getInstance, not through owner.prefs.
        applyTheme(owner.getSafeContext());
        owner.refreshTheme();
    }

    /**
     * Applies the stored theme: when picked here and at the app's start.
     */
    public static void applyTheme(Context ctx) {
        int mode;

        // Any value other than "light" or "dark", including the "default" fallback, follows the
        // system setting on Android 10 and later and uses battery-saver mode on older versions.
        final String theme = MedicalCardPrefs.getInstance(ctx).getString("theme", "default");

        if ("light".equals(theme)) {
            mode = AppCompatDelegate.MODE_NIGHT_NO;
        } else if ("dark".equals(theme)) {
            mode = AppCompatDelegate.MODE_NIGHT_YES;
        } else {
            mode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM : AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY;
        }

        int useMode = mode;
        // Only the five modes AppCompatDelegate accepts are passed on; any other value is logged
        // and the current mode stays as it was.
        if (useMode != AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM && useMode != AppCompatDelegate.MODE_NIGHT_AUTO_TIME && useMode != AppCompatDelegate.MODE_NIGHT_NO && useMode != AppCompatDelegate.MODE_NIGHT_YES && useMode != AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY) {
            String tag = "AppCompatDelegate";
            String msg = "setDefaultNightMode() called with an unknown mode";
            Log.d(tag, msg);
        } else {
            // Stores the new default mode and reapplies it to every live activity.
            AppCompatDelegate.setDefaultNightMode(useMode);
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        CountrySelectFragment owner = fragment;
        ActivityResult result = (ActivityResult) obj;
        int defaultValue = CountrySelectFragment.DEFAULT_VALUE;
        // A cancelled search leaves country_code unchanged and skips the refresh.
        if (result.getResultCode() == Activity.RESULT_OK) {
            MedicalCardPrefs sessionManager = MainApplication.Providers.createSessionManager();
            Intent data = result.getData();
            // The chosen country's code arrives in the result Intent's "key" extra.
            sessionManager.setString("country_code", data.getStringExtra("key"));

            owner.refreshCountry();
        }

    }

    public FontSettingsResultHandler(CountrySelectFragment fragment) {
        this.fragment = fragment;
    }

}
