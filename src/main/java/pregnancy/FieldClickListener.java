package pregnancy;

import android.os.Bundle;
import android.view.View;

import app.search.ClickActionListener;
import app.ui.listeners.ViewUtils;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeModel;

import inc.techxonia.icemedicalreportsemergency.R;

import ui.binding.FragmentPregnancySetupBinding;

/**
 * One listener class for several fields of the pregnancy setup screen. type 0 shows the
 * public-visibility tooltip, 1 the visit-time picker, 2 the visit-date picker, and any other value
 * the due-date picker.
 */
public final class FieldClickListener implements View.OnClickListener {
    public final int type;
    public final PregnancySetupFragment fragment;

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0: {
                PregnancySetupFragment setupFragment = this.fragment;

                l6.e_2.l(setupFragment, "this$0");
                FragmentPregnancySetupBinding binding = setupFragment.binding;
                l6.e_2.h(binding);
                String title = setupFragment.requireContext().getString(R.string.visible_to_public);
                String description = setupFragment.requireContext().getString(R.string.visible_to_public_desc);
                ViewUtils.showTooltip(binding.visibleToPublic, title, description, 80, setupFragment.requireContext());
                break;
            }
            case 1: {
                PregnancySetupFragment setupFragment = this.fragment;

                l6.e_2.l(setupFragment, "this$0");
                String title = setupFragment.getSafeContext().getString(R.string.select_doctor_visit_time);
                l6.e_2.k(title, "requireContext.getString…select_doctor_visit_time)");
                // The keyboard is hidden first so it does not stay over the picker.
                ViewUtils.hideKeyboard(setupFragment.requireActivity());

                TimeModel timeModel = new TimeModel(0, 0, 10, 0);
                timeModel.k = 0;
                timeModel.m = 0;
                timeModel.j = 0;
                String hour = ViewUtils.getSpecificHourOrMinute(setupFragment.visitTime, "H");
                l6.e_2.k(hour, "getSpecificHourOrMinute(visitingTime, \"H\")");
                // parseInt throws NumberFormatException if the stored visit time yields a
                // non-numeric hour. The same applies to the minute below.
                int hourValue = Integer.parseInt(hour);
                // Period: 1 for PM, 0 for AM
                timeModel.m = hourValue >= 12 ? 1 : 0;
                timeModel.j = hourValue;
                String minute = ViewUtils.getSpecificHourOrMinute(setupFragment.visitTime, "mm");
                l6.e_2.k(minute, "getSpecificHourOrMinute(visitingTime, \"mm\")");
                // Keeps the minute in 0..59, e.g. 75 becomes 15.
                timeModel.k = Integer.parseInt(minute) % 60;
                MaterialTimePicker mTimePicker = new MaterialTimePicker();

                // The picker is configured only through its own argument keys. A misspelt key is
                // not reported and leaves that setting at its default.
                Bundle args = new Bundle();
                args.putParcelable("TIME_PICKER_TIME_MODEL", timeModel);
                args.putInt("TIME_PICKER_INPUT_MODE", 0);
                args.putInt("TIME_PICKER_TITLE_RES", 0);
                args.putCharSequence("TIME_PICKER_TITLE_TEXT", title);
                args.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0);
                args.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0);
                args.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0);
                mTimePicker.setArguments(args);
                mTimePicker.show(setupFragment.getChildFragmentManager(), "MATERIAL_TIME_PICKER");

                ClickActionListener listener = new ClickActionListener(mTimePicker, setupFragment, 24);
                mTimePicker.g.add(listener);
                break;
            }
            case 2: {
                PregnancySetupFragment setupFragment = this.fragment;

                l6.e_2.l(setupFragment, "this$0");
                FragmentPregnancySetupBinding binding = setupFragment.binding;
                l6.e_2.h(binding);
                CharSequence text = setupFragment.getSafeContext().getText(R.string.select_visit_date);
                l6.e_2.k(text, "requireContext.getText(R.string.select_visit_date)");
                // The date pickers differ only in input field, title and target, which tells
                // showDatePicker which value to fill.
                setupFragment.showDatePicker(binding.inputVisitDate, text, PregnancySetupFragment.DatePickerTarget.VISITDATE);

                break;
            }
            default: {
                PregnancySetupFragment setupFragment = this.fragment;

                l6.e_2.l(setupFragment, "this$0");
                FragmentPregnancySetupBinding binding = setupFragment.binding;
                l6.e_2.h(binding);
                CharSequence text = setupFragment.getSafeContext().getText(R.string.select_pregnancy_due_date);
                l6.e_2.k(text, "requireContext.getText(R…elect_pregnancy_due_date)");
                setupFragment.showDatePicker(binding.inputPregnancyDueDate, text, PregnancySetupFragment.DatePickerTarget.PREGNANCYDATE);
            }
        }
    }

    public FieldClickListener(PregnancySetupFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
