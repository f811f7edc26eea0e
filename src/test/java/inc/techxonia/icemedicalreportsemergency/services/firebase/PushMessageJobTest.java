/*
 * Feeds a messaging-event intent carrying title, body, feature link and bell flag into
 * MyFirebaseMessagingService under Robolectric. It then checks the posted notification, the
 * session's unread count and the intent saved in the notification's tap action. Finally it opens
 * that intent through the AppStart rule and checks which page the splash screen starts next.
 */
package inc.techxonia.icemedicalreportsemergency.services.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import app.fragments.AppStart;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.SplashScreenActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Issue 12, job 5: a push message shows a notification and counts as unread; tapping it opens the app at the splash
 * with the message's extras, and the splash follows the message's link.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageJobTest {
    @Rule
    public final AppStart app = new AppStart();

    @Test
    public void pushMessageShowsNotificationThatOpensTheSplashWithItsExtras() throws Exception {
        app.signIn("push");
        Context context = RuntimeEnvironment.getApplication();
        String link = "https://ice.example/change_password?type=change_password";
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "Password changed")
                .putExtra("body", "Was it you?").putExtra("feature", link).putExtra("bell", "true");
        // The service is created and handed the intent with flags 0 and start id 1, so the message
        // is handled before the assertions below read any state.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is expected under id 1; any other id returns no notification and the
        // content checks fail.
        Notification shown = shadowOf(manager).getNotification(1);
        assertEquals("Password changed", shadowOf(shown).getContentTitle());
        assertEquals("Was it you?", shadowOf(shown).getContentText());
        // The default 0 applies only when the key is absent, and one handled message must leave
        // the count at 1.
        assertEquals(1, MainApplication.getSessionManager().getInteger("notificationCount", 0));

        // getSavedIntent reads the intent wrapped by the PendingIntent without sending it, so no
        // activity starts yet.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());
        // The feature link is checked twice: once as the intent's data URI and once as the
        // "feature" extra.
        assertEquals(link, tap.getDataString());
        assertEquals("Was it you?", tap.getStringExtra("messageBody"));
        assertEquals(link, tap.getStringExtra("feature"));
        app.open(tap);
        // The change_password type in the link must make the splash start GenericPageActivity with
        // the change-password layout id; a missing extra reads as 0 and fails the check.
        Intent opened = AppStart.next();
        assertEquals(GenericPageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(R.layout.fragment_change_password, opened.getIntExtra("fragmentLayoutId", 0));
    }
}
