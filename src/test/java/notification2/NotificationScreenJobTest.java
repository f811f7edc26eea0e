/*
 * Robolectric checks of the notification list that the dashboard's bell opens, using the AppStart
 * rule to sign in, start the app at the dashboard and follow the activities it starts. Each test
 * sends one notification from the server to the signed-in user, opens the list and waits until its
 * adapter holds that one row, then taps the row. A notification with a link starts a
 * GenericPageActivity for the page the link names. A notification without a link starts nothing
 * and leaves the list open.
 */
package notification2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.api.StandIn;
import app.fragments.AppStart;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.DashboardActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Issue 12, job 4: the dashboard's bell opens the notification list, read from the server; the unread count resets,
 * and opening a notification follows its link to the page it names.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationScreenJobTest {
    /**
     * A new AppStart for each test. Each test calls signIn before startApp, so the dashboard opens
     * for that user.
     */
    @Rule
    public final AppStart app = new AppStart();

    @Test
    public void listsNotificationsResetsTheCountAndFollowsTheLink() throws Exception {
        app.signIn("bell");
        // The link names change_password both in its path and in its type parameter; the tap must
        // open the change-password layout with its title.
        StandIn.server().sendNotification(app.userId, "Password changed", "Was it you?",
                "https://ice.example/change_password?type=change_password");
        // The dashboard reads its badge from this session value when it starts, as the next
        // assertion shows.
        MainApplication.getSessionManager().setInteger("notificationCount", 2); // as two push messages left it
        DashboardActivity dashboard = app.startApp();
        assertEquals("2", dashboard.tvNotificationCount.getText().toString());

        dashboard.findViewById(R.id.iv_notification).performClick();
        GenericPageActivity page = (GenericPageActivity) app.follow();
        assertTrue(page.fragment instanceof NotificationFragment);
        RecyclerView list = page.fragment.getView().findViewById(R.id.rv_notification);
        // The list is loaded from the server in the background, so the test waits for its one row
        // before checking the count.
        AppStart.await(() -> list.getAdapter().getItemCount() == 1);
        // The default -1 tells a missing key apart from a stored 0: opening the list must have
        // written 0.
        assertEquals(0, MainApplication.getSessionManager().getInteger("notificationCount", -1));
        // The dashboard is still alive behind the list, and its badge hides once the count is
        // zero.
        assertEquals(View.GONE, dashboard.tvNotificationCount.getVisibility());

        AppStart.clickRow(list, 0, 0);
        assertEquals("Password changed", ((TextView) list.getChildAt(0).findViewById(R.id.tv_notification_title)).getText());
        // AppStart.next returns the Intent that the tap started.
        Intent opened = AppStart.next();
        assertEquals(GenericPageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(R.layout.fragment_change_password, opened.getIntExtra("fragmentLayoutId", 0));
        assertEquals(page.getString(R.string.change_password), opened.getStringExtra("fragmentTitle"));
    }

    /** A notification without a link (no feature) is tapped: nothing opens and the list stays. */
    @Test
    public void aNotificationWithoutALinkOpensNothing() throws Exception {
        app.signIn("bellnolink");
        // A null link gives a notification with no page to open.
        StandIn.server().sendNotification(app.userId, "Welcome", "Your account is ready.", null);
        DashboardActivity dashboard = app.startApp();
        dashboard.findViewById(R.id.iv_notification).performClick();
        GenericPageActivity page = (GenericPageActivity) app.follow();
        RecyclerView list = page.fragment.getView().findViewById(R.id.rv_notification);
        AppStart.await(() -> list.getAdapter().getItemCount() == 1);

        AppStart.clickRow(list, 0, 0);
        // The application's queue is checked, so a launch from any of the app's contexts would
        // show up here.
        assertNull(org.robolectric.Shadows.shadowOf(page.getApplication()).getNextStartedActivity());
        assertFalse(page.isFinishing());
    }
}
