package inc.techxonia.icemedicalreportsemergency.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Receives a call from the device when a call is being processed,
 * hides the floating icon while ringing and shows it again when idle
 */
public final class CallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(@NonNull Context context, @NonNull Intent intent) {

        // Null when the extra is absent. Objects.equals then matches neither state and nothing is
        // sent.
        final String state_extra = intent.getStringExtra("state");

        // An off-hook state sends nothing, so the icon stays hidden during a call until the idle
        // state arrives.
        if (Objects.equals(TelephonyManager.EXTRA_STATE_RINGING, state_extra)) {
            Intent iconIntent = new Intent("inc.techxonia.icemedicalreportsemergency.ACTION_HIDE_FLOATING_ICON");
            context.sendBroadcast(iconIntent);
        } // End of if

        if (Objects.equals(TelephonyManager.EXTRA_STATE_IDLE, state_extra)) {
            Intent iconIntent = new Intent("inc.techxonia.icemedicalreportsemergency.ACTION_SHOW_FLOATING_ICON");
            context.sendBroadcast(iconIntent);
        } // End of if
    }
}
