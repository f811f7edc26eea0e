/*
 * These Robolectric tests drive the app's emergency features through its real screens and check
 * the results on the server returned by StandIn.server(), on Android's shadowed system services
 * and in the app's session settings. Most tests first run signUp, which walks the account screens
 * and leaves a stored session. The new user id from that session then keys every server.records
 * query. Time-based steps are advanced by hand on the main looper's clock. Asynchronous work is
 * waited out with awaitAnswer, idle and waitForServer. The helpers tab, page and
 * addContactDirectly reach each screen and create the state the test needs. runStartedServices
 * starts services, which Robolectric only records, and alarm finds scheduled alarms, which it
 * never fires.
 */
package inc.techxonia.icemedicalreportsemergency.emergency;

import static app.fragments.AppStart.idle;
import static app.fragments.AppStart.awaitAnswer;
import static app.fragments.AppStart.start;
import static app.fragments.AppStart.waitForServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.UUID;

import app.api.StandIn;
import app.battery.BatteryOptimizationFragment;
import app.emergency.ui.EmergencyAlertFragment;
import app.fragments.AppStart;
import app.emergency.ui.EmergencySettingsFragment;
import app.emergency.ui.SosMessageFragment;
import app.fragments.EmergencyFragment;
import app.fragments.NearestContactFragment;
import app.lockscreen.ColorPickedListener;
import app.lockscreen.LockScreenFragment;
import app.lockscreen.LockScreenIconSettingsFragment;
import app.settings.SosSettingsFragment;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.receiver.BootReceiver;
import inc.techxonia.icemedicalreportsemergency.receiver.CallReceiver;
import inc.techxonia.icemedicalreportsemergency.receiver.NotificationReceiver;
import inc.techxonia.icemedicalreportsemergency.services.emergency.FloatingIconService;
import inc.techxonia.icemedicalreportsemergency.services.emergency.SosPlaybackService;
import inc.techxonia.icemedicalreportsemergency.services.emergency.SosTimerService;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.activity.EmailSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.LanguageSelectActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.OnBoardingActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.SplashScreenActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.DashboardActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.NotificationMainActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.nearestContact.NearestContactSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.LoginFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.OTPFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.SignUpFragment;
import server.HealthServer;
import settings.model.PermissionType;

