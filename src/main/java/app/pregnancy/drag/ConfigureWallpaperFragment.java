/*
 * Screen where a QR code is placed over a chosen background photo and the result is saved as a
 * wallpaper. onCreateView binds the layout by hand into a GenericDetailsBinding kept in binding.
 * onViewCreated wires the touch and drag listeners, loads the QR image from remote storage and the
 * background from the "uri" argument, and hooks the floating button to ClickRouter.
 * CaptureRunnable and WallpaperBitmapCallback later read binding and write backgroundBitmap, so
 * both rely on this fragment's view still being alive.
 */
package app.pregnancy.drag;

import androidx.viewbinding.ViewBindings;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseFragment;
import app.clicks.ClickRouter;
import app.lockscreen.LockScreenTouchListener;
import app.ui.listeners.IconTypeValues;
import app.ui.listeners.ViewUtils;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.FragmentReportSummaryBinding;
import ui.binding.GenericDetailsBinding;

public final class ConfigureWallpaperFragment extends BaseFragment {
    public static final int COMPANION;
    /**
     * Last captured wallpaper. CaptureRunnable writes it on older systems and
     * WallpaperBitmapCallback writes it after a pixel copy. It stays null until a capture happens.
     */
    public Bitmap backgroundBitmap;
    /**
     * Set only in onCreateView. Every other use reads it through checkNotNull, so those reads fail
     * if the view was never created.
     */
    public GenericDetailsBinding binding;
    /**
     * One drag listener per fragment, attached to the mask drop area in onViewCreated.
     */
    public final View.OnDragListener dragListener = new DragListener(this);
    public final String title = "Wallpaper Configure";

    static {
        COMPANION = 0;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_configure_wallpaper, viewGroup, false);
        // i always holds the ID being looked up, so when a lookup returns null the exception at
        // the end names the missing view by its resource name.
        int i = R.id.background_photo;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.background_photo);
        if (imageView != null) {
            i = R.id.container;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.container);
            if (constraintLayout != null) {
                i = R.id.fab;
                CustomFloatingButton customFloatingButton = (CustomFloatingButton) ViewBindings.findChildViewById(inflate, R.id.fab);
                if (customFloatingButton != null) {
                    i = R.id.mask;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.mask);
                    if (constraintLayout2 != null) {
                        i = R.id.mask_drop_area;
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.mask_drop_area);
                        if (constraintLayout3 != null) {
                            i = R.id.qr_layout;
                            View findViewById = ViewBindings.findChildViewById(inflate, R.id.qr_layout);
                            if (findViewById != null) {
                                // The QR layout's children are looked up inside the included view,
                                // so their IDs are tracked in i2 and resolved against that view's
                                // resources.
                                int i2 = R.id.iv_qr_scan;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(findViewById, R.id.iv_qr_scan);
                                if (imageView2 != null) {
                                    LinearLayout linearLayout = (LinearLayout) findViewById;
                                    i2 = R.id.textView;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(findViewById, R.id.textView);
                                    if (textView != null) {
                                        FragmentReportSummaryBinding binding2 = new FragmentReportSummaryBinding(linearLayout, imageView2, linearLayout, textView, 5);
                                        GenericDetailsBinding binding3 = new GenericDetailsBinding((ConstraintLayout) inflate, imageView, constraintLayout, customFloatingButton, constraintLayout2, constraintLayout3, binding2);
                                        this.binding = binding3;
                                        ConstraintLayout root = binding3.getRoot();
                                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                        return root;
                                    }
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(findViewById.getResources().getResourceName(i2)));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        GenericDetailsBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((ConstraintLayout) binding.container).setOnTouchListener(new LockScreenTouchListener(this, 1));
        GenericDetailsBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        ((ConstraintLayout) binding1.maskDropArea).setOnDragListener(this.dragListener);
        // With no arguments, or an empty "qr_image", path stays empty, and that empty value is
        // what resolveImageUrl receives.
        Bundle arguments = getArguments();
        String qrImage;
        if (arguments != null) {
            qrImage = arguments.getString("qr_image");
        } else {
            qrImage = null;
        }
        // Holds the storage folder first, then the full image path.
        String path = "";
        if (qrImage != null && qrImage.length() != 0) {
            String userId = SessionUtils.getUserId();
            String awsFullBaseURL = SessionUtils.getAWSFullBaseURL();
            // The folder depends only on ICON_TYPES[6], not on the argument. Values outside 1 to
            // 7 leave the folder empty.
            switch (IconTypeValues.ICON_TYPES[6]) {
                case 1:
                    path = "profile/";
                    break;
                case 2:
                    path = "doctor/";
                    break;
                case 3:
                    path = "hospital/";
                    break;
                case 4:
                    path = "store/";
                    break;
                case 5:
                    path = "contacts/";
                    break;
                case 6:
                    path = "documents/";
                    break;
                case 7:
                    path = "scan_qrcode/";
                    break;
                default:
                    break;
            }
            // Combines the base URL, the user id, a '/' separator, the folder chosen above and the
            // image name. When ICON_TYPES[6] is 7, the folder part is "scan_qrcode/".
            path = androidx.activity.LinkHelpers.fileUrl(awsFullBaseURL, userId, '/', path, qrImage);
        }
        // Glide.with(this) ties the load to this fragment's lifecycle.
        RequestBuilder<Drawable> request = Glide.with(this).load(ViewUtils.resolveImageUrl(path, this.appContext));
        GenericDetailsBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        request.into((ImageView) ((FragmentReportSummaryBinding) binding2.qrLayout).primaryView);
        Bundle arguments2 = getArguments();
        // The "uri" argument must be present: with no arguments or no such key, Uri.parse receives
        // null and throws.
        Uri uri = Uri.parse(arguments2 != null ? arguments2.getString("uri") : null);
        GenericDetailsBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        binding3.backgroundPhoto.setImageURI(uri);
        GenericDetailsBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        ((CustomFloatingButton) binding4.fab).applyButtonState(true);
        GenericDetailsBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        ((CustomFloatingButton) binding5.fab).setOnClickListener(new ClickRouter(this, 22));
        GenericDetailsBinding binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        // setOnClickListener marks the root clickable even with a null listener, so taps on empty
        // parts of this screen are consumed here instead of reaching views underneath.
        binding6.getRoot().setOnClickListener(null);
    }
}
