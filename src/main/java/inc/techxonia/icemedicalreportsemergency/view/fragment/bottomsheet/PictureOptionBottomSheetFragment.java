/*
 * Offers a camera choice and a gallery choice, each shown as a text and an icon, and reports the
 * tapped one to listener after closing the sheet.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import inc.techxonia.icemedicalreportsemergency.R;

public class PictureOptionBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Optional. When null, a tap only dismisses the sheet.
     */
    public PictureListener listener;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.picture_option_bottom_sheet_dialog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public interface PictureListener {
        void onGallerySelected();

        void onCameraSelected();
    }

    /**
     * The sheet closes first on every tap, whether or not a listener is set. Each icon shares a
     * branch with its text: camera taps call onCameraSelected and gallery taps call
     * onGallerySelected.
     */
    @OnClick({
            R.id.tv_camera, R.id.iv_image_camera, R.id.tv_gallery, R.id.iv_image_gallery
    }) public void onViewClicked(View view) {
        dismiss();
        if (this.listener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_image_camera:
            case R.id.tv_camera:
                this.listener.onCameraSelected();
                break;
            case R.id.iv_image_gallery:
            case R.id.tv_gallery:
                this.listener.onGallerySelected();
                break;
        }
    }
}
