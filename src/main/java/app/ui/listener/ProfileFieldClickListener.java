/*
 * Handles taps on three ProfileDetailsFragment fields, chosen by mode, each after hiding the soft
 * keyboard. Mode 0 opens an OptionBottomSheetFragment listing relation_template entries and hands
 * inputRelation to a MaterialInputOptionListener. Mode 1 launches the country picker with 2222.
 * Any other mode opens a MaterialDatePicker for the date of birth, whose positive button goes to
 * DateOfBirthCallback.
 */
package app.ui.listener;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

import app.ui.contact.DateOfBirthCallback;
import app.ui.contact.MaterialInputOptionListener;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.OptionBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.ProfileDetailsFragment;
import app.ui.listeners.ViewUtils;

import java.util.ArrayList;

public final class ProfileFieldClickListener implements View.OnClickListener
{
    public final int mode;
    public final ProfileDetailsFragment fragment;

    @Override
    public final void onClick(final View view) {
        switch (this.mode){
            case 0:
                final ProfileDetailsFragment fragment = this.fragment;
                int default_VALUE = ProfileDetailsFragment.DEFAULT_VALUE;
                ViewUtils.hideKeyboard(fragment.requireActivity());
                final CustomMaterialInput customMaterialInput = fragment.inputRelation;
                String string = fragment.getSafeContext().getString(R.string.select_relationship);
                String[] stringArray = fragment.getSafeContext().getResources().getStringArray(R.array.relation_template);
                final OptionBottomSheetFragment fragment2 = new OptionBottomSheetFragment();
                final Bundle bundle = new Bundle();
                // The string array goes through two ViewUtils conversions, first into generic
                // models and then into a parcelable list. This lets the sheet read it back from
                // its arguments under genericModels.
                bundle.putParcelableArrayList("genericModels", (ArrayList) ViewUtils.toParcelableList(ViewUtils.toGenericModelList(stringArray)));
                bundle.putString("title", string);
                fragment2.setArguments(bundle);
                fragment2.show(fragment.getChildFragmentManager(), fragment2.getTag());
                // The option listener gets inputRelation with mode 2. It is assigned after show,
                // as with the other sheets opened in these listeners.
                fragment2.listener = new MaterialInputOptionListener(customMaterialInput, 2);
                break;
            case 1:
                final ProfileDetailsFragment fragmentC = this.fragment;
                int default_VALUECopy = ProfileDetailsFragment.DEFAULT_VALUE;
                ViewUtils.hideKeyboard(fragmentC.requireActivity());
                // 2222 is the selectedIndex value that GenderSelectionCallback routes to
                // inputAltCountryCode, while 1111 goes to inputCountryCode.
                fragmentC.launchCountryPicker(2222);
                break;
            default:
                final ProfileDetailsFragment fragmentCC = this.fragment;
                int default_VALUECopy2 = ProfileDetailsFragment.DEFAULT_VALUE;
                ViewUtils.hideKeyboard(fragmentCC.requireActivity());
                // Only the title is changed on the builder. A MaterialDatePicker<Long> reports the
                // picked day as UTC epoch milliseconds.
                final MaterialDatePicker.Builder<Long> build = MaterialDatePicker.Builder.datePicker();
                build.setTitleText(fragmentCC.context.getText(R.string.select_date_of_birth));
                final MaterialDatePicker<Long> picker = build.build();
                picker.show(fragmentCC.getChildFragmentManager(), "MATERIAL_DATE_PICKER");
                picker.addOnPositiveButtonClickListener(new DateOfBirthCallback(fragmentCC, picker, 1));
                break;
        }
    }

    public ProfileFieldClickListener(final ProfileDetailsFragment fragment,final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
