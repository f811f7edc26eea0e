package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;

/**
 * A record's one-text page (fragment_report_summary): the text (prevention method, surgery result,
 * treatment method ... under the names the pages use) and the empty-state panel over it.
 */
public final class FragmentReportSummaryBinding {
    public final ConstraintLayout root;
    public final MediumTextView summaryText;
    public final MediumTextView resultText;
    public final MediumTextView tvTreatmentMethod;
    public final MediumTextView exampleText;
    public final NoDataLayoutBinding noDataLayout;
    public final NoDataLayoutBinding emptyLayout;
    /**
     * The small QR layouts (kind 2: fragment_qr_activate, its button, picture and text; kind 5: the QR code on
     * the lock-screen wallpaper, its picture and text), with their root in layoutRoot.
     */
    public final int kind;
    public final View layoutRoot;
    public final View primaryView;
    public final View secondaryView;
    public final View textView;

    public FragmentReportSummaryBinding(ConstraintLayout root, MediumTextView summaryText, NoDataLayoutBinding noDataLayout) {
        this.root = root;
        this.summaryText = summaryText;
        this.resultText = summaryText;
        this.tvTreatmentMethod = summaryText;
        this.exampleText = summaryText;
        this.noDataLayout = noDataLayout;
        this.emptyLayout = noDataLayout;
        this.kind = 0;
        this.layoutRoot = root;
        this.primaryView = this.secondaryView = this.textView = null;
    }

    public FragmentReportSummaryBinding(View layoutRoot, View primaryView, View secondaryView, View textView, int kind) {
        this.root = layoutRoot instanceof ConstraintLayout ? (ConstraintLayout) layoutRoot : null;
        this.summaryText = this.resultText = this.tvTreatmentMethod = this.exampleText = null;
        this.noDataLayout = this.emptyLayout = null;
        this.kind = kind;
        this.layoutRoot = layoutRoot;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.textView = textView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentReportSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_report_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the page's root view; a missing child fails with its resource name.
     */
    public static FragmentReportSummaryBinding bind(View rootView) {
        int id = R.id.tv_summary_text;
        MediumTextView summaryText = ViewBindings.findChildViewById(rootView, id);
        if (summaryText != null) {
            id = R.id.cl_no_data_layout;
            View noData = ViewBindings.findChildViewById(rootView, id);
            if (noData != null) {
                return new FragmentReportSummaryBinding((ConstraintLayout) rootView, summaryText,
                        NoDataLayoutBinding.bind(noData));
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
