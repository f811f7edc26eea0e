/*
 * Attaches PhotoFragment's six view fields from a root view and sends clicks on the preview and
 * upload texts to its onClick, which switches on the view id. Every lookup throws, naming the
 * quoted description, when the id is missing or the view has an unexpected type. unbind nulls the
 * fields, removes both click listeners and refuses a second call.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import inc.techxonia.icemedicalreportsemergency.R;

public class PhotoFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; the guard in unbind checks this.
     */
    private PhotoFragment target;

    /**
     * Same view as target.tvPhotoPreview, kept so its listener can be removed.
     */
    public View photoPreviewView;

    /**
     * Same view as target.tvPhotoUpload, kept for the same reason.
     */
    public View photoUploadView;

    public PhotoFragment_ViewBinding(final PhotoFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPhoto = Utils.castView(Utils.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto'"), R.id.tv_photo, "field 'tvPhoto'", TextView.class);
        // A single lookup serves both the field and its click wiring.
        view = Utils.findRequiredView(source, R.id.tv_photo_preview, "field 'tvPhotoPreview' and method 'onClick'");
        target.tvPhotoPreview = Utils.castView(view, R.id.tv_photo_preview, "field 'tvPhotoPreview'", TextView.class);
        photoPreviewView = view;
        // Debounced, so rapid taps open the image viewer only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_photo_upload, "field 'tvPhotoUpload' and method 'onClick'");
        target.tvPhotoUpload = Utils.castView(view, R.id.tv_photo_upload, "field 'tvPhotoUpload'", TextView.class);
        photoUploadView = view;
        // Debounced as well, so a double tap does not launch the permission screen or the picture
        // options twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivPhoto = Utils.castView(Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'"), R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.ctPhoto = Utils.castView(Utils.findRequiredView(source, R.id.ct_photo, "field 'ctPhoto'"), R.id.ct_photo, "field 'ctPhoto'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        PhotoFragment target = this.target;
        // Unbinding twice throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvPhoto = null;
        target.tvPhotoPreview = null;
        target.tvPhotoUpload = null;
        target.ivPhoto = null;
        target.ctPhoto = null;

        // Removing the listeners lets the fragment be released while the views still exist.
        photoPreviewView.setOnClickListener(null);
        photoPreviewView = null;
        photoUploadView.setOnClickListener(null);
        photoUploadView = null;
    }
}
