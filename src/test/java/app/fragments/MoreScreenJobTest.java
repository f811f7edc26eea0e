package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.listeners.ViewUtils;
import data.session.SessionUtils;
import com.google.android.material.tabs.TabLayout;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.PinEdittext.CirclePinField;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.DashboardActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import pin.dialog.PinDialogFragment;
import settings.model.SettingsItemFactory;

/**
 * Issue 12, job 7: the More tab of the dashboard, reached from the app's start, shows the plan (the free trial the
 * splash restored from the server) and each row of its two pages opens its screen or link (the PIN-guarded rows
 * after the profile PIN, sync after a confirmation).
 */
@RunWith(RobolectricTestRunner.class)
public class MoreScreenJobTest {
    @Rule
    public final AppStart app = new AppStart();

    @Test
    public void showsThePlanAndEachRowOpensItsScreenOrLink() throws Exception {
        app.signIn("more");
        SessionUtils.setProfilePin("1357");
        DashboardActivity dashboard = app.startApp();
        dashboard.findViewById(R.id.tab_five_view).performClick();
        AppStart.idle();
        MoreFragment more = (MoreFragment) dashboard.getSupportFragmentManager().findFragmentByTag("f4");
        AppStart.await(() -> more.getChildFragmentManager().findFragmentByTag("f0") != null);
        SettingFragment basic = (SettingFragment) more.getChildFragmentManager().findFragmentByTag("f0");

        AppStart.await(() -> basic.binding.paymentInfoLayout.getVisibility() == View.VISIBLE);
        String expires = SessionUtils.decryptDataOfServerToFrontend(basic.userData.getExpiresDate());
        assertEquals("Plan: Free, Single. Valid until " + displayDate(expires), basic.binding.tvPaymentInfo.getText().toString());

        RecyclerView rows = (RecyclerView) basic.binding.rvSetting;
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            AppStart.clickRow(rows, i, R.id.ll_container);
            opened.add(describe(AppStart.next()));
        }
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        assertEquals(Arrays.asList("LastWishListActivity", "GenericPageActivity fragment_vital_medical_list",
                "DoctorListActivity", "StoreListActivity", "HospitalListActivity",
                "GenericPageActivity fragment_relation_settings", "https://www.vendor.example/about-us/",
                "market://details?id=" + pkg, "android.intent.action.SEND", "https://www.vendor.example/faq/",
                "mailto:support@vendor.example", "https://www.youtube.com/watch?v=VIDEO_ID&list=PLAYLIST_ID",
                "https://sites.google.com/view/vendor-privacy", "https://sites.google.com/view/vendor-terms",
                "https://sites.google.com/view/vendor-disclaimer", "https://sites.google.com/view/vendor-security",
                "https://sites.google.com/view/vendor-subscription-policy",
                // not synced yet: deleting the account first fetches the data to export
                "FetchDataFromServerActivity DEACTIVATE"), opened);

        ((TabLayout) more.binding.tabLayout).getTabAt(1).select();
        AppStart.await(() -> more.getChildFragmentManager().findFragmentByTag("f1") != null);
        SettingFragment2 security = (SettingFragment2) more.getChildFragmentManager().findFragmentByTag("f1");
        // no security questions yet: the page asks for them; later
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        opened.clear();
        for (int i = 0; i < security.adapter.settings.size(); i++) {
            AppStart.clickRow(security.binding.rvDetails, i, R.id.ll_container);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)); // a PIN dialog focuses its field
            PinDialogFragment pin = (PinDialogFragment) security.getChildFragmentManager().findFragmentByTag("AppPinFragment");
            if (pin != null && pin.isAdded()) {
                ((CirclePinField) pin.binding.pinField).setText("1357"); // the profile PIN
            } else if (ShadowDialog.getLatestDialog().isShowing()) {
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            AppStart.idle();
            opened.add(describe(AppStart.next()));
        }
        assertEquals(Arrays.asList("LanguageSelectActivity", "GenericPageActivity fragment_font_customize",
                "GenericPageActivity fragment_personal_customize", "RegisteredDeviceActivity",
                "GenericPageActivity fragment_app_lock_settings", "ResetPinActivity fragment_otp",
                "GenericPageActivity fragment_change_password", "GenericPageActivity fragment_question_answer",
                "FetchDataFromServerActivity DASHBOARD"), opened); // the PIN rows after the PIN, sync after a yes
    }

    /** On a device with no app store, the Rate Us row leaves the More tab running. */
    @Test
    public void rateUsWithoutAStoreKeepsTheAppRunning() throws Exception {
        app.signIn("more");
        DashboardActivity dashboard = app.startApp();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no app opens a market:// link
        AppStart.clickMoreRow(dashboard, 0, SettingsItemFactory.SettingKey.RATE_US);
        assertEquals(false, dashboard.isFinishing());
    }

    private static String displayDate(String serverDate) {
        return ViewUtils.formatMillis(ViewUtils.parseDateToMillis(serverDate, "yyyy-MM-dd'T'HH:mm:ss"),
                ViewUtils.getDisplayDateFormat());
    }

    /** A started page as its class and layout (or entry mode), a link as its address, anything else as its action. */
    private static String describe(Intent intent) {
        if (intent.getComponent() != null) {
            String page = intent.getComponent().getShortClassName();
            page = page.substring(page.lastIndexOf('.') + 1);
            int layout = intent.getIntExtra("fragmentLayoutId", 0);
            String mode = intent.getStringExtra("enter_mode");
            return layout != 0 ? page + " " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(layout)
                    : mode != null ? page + " " + mode : page;
        }
        return intent.getData() != null ? intent.getData().toString() : intent.getAction();
    }
}
