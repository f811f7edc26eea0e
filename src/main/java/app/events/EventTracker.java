package app.events;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import kotlin.Lazy;
import kotlin.LazyKt;

import util.CountryCodeMap;

/**
 * Opens the phone maker's own screen where an app is allowed to start and run in the background
 * (used by the battery guidance when the system's app battery settings are missing). track gives
 * true once such a screen opened, or a failed Result when the phone has none.
 */
public final class EventTracker {
    public static final Companion Companion = new Companion();
    public static final Lazy<EventTracker> instanceLazy = LazyKt.lazy(EventTracker::new);

    /** Package and activity of the makers' background / auto-start settings screens. */
    private static final String[][] SCREENS = {
            {"com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"},
            {"com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"},
            {"com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"},
            {"com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"},
            {"com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"},
            {"com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity"},
            {"com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"},
    };

    public static final class Companion {
    }

    public Object track(Context context, boolean open, boolean newTask) {
        for (String[] screen : SCREENS) {
            Intent intent = new Intent().setComponent(new ComponentName(screen[0], screen[1]));
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                if (open) {
                    if (newTask || !(context instanceof android.app.Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
                return Boolean.TRUE;
            }
        }
        return CountryCodeMap.toFailure(new ActivityNotFoundException("no background settings screen on this phone"));
    }

    /** track with its defaults (open = true, newTask = false) for the parameters named in mask (2, 4). */
    public static Object track$default(EventTracker tracker, Context context, boolean open, boolean newTask, int mask) {
        if ((mask & 2) != 0) {
            open = true;
        }
        if ((mask & 4) != 0) {
            newTask = false;
        }
        return tracker.track(context, open, newTask);
    }
}
