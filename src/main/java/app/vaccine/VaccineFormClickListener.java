/*
 * Handles clicks on the vaccine setup form, with the action code fixed at construction picking the
 * behaviour: 0 shows the public-visibility tooltip, 1 copies the form inputs and fragment state
 * into the fragment's VaccineEntity and passes it to the presenter, 2 opens a time picker preset
 * from the stored time, and any other code opens a date picker. The fragment owns the binding,
 * vaccineData, date, time, flags and presenter; this class reads them and writes only into
 * vaccineData. Picker choices are handled by the listeners attached right after each picker is
 * shown.
 */
package app.vaccine;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import ui.binding.PublicVisibilityBinding;

import app.surgery.PickerCallback;
import app.ui.listeners.ViewClickListener;
import app.ui.listeners.ViewUtils;
import data.session.SessionUtils;
import vaccine.VaccineView;
import vaccine2.VaccineEntity;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.timepicker.MaterialTimePicker;

public final class VaccineFormClickListener implements View.OnClickListener {
    public final VaccineSetupFragment fragment;
    /**
     * Chooses the branch in onClick: 0, 1 and 2 have their own cases, and every other value,
     * negatives included, falls through to the date picker.
     */
    public final int action;


    public VaccineFormClickListener(VaccineSetupFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                VaccineSetupFragment fragment = this.fragment;
                int initialValue = VaccineSetupFragment.initialValue;
                // Throws at once if the listener was built with a null fragment.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PublicVisibilityBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // The tooltip is anchored below the public-info icon, with its title and
                // description read from string resources.
                ViewUtils.showTooltip(binding.ivPublicInfo, fragment.requireContext().getString(R.string.visible_to_public), fragment.requireContext().getString(R.string.visible_to_public_desc), Gravity.BOTTOM, fragment.requireContext());

                break;
            case 1:
                VaccineSetupFragment fragment2 = this.fragment;
                int initialValue2 = VaccineSetupFragment.initialValue;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                ViewUtils.hideKeyboard(fragment2.requireActivity());
                // vaccineData must already exist: every step below writes into it and checkNotNull
                // throws if it is null, so this path never creates a new entity.
                VaccineEntity vaccineEntity = fragment2.vaccineData;
                Intrinsics.checkNotNull(vaccineEntity);
                // Profile and user ids come from the current session, not from the form, so the
                // record is stamped with whoever is signed in when Save is pressed.
                vaccineEntity.setProfileId(SessionUtils.getProfileId());
                VaccineEntity vaccineEntity2 = fragment2.vaccineData;
                Intrinsics.checkNotNull(vaccineEntity2);
                vaccineEntity2.setUserId(SessionUtils.getUserId());
                VaccineEntity vaccineEntity3 = fragment2.vaccineData;
                Intrinsics.checkNotNull(vaccineEntity3);
                PublicVisibilityBinding binding2 = fragment2.binding;
                Intrinsics.checkNotNull(binding2);
                // String.valueOf turns the Editable into a plain String; an empty field is stored
                // as an empty string.
                vaccineEntity3.setVaccineTitle(String.valueOf(binding2.inputTitle.getEditText().getText()));
                VaccineEntity vaccineEntity4 = fragment2.vaccineData;
                Intrinsics.checkNotNull(vaccineEntity4);
                PublicVisibilityBinding binding3 = fragment2.binding;
                Intrinsics.checkNotNull(binding3);
                vaccineEntity4.setVaccineType(String.valueOf(((CustomMaterialInput) binding3.inputVaccineType).getEditText().getText()));
                VaccineEntity vaccineEntity5 = fragment2.vaccineData;
                Intrinsics.checkNotNull(vaccineEntity5);
                PublicVisibilityBinding binding4 = fragment2.binding;
                Intrinsics.checkNotNull(binding4);
                vaccineEntity5.setBodyPart(String.valueOf(binding4.inputBodyPart.getEditText().getText()));
                VaccineEntity vaccineEntity6 = fragment2.vaccineData;
                Intrinsics.checkNotNull(vaccineEntity6);
                PublicVisibilityBinding binding5 = fragment2.binding;
                Intrinsics.checkNotNull(binding5);
                vaccineEntity6.setVaccineDetails(String.valueOf(binding5.inputVaccineDetails.getEditText().getText()));
                VaccineEntity vaccineEntity7 = fragment2.vaccineData;
                Intrinsics.checkNotNull(vaccineEntity7);
                PublicVisibilityBinding binding6 = fragment2.binding;
                Intrinsics.checkNotNull(binding6);
                vaccineEntity7.setVaccinePurpose(String.valueOf(binding6.inputVaccinePurpose.getEditText().getText()));
                VaccineEntity vaccineEntity8 = fragment2.vaccineData;
                Intrinsics.checkNotNull(vaccineEntity8);
                PublicVisibilityBinding binding7 = fragment2.binding;
                Intrinsics.checkNotNull(binding7);
                vaccineEntity8.setNote(String.valueOf(binding7.inputNote.getEditText().getText()));
                VaccineEntity vaccineEntity9 = fragment2.vaccineData;
                Intrinsics.checkNotNull(vaccineEntity9);
                // Date and time are copied from fragment fields rather than read from any input
                // text.
                vaccineEntity9.setVaccineDate(fragment2.vaccineDate);
                VaccineEntity vaccineEntity10 = fragment2.vaccineData;
                Intrinsics.checkNotNull(vaccineEntity10);
                vaccineEntity10.setVaccineTime(fragment2.vaccineTime);
                PublicVisibilityBinding binding8 = fragment2.binding;
                Intrinsics.checkNotNull(binding8);
                String feeText = String.valueOf(binding8.inputCost.getEditText().getText());
                boolean hasFee = false;
                // Only non-empty fee text is parsed; an empty field skips setFee and leaves
                // whatever fee vaccineData already held. For example "" keeps the old fee, while
                // "250" sets 250.
                if (feeText.length() > 0) {
                    hasFee = true;
                }
                if (hasFee) {
                    VaccineEntity vaccineEntity11 = fragment2.vaccineData;
                    Intrinsics.checkNotNull(vaccineEntity11);
                    // parseInt throws NumberFormatException on non-digit text or on values past
                    // 2147483647, such as "3000000000"; the save then stops.
                    try {
                        vaccineEntity11.setFee(Integer.parseInt(feeText));
                    } catch (NumberFormatException e) {
                        // Unparsable fee text stops the save with an error on the fee input.
                        binding8.inputCost.getEditText().setError("Enter a whole number");
                        // Fields copied above stay written into vaccineData; returning here only
                        // skips the rest of the copy and the presenter call.
                        return;
                    }
                }
                VaccineEntity vaccineEntity112 = fragment2.vaccineData;
                Intrinsics.checkNotNull(vaccineEntity112);
                PublicVisibilityBinding binding9 = fragment2.binding;
                Intrinsics.checkNotNull(binding9);
                // Currency is taken as typed, so an empty input stores an empty string.
                vaccineEntity112.setCurrency(String.valueOf(binding9.inputCurrency.getEditText().getText()));
                VaccineEntity vaccineEntity12 = fragment2.vaccineData;
                Intrinsics.checkNotNull(vaccineEntity12);
                // Member access, emergency and position come from fragment state that the form
                // keeps outside the text inputs.
                vaccineEntity12.setMemberAccess(fragment2.isMemberAccess);
                VaccineEntity vaccineEntity13 = fragment2.vaccineData;
                Intrinsics.checkNotNull(vaccineEntity13);
                vaccineEntity13.setEmergency(fragment2.isEmergency);
                VaccineEntity vaccineEntity14 = fragment2.vaccineData;
                Intrinsics.checkNotNull(vaccineEntity14);
                vaccineEntity14.setPosition(fragment2.priority);
                // isEdit picks updateVaccine over createVaccine; when the presenter is null the
                // click ends after filling vaccineData, with nothing sent.
                if (fragment2.isEdit) {
                    VaccineView.VaccinePresenter presenter = fragment2.presenter;
                    if (presenter != null) {
                        presenter.updateVaccine(fragment2.vaccineData);
                        return;
                    }
                    return;
                }
                VaccineView.VaccinePresenter presenter2 = fragment2.presenter;
                if (presenter2 != null) {
                    presenter2.createVaccine(fragment2.vaccineData);
                    return;
                }
                return;
            case 2:
                VaccineSetupFragment fragment3 = this.fragment;
                int initialValue3 = VaccineSetupFragment.initialValue;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                String string = fragment3.getSafeContext().getString(R.string.select_vaccine_time);
                Intrinsics.checkNotNullExpressionValue(string, "getSafeContext().getS…ring.select_vaccine_time)");
                ViewUtils.hideKeyboard(fragment3.requireActivity());
                // These zero defaults are overwritten by the parsed values just below.
                int pickerHour = 0;
                int pickerMinute = 0;
                // Preset the picker with the currently stored vaccine time
                String s = ViewUtils.getSpecificHourOrMinute(fragment3.vaccineTime, "H");
                Intrinsics.checkNotNullExpressionValue(s, "getSpecificHourOrMinute(vaccineTime, \"H\")");
                int parseInt = Integer.parseInt(s);
                pickerHour = parseInt;
                String s2 = ViewUtils.getSpecificHourOrMinute(fragment3.vaccineTime, "mm");
                Intrinsics.checkNotNullExpressionValue(s2, "getSpecificHourOrMinute(vaccineTime, \"mm\")");
                // The modulo keeps the minute within 0..59, so "30" gives 30 and "75" would give
                // 15.
                pickerMinute = Integer.parseInt(s2) % 60;
                // Input mode 0 is the clock-face mode of MaterialTimePicker; the hour and minute
                // computed above preselect the dial.
                MaterialTimePicker timePicker = new MaterialTimePicker.Builder()
                        .setHour(pickerHour)
                        .setMinute(pickerMinute)
                        .setInputMode(0)
                        .setTitleText(string)
                        .build();
                // show commits a fragment transaction, so the positive-button listener added next
                // is in place before the user can press OK.
                timePicker.show(fragment3.getChildFragmentManager(), "MATERIAL_TIME_PICKER");
                // ViewClickListener gets the picker, the fragment and code 23 to handle the
                // confirmed time.
                timePicker.addOnPositiveButtonClickListener(new ViewClickListener(timePicker, fragment3, 23));
                return;
            default:
                VaccineSetupFragment fragment4 = this.fragment;
                int initialValue4 = VaccineSetupFragment.initialValue;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                ViewUtils.hideKeyboard(fragment4.requireActivity());
                // Unlike the time picker, the date picker opens without a preset selection.
                MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
                builder.setTitleText(fragment4.getSafeContext().getText(R.string.select_visit_date));
                MaterialDatePicker datePicker = builder.build();
                datePicker.show(fragment4.getChildFragmentManager(), "MATERIAL_DATE_PICKER");
                // PickerCallback with code 2 receives the confirmed date selection.
                datePicker.addOnPositiveButtonClickListener(new PickerCallback(fragment4, 2));

                break;
        }
    }

}
