/*
 * Shows a screen with one activation button, an image and a description. onCreateView binds these
 * into a FragmentReportSummaryBinding. onViewCreated makes the root absorb taps and sends button
 * taps to ClickListener with code 21. The public listener field is not assigned anywhere in this
 * class.
 */
package app.pregnancy.drag;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.base.BaseFragment;
import app.events.ClickListener;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.FragmentReportSummaryBinding;

public final class QrActivateFragment extends BaseFragment {
    public static final int COMPANION;
    /**
     * Set in onCreateView. onViewCreated reads it through checkNotNull, which throws if the view
     * was never created.
     */
    public FragmentReportSummaryBinding binding;
    public ActivateListener listener;

    static {
        COMPANION = 0;
    }

    /**
     * One-method callback for activation. This class only declares it and holds an implementation
     * in listener.
     */
    public interface ActivateListener {
        void onActivate();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_qr_activate, viewGroup, false);
        // i holds the ID being looked up, so the exception below names the first missing view.
        int i = R.id.bt_qr_activate;
        MaterialButton bt_qr_activate = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.bt_qr_activate);
        if (bt_qr_activate != null) {
            i = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageView);
            if (imageView != null) {
                i = R.id.qr_enable_desc;
                MediumTextView mediumTextView = (MediumTextView) ViewBindings.findChildViewById(inflate, R.id.qr_enable_desc);
                if (mediumTextView != null) {
                    FragmentReportSummaryBinding binding2 = new FragmentReportSummaryBinding((ConstraintLayout) inflate, bt_qr_activate, imageView, mediumTextView, 2);
                    this.binding = binding2;
                    ConstraintLayout root = binding2.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentReportSummaryBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        // A null listener still makes the root clickable, so taps on the background stop here
        // instead of reaching views behind the fragment.
        binding.getRoot().setOnClickListener(null);
        FragmentReportSummaryBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);
        ((MaterialButton) binding1.primaryView).setOnClickListener(new ClickListener(this, 21));
    }
}
