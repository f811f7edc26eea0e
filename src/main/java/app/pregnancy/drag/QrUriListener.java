/*
 * When a file is picked, navigates back and opens ConfigureWallpaperFragment under the tag
 * QRConfigureWallpaper. It passes the picked URI as text along with the current QR image.
 */
package app.pregnancy.drag;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.net.URI;

public final class QrUriListener implements QrPictureOptionFragment.FileSelectedListener {
    public final QrSettingsFragment fragment;

    public QrUriListener(QrSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFileSelected(URI uri) {
        fragment.navigateBack();

        Fragment configureWallpaperFragment = new ConfigureWallpaperFragment();
        Bundle bundle = new Bundle();
        bundle.putString("uri", uri.toString());
        // With no QR data, qr_image is stored as null.
        bundle.putString("qr_image", fragment.qrData != null ? fragment.qrData.getQrImage() : null);
        configureWallpaperFragment.setArguments(bundle);
        fragment.addFragmentToActivity(configureWallpaperFragment, "QRConfigureWallpaper", true);
    }
}
