/*
 * Handles the two battery buttons of BatteryOptimizationFragment, choosing its behaviour from the
 * action code it was built with. Code 0 opens a manufacturer-specific guide page picked from the
 * fragment's static URL map. Every other code tries the system per-app battery settings screen,
 * and when no activity can take it, calls the event tracker and may show a toast. Both paths use
 * the owning fragment's appContext and its static batteryIntent.
 */
package app.battery;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.activity.LinkOpener;

import app.base.BaseFragment;
import app.events.EventTracker;

import util.CountryCodeMap;

import inc.techxonia.icemedicalreportsemergency.R;

import common.ResultWrapper;

import java.util.Locale;
import java.util.Map;

public final class BatteryClickListener implements View.OnClickListener {
    public final int action;
    public final BatteryOptimizationFragment owner;

    public BatteryClickListener(BatteryOptimizationFragment batteryOptimizationFragment, int i) {
        this.action = i;
        this.owner = batteryOptimizationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 has its own branch; the fragment passes 1 for its other button, and that value,
        // like any other, falls to the default branch.
        switch (this.action) {
            case 0:
                BaseFragment baseFragment = this.owner;
                Intent intent = BatteryOptimizationFragment.batteryIntent;
                Map<String, String> map = BatteryOptimizationFragment.oemSettingsUrls;
                String str = Build.MANUFACTURER;
                Locale locale = Locale.getDefault();
                String lowerCase = str.toLowerCase(locale);
                String str2 = map.get(lowerCase);
                if (str2 == null) {
                    // A manufacturer with no entry gets the general guide page instead of null.
                    str2 = "https://dontkillmyapp.com";
                }
                Context fragmentContext = baseFragment.appContext;
                LinkOpener.openUrl(fragmentContext, str2);
                return;
            default:
                BaseFragment baseFragment2 = this.owner;
                Intent intent2 = BatteryOptimizationFragment.batteryIntent;
                try {
                    // resolveActivity returns null when no installed activity answers the settings
                    // action, and that choice decides between opening settings and the tracker
                    // fallback.
                    if (baseFragment2.appContext.getPackageManager().resolveActivity(intent2, 0) != null) {
                        Intent intent3 = new Intent("android.settings.APP_BATTERY_SETTINGS");
                        intent3.setData(Uri.parse("package:inc.techxonia.icemedicalreportsemergency"));
                        // The flag lets startActivity succeed when appContext is not an Activity.
                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        baseFragment2.appContext.startActivity(intent3);
                    } else {
                        Object obj;
                        try {
                            EventTracker.Companion companion = EventTracker.Companion;
                            EventTracker eventTracker = EventTracker.instanceLazy.getValue();
                            Context context = baseFragment2.appContext;
                            obj = EventTracker.track$default(eventTracker, context, false, false, 6);
                        } catch (Throwable th2) {
                            obj = CountryCodeMap.toFailure(th2);
                        }
                        // The toast appears only when ResultWrapper.exceptionOrNull finds an
                        // exception in the outcome. That outcome is either what the tracker
                        // returned or what CountryCodeMap.toFailure built from the throwable.
                        if (ResultWrapper.exceptionOrNull(obj) != null) {
                            Context context2 = baseFragment2.appContext;
                            Toast.makeText(context2, context2.getString(R.string.setup_battery_button_oem_toast), 1).show();
                        }
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
