package inc.techxonia.icemedicalreportsemergency.services.emergency;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;

import inc.techxonia.icemedicalreportsemergency.receiver.FloatingIconReceiver;

/**
 * The accessibility service behind the floating lock-screen icon: only an accessibility service
 * may add a TYPE_ACCESSIBILITY_OVERLAY window over the keyguard. While it runs it registers
 * FloatingIconReceiver for screen on/off, unlock and the app's hide/show broadcasts, so the
 * receiver shows and removes the icon through this service's window manager.
 */
public final class FloatingIconService extends AccessibilityService {
    public FloatingIconReceiver receiver;

    /**
     * Whether the user turned the given accessibility service of this app on in the system
     * settings.
     */
    public static boolean isAccessibilityServiceEnabled(Context context, Class<?> service) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabled == null) {
            return false;
        }
        ComponentName expected = new ComponentName(context, service);
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(enabled);
        for (String name : splitter) {
            ComponentName enabledService = ComponentName.unflattenFromString(name);
            if (expected.equals(enabledService)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        if (receiver == null) {
            receiver = new FloatingIconReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            filter.addAction("inc.techxonia.icemedicalreportsemergency.ACTION_HIDE_FLOATING_ICON");
            filter.addAction("inc.techxonia.icemedicalreportsemergency.ACTION_SHOW_FLOATING_ICON");
            // The hide/show broadcasts come from this app only; system broadcasts arrive anyway.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiver, filter);
            }
        }
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onDestroy() {
        if (receiver != null) {
            // Takes the icon away before the service's window goes.
            receiver.onReceive(this, new Intent("inc.techxonia.icemedicalreportsemergency.ACTION_HIDE_FLOATING_ICON"));
            unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }
}
