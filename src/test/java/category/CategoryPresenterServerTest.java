/*
 * Checks what happens when a category create is sent with an access token the server refuses. The
 * presenter reports the message "UnAuth" with code 0 to its view, the stored access token is
 * emptied, and SplashScreenActivity is started with the unauthorised logout message. Screen adapts
 * CategoryView to StandIn.Screen so that the test can read the reported answer.
 */
package category;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.api.StandIn;
import app.category.MedicalCategoryEntity;
import app.viewmodel.ReportViewModel;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A folder call without a valid token: the server refuses it and the app ends the session (the folder job itself runs in app.records.FolderAndRecordJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class CategoryPresenterServerTest {

    /**
     * Forwards showMessage to answer, dropping the category, so next() yields the code and message
     * holds the text.
     */
    static final class Screen extends StandIn.Screen implements CategoryView {
        @Override
        public void showMessage(MedicalCategoryEntity category, String message, int code) {
            answer(message, code);
        }
    }

    @Test
    public void callWithoutValidTokenIsRefusedAndEndsTheSession() throws Exception {
        StandIn.server();
        // A token string that the server cannot accept, so the request comes back refused.
        SessionUtils.setAccessToken("not-a-token");
        Screen screen = new Screen();
        new CategoryPresenter(screen, new ReportViewModel(RuntimeEnvironment.getApplication()), false)
                .createCategory(new MedicalCategoryEntity());

        assertEquals(0, screen.next());
        assertEquals("UnAuth", screen.message);
        assertEquals("", MainApplication.getSessionManager().getString("ACCESS_TOKEN", ""));
        // The start is recorded on the application rather than on an activity, because the
        // presenter runs here without any screen activity.
        Intent splash = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("inc.techxonia.icemedicalreportsemergency.view.activity.SplashScreenActivity", splash.getComponent().getClassName());
        assertEquals(MainApplication.getAppResources().getString(R.string.logout_message_unauth), splash.getStringExtra("message"));
    }
}
