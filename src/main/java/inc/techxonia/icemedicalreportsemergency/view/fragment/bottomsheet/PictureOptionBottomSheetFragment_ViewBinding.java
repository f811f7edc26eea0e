package inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet;

import android.view.View;

import butterknife.Unbinder;

import e3.a_2;
import e3.b_2;

import inc.techxonia.icemedicalreportsemergency.R;

/**
 * Sends clicks on the camera and gallery labels and icons to onViewClicked, which picks the
 * callback by view id. Ids added here need a case there.
 */
public class PictureOptionBottomSheetFragment_ViewBinding implements Unbinder {
    public View viewCamera;
    public View viewImageCamera;
    public View viewGallery;
    public View viewImageGallery;

    public PictureOptionBottomSheetFragment_ViewBinding(final PictureOptionBottomSheetFragment target, View source) {

        viewCamera = b_2.b(source, R.id.tv_camera, "method 'onViewClicked'");
        viewCamera.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        viewImageCamera = b_2.b(source, R.id.iv_image_camera, "method 'onViewClicked'");
        viewImageCamera.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        viewGallery = b_2.b(source, R.id.tv_gallery, "method 'onViewClicked'");
        viewGallery.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
        viewImageGallery = b_2.b(source, R.id.iv_image_gallery, "method 'onViewClicked'");
        viewImageGallery.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onViewClicked(v);
            }
        });
    }
}
