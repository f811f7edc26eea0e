/*
 * Runs one of four actions for controls on the pregnancy setup screen, chosen by the integer type
 * given to the constructor. Each action reads state from the owning PregnancySetupFragment: its
 * view binding for anchor and input views, its visitTime for the time picker's start value, and
 * its showDatePicker helper for the two date fields. The tooltip and date actions check the
 * binding and throw if the fragment's view binding is null when the click arrives.
 */
package pregnancy;

import android.os.Bundle;
import android.view.View;

import app.search.ClickActionListener;
import app.ui.listeners.ViewUtils;

import com.google.android.material.timepicker.MaterialTimePicker;

import inc.techxonia.icemedicalreportsemergency.R;

import ui.binding.FragmentPregnancySetupBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * The same class serves several controls; instances differ only in the type they were built with.
 */
public final class FieldClickListener implements View.OnClickListener {
    /**
     * Selects the action: 0 shows the tooltip, 1 shows the time picker, 2 picks the visit date,
     * and any other value picks the due date.
     */
    public final int type;
    public final PregnancySetupFragment fragment;

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0: {
                PregnancySetupFragment setupFragment = this.fragment;

                Intrinsics.checkNotNullParameter(setupFragment, "this$0");
                FragmentPregnancySetupBinding binding = setupFragment.binding;
                Intrinsics.checkNotNull(binding);
                String title = setupFragment.requireContext().getString(R.string.visible_to_public);
                String description = setupFragment.requireContext().getString(R.string.visible_to_public_desc);
                ViewUtils.showTooltip(binding.ivPublicInfo, title, description, 80, setupFragment.requireContext());
                break;
            }
            case 1: {
                PregnancySetupFragment setupFragment = this.fragment;

                Intrinsics.checkNotNullParameter(setupFragment, "this$0");
                String title = setupFragment.getSafeContext().getString(R.string.select_doctor_visit_time);
                Intrinsics.checkNotNullExpressionValue(title, "requireContext.getString…select_doctor_visit_time)");
                // Hides the soft keyboard before the time picker opens.
                ViewUtils.hideKeyboard(setupFragment.requireActivity());

                int pickerHour = 0;
                int pickerMinute = 0;
                String hour = ViewUtils.getSpecificHourOrMinute(setupFragment.visitTime, "H");
                Intrinsics.checkNotNullExpressionValue(hour, "getSpecificHourOrMinute(visitingTime, \"H\")");
                // Hour and minute come back as text and are parsed here; parseInt throws
                // NumberFormatException if either part is not a plain integer. For example, parts
                // "9" and "30" open the picker at 9:30.
                int hourValue = Integer.parseInt(hour);
                pickerHour = hourValue;
                String minute = ViewUtils.getSpecificHourOrMinute(setupFragment.visitTime, "mm");
                Intrinsics.checkNotNullExpressionValue(minute, "getSpecificHourOrMinute(visitingTime, \"mm\")");
                // The modulo keeps the minute in 0..59, so a parsed 75 would become 15.
                pickerMinute = Integer.parseInt(minute) % 60;
                // Input mode 0 is MaterialTimePicker's clock-dial mode.
                MaterialTimePicker mTimePicker = new MaterialTimePicker.Builder()
                        .setHour(pickerHour)
                        .setMinute(pickerMinute)
                        .setInputMode(0)
                        .setTitleText(title)
                        .build();
                mTimePicker.show(setupFragment.getChildFragmentManager(), "MATERIAL_TIME_PICKER");

                // The chosen time is handled by ClickActionListener, which gets the picker and the
                // fragment. It is registered only for the positive button, so dismissing or
                // cancelling the picker never reaches it.
                ClickActionListener listener = new ClickActionListener(mTimePicker, setupFragment, 24);
                mTimePicker.addOnPositiveButtonClickListener(listener);
                break;
            }
            case 2: {
                PregnancySetupFragment setupFragment = this.fragment;

                Intrinsics.checkNotNullParameter(setupFragment, "this$0");
                FragmentPregnancySetupBinding binding = setupFragment.binding;
                Intrinsics.checkNotNull(binding);
                CharSequence text = setupFragment.getSafeContext().getText(R.string.select_visit_date);
                Intrinsics.checkNotNullExpressionValue(text, "requireContext.getText(R.string.select_visit_date)");
                // The visit date and due date share showDatePicker; the input view and the
                // DatePickerTarget value passed are the only things that differ between the two.
                setupFragment.showDatePicker(binding.inputVisitDate, text, PregnancySetupFragment.DatePickerTarget.VISITDATE);

                break;
            }
            default: {
                PregnancySetupFragment setupFragment = this.fragment;

                Intrinsics.checkNotNullParameter(setupFragment, "this$0");
                FragmentPregnancySetupBinding binding = setupFragment.binding;
                Intrinsics.checkNotNull(binding);
                CharSequence text = setupFragment.getSafeContext().getText(R.string.select_pregnancy_due_date);
                Intrinsics.checkNotNullExpressionValue(text, "requireContext.getText(R…elect_pregnancy_due_date)");
                setupFragment.showDatePicker(binding.inputPregnancyDueDate, text, PregnancySetupFragment.DatePickerTarget.PREGNANCYDATE);
            }
        }
    }

    public FieldClickListener(PregnancySetupFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
