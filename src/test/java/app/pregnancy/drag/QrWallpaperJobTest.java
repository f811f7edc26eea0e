/*
 * Drives the QR settings page from activation through a gallery pick and a crop to the wallpaper
 * screen, then checks the picture that screen saves. Robolectric shadows hand back the activity
 * results. The gallery gets a file Uri to a red PNG written to the cache. The crop activity is
 * built for real, and its own result code and intent are forwarded. The saved PNG must match the
 * drop area's size, keep the photo's red at a corner and hold enough pure black pixels for the QR
 * code.
 */
package app.pregnancy.drag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.app.AlertDialog;
import app.fragments.AppStart;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The lock-screen wallpaper made from the QR code, from the QR settings page: a photo picked from the gallery and
 * cropped, shown behind the QR code, and the page saved as the picture ice_qr_wallpaper.png. Native graphics: the
 * legacy ones decode no file Uri and copy no pixels. Its own JVM (pom.xml): the keys library loads in one sandbox only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrWallpaperJobTest {
    @Rule
    public final AppStart app = new AppStart();

    @Test
    public void savesTheQrWallpaper() throws Exception {
        app.signIn("wallpaper");
        GenericPageActivity page = QrSettingsScreenJobTest.openQrSettings(app);
        QrSettingsFragment qr = (QrSettingsFragment) page.fragment;
        AppStart.await(() -> page.findViewById(R.id.bt_qr_activate) != null);
        AppStart.press(page.findViewById(R.id.bt_qr_activate));
        // The wallpaper steps start only once activation has filled in qrData.
        AppStart.await(() -> qr.qrData != null);

        // The permissions are granted up front, so the wallpaper and gallery taps need not ask for
        // them.
        shadowOf(page.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        qr.binding.llContainerWallpaper.performClick();
        AppStart.idle();
        page.findViewById(R.id.cl_gallery).performClick();
        File photo = new File(page.getCacheDir(), "photo.png"); // the photo the gallery gives: all red
        Bitmap red = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG is lossless, so every pixel of the written photo stays pure red.
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent gallery = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The crop request is started only after the gallery result has been delivered, so it is
        // read second.
        Intent crop = shadowOf(page).getNextStartedActivityForResult().intent;
        Activity cropper = app.open(crop);
        // The cropper's own result code and intent go back to the page, as the system would return
        // them.
        shadowOf(page).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        AppStart.idle();
        ConfigureWallpaperFragment wallpaper = (ConfigureWallpaperFragment)
                page.getSupportFragmentManager().findFragmentById(R.id.activityFragmentContainer);

        ImageView qrCode = wallpaper.requireView().findViewById(R.id.iv_qr_scan);
        AppStart.await(() -> qrCode.getDrawable() != null);
        AppStart.press((View) wallpaper.binding.fab);
        // Runs 250 ms of queued main-looper work, so the save completes before the file is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        File picture = new File(page.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ice_qr_wallpaper.png");
        assertTrue(picture.isFile());
        Bitmap saved = BitmapFactory.decodeFile(picture.getPath());
        View area = (View) wallpaper.binding.maskDropArea;
        // The saved picture must be exactly the drop area's size.
        assertEquals(area.getWidth(), saved.getWidth());
        assertEquals(area.getHeight(), saved.getHeight());
        int corner = saved.getPixel(0, 0); // the photo (through a JPEG)
        // The thresholds leave room for colour lost to JPEG compression on the way.
        assertTrue(Color.red(corner) > 240 && Color.green(corner) < 16 && Color.blue(corner) < 16);
        int black = 0; // and the QR code on it
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                black += saved.getPixel(x, y) == Color.BLACK ? 1 : 0;
            }
        }
        // Integer division: a 100 by 100 QR view needs more than 1000 pure black pixels.
        assertTrue(black > qrCode.getWidth() * qrCode.getHeight() / 10);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        // Identity, not equality: the same QR settings fragment instance must be shown again after
        // the dialog.
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.activityFragmentContainer) == qr);
    }
}
