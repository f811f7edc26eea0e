/*
 * Handles clicks on the lock-screen widget page, with kind choosing the action. Kind 0 starts
 * GenericPageActivity hosting the floating-widget settings layout. Any other value switches the
 * widget mode to QR scan, both in the radio buttons and in MedicalCardPrefs.
 */
package app.lockscreen;

import android.content.Intent;
import android.view.View;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;

import app.prefs.MedicalCardPrefs;
import ui.binding.LockScreenWidgetBinding;

public final class LockScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final LockScreenWidgetFragment owner;

    public LockScreenClickListener(LockScreenWidgetFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        LockScreenWidgetFragment lockScreenWidgetFragment;
        switch (kind) {
            case 0: {
                // Opens the floating widget settings page
                lockScreenWidgetFragment = owner;
                int i = LockScreenWidgetFragment.REQUEST_CODE;
                Intent intent2 = new Intent(lockScreenWidgetFragment.requireActivity(), GenericPageActivity.class);
                // GenericPageActivity gets the layout to host, the data read type "OWN" and a
                // localized title through these three extras.
                intent2.putExtra("fragmentLayoutId", R.layout.fragment_floating_widget_settings);
                intent2.putExtra("dataReadType", "OWN");
                String string2 = lockScreenWidgetFragment.getSafeContext().getString(R.string.floating_widget_settings);
                intent2.putExtra("fragmentTitle", string2);
                lockScreenWidgetFragment.startActivity(intent2);
                break;
            }
            // Any kind other than 0 lands here; LockScreenWidgetFragment wires kind 1 to the
            // QR-scan radio button.
            default: {
                lockScreenWidgetFragment = owner;
                int i = LockScreenWidgetFragment.REQUEST_CODE;
                LockScreenWidgetBinding lockScreenWidgetBinding = lockScreenWidgetFragment.binding;
                // Both radio buttons are set by hand, and the two preference flags are written as
                // an opposite pair, is_floating_icon false and is_qr_scan true.
                lockScreenWidgetBinding.rbQrScan.setChecked(true);
                LockScreenWidgetBinding lockScreenWidgetBinding2 = lockScreenWidgetFragment.binding;
                lockScreenWidgetBinding2.rbFloatingIcon.setChecked(false);
                MedicalCardPrefs.getInstance(lockScreenWidgetFragment.getSafeContext()).setBoolean("is_floating_icon", false);
                MedicalCardPrefs.getInstance(lockScreenWidgetFragment.getSafeContext()).setBoolean("is_qr_scan", true);
                break;
            }
        }
    }
}
