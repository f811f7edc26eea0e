/*
 * One touch listener class serves three fragments, and kind decides both the owner's type and the
 * action. Kind 0 drives the lock-screen widget switch, kind 1 starts dragging a wallpaper item,
 * and any other kind asks for the app PIN on the QR settings page. The owner is stored as Object
 * and cast per kind, so a kind paired with the wrong fragment throws ClassCastException. onTouch
 * returns true for every event, so the touched view never gets the event for its own click or
 * toggle handling.
 */
package app.lockscreen;

import android.content.ClipData;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import inc.techxonia.icemedicalreportsemergency.R;

import java.util.Locale;

import app.base.BaseFragment;
import app.dialogs.DialogClickListener;
import app.pregnancy.drag.ConfigureWallpaperFragment;
import app.pregnancy.drag.PinToggleListener;
import app.pregnancy.drag.QrSettingsFragment;
import app.ui.listeners.DialogButtonListener;
import pin.dialog.PinDialogFragment;
import ui.binding.LockScreenWidgetBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class LockScreenTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object owner;

    public LockScreenTouchListener(BaseFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (kind) {
            case 0: {
                LockScreenWidgetFragment lockScreenWidgetFragment = (LockScreenWidgetFragment) owner;
                int i = LockScreenWidgetFragment.REQUEST_CODE;
                // Action 1 is MotionEvent.ACTION_UP, so the dialog or the settings screen opens
                // once per tap, when the finger is released.
                if (motionEvent.getAction() == 1) {
                    LockScreenWidgetBinding lockScreenWidgetBinding = lockScreenWidgetFragment.binding;
                    // The switch is set back to serviceEnabled, so its checked state follows the
                    // service and not the tap.
                    lockScreenWidgetBinding.onOffLockScreenWidget.setChecked(lockScreenWidgetFragment.serviceEnabled);
                    if (!lockScreenWidgetFragment.serviceEnabled) {
                        MaterialAlertDialogBuilder materialDialogBuilder = new MaterialAlertDialogBuilder(lockScreenWidgetFragment.requireActivity(), R.style.CustomMaterialDialog);
                        String string = lockScreenWidgetFragment.getResources().getString(R.string.accessiblity_service_permisison);
                        materialDialogBuilder.setTitle(string);
                        String string2 = lockScreenWidgetFragment.getResources().getString(R.string.grant_accessiblity_service_permisison);
                        materialDialogBuilder.setMessage(string2);
                        materialDialogBuilder.setPositiveButton(lockScreenWidgetFragment.getString(R.string.ok), new DialogClickListener(lockScreenWidgetFragment, 1));
                        String string3 = lockScreenWidgetFragment.getString(R.string.no_thanks);
                        // Locale.ROOT makes the upper-casing of the button text the same whatever
                        // the device locale.
                        String upperCase = string3.toUpperCase(Locale.ROOT);
                        DialogButtonListener dialogButtonListener = DialogButtonListener.ACTION_5;
                        materialDialogBuilder.setNegativeButton(upperCase, dialogButtonListener);
                        materialDialogBuilder.show();
                    } else {
                        // When the service is already on, the tap goes straight to the system
                        // accessibility settings without the explanation dialog.
                        lockScreenWidgetFragment.openAccessibilitySettings();
                    }
                }
                break;
            }
            case 1: {
                ConfigureWallpaperFragment configureWallpaperFragment = (ConfigureWallpaperFragment) owner;
                int i = ConfigureWallpaperFragment.COMPANION;
                ClipData.Item item = new ClipData.Item(configureWallpaperFragment.title);
                // The clip carries the item title as plain text. The view itself is passed as
                // local state, so a drop target in the same app can find the dragged view.
                ClipData data = new ClipData(configureWallpaperFragment.title, new String[]{"text/plain"}, item);
                View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);
                // startDragAndDrop exists from API 24; older versions use startDrag, the call it
                // replaced.
                if (Build.VERSION.SDK_INT < 24) {
                    view.startDrag(data, myShadow, view, 0);
                } else {
                    view.startDragAndDrop(data, myShadow, view, 0);
                }
                // The view is hidden while its drag shadow is shown, so it appears to move with
                // the finger.
                view.setVisibility(View.INVISIBLE);
                break;
            }
            default: {
                QrSettingsFragment qrSettingsFragment = (QrSettingsFragment) owner;
                int i = QrSettingsFragment.DEFAULT_VALUE;
                if (motionEvent.getAction() == 1) {
                    PinDialogFragment pinDialogFragment = new PinDialogFragment();
                    FragmentManager childFragmentManager = qrSettingsFragment.getChildFragmentManager();
                    pinDialogFragment.show(childFragmentManager, "AppPinFragment");
                    // The callback is set after show(). This works because show() commits the
                    // fragment transaction asynchronously, before the dialog is created.
                    pinDialogFragment.callback = new PinToggleListener(pinDialogFragment, qrSettingsFragment);
                }
                break;
            }
        }

        return true;
    }
}
