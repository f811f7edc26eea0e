/*
 * Routes clicks on the doctor-visit setup form by action code: 0 shows the public-visibility
 * tooltip, 1 opens a time picker, 2 opens a date picker, and any other code opens the
 * body-temperature unit sheet. The pickers do not change the fragment themselves. Each registers a
 * follow-up listener that runs when the user confirms: DateSelectionListener with action 0 for the
 * date, and ViewClickListener with code 18 for the time. The time picker starts from the
 * fragment's current visitTime, while the date picker opens with no preset selection.
 */
package app.doctorvisit2;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.FragmentDoctorVisitSetupBinding;
import app.ui.listeners.ViewClickListener;
import app.ui.listeners.ViewUtils;
import com.google.android.material.timepicker.MaterialTimePicker;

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
                // Anchors the tooltip to publicInfoIcon, with its title and description taken from
                // string resources. Nothing in the form changes.
                ViewUtils.showTooltip(binding.publicInfoIcon, setupFragment.requireContext().getString(R.string.visible_to_public), setupFragment.requireContext().getString(R.string.visible_to_public_desc), 80, setupFragment.requireContext());
                return;
            case 1:
                DoctorVisitSetupFragment setupFragment2 = this.fragment;
                int initialPosition2 = DoctorVisitSetupFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(setupFragment2, "this$0");
                // Dismisses the soft keyboard before the dialog opens, since a field may still
                // have focus.
                ViewUtils.hideKeyboard(setupFragment2.requireActivity());
                String pickerTitle = setupFragment2.getSafeContext().getString(R.string.select_doctor_visit_time);
                Intrinsics.checkNotNullExpressionValue(pickerTitle, "requireContext.getString\u2026select_doctor_visit_time)");
                int pickerHour = 0;
                int pickerMinute = 0;
                // Splits the stored visitTime into hour and minute strings with the "H" and "mm"
                // patterns. If the helper returns, say, "9" and "05", the picker opens at 9 and 5.
                // Integer.parseInt throws on any non-numeric result, which aborts the click before
                // the picker is built.
                String specificHourOrMinute = ViewUtils.getSpecificHourOrMinute(setupFragment2.visitTime, "H");
                Intrinsics.checkNotNullExpressionValue(specificHourOrMinute, "getSpecificHourOrMinute(visitingTime, \"H\")");
                int parseInt = Integer.parseInt(specificHourOrMinute);
                pickerHour = parseInt;
                String specificHourOrMinute2 = ViewUtils.getSpecificHourOrMinute(setupFragment2.visitTime, "mm");
                Intrinsics.checkNotNullExpressionValue(specificHourOrMinute2, "getSpecificHourOrMinute(visitingTime, \"mm\")");
                // The modulo keeps the minute within 0 to 59. For a value that is already valid,
                // such as 5, it changes nothing.
                pickerMinute = Integer.parseInt(specificHourOrMinute2) % 60;
                // Input mode 0 is the clock-face mode of MaterialTimePicker.
                MaterialTimePicker timePicker = new MaterialTimePicker.Builder()
                        .setHour(pickerHour)
                        .setMinute(pickerMinute)
                        .setInputMode(0)
                        .setTitleText(pickerTitle)
                        .build();
                timePicker.show(setupFragment2.getChildFragmentManager(), "MATERIAL_TIME_PICKER");
                // Registering after show still works, because the listener is only called later,
                // when the user confirms.
                timePicker.addOnPositiveButtonClickListener(new ViewClickListener(timePicker, setupFragment2, 18));
                return;
            case 2:
                DoctorVisitSetupFragment setupFragment3 = this.fragment;
                int initialPosition3 = DoctorVisitSetupFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(setupFragment3, "this$0");
                ViewUtils.hideKeyboard(setupFragment3.requireActivity());
                MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
                builder.setTitleText(setupFragment3.getSafeContext().getText(R.string.select_visit_date));
                MaterialDatePicker datePicker = builder.build();
                datePicker.show(setupFragment3.getChildFragmentManager(), "MATERIAL_DATE_PICKER");
                // Confirming a date runs DateSelectionListener's action-0 branch, which writes
                // visitDate and refreshes visitDateInput.
                datePicker.addOnPositiveButtonClickListener(new DateSelectionListener(setupFragment3, 0));
                return;
            default:
                DoctorVisitSetupFragment setupFragment4 = this.fragment;
                int initialPosition4 = DoctorVisitSetupFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(setupFragment4, "this$0");
                ViewUtils.hideKeyboard(setupFragment4.requireActivity());
                FragmentDoctorVisitSetupBinding binding2 = setupFragment4.binding;
                Intrinsics.checkNotNull(binding2);
                // The chosen unit is written into bodyTemperatureTypeInput, which the save action
                // copies into the visit's body temperature unit.
                CustomMaterialInput temperatureTypeInput = binding2.bodyTemperatureTypeInput;
                Intrinsics.checkNotNullExpressionValue(temperatureTypeInput, "binding.inputBodyTemperatureType");
                String temperatureTitle = setupFragment4.getSafeContext().getString(R.string.type);
                Intrinsics.checkNotNullExpressionValue(temperatureTitle, "requireContext.getString(R.string.type)");
                String[] temperatureOptions = setupFragment4.getSafeContext().getResources().getStringArray(R.array.temp_template);
                Intrinsics.checkNotNullExpressionValue(temperatureOptions, "requireContext.resources\u2026ay(R.array.temp_template)");
                setupFragment4.showOptionSheet(temperatureTypeInput, temperatureTitle, temperatureOptions);
                return;
        }
    }
}
