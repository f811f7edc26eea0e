/*
 * Walks the app's launch flow as one Robolectric test: it starts a HealthServer, can register a
 * signed-in user with a main profile, then builds the splash activity and follows each activity it
 * starts, for at most five screens. waitForNext polls the started-activity queue while advancing
 * the main looper, so that delayed launches fire. Each next screen is built from the captured
 * Intent. show lays the window out at 720×1280 pixels, prints its visible texts through printTexts
 * and writes one PNG per step. The server is stopped in a finally block, so it stops even when a
 * screen throws.
 */
package inc.techxonia.icemedicalreportsemergency.start;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import inc.techxonia.icemedicalreportsemergency.view.activity.SplashScreenActivity;
import server.HealthServer;

/**
 * The README's start command (not part of the test run): starts the server stand-in, opens the
 * launcher and follows the screens it starts, printing what each shows and saving a screenshot of
 * each under target/screenshots/ (under the -Dbuild.dir folder where one is given). -Dstart.user=returning
 * starts as a signed-in user with a profile instead of a fresh install.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before any activity is built, so the calls the screens make while setting up can
        // reach it.
        HealthServer server = SignedInUser.startServer();
        System.out.println("server stand-in: " + server.baseUrl());
        try {
            // Only the exact value "returning" takes this path; any other value, or none, creates
            // no account or profile before the splash starts.
            if ("returning".equals(System.getProperty("start.user"))) {
                SignedInUser user = SignedInUser.signUp(server, "demo.user@example.test");
                user.post("profile/registerProfile", "full_name", "Demo User", "profile_type", "main");
                StartTest.saveMainProfile(user, "Demo User");
            }
            // Screen 1 is the splash. visible() attaches its window so that the decor view can be
            // laid out and drawn in show.
            Activity screen = Robolectric.buildActivity(SplashScreenActivity.class).setup().visible().get();
            show(screen, 1);
            // Steps 2 to 5 cap the walk at five screens in all. The loop ends early when a screen
            // starts nothing within the wait.
            for (int step = 2; step <= 5; step++) {
                Intent next = waitForNext(screen);
                if (next == null) {
                    break;
                }
                // The Intent names its target only by class name, so the class is loaded and
                // narrowed to Activity. asSubclass throws ClassCastException for any other class.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // Building from the Intent keeps its extras, so the new screen sees what the
                // previous one passed.
                screen = Robolectric.buildActivity(type, next).setup().visible().get();
                // Runs the work posted during setup, so the printed texts and the screenshot show
                // the settled screen.
                shadowOf(getMainLooper()).idle();
                show(screen, step);
            }
        } finally {
            server.stop();
        }
    }

    private static Intent waitForNext(Activity screen) throws InterruptedException {
        // The deadline is 10 000 ms of wall time; null is returned when nothing has started by
        // then.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // Each pass moves the looper clock 100 ms, which fires delayed posts such as timers.
            // The 20 ms real sleep gives background threads time to post their replies.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return null;
    }

    private static void show(Activity screen, int step) throws Exception {
        String name = screen.getClass().getSimpleName();
        System.out.println("== screen " + step + ": " + name);
        View root = screen.getWindow().getDecorView();
        // 720×1280 px is the configured 360×640 dp at xhdpi (2×), so the layout matches the
        // qualifiers.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        printTexts(root, "   ");
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Without -Dbuild.dir the path is relative to target, e.g.
        // target/screenshots/start-1-SplashScreenActivity.png.
        File out = new File(System.getProperty("build.dir", "target"), "screenshots/start-" + step + "-" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   screenshot: " + out.getPath());
    }

    private static void printTexts(View view, String indent) {
        // A hidden or gone view is skipped along with its whole subtree, so only what a user could
        // see is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over hint, and newlines become spaces so each field prints on one line. An
            // empty field with a hint prints the hint in brackets; a field with neither prints
            // nothing.
            if (text != null && text.length() > 0) {
                System.out.println(indent + text.toString().replace('\n', ' '));
            } else if (hint != null && hint.length() > 0) {
                System.out.println(indent + "[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children use the same indent, so the output is a flat list in traversal order.
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
