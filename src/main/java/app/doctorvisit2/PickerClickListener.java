package app.doctorvisit2;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.datepicker.r_2;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.FragmentDoctorVisitSetupBinding;
import app.ui.listeners.ViewClickListener;
import app.ui.listeners.ViewUtils;

/**
 * Second click handler for the same form: 0 shows the visible-to-public tooltip, 1 the visit-time
 * picker, 2 the visit-date picker, and any other action the body-temperature unit sheet.
 */
public final class PickerClickListener implements View.OnClickListener {
    public final int action;

    public PickerClickListener(DoctorVisitSetupFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    public final DoctorVisitSetupFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DoctorVisitSetupFragment setupFragment = this.fragment;
                int initialPosition = DoctorVisitSetupFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(setupFragment, "this$0");
                FragmentDoctorVisitSetupBinding binding = setupFragment.binding;
                Intrinsics.checkNotNull(binding);
                ViewUtils.showTooltip(binding.inputVisibleToPublic, setupFragment.requireContext().getString(R.string.visible_to_public), setupFragment.requireContext().getString(R.string.visible_to_public_desc), 80, setupFragment.requireContext());
                return;
            case 1:
                DoctorVisitSetupFragment setupFragment2 = this.fragment;
                int initialPosition2 = DoctorVisitSetupFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(setupFragment2, "this$0");
                ViewUtils.hideKeyboard(setupFragment2.requireActivity());
                String pickerTitle = setupFragment2.getSafeContext().getString(R.string.select_doctor_visit_time);
                Intrinsics.checkNotNullExpressionValue(pickerTitle, "requireContext.getString\u2026select_doctor_visit_time)");
                // The time model is filled from the fragment's visitTime, so the picker opens at
                // the saved time.
                com.google.android.material.timepicker.g_2 timeModel = new com.google.android.material.timepicker.g_2(0, 0, 10, 0);
                timeModel.k = 0;
                timeModel.m = 0;
                timeModel.j = 0;
                // The hour is read with the 24-hour pattern "H", so a 14:35 visit gives 14. A
                // non-numeric result makes Integer.parseInt throw NumberFormatException.
                String specificHourOrMinute = ViewUtils.getSpecificHourOrMinute(setupFragment2.visitTime, "H");
                Intrinsics.checkNotNullExpressionValue(specificHourOrMinute, "getSpecificHourOrMinute(visitingTime, \"H\")");
                int parseInt = Integer.parseInt(specificHourOrMinute);
                // 1 marks the afternoon half of the day
                timeModel.m = parseInt >= 12 ? 1 : 0;
                timeModel.j = parseInt;
                String specificHourOrMinute2 = ViewUtils.getSpecificHourOrMinute(setupFragment2.visitTime, "mm");
                Intrinsics.checkNotNullExpressionValue(specificHourOrMinute2, "getSpecificHourOrMinute(visitingTime, \"mm\")");
                // Minutes are read with "mm", so "35" gives 35, and % 60 keeps the value within 0
                // to 59.
                timeModel.k = Integer.parseInt(specificHourOrMinute2) % 60;
                com.google.android.material.timepicker.d_2 timePicker = new com.google.android.material.timepicker.d_2();
                Bundle bundle = new Bundle();
                bundle.putParcelable("TIME_PICKER_TIME_MODEL", timeModel);
                bundle.putInt("TIME_PICKER_INPUT_MODE", 0);
                bundle.putInt("TIME_PICKER_TITLE_RES", 0);
                // The title is passed as text, and all the resource-id entries are 0.
                bundle.putCharSequence("TIME_PICKER_TITLE_TEXT", pickerTitle);
                bundle.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0);
                bundle.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0);
                bundle.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0);
                timePicker.setArguments(bundle);
                // Shown through the child fragment manager, which ties the picker to this
                // fragment's lifecycle.
                timePicker.show(setupFragment2.getChildFragmentManager(), "MATERIAL_TIME_PICKER");
                timePicker.g.add(new ViewClickListener(timePicker, setupFragment2, 18));
                return;
            case 2:
                DoctorVisitSetupFragment setupFragment3 = this.fragment;
                int initialPosition3 = DoctorVisitSetupFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(setupFragment3, "this$0");
                ViewUtils.hideKeyboard(setupFragment3.requireActivity());
                r_2.d_2<Long> builder = r_2.d_2.b();
                builder.d(setupFragment3.getSafeContext().getText(R.string.select_visit_date));
                r_2 datePicker = builder.a();
                datePicker.show(setupFragment3.getChildFragmentManager(), "MATERIAL_DATE_PICKER");
                // Action 0 of DateSelectionListener is the branch that writes visitDate and the
                // visit-date input on this fragment.
                datePicker.g.add(new DateSelectionListener(setupFragment3, 0));
                return;
            default:
                DoctorVisitSetupFragment setupFragment4 = this.fragment;
                int initialPosition4 = DoctorVisitSetupFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(setupFragment4, "this$0");
                ViewUtils.hideKeyboard(setupFragment4.requireActivity());
                FragmentDoctorVisitSetupBinding binding2 = setupFragment4.binding;
                Intrinsics.checkNotNull(binding2);
                CustomMaterialInput temperatureTypeInput = binding2.inputBodyTemperatureType;
                Intrinsics.checkNotNullExpressionValue(temperatureTypeInput, "binding.inputBodyTemperatureType");
                // Same showOptionSheet flow as the weight and sugar unit pickers, using the
                // temp_template array.
                String temperatureTitle = setupFragment4.getSafeContext().getString(R.string.type);
                Intrinsics.checkNotNullExpressionValue(temperatureTitle, "requireContext.getString(R.string.type)");
                String[] temperatureOptions = setupFragment4.getSafeContext().getResources().getStringArray(R.array.temp_template);
                Intrinsics.checkNotNullExpressionValue(temperatureOptions, "requireContext.resources\u2026ay(R.array.temp_template)");
                setupFragment4.showOptionSheet(temperatureTypeInput, temperatureTitle, temperatureOptions);
                return;
        }
    }
}
