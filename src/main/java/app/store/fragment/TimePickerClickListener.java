/*
 * Applies a time picked in a MaterialTimePicker to one of two screens. The constructor used sets
 * the mode: mode 0 serves HospitalSetupFragment and mode 1 serves StoreFragment, and onClick casts
 * owner back to that type. In both modes the pick becomes a millis value stored on the owner as
 * its opening or closing time, chosen by comparing type to "open" without regard to case. The
 * input then shows that value formatted by ViewUtils.formatTime.
 */
package app.store.fragment;

import android.view.View;

import kotlin.text.StringsKt;

import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.fragment.store.StoreFragment;

import java.util.Calendar;

import app.ui.listeners.ViewUtils;
import com.google.android.material.timepicker.MaterialTimePicker;

public final class TimePickerClickListener implements View.OnClickListener {

    public final int mode;
    public final MaterialTimePicker picker;
    public final String type;
    /**
     * Typed as Object because it holds either fragment; mode records which one, so the casts in
     * onClick match the constructor that ran.
     */
    public final Object owner;
    public final CustomMaterialInput input;

    public TimePickerClickListener(MaterialTimePicker picker, String type, HospitalSetupFragment owner, CustomMaterialInput input) {
        mode = 0;
        this.picker = picker;
        this.type = type;
        this.owner = owner;
        this.input = input;
    }

    public TimePickerClickListener(StoreFragment owner, MaterialTimePicker picker, String type, CustomMaterialInput input) {
        mode = 1;
        this.owner = owner;
        this.picker = picker;
        this.type = type;
        this.input = input;
    }

    @Override
    public final void onClick(View v) {

        switch (mode) {

            case 0: {
                HospitalSetupFragment fragment = (HospitalSetupFragment) owner;

                // The calendar starts at the current date and time. Only the hour and minute come
                // from the picker, and seconds and millis are zeroed, giving that time on today's
                // date.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, picker.getHour());
                calendar.set(Calendar.MINUTE, picker.getMinute());
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                // Store the picked time as epoch millis
                boolean isOpen = StringsKt.equals(type, "open", true);

                final long timeMillis = calendar.getTimeInMillis();
                if (isOpen) {
                    fragment.openingTimeMillis = timeMillis;
                } else {
                    fragment.closingTimeMillis = timeMillis;
                }
                final String formattedTime = ViewUtils.formatTime(timeMillis);
                input.getEditText().setText(formattedTime);
                break;
            }
            default: {
                StoreFragment storeFragment = (StoreFragment) owner;

                // Get selected hour and minute from the time picker
                int hour = picker.getHour();
                int minute = picker.getMinute();
                String time = "";

                // Format the time as h:mm am/pm
                if (hour > 12) {
                    // For example, hour 13 and minute 5 give "1:05 pm", hour 12 and minute 30 give
                    // "12:30 pm" in the next branch, and hour 0 and minute 7 give "12:07 am".
                    time = minute >= 10 ? (hour - 12) + ":" + minute + " pm" : (hour - 12) + ":0" + minute + " pm";
                } else if (hour == 12) {
                    time = minute >= 10 ? hour + ":" + minute + " pm" : hour + ":0" + minute + " pm";
                } else {
                    if (hour == 0)
                        time = minute >= 10 ? (hour + 12) + ":" + minute + " am" : (hour + 12) + ":0" + minute + " am";
                    else
                        time = minute >= 10 ? hour + ":" + minute + " am" : hour + ":0" + minute + " am";
                }
                long selectedTime = 0;

                if (type.equalsIgnoreCase("open")) {
                    // ViewUtils.parseTime turns the h:mm am/pm string back into millis, and that
                    // value, not the picker's raw fields, is what gets stored and shown.
                    selectedTime = ViewUtils.parseTime(time);
                    storeFragment.openingTime = selectedTime;
                } else {
                    selectedTime = ViewUtils.parseTime(time);
                    storeFragment.closingTime = selectedTime;
                }
                String openingTime = ViewUtils.formatTime(selectedTime);
                input.getEditText().setText(openingTime);
                break;
            }
        }
    }
}
