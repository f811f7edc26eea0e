/*
 * Binds the views of a store form into a StoreFragment's fields when constructed with the fragment
 * and its root view. The bound views are nine CustomMaterialInput fields, the floating action
 * button, a photo FrameLayout, two SwitchButtons and two ImageViews. Each view is looked up by id
 * with Utils.findRequiredView and type-checked with Utils.castView, so a missing id or a wrong
 * view class fails at bind time rather than later. The fab's view is also kept in fabView and
 * given a debounced click listener that calls fragment.onClick. unbind touches only that view; the
 * fragment's fields keep their views.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.store;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.kyleduo.switchbutton.SwitchButton;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

public class StoreFragment_ViewBinding implements Unbinder {
    /**
     * The fab's view, kept only so unbind can detach its listener; null after unbind.
     */
    public View fabView;
    public StoreFragment_ViewBinding(final StoreFragment fragment, View view) {
        // The string arguments only describe the target in the error raised when the id is missing
        // or the view has the wrong type.
        fragment.inputAddress = Utils.castView(Utils.findRequiredView(view, R.id.input_address, "field 'inputAddress'"), R.id.input_address, "field 'inputAddress'", CustomMaterialInput.class);
        fragment.inputStoreName = Utils.castView(Utils.findRequiredView(view, R.id.input_store_name, "field 'inputStoreName'"), R.id.input_store_name, "field 'inputStoreName'", CustomMaterialInput.class);
        fragment.inputCountryCode = Utils.castView(Utils.findRequiredView(view, R.id.input_country_code, "field 'inputCountryCode'"), R.id.input_country_code, "field 'inputCountryCode'", CustomMaterialInput.class);
        fragment.inputPhoneNumber = Utils.castView(Utils.findRequiredView(view, R.id.input_phone_number, "field 'inputPhoneNumber'"), R.id.input_phone_number, "field 'inputPhoneNumber'", CustomMaterialInput.class);
        fragment.inputAltCountryCode = Utils.castView(Utils.findRequiredView(view, R.id.input_alt_country_code, "field 'inputAltCountryCode'"), R.id.input_alt_country_code, "field 'inputAltCountryCode'", CustomMaterialInput.class);
        fragment.inputAltPhoneNumber = Utils.castView(Utils.findRequiredView(view, R.id.input_alt_phone_number, "field 'inputAltPhoneNumber'"), R.id.input_alt_phone_number, "field 'inputAltPhoneNumber'", CustomMaterialInput.class);
        fragment.inputEmail = Utils.castView(Utils.findRequiredView(view, R.id.input_email, "field 'inputEmail'"), R.id.input_email, "field 'inputEmail'", CustomMaterialInput.class);
        fragment.inputOpeningTime = Utils.castView(Utils.findRequiredView(view, R.id.input_opening_time, "field 'inputOpeningTime'"), R.id.input_opening_time, "field 'inputOpeningTime'", CustomMaterialInput.class);
        fragment.inputClosingTime = Utils.castView(Utils.findRequiredView(view, R.id.input_closing_time, "field 'inputClosingTime'"), R.id.input_closing_time, "field 'inputClosingTime'", CustomMaterialInput.class);
        // The fab is looked up once and used both for the field cast and for the click listener,
        // which is why its description names both.
        View view1 = Utils.findRequiredView(view, R.id.fab, "field 'fab' and method 'onClick'");
        fragment.fab = Utils.castView(view1, R.id.fab, "field 'fab'", CustomFloatingButton.class);
        fabView = view1;
        // The debouncing listener drops repeated clicks that arrive before it re-enables itself,
        // so a fast double tap yields one onClick call.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClick();
            }
        });
        // The remaining fields are bound after the listener, in the same lookup-then-cast way.
        fragment.photoFrameLayout = Utils.castView(Utils.findRequiredView(view, R.id.photo_frame_layout, "field 'photoFrameLayout'"), R.id.photo_frame_layout, "field 'photoFrameLayout'", FrameLayout.class);
        fragment.sbIsMemberAccess = Utils.castView(Utils.findRequiredView(view, R.id.sb_is_member_access, "field 'sbIsMemberAccess'"), R.id.sb_is_member_access, "field 'sbIsMemberAccess'", SwitchButton.class);
        fragment.sbIsEmergency = Utils.castView(Utils.findRequiredView(view, R.id.sb_is_emergency, "field 'sbIsEmergency'"), R.id.sb_is_emergency, "field 'sbIsEmergency'", SwitchButton.class);
        fragment.ivPublicInfo = Utils.castView(Utils.findRequiredView(view, R.id.iv_public_info, "field 'ivPublicInfo'"), R.id.iv_public_info, "field 'ivPublicInfo'", ImageView.class);
        fragment.ivMemberAccessInfo = Utils.castView(Utils.findRequiredView(view, R.id.iv_member_access_info, "field 'ivMemberAccessInfo'"), R.id.iv_member_access_info, "field 'ivMemberAccessInfo'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Detaches the fab's click listener, the one view this binding keeps.
        fabView.setOnClickListener(null);
        fabView = null;
    }
}
