package app.vaccine;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.google.android.material.datepicker.r_2;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import ui.binding.PublicVisibilityBinding;

import app.surgery.PickerCallback;
import app.ui.listeners.ViewClickListener;
import app.ui.listeners.ViewUtils;
import data.session.SessionUtils;
import vaccine.VaccineView;
import vaccine2.VaccineEntity;

/**
 * One listener class serves the whole form. Action 0 shows the public-access tooltip, 1 saves, 2
 * opens the time picker, and any other value opens the date picker.
 */
public final class VaccineFormClickListener implements View.OnClickListener {
    public final VaccineSetupFragment fragment;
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
                l6.e_2.l(fragment, "this$0");
                PublicVisibilityBinding binding = fragment.binding;
                l6.e_2.h(binding);
                ViewUtils.showTooltip(binding.publicAccessInfo, fragment.requireContext().getString(R.string.visible_to_public), fragment.requireContext().getString(R.string.visible_to_public_desc), Gravity.BOTTOM, fragment.requireContext());

                break;
            case 1:
                VaccineSetupFragment fragment2 = this.fragment;
                int initialValue2 = VaccineSetupFragment.initialValue;
                l6.e_2.l(fragment2, "this$0");
                // Saving writes every input into the fragment's single vaccineData object in
                // place. It then hands that same object to the presenter.
                ViewUtils.hideKeyboard(fragment2.requireActivity());
                VaccineEntity vaccineEntity = fragment2.vaccineData;
                l6.e_2.h(vaccineEntity);
                vaccineEntity.setProfileId(SessionUtils.getProfileId());
                VaccineEntity vaccineEntity2 = fragment2.vaccineData;
                l6.e_2.h(vaccineEntity2);
                vaccineEntity2.setUserId(SessionUtils.getUserId());
                VaccineEntity vaccineEntity3 = fragment2.vaccineData;
                l6.e_2.h(vaccineEntity3);
                PublicVisibilityBinding binding2 = fragment2.binding;
                l6.e_2.h(binding2);
                vaccineEntity3.setVaccineTitle(String.valueOf(binding2.inputTitle.getEditText().getText()));
                VaccineEntity vaccineEntity4 = fragment2.vaccineData;
                l6.e_2.h(vaccineEntity4);
                PublicVisibilityBinding binding3 = fragment2.binding;
                l6.e_2.h(binding3);
                vaccineEntity4.setVaccineType(String.valueOf(((CustomMaterialInput) binding3.inputVaccineType).getEditText().getText()));
                VaccineEntity vaccineEntity5 = fragment2.vaccineData;
                l6.e_2.h(vaccineEntity5);
                PublicVisibilityBinding binding4 = fragment2.binding;
                l6.e_2.h(binding4);
                vaccineEntity5.setBodyPart(String.valueOf(binding4.inputBodyPart.getEditText().getText()));
                VaccineEntity vaccineEntity6 = fragment2.vaccineData;
                l6.e_2.h(vaccineEntity6);
                PublicVisibilityBinding binding5 = fragment2.binding;
                l6.e_2.h(binding5);
                vaccineEntity6.setVaccineDetails(String.valueOf(binding5.inputVaccineDetails.getEditText().getText()));
                VaccineEntity vaccineEntity7 = fragment2.vaccineData;
                l6.e_2.h(vaccineEntity7);
                PublicVisibilityBinding binding6 = fragment2.binding;
                l6.e_2.h(binding6);
                vaccineEntity7.setVaccinePurpose(String.valueOf(binding6.inputVaccinePurpose.getEditText().getText()));
                VaccineEntity vaccineEntity8 = fragment2.vaccineData;
                l6.e_2.h(vaccineEntity8);
                PublicVisibilityBinding binding7 = fragment2.binding;
                l6.e_2.h(binding7);
                vaccineEntity8.setNote(String.valueOf(binding7.inputNote.getEditText().getText()));
                VaccineEntity vaccineEntity9 = fragment2.vaccineData;
                l6.e_2.h(vaccineEntity9);
                // Date and time come from the fragment's fields, set by the pickers, not from text
                // inputs.
                vaccineEntity9.setVaccineDate(fragment2.vaccineDate);
                VaccineEntity vaccineEntity10 = fragment2.vaccineData;
                l6.e_2.h(vaccineEntity10);
                vaccineEntity10.setVaccineTime(fragment2.vaccineTime);
                PublicVisibilityBinding binding8 = fragment2.binding;
                l6.e_2.h(binding8);
                // The fee is only written when the field has text. An empty field leaves whatever
                // fee vaccineData already held, so an edit keeps its old fee.
                String feeText = String.valueOf(binding8.inputFee.getEditText().getText());
                boolean hasFee = false;
                if (feeText.length() > 0) {
                    hasFee = true;
                }
                if (hasFee) {
                    VaccineEntity vaccineEntity11 = fragment2.vaccineData;
                    l6.e_2.h(vaccineEntity11);
                    // parseInt throws NumberFormatException on non-digit text or on values past
                    // 2147483647, such as "3000000000".
                    vaccineEntity11.setFee(Integer.parseInt(feeText));
                }
                VaccineEntity vaccineEntity112 = fragment2.vaccineData;
                l6.e_2.h(vaccineEntity112);
                PublicVisibilityBinding binding9 = fragment2.binding;
                l6.e_2.h(binding9);
                vaccineEntity112.setCurrency(String.valueOf(binding9.inputCurrency.getEditText().getText()));
                VaccineEntity vaccineEntity12 = fragment2.vaccineData;
                l6.e_2.h(vaccineEntity12);
                vaccineEntity12.setMemberAccess(fragment2.isMemberAccess);
                VaccineEntity vaccineEntity13 = fragment2.vaccineData;
                l6.e_2.h(vaccineEntity13);
                vaccineEntity13.setEmergency(fragment2.isEmergency);
                VaccineEntity vaccineEntity14 = fragment2.vaccineData;
                l6.e_2.h(vaccineEntity14);
                vaccineEntity14.setPosition(fragment2.priority);
                // isEdit alone decides between update and create. Without a presenter the click
                // ends with vaccineData changed but nothing sent.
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
                l6.e_2.l(fragment3, "this$0");
                String string = fragment3.getSafeContext().getString(R.string.select_vaccine_time);
                l6.e_2.k(string, "getRequireContext().getS…ring.select_vaccine_time)");
                ViewUtils.hideKeyboard(fragment3.requireActivity());
                // The model's fields are reset before being filled from the stored vaccineTime.
                com.google.android.material.timepicker.g_2 timeModel = new com.google.android.material.timepicker.g_2(0, 0, 10, 0);
                timeModel.k = 0;
                timeModel.m = 0;
                timeModel.j = 0;
                // Preset the picker with the currently stored vaccine time
                String s = ViewUtils.getSpecificHourOrMinute(fragment3.vaccineTime, "H");
                l6.e_2.k(s, "getSpecificHourOrMinute(vaccineTime, \"H\")");
                // The hour string must be numeric, or parseInt throws before the picker opens.
                int parseInt = Integer.parseInt(s);
                // The hour is bucketed at noon: an hour of 9 stores 0 and 9, and an hour of 14
                // stores 1 and 14.
                timeModel.m = parseInt < 12 ? 0 : 1;
                timeModel.j = parseInt;
                String s2 = ViewUtils.getSpecificHourOrMinute(fragment3.vaccineTime, "mm");
                l6.e_2.k(s2, "getSpecificHourOrMinute(vaccineTime, \"mm\")");
                // The modulo keeps the minute within 0 to 59, so 75 would become 15.
                timeModel.k = Integer.parseInt(s2) % 60;
                com.google.android.material.timepicker.d_2 timePicker = new com.google.android.material.timepicker.d_2();
                Bundle bundle = new Bundle();
                // These keys are the picker's argument names. They are set on the picker before
                // show() so they are present when it is created.
                bundle.putParcelable("TIME_PICKER_TIME_MODEL", timeModel);
                bundle.putInt("TIME_PICKER_INPUT_MODE", 0);
                bundle.putInt("TIME_PICKER_TITLE_RES", 0);
                // The title is passed as text rather than as a resource, which is left at 0.
                bundle.putCharSequence("TIME_PICKER_TITLE_TEXT", string);
                bundle.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0);
                bundle.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0);
                bundle.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0);
                timePicker.setArguments(bundle);
                timePicker.show(fragment3.getChildFragmentManager(), "MATERIAL_TIME_PICKER");
                // The listener is attached to the picker instance right after show().
                timePicker.g.add(new ViewClickListener(timePicker, fragment3, 23));
                return;
            default:
                VaccineSetupFragment fragment4 = this.fragment;
                int initialValue4 = VaccineSetupFragment.initialValue;
                l6.e_2.l(fragment4, "this$0");
                ViewUtils.hideKeyboard(fragment4.requireActivity());
                // The visit date picker works on Long values and needs no preset, unlike the time
                // picker.
                r_2.d_2<Long> builder = r_2.d_2.b();
                builder.d(fragment4.getSafeContext().getText(R.string.select_visit_date));
                r_2 datePicker = builder.a();
                datePicker.show(fragment4.getChildFragmentManager(), "MATERIAL_DATE_PICKER");
                datePicker.g.add(new PickerCallback(fragment4, 2));

                break;
        }
    }

}