/**
 * The emergency jobs from the dashboard after a sign-up, against the server stand-in and the local
 * database.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyJobsTest {
    /**
     * Shared by every test and helper; records(kind, userId) returns the JSON objects the server
     * has stored of that kind for one user, and latestOtp gives the code it issued to an email.
     */
    private static HealthServer server;

    /**
     * Runs once before any test, so server is set before signUp reads an OTP from it and before
     * the assertions query it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        // the one AppStart signs in on
        server = StandIn.server();
    }

    /** Job 1: a contact added on the contacts tab reaches the server and the list; deleting it removes both. */
    @Test
    public void addsAndDeletesEmergencyContact() throws Exception {
        // A new account with a random email, so this user's contact records on the server start at
        // zero and the size checks below count only this test's work.
        signUp();
        DashboardActivity dashboard = dashboard();
        // Index 1 is the tab that holds NearestContactFragment; tab fails with an AssertionError
        // if that fragment is not attached after the switch.
        NearestContactFragment list = tab(dashboard, 1, NearestContactFragment.class);
        AppStart.press(list.requireView().findViewById(R.id.fab_add));
        // Pressing the add button only records the start request; start builds the requested
        // activity so the form can be filled.
        NearestContactSetupActivity setup = start(dashboard, NearestContactSetupActivity.class);
        addContact(setup, "Ada Guard", "+44", "5550100");
        // Saving goes through the server asynchronously, so the server record is awaited first and
        // the list's refresh second.
        awaitAnswer(() -> server.records("contacts", SessionUtils.getUserId()).size() == 1);
        awaitAnswer(() -> list.contactAdapter.getItemCount() == 1);
        list.showSuccess("x");
        // The delete dialog is skipped: its click listener is built with the first contact and the
        // list fragment and sent a positive-button click with no dialog, which is enough to run
        // the delete path.
        new app.ui.dialog.DialogClickListener(list.contactAdapter.contacts.get(0), list, 6)
                .onClick(null, AlertDialog.BUTTON_POSITIVE);
        // Deletion must reach both sides: the server record is gone and the adapter is empty
        // again.
        awaitAnswer(() -> server.records("contacts", SessionUtils.getUserId()).isEmpty());
        awaitAnswer(() -> list.contactAdapter.getItemCount() == 0);
    }

    /** Job 2: the SOS countdown can be cancelled; at its end the alert with the message goes to the server and by SMS. */
    @Test
    public void sendsSosAfterCountdownAndSoundsAlarm() throws Exception {
        signUp();
        // Set before the dashboard is built, so the alert screen starts with the message and the
        // SMS option already stored.
        MainApplication.getSessionManager().setString("SOS_MESSAGE", "Help me");
        MainApplication.getSessionManager().setBoolean("SMS_FEATURE", true);
        // Without this, SmsManager has no service to send through and the SMS assertion below
        // would find no sent message.
        smsCapablePhone();
        DashboardActivity dashboard = dashboard();
        addContactDirectly(dashboard, "Bob Rescue", "+1", "5550199", true);
        EmergencyFragment tab = tab(dashboard, 2, EmergencyFragment.class);
        // The alert screen is a child fragment of the emergency tab, held in its
        // fl_emergency_alert container.
        EmergencyAlertFragment alert = (EmergencyAlertFragment) tab.getChildFragmentManager().findFragmentById(R.id.fl_emergency_alert);
        // Contacts load asynchronously; the SOS needs this one recipient before it is sent.
        awaitAnswer(() -> alert.contacts.size() == 1);

        alert.requireView().findViewById(R.id.iv_send_sos).performClick();
        idle();
        // The first press opens the countdown dialog; cancelling it stops the countdown before it
        // ends.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel).performClick();
        // Moves the looper clock 21 seconds forward. The uncancelled run below shows this passes
        // the countdown's end, so this run would have sent the alert if the cancel had not stopped
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        // Lets any request already sent reach the server, so the empty check cannot pass only
        // because an alert is still in flight.
        waitForServer();
        assertTrue(server.records("alert", SessionUtils.getUserId()).isEmpty());

        alert.requireView().findViewById(R.id.iv_send_sos).performClick();
        // Same press without cancelling: after the same 21 seconds exactly one alert record must
        // exist.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        awaitAnswer(() -> server.records("alert", SessionUtils.getUserId()).size() == 1);
        JsonObject sent = server.records("alert", SessionUtils.getUserId()).get(0);
        // startsWith leaves room for text the app adds after the stored message.
        assertTrue(sent.get("message").getAsString().startsWith("Help me"));
        // The SMS goes to the country code joined to the number: "+1" and "5550199" become
        // "+15550199".
        assertEquals("+15550199", shadowOf(android.telephony.SmsManager.getDefault()).getLastSentMultipartTextMessageParams().getDestinationAddress());

        // the alarm: its own countdown, then AlarmReceiver -> SosTimerService -> SosPlaybackService
        tab.requireView().findViewById(R.id.cl_alert_sound).performClick();
        // The alarm has its own countdown; after it the app asks for its services, which
        // Robolectric only records, so runStartedServices starts them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        runStartedServices(dashboard);
        assertTrue(SosPlaybackService.isPlaying);
        // Dismissing queues more service starts; running them again delivers the stop to the
        // playback service and clears isPlaying.
        tab.dismissAlert();
        idle();
        runStartedServices(dashboard);
        assertFalse(SosPlaybackService.isPlaying);
    }

    /**
     * Job 2 with a turn of the phone during each countdown: the page is built anew without the countdown, which then
     * sends no SOS alert and sounds no alarm unseen.
     */
    @Test
    public void countdownsGoneAfterRotationSendNothing() throws Exception {
        signUp();
        // The controller is kept because recreate, which stands for turning the phone, is called
        // on it.
        org.robolectric.android.controller.ActivityController<DashboardActivity> controller =
                Robolectric.buildActivity(DashboardActivity.class).setup();
        idle();
        addContactDirectly(controller.get(), "Bob Rescue", "+1", "5550199", true);
        EmergencyFragment tab = tab(controller.get(), 2, EmergencyFragment.class);
        EmergencyAlertFragment alert = (EmergencyAlertFragment) tab.getChildFragmentManager().findFragmentById(R.id.fl_emergency_alert);
        awaitAnswer(() -> alert.contacts.size() == 1);
        alert.requireView().findViewById(R.id.iv_send_sos).performClick();
        idle();
        // recreate destroys and rebuilds the activity and its fragments while the SOS countdown is
        // running.
        controller.recreate();
        idle();
        // After the rebuild the full countdown time passes; no alert may reach the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        waitForServer();
        assertTrue(server.records("alert", SessionUtils.getUserId()).isEmpty());

        // The tab is looked up again because recreate replaced the fragment that the old reference
        // pointed to.
        tab(controller.get(), 2, EmergencyFragment.class).requireView().findViewById(R.id.cl_alert_sound).performClick();
        idle();
        controller.recreate();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        // Any service the rebuilt page still requests is run, so a hidden alarm would show up as
        // isPlaying.
        runStartedServices(controller.get());
        assertFalse(SosPlaybackService.isPlaying);
    }

    /** Job 3: the SOS message is edited (at most 200 characters) and the SMS option switched. */
    @Test
    public void editsSosMessageAndSmsOption() throws Exception {
        signUp();
        // page opens the settings screen as GenericPageActivity hosts it, with the layout id
        // choosing the fragment.
        SosSettingsFragment settings = page(R.layout.fragment_sos_settings, SosSettingsFragment.class);
        settings.requireView().findViewById(R.id.iv_edit_message).performClick();
        // The edit button starts the message page for a result; its intent is taken from the
        // shadow and built here.
        ShadowActivity.IntentForResult edit = shadowOf(settings.requireActivity()).getNextStartedActivityForResult();
        GenericPageActivity editPage = Robolectric.buildActivity(GenericPageActivity.class, edit.intent).setup().get();
        SosMessageFragment message = (SosMessageFragment) editPage.fragment;
        CustomMaterialInput input = message.requireView().findViewById(R.id.input_message);
        // 201 characters is one over the 200 limit, so the save button must be disabled.
        input.getEditText().setText("x".repeat(201));
        assertFalse(message.requireView().findViewById(R.id.fab).isEnabled());
        input.getEditText().setText("Call my sister");
        AppStart.press(message.requireView().findViewById(R.id.fab));
        // Robolectric does not pass results between activities built separately, so the edit
        // page's result code and intent are handed back to the settings activity by hand.
        shadowOf(settings.requireActivity()).receiveResult(edit.intent, shadowOf(editPage).getResultCode(), shadowOf(editPage).getResultIntent());
        assertEquals("Call my sister", MainApplication.getSessionManager().getString("SOS_MESSAGE", ""));
        // Both the stored value and the text on the settings screen must show the new message.
        assertEquals("Call my sister", ((android.widget.TextView) settings.requireView().findViewById(R.id.tv_sos_message)).getText().toString());

        app.settings.SmsFeatureFragment sms = page(R.layout.fragment_sms_feature, app.settings.SmsFeatureFragment.class);
        // One click on the switch must store SMS_FEATURE as true; the getBoolean default of false
        // means a missing value fails.
        sms.requireView().findViewById(R.id.sb_is_sms_enable).performClick();
        assertTrue(MainApplication.getSessionManager().getBoolean("SMS_FEATURE", false));
    }

    /**
     * Job 4: a safety check-in started from the emergency tab; "I am safe" ends it, "Extend" moves its end, and its
     * end sends the SOS alert with the main profile's name to the server and by SMS.
     */
    @Test
    public void safetyCheckIn() throws Exception {
        // This account's main profile supplies the name that the final alert message is checked
        // for.
        AppStart app = new AppStart().signIn("checkin");
        MainApplication.getSessionManager().setBoolean("SMS_FEATURE", true);
        smsCapablePhone();
        DashboardActivity dashboard = app.startApp();
        addContactDirectly(dashboard, "Bob Rescue", "+1", "5550199", true);
        EmergencyFragment tab = tab(dashboard, 2, EmergencyFragment.class);
        EmergencySettingsFragment settings = (EmergencySettingsFragment) tab.getChildFragmentManager().findFragmentById(R.id.fl_emergency_setting);
        int row = 0;
        // Finds the row tagged SAFETY_CHECK_IN; if no row has that tag, get runs past the end and
        // throws.
        while (settings.adapter.items.get(row).getTag() != PermissionType.SAFETY_CHECK_IN) {
            row++;
        }
        settings.onSettingClick(settings.adapter.items.get(row));
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        NotificationManager nm = (NotificationManager) dashboard.getSystemService(Context.NOTIFICATION_SERVICE);
        // The check-in is shown as the notification with id 234.
        Notification checkIn = shadowOf(nm).getNotification(234);
        assertNotNull(checkIn);
        // Action 0 ends the check-in and must remove the notification.
        checkIn.actions[0].actionIntent.send();
        idle();
        assertNull(shadowOf(nm).getNotification(234));

        // The check-in is started again for the extend and end steps.
        settings.onSettingClick(settings.adapter.items.get(row));
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        // alarm picks the pending alarm by the "Type" extra of its saved intent; both must be
        // scheduled at this point.
        ScheduledAlarm end = alarm(dashboard, "Start");
        ScheduledAlarm warning = alarm(dashboard, "Continue");
        // The clock advances by the gap to the warning, warning.triggerAtTime minus
        // elapsedRealtime in milliseconds. The shadow AlarmManager never fires alarms, so the
        // warning's PendingIntent is sent by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(warning.triggerAtTime - SystemClock.elapsedRealtime()));
        warning.operation.send();
        idle();
        // Action 1 of the warning notification extends the check-in.
        shadowOf(nm).getNotification(234).actions[1].actionIntent.send();
        idle();
        // The end alarm moves 15 * 60000 = 900000 ms later; for example, an end at 1000000 becomes
        // 1900000.
        assertEquals(end.triggerAtTime + 15 * 60000L, alarm(dashboard, "Start").triggerAtTime);
        // After extending, the notification stays as an ongoing event.
        assertTrue((shadowOf(nm).getNotification(234).flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // Fires the end alarm by hand; this sends the alert to the server and by SMS.
        alarm(dashboard, "Start").operation.send();
        awaitAnswer(() -> server.records("alert", SessionUtils.getUserId()).size() == 1);
        assertTrue(server.records("alert", SessionUtils.getUserId()).get(0).get("message").getAsString().contains("Asha Rao"));
        // At the end the notification text changes to the safety_sms_contact string.
        assertEquals(dashboard.getString(R.string.safety_sms_contact),
                shadowOf(nm).getNotification(234).extras.getString(Notification.EXTRA_TEXT));
        assertEquals("+15550199", shadowOf(android.telephony.SmsManager.getDefault()).getLastSentMultipartTextMessageParams().getDestinationAddress());
    }

    /** Job 5: the lock-screen notification goes on and off; a tap opens the emergency info; a reboot brings it back. */
    @Test
    public void lockScreenNotification() throws Exception {
        signUp();
        LockScreenFragment lock = page(R.layout.fragment_lock_screen, LockScreenFragment.class);
        NotificationManager nm = (NotificationManager) lock.requireContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // the notification is on by default, posted at the app's start: the first tap turns it off, the second on
        assertNotNull(shadowOf(nm).getNotification(111));
        lock.binding.onOffSwitch.performClick();
        assertNull(shadowOf(nm).getNotification(111));
        lock.binding.onOffSwitch.performClick();
        assertNotNull(shadowOf(nm).getNotification(111));
        Context context = lock.requireContext().getApplicationContext();
        // The extra "Code" of 987 makes the receiver open the emergency info screen; the start is
        // recorded on the Application shadow because it comes from the app context.
        context.sendBroadcast(new Intent(context, NotificationReceiver.class).putExtra("Code", 987));
        idle();
        assertEquals(NotificationMainActivity.class.getName(),
                shadowOf((android.app.Application) context).getNextStartedActivity().getComponent().getClassName());
        // Clearing every notification first means the non-null check below can only pass if
        // BootReceiver posts it again.
        nm.cancelAll();
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setClass(context, BootReceiver.class));
        idle();
        assertNotNull(shadowOf(nm).getNotification(111));
    }

    /** Job 6: the floating icon takes the colours set on its settings page, shows over the locked screen and hides for a call. */
    @Test
    public void floatingIconOnLockScreen() throws Exception {
        signUp();
        LockScreenIconSettingsFragment settings = page(R.layout.fragment_floating_widget_settings, LockScreenIconSettingsFragment.class);
        // The picker dialog is skipped: the listener for the first request code is handed red
        // directly, with no dialog.
        new ColorPickedListener(settings.firstRequestCode, settings).onColorPicked(null, Color.RED);
        assertEquals(Color.RED, ((ColorDrawable) settings.binding.labelColor.getBackground()).getColor());

        Context context = settings.requireContext().getApplicationContext();
        // The service is built and created, but the connection callback is not called by
        // Robolectric, so it is invoked by name; renaming that method breaks this call at runtime.
        FloatingIconService service = Robolectric.buildService(FloatingIconService.class).create().get();
        ReflectionHelpers.callInstanceMethod(service, "onServiceConnected");
        // The keyguard is locked before the SCREEN_ON broadcast, so the service's receiver shows
        // the icon over the locked screen.
        shadowOf((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        // A non-null floatingLayout means the icon is on screen, and its label takes the red
        // chosen above.
        assertNotNull(service.receiver.floatingLayout);
        assertEquals(Color.RED, service.receiver.label1.getCurrentTextColor());

        // A ringing call state sent to CallReceiver must remove the icon, leaving floatingLayout
        // null.
        context.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .setClass(context, CallReceiver.class).putExtra("state", TelephonyManager.EXTRA_STATE_RINGING));
        idle();
        assertNull(service.receiver.floatingLayout);
    }

    /** Job 6: with no size saved yet, the icon's size slider opens at the default size 0.15 and keeps it. */
    @Test
    public void floatingIconSizeStartsAtTheDefault() throws Exception {
        signUp();
        LockScreenIconSettingsFragment settings = page(R.layout.fragment_floating_widget_settings, LockScreenIconSettingsFragment.class);
        // With nothing saved, the slider shows the default, and opening the page stores it:
        // getFloat's fallback is 0f, so reading 0.15 proves a value was written.
        assertEquals("0.15", settings.binding.slider.getBubbleText());
        assertEquals(0.15f, MainApplication.getSessionManager().getFloat("LOCK_SCREEN_FLOATING_SIZE", 0f), 0.001f);
    }

    /** Job 7: the battery guidance asks the system to let the app run. */
    @Test
    public void batteryGuidanceOpensSystemSetting() throws Exception {
        signUp();
        BatteryOptimizationFragment battery = page(R.layout.fragment_battery_optimization, BatteryOptimizationFragment.class);
        // The button's start request is recorded on the Application shadow, since it is read there
        // and not from the page's activity.
        battery.requireView().findViewById(R.id.setup_battery_button).performClick();
        Intent setting = shadowOf((android.app.Application) battery.requireContext().getApplicationContext()).getNextStartedActivity();
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", setting.getAction());
    }

    // ------------------------------------------------------------------ steps

    private static DashboardActivity dashboard() {
        // setup drives create, start and resume; idle then runs the work those posted to the main
        // looper.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idle();
        return dashboard;
    }

    private static <T extends Fragment> T tab(DashboardActivity dashboard, int index, Class<T> type) {
        // selectTab only switches pages; idle lets the fragment attach before the search.
        dashboard.selectTab(index);
        idle();
        // Returns the first attached fragment of the type, so the type must be unique among the
        // dashboard's fragments.
        for (Fragment f : dashboard.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static <T extends Fragment> T page(int layout, Class<T> type) {
        // GenericPageActivity picks its fragment from the layout id; "OWN" is passed as the data
        // read type for every page opened this way.
        Intent intent = new Intent(MainApplication.getAppContext(), GenericPageActivity.class)
                .putExtra("fragmentLayoutId", layout).putExtra("dataReadType", "OWN");
        GenericPageActivity page = Robolectric.buildActivity(GenericPageActivity.class, intent).setup().get();
        idle();
        // cast throws if the layout leads to a fragment of another type.
        return type.cast(page.fragment);
    }

    private static void addContact(NearestContactSetupActivity setup, String name, String code, String phone) {
        // Written in full because a different class named NearestContactFragment is imported for
        // the contacts tab.
        inc.techxonia.icemedicalreportsemergency.view.fragment.nearestContact.NearestContactFragment form = setup.fragment;
        form.inputFullName.getEditText().setText(name);
        form.inputCountryCode.getEditText().setText(code);
        form.inputPhoneNumber.getEditText().setText(phone);
        form.inputGender.getEditText().setText("Female");
        // Every contact added here is switched on as an emergency contact, the state the SOS tests
        // use for their SMS recipient.
        form.sbIsEmergency.setChecked(true);
        AppStart.press(form.fab);
    }

    private static void addContactDirectly(FragmentActivity activity, String name, String code, String phone, boolean sos) {
        Intent intent = new Intent(activity, NearestContactSetupActivity.class);
        // Builds the contact form directly, not through the tab's add button, so any test can add
        // a contact before it opens a tab.
        NearestContactSetupActivity setup = Robolectric.buildActivity(NearestContactSetupActivity.class, intent).setup().get();
        addContact(setup, name, code, phone);
        // Waits for at least one record; the test signed up a new account just before, so this is
        // the contact just added.
        awaitAnswer(() -> server.records("contacts", SessionUtils.getUserId()).size() >= 1);
    }

    /** The SOS timer service is sticky: restarted by Android after its process died, it gets no intent. */
    @Test
    public void sosTimerServiceRestartsWithoutIntent() {
        SosTimerService service = Robolectric.buildService(SosTimerService.class).create().get();
        // A null intent is how a sticky service is restarted; START_STICKY must come back so
        // Android restarts it again.
        assertEquals(android.app.Service.START_STICKY, service.onStartCommand(null, 0, 2));
    }

    /** The check-in's alarm of the type: "Continue" (its 30-second warning) or "Start" (its end). */
    private static ScheduledAlarm alarm(Context context, String type) {
        // Goes through every alarm the shadow AlarmManager holds and returns the first whose saved
        // intent has the given "Type".
        for (ScheduledAlarm alarm : shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (type.equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("Type"))) {
                return alarm;
            }
        }
        throw new AssertionError("no alarm " + type);
    }

    /** Runs the services that the app started (SosTimerService, SosPlaybackService) as Android would. */
    private static void runStartedServices(Activity activity) {
        Intent next;
        // Drains the queue of recorded service starts; starts of any other service are taken off
        // and dropped.
        while ((next = shadowOf(activity.getApplication()).getNextStartedService()) != null) {
            String name = next.getComponent().getClassName();
            if (name.equals(SosTimerService.class.getName())) {
                // Each SosTimerService start runs on a newly built instance.
                Robolectric.buildService(SosTimerService.class, next).create().startCommand(0, 1);
            } else if (name.equals(SosPlaybackService.class.getName())) {
                // One SosPlaybackService instance is built and kept, so later commands such as the
                // stop reach the instance that started playing.
                if (playback == null) {
                    playback = Robolectric.buildService(SosPlaybackService.class, next).create().get();
                }
                playback.onStartCommand(next, 0, 1);
            }
        }
    }

    /**
     * Null until the first SosPlaybackService start; after that, runStartedServices sends every
     * playback command to this instance.
     */
    private static SosPlaybackService playback;

    /** Gives the device the SMS service that a phone has (Robolectric's service list holds none). */
    private static void smsCapablePhone() throws Exception {
        // Loads the hidden SMS interface by name and places a dynamic proxy in TelephonyManager's
        // static sISms field. Every call on it answers 0 for int, false for boolean and null
        // otherwise. The field is set by its name, so the call fails if that field does not exist.
        Class<?> sms = Class.forName("com.android.internal.telephony.ISms");
        ReflectionHelpers.setStaticField(TelephonyManager.class, "sISms", java.lang.reflect.Proxy.newProxyInstance(
                sms.getClassLoader(), new Class<?>[]{sms}, (proxy, method, args) -> method.getReturnType() == int.class ? (Object) 0
                        : method.getReturnType() == boolean.class ? (Object) false : null));
    }

    /** Signs up a new account through the account screens; the session is then stored. */
    private static void signUp() throws Exception {
        AppStart.freshInstall();
        // Eight characters of a random UUID make each email new, so every test gets its own
        // account on the shared server.
        String email = "sos" + UUID.randomUUID().toString().substring(0, 8) + "@mail.example";
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Two seconds of looper time let the splash screen's delayed start run, so start finds the
        // language screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LanguageSelectActivity language = start(splash, LanguageSelectActivity.class);
        language.cbPrivacyPolicy.setChecked(true);
        AppStart.press(language.fab);
        Intent intent = shadowOf(language).getNextStartedActivity();
        // Onboarding shows only on some starts; when it does, four presses of next go through it
        // to the email setup.
        if (intent.getComponent().getClassName().equals(OnBoardingActivity.class.getName())) {
            OnBoardingActivity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().get();
            for (int page = 0; page < 4; page++) {
                AppStart.press(onBoarding.findViewById(R.id.iv_next_button));
            }
            intent = shadowOf(onBoarding).getNextStartedActivity();
        }
        EmailSetupActivity activity = Robolectric.buildActivity(EmailSetupActivity.class, intent).setup().get();
        idle();
        // The login form sits at step INITIAL_STEP + 2 of the email setup.
        LoginFragment login = (LoginFragment) activity.findFragment(EmailSetupActivity.INITIAL_STEP + 2);
        ClickableSpan[] spans = ((Spanned) login.tvSignUp.getText()).getSpans(0, login.tvSignUp.getText().length(), ClickableSpan.class);
        // The last clickable span in the login text opens sign-up.
        spans[spans.length - 1].onClick(login.tvSignUp);
        idle();
        // Sign-up first opens a getting-started page for a result; accepting it and handing the
        // result back lets the flow go on.
        ShadowActivity.IntentForResult gettingStarted = shadowOf(activity).getNextStartedActivityForResult();
        GenericPageActivity page = Robolectric.buildActivity(GenericPageActivity.class, gettingStarted.intent).setup().get();
        AppStart.press(page.findViewById(R.id.cl_accept));
        shadowOf(activity).receiveResult(gettingStarted.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        idle();
        // After the result, the same step holds the sign-up form instead of the login form.
        SignUpFragment signUp = (SignUpFragment) activity.findFragment(EmailSetupActivity.INITIAL_STEP + 2);
        signUp.inputEmail.getEditText().setText(email);
        signUp.inputPassword.getEditText().setText("Secret#123");
        signUp.inputCountry.getEditText().performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // The country picker's result is given by hand with the "title" extra the form reads.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("title", "Germany"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        AppStart.press(signUp.fab);
        // The OTP step appears only after the server answers the sign-up.
        awaitAnswer(() -> activity.findFragment(EmailSetupActivity.INITIAL_STEP + 2) instanceof OTPFragment);
        OTPFragment otp = (OTPFragment) activity.findFragment(EmailSetupActivity.INITIAL_STEP + 2);
        // The OTP is read from what the server issued to this email.
        otp.otpPinEntry.setText(server.latestOtp(email));
        AppStart.press(otp.fab);
        // After the OTP is accepted a dialog must be showing; its continue button finishes
        // sign-up.
        awaitAnswer(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppStart.press(ShadowDialog.getLatestDialog().findViewById(R.id.bt_continue));
        idle();
        // A stored access token shows the session was saved, which every later step relies on.
        assertNotNull(SessionUtils.getAccessToken());
    }
}
