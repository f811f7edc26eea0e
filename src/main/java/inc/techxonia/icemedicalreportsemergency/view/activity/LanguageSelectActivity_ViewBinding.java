/*
 * Connects LanguageSelectActivity's bound fields and its click handler to the views of its layout.
 * The constructor finds each required view by id, casts it to the field's type and assigns it. It
 * also wires the close icon and the floating button to target.onClick through debouncing
 * listeners, which unbind later removes.
 */
package inc.techxonia.icemedicalreportsemergency.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.checkbox.MaterialCheckBox;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;

public class LanguageSelectActivity_ViewBinding implements Unbinder {

    public LanguageSelectActivity_ViewBinding(LanguageSelectActivity target, View source) {
        // findRequiredView and castView fail with the given field description when the id is
        // missing or the view has another type, so a layout change shows up at bind time.
        target.tvPickYourText = Utils.castView(Utils.findRequiredView(source, R.id.tv_pick_your_text, "field 'tvPickYourText'"),
                R.id.tv_pick_your_text, "field 'tvPickYourText'", TextView.class);
        target.container = Utils.castView(Utils.findRequiredView(source, R.id.container, "field 'container'"),
                R.id.container, "field 'container'", ConstraintLayout.class);
        View closeView = Utils.findRequiredView(source, R.id.ic_close, "field 'icClose' and method 'onClick'");
        target.icClose = Utils.castView(closeView, R.id.ic_close, "field 'icClose'", ImageView.class);
        // Kept so unbind can detach this listener later.
        icCloseView = closeView;
        // DebouncingOnClickListener drops clicks that arrive in quick succession and passes the
        // rest to the activity's onClick, which branches on the view id.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvLanguageList = Utils.castView(Utils.findRequiredView(source, R.id.rv_language_list,
                "field 'rvLanguageList'"), R.id.rv_language_list, "field 'rvLanguageList'",
                RecyclerView.class);
        View fabButtonView = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
        target.fab = Utils.castView(fabButtonView, R.id.fab, "field 'fab'",
                CustomFloatingButton.class);
        fabView = fabButtonView;
        // Same routing as the close icon; onClick tells the two views apart by id.
        fabButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvLanguageSelect = Utils.castView(Utils.findRequiredView(source, R.id.tv_language_select,
                "field 'tvLanguageSelect'"), R.id.tv_language_select,
                "field 'tvLanguageSelect'", TextView.class);
        target.tvPrivacyPolicy = Utils.castView(Utils.findRequiredView(source, R.id.tv_privacy_policy,
                "field 'tvPrivacyPolicy'"), R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'",
                TextView.class);
        target.cbPrivacyPolicy = Utils.castView(Utils.findRequiredView(source, R.id.cb_privacy_policy,
                "field 'cbPrivacyPolicy'"), R.id.cb_privacy_policy, "field 'cbPrivacyPolicy'",
                MaterialCheckBox.class);
    }

    @Override
    public void unbind() {
        if (icCloseView != null) {
            icCloseView.setOnClickListener(null);
            icCloseView = null;
        }
        if (fabView != null) {
            fabView.setOnClickListener(null);
            fabView = null;
        }
    }

    /**
     * Set in the constructor and nulled in unbind, so a second unbind call does nothing.
     */
    public View icCloseView;
    public View fabView;
}
