/*
 * Connects the sheet's @BindView fields and its @OnClick handler to the inflated layout when
 * ButterKnife.bind is called. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the target. The close icon and the fab also get a debouncing click
 * listener that forwards to target.onClick. Both click views are kept so that unbind can remove
 * their listeners after clearing the target's fields.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.relation.bottomSheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

public class AddRelationDetectBottomSheet_ViewBinding implements Unbinder {

    /**
     * Kept only so that unbind can detach the listener from this view.
     */
    public View icCloseView;

    public View fabView;

    /**
     * Set in the constructor and cleared first in unbind.
     */
    private AddRelationDetectBottomSheet target;

    public AddRelationDetectBottomSheet_ViewBinding(AddRelationDetectBottomSheet target, View source) {
        this.target = target;
        View view;
        // findRequiredView fails when the id is missing from the layout, and castView fails when
        // the view is not of the expected class, so the layout and the field types must stay in
        // sync.
        target.inputUserName = Utils.castView(Utils.findRequiredView(source, R.id.input_user_name, "field 'inputUserName'"), R.id.input_user_name, "field 'inputUserName'", CustomMaterialInput.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.inputRelation = Utils.castView(Utils.findRequiredView(source, R.id.input_relation, "field 'inputRelation'"), R.id.input_relation, "field 'inputRelation'", CustomMaterialInput.class);
        target.inputPassword = Utils.castView(Utils.findRequiredView(source, R.id.input_password, "field 'inputPassword'"), R.id.input_password, "field 'inputPassword'", CustomMaterialInput.class);
        view = Utils.findRequiredView(source, R.id.ic_close, "field 'icClose' and method 'onClick'");
        target.icClose = Utils.castView(view, R.id.ic_close, "field 'icClose'", ImageView.class);
        icCloseView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
        target.fab = Utils.castView(view, R.id.fab, "field 'fab'", CustomFloatingButton.class);
        fabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    // releases the click listeners set while binding
    @Override
    public void unbind() {
        // Clears the target reference before its fields so the binding no longer holds the
        // fragment; the view listeners are removed last.
        AddRelationDetectBottomSheet target = this.target;
        this.target = null;
        target.inputUserName = null;
        target.tvTitle = null;
        target.inputRelation = null;
        target.inputPassword = null;
        target.icClose = null;
        target.fab = null;
        icCloseView.setOnClickListener(null);
        icCloseView = null;
        fabView.setOnClickListener(null);
        fabView = null;
    }

}
