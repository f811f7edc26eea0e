/*
 * Hooks the camera and gallery views, text and icon for each, to the fragment's onViewClicked. The
 * tapped view is passed along so the fragment can tell camera from gallery by its id. Each view is
 * found with findRequiredView, which throws IllegalStateException naming the method if the id is
 * missing from the layout.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import inc.techxonia.icemedicalreportsemergency.R;

public class PictureOptionBottomSheetFragment_ViewBinding implements Unbinder {
    /**
     * Each field holds its view for the whole life of the binding. unbind leaves the fields and
     * their listeners in place.
     */
    public View viewCamera;
    public View viewImageCamera;
    public View viewGallery;
    public View viewImageGallery;

    public PictureOptionBottomSheetFragment_ViewBinding(final PictureOptionBottomSheetFragment target, View source) {

        viewCamera = Utils.findRequiredView(source, R.id.tv_camera, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a tap that arrives in the same frame as an earlier
        // handled tap, so one press yields one onViewClicked call.
        viewCamera.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewImageCamera = Utils.findRequiredView(source, R.id.iv_image_camera, "method 'onViewClicked'");
        viewImageCamera.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewGallery = Utils.findRequiredView(source, R.id.tv_gallery, "method 'onViewClicked'");
        viewGallery.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewImageGallery = Utils.findRequiredView(source, R.id.iv_image_gallery, "method 'onViewClicked'");
        viewImageGallery.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
