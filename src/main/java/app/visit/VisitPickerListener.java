/*
 * Opens a tooltip or a picker for the visit setup form, chosen by the action number given at
 * construction: 0 shows the public-visibility tooltip, 1 opens a time picker preset from the
 * fragment's visitTime, and any other value opens a date picker for the visit date. The pickers
 * only collect the user's choice. On confirm, a ClickActionListener for the time or a
 * VisitDatePickerListener for the date takes the value, and both are given this same fragment.
 * Both picker branches hide the keyboard and show their dialog in the fragment's child fragment
 * manager.
 */
package app.visit;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import app.search.ClickActionListener;
import app.ui.listeners.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.FragmentNorleRixSetupBinding;

public final class VisitPickerListener implements View.OnClickListener{
    public final NorleRixSetupFragment fragment;
    /**
     * Fixed per instance; any value other than 0 and 1, such as 2, opens the date picker.
     */
    public final int action;

    public VisitPickerListener(NorleRixSetupFragment norleRixSetupFragment, int i) {
        this.action = i;
        this.fragment = norleRixSetupFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NorleRixSetupFragment this$0 = this.fragment;
                int i = NorleRixSetupFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                FragmentNorleRixSetupBinding fragmentNorleRixSetupBinding = this$0.binding;
                Intrinsics.checkNotNull(fragmentNorleRixSetupBinding);
                // The tooltip is anchored to the public info icon, so the fragment's binding must
                // be set before this click.
                ViewUtils.showTooltip(fragmentNorleRixSetupBinding.ivPublicInfo, this$0.requireContext().getString(R.string.visible_to_public), this$0.requireContext().getString(R.string.visible_to_public_desc), 80, this$0.requireContext());
                return;
            case 1:
                NorleRixSetupFragment this$02 = this.fragment;
                int i2 = NorleRixSetupFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                String string = this$02.getSafeContext().getString(R.string.select_doctor_visit_time);
                Intrinsics.checkNotNullExpressionValue(string, "requireContext.getString…select_doctor_visit_time)");
                ViewUtils.hideKeyboard(this$02.requireActivity());
                int pickerHour = 0;
                int pickerMinute = 0;
                // The strings "H" and "mm" are passed to getSpecificHourOrMinute, and each result
                // must be plain digits or Integer.parseInt throws NumberFormatException before any
                // picker opens.
                String s = ViewUtils.getSpecificHourOrMinute(this$02.visitTime, "H");
                Intrinsics.checkNotNullExpressionValue(s, "getSpecificHourOrMinute(visitingTime, \"H\")");
                int parseInt = Integer.parseInt(s);
                pickerHour = parseInt;
                String s2 = ViewUtils.getSpecificHourOrMinute(this$02.visitTime, "mm");
                Intrinsics.checkNotNullExpressionValue(s2, "getSpecificHourOrMinute(visitingTime, \"mm\")");
                // % 60 keeps a non-negative minute within 0 to 59: 5 stays 5 and 75 becomes 15.
                pickerMinute = Integer.parseInt(s2) % 60;
                MaterialTimePicker timePicker = new MaterialTimePicker.Builder()
                        .setHour(pickerHour)
                        .setMinute(pickerMinute)
                        .setInputMode(0)
                        .setTitleText(string)
                        .build();
                // The listener is attached after show and still gets the confirm, because
                // confirming needs the user to act after the dialog is on screen.
                timePicker.show(this$02.getChildFragmentManager(), "MATERIAL_TIME_PICKER");
                // ClickActionListener receives both the picker and the fragment.
                ClickActionListener clickActionListener = new ClickActionListener(timePicker, this$02, 23);
                timePicker.addOnPositiveButtonClickListener(clickActionListener);
                return;
            default:
                NorleRixSetupFragment this$03 = this.fragment;
                int i3 = NorleRixSetupFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                FragmentNorleRixSetupBinding fragmentNorleRixSetupBinding2 = this$03.binding;
                Intrinsics.checkNotNull(fragmentNorleRixSetupBinding2);
                // The visit date input is the field whose text the confirm handler replaces with
                // the formatted date.
                CustomMaterialInput customMaterialInput = fragmentNorleRixSetupBinding2.inputVisitDate;
                Intrinsics.checkNotNullExpressionValue(customMaterialInput, "binding.inputVisitDate");
                CharSequence text = this$03.getSafeContext().getText(R.string.select_visit_date);
                Intrinsics.checkNotNullExpressionValue(text, "requireContext.getText(R.string.select_visit_date)");
                NorleRixSetupFragment.DatePickerType datePickerType = NorleRixSetupFragment.DatePickerType.VISITDATE;
                ViewUtils.hideKeyboard(this$03.requireActivity());
                // No selection is set on the builder, so an earlier visitDate is not preselected
                // when the picker opens.
                MaterialDatePicker.Builder builder = MaterialDatePicker.Builder.datePicker();
                builder.setTitleText(text);
                builder.setInputMode(0);
                MaterialDatePicker datePicker = builder.build();
                datePicker.show(this$03.getChildFragmentManager(), "MATERIAL_DATE_PICKER");
                // Action 0 sends the chosen date to the NorleRixSetupFragment branch, and
                // VISITDATE makes that branch store it as visitDate.
                VisitDatePickerListener visitDatePickerListener = new VisitDatePickerListener(datePickerType, this$03, customMaterialInput, 0);
                datePicker.addOnPositiveButtonClickListener(visitDatePickerListener);
                return;
        }
    }
}
