package app.pregnancy.drag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import app.api.StandIn;
import app.emergency.ui.EmergencySettingsFragment;
import app.emergency.ui.SosMessageFragment;
import app.fragments.AppStart;
import data.session.SessionUtils;
import java.time.Duration;
import java.util.Locale;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.PinEdittext.CirclePinField;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.utils.PinEdittext.SquarePinField;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.DashboardActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import pin.dialog.PinDialogFragment;
import server.HealthServer;
import settings.model.PermissionType;

/**
 * Issue 12, job 2: the QR settings page, opened from the SOS tab's settings: the QR code is generated, protected with
 * a new PIN (after the profile PIN), given a PIN helper message and its PIN protection switched on and off (after
 * the profile PIN and a warning), opens the emergency card made from it, and is deleted after the profile PIN and a
 * warning.
 */
@RunWith(RobolectricTestRunner.class)
public class QrSettingsScreenJobTest {
    @Rule
    public final AppStart app = new AppStart();

    @Test
    public void generatesProtectsAndDeletesTheQrCode() throws Exception {
        // Kept so the test can read, by the signed-in user's id, the records the page writes.
        HealthServer server = StandIn.server();
        app.signIn("qr");
        // The profile PIN that enterProfilePin types; both must stay the same four digits.
        SessionUtils.setProfilePin("1357");
        GenericPageActivity page = openQrSettings(app);
        QrSettingsFragment qr = (QrSettingsFragment) page.fragment;

        AppStart.await(() -> page.findViewById(R.id.bt_qr_activate) != null);
        // press fails the test on a disabled button instead of letting a click do nothing.
        AppStart.press(page.findViewById(R.id.bt_qr_activate));
        AppStart.await(() -> qr.qrData != null);
        // Reads the first qrcode record of the user, so activation must have created at least one.
        assertTrue(server.records("qrcode", app.userId).get(0).get("is_qrcode_enabled").getAsBoolean());

        qr.binding.llContainerSetPin.performClick();
        enterProfilePin(qr);
        // The new PIN screen takes the page's fragment container in place of the QR fragment, so
        // its field is found through the container, not through qr.
        SquarePinField newPin = page.getSupportFragmentManager().findFragmentById(R.id.activityFragmentContainer).requireView().findViewById(R.id.otp_pin);
        for (int i = 0; i < 2; i++) {
            newPin.setText("2468"); // typed, then typed again to confirm
            // The 100 ms lets the screen take one entry before the next setText: pass 0 is the new
            // PIN, pass 1 its confirmation.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        AppStart.await(() -> "2468".equals(server.records("qrcode", app.userId).get(0).get("pin").getAsString()));

        // the PIN helper message, then the PIN protection switched on and off
        qr.binding.llContainerPinHelper.performClick();
        // The helper row starts another page; its intent is taken and that page built here, as the
        // system would.
        Intent helper = AppStart.next();
        GenericPageActivity helperPage = (GenericPageActivity) app.open(helper);
        SosMessageFragment message = (SosMessageFragment) helperPage.fragment;
        ((CustomMaterialInput) message.binding.inputMessage).getEditText().setText("My birth year");
        AppStart.press((View) message.binding.fab);
        // The helper page's result goes back to the QR page as if the helper had finished, and the
        // QR page saves the message from it.
        shadowOf(page).receiveResult(helper, Activity.RESULT_OK, shadowOf(helperPage).getResultIntent());
        // Also waits for the progress bar to go, so the switch below is not touched while a
        // request is still running.
        AppStart.await(() -> "My birth year".equals(server.records("qrcode", app.userId).get(0).get("pin_helper_message")
                .getAsString()) && qr.getChildFragmentManager().findFragmentByTag("ICEProgressBar") == null);
        // The first pass switches protection on and the second off; on is the state each pass
        // expects when it ends.
        for (boolean on : new boolean[]{true, false}) {
            AppStart.waitForServer(); // the page's last answers land before the switch is touched
            // A lone ACTION_UP toggles the switch; the page answers with the PIN dialog and then a
            // warning, confirmed by its positive button.
            qr.binding.sbIsPinEnable.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            enterProfilePin(qr);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The pass ends only when the model, the switch, the server record and the absent
            // progress bar all agree.
            AppStart.await(() -> qr.qrData.isPinEnabled() == on && qr.binding.sbIsPinEnable.isChecked() == on
                    && qr.getChildFragmentManager().findFragmentByTag("ICEProgressBar") == null
                    && server.records("qrcode", app.userId).get(0).get("is_pin_enabled").getAsBoolean() == on);
        }

        // Granted before the card row is tapped, so opening the card meets no permission request.
        shadowOf(page.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        qr.binding.llContainerIceCard.performClick();
        AppStart.idle();
        Fragment card = page.getSupportFragmentManager().findFragmentById(R.id.activityFragmentContainer);
        assertTrue(card instanceof QrEmergencyCardFragment);
        // The card gets the same QR image string as the page's model, through its arguments.
        assertEquals(qr.qrData.getQrImage(), card.requireArguments().getString("qr_image"));
        // Brings the QR fragment back into the container for the delete step.
        page.getSupportFragmentManager().popBackStackImmediate();

        qr.binding.clDeactivate.performClick();
        enterProfilePin(qr);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting removes the user's qrcode record, so the list is empty.
        AppStart.await(() -> server.records("qrcode", app.userId).isEmpty());
    }

    /** On a device set to Turkish, the emergency card still shows the main profile. */
    @Test
    public void emergencyCardShowsTheProfileInTurkish() throws Exception {
        app.signIn("qr");
        GenericPageActivity page = openQrSettings(app);
        QrSettingsFragment qr = (QrSettingsFragment) page.fragment;
        AppStart.await(() -> page.findViewById(R.id.bt_qr_activate) != null);
        AppStart.press(page.findViewById(R.id.bt_qr_activate));
        AppStart.await(() -> qr.qrData != null);
        shadowOf(page.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            qr.binding.llContainerIceCard.performClick();
            AppStart.idle();
            QrEmergencyCardFragment card = (QrEmergencyCardFragment) page.getSupportFragmentManager()
                    .findFragmentById(R.id.activityFragmentContainer);
            // The name arrives later, so it is awaited; it is the main profile's name that signIn
            // stored.
            AppStart.await(() -> "Asha Rao".equals(((TextView) card.binding.fullName).getText().toString()));
        } finally {
            Locale.setDefault(locale);
        }
    }

    /** The dashboard, the SOS tab's settings and their QR row, which opens the QR settings page. */
    static GenericPageActivity openQrSettings(AppStart app) {
        DashboardActivity dashboard = app.startApp();
        // The third tab's fragment carries the tag f2, the tag holding its zero-based position.
        dashboard.findViewById(R.id.tab_three_view).performClick();
        AppStart.idle();
        Fragment sos = dashboard.getSupportFragmentManager().findFragmentByTag("f2");
        // The settings list is added in a later fragment transaction, so it is awaited.
        AppStart.await(() -> sos.getChildFragmentManager().findFragmentById(R.id.fl_emergency_setting) != null);
        EmergencySettingsFragment settings = (EmergencySettingsFragment)
                sos.getChildFragmentManager().findFragmentById(R.id.fl_emergency_setting);
        // The QR row is found by its tag, not by position; with no such row nothing is clicked and
        // follow times out.
        for (int i = 0; i < settings.adapter.items.size(); i++) {
            if (settings.adapter.items.get(i).getTag() == PermissionType.SCAN_QR) {
                AppStart.clickRow(settings.binding.rvDetails, i, R.id.ll_container);
            }
        }
        // follow waits for the page the row started and builds it.
        return (GenericPageActivity) app.follow();
    }

    /** The profile PIN typed on the PIN dialog, as a person does: after the dialog has focused its field (100 ms). */
    private static void enterProfilePin(QrSettingsFragment qr) {
        // Waits until the dialog is added and its binding exists, which it does only once the
        // dialog's view is made.
        AppStart.await(() -> qr.getChildFragmentManager().findFragmentByTag("AppPinFragment") != null
                && ((PinDialogFragment) qr.getChildFragmentManager().findFragmentByTag("AppPinFragment")).binding != null);
        // 150 ms of clock passes the dialog's 100 ms focus delay before the PIN is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        PinDialogFragment pin = (PinDialogFragment) qr.getChildFragmentManager().findFragmentByTag("AppPinFragment");
        ((CirclePinField) pin.binding.pinField).setText("1357");
        // Runs what the typed PIN sets off, such as the next screen or the warning dialog.
        AppStart.idle();
    }
}
