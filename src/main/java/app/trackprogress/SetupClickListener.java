/*
 * Turns clicks on the Track Progress setup form into either a save or a time-picker dialog,
 * working directly on the public fields of the TrackProgressSetupFragment it is given. Saving
 * copies three text inputs, the fragment's trackDate and trackTime, and the checkbox state into
 * fragment.entity. It then passes that entity to the presenter's editProgress or addProgress,
 * depending on fragment.isEdit. The picker path reads fragment.trackTime to seed the dialog and
 * leaves the chosen time to a ViewClickListener.
 */
package app.trackprogress;

import android.os.Bundle;
import android.view.View;

import app.ui.listeners.ViewClickListener;
import app.ui.listeners.ViewUtils;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.timepicker.MaterialTimePicker;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import tracking.TrackProgressEntity;

/**
 * Click routing for the Track Progress setup form.
 * <p>
 * Mode 0 saves or updates the entry; any other mode opens the time picker.
 */
public final class SetupClickListener implements View.OnClickListener {
    /**
     * Not copied: saveProgress may replace fragment.entity, and it reads binding, presenter and
     * isEdit at click time, so the fragment's current state is always used.
     */
    private final TrackProgressSetupFragment fragment;
    private final int mode;

    public SetupClickListener(TrackProgressSetupFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0:
                saveProgress(fragment, it);
                break;
            default:
                showTimePicker(fragment);
                break;
        }
    }

    private static void saveProgress(TrackProgressSetupFragment fragment, View v) {
        TrackProgressEntity trackProgressEntity;
        // Add mode may arrive without an entity, so one is created here and stored on the
        // fragment; in edit mode the existing entity is changed in place.
        if (fragment.entity == null) {
            fragment.entity = new TrackProgressEntity();
        }
        if (fragment.entity != null) {
            TrackProgressEntity entity = fragment.entity;
            trackProgressEntity = entity;
            trackProgressEntity.setTitle(String.valueOf(((CustomMaterialInput) fragment.binding.toolbarBinding).getEditText().getText()));
        }
        if (fragment.entity != null) {
            TrackProgressEntity entity = fragment.entity;
            trackProgressEntity = entity;
            trackProgressEntity.setNotes(String.valueOf(((CustomMaterialInput) fragment.binding.bottomAppBar).getEditText().getText()));
        }
        if (fragment.entity != null) {
            TrackProgressEntity entity = fragment.entity;
            trackProgressEntity = entity;
            trackProgressEntity.setProgressDetails(String.valueOf(((CustomMaterialInput) fragment.binding.fullView).getEditText().getText()));
        }

        if (fragment.entity != null) {
            TrackProgressEntity entity = fragment.entity;
            trackProgressEntity = entity;
            // Date and time come from fragment fields rather than from inputs, so they hold
            // whatever was last picked or set before the click.
            trackProgressEntity.setTrackDate(fragment.trackDate);
        }
        if (fragment.entity != null) {
            TrackProgressEntity entity = fragment.entity;
            trackProgressEntity = entity;
            trackProgressEntity.setTrackTime(fragment.trackTime);
        }

        // The exact strings matter: TrackProgressAdapter draws a solid line and a checked
        // indicator only for "COMPLETED", so "ONGOING" rows appear dashed with an empty indicator.
        if (((MaterialCheckBox) fragment.binding.toolbarContainer).isChecked()) {
            if (fragment.entity != null) {
                TrackProgressEntity entity = fragment.entity;
                trackProgressEntity = entity;
                trackProgressEntity.setTrackStatus("COMPLETED");
            }
        } else if (fragment.entity != null) {
            TrackProgressEntity entity = fragment.entity;
            trackProgressEntity = entity;
            trackProgressEntity.setTrackStatus("ONGOING");
        }

        // With a null presenter neither branch runs, so nothing is saved and no message is shown.
        if (fragment.isEdit) {
            if (fragment.presenter != null) {
                fragment.presenter.editProgress(fragment.entity);
            }
        } else if (fragment.presenter != null) {
            fragment.presenter.addProgress(fragment.entity);
        }
    }

    // Opens a time picker preset to the current track time
    private static void showTimePicker(TrackProgressSetupFragment fragment) {
        String title = fragment.getSafeContext().getString(R.string.select_time);
        int pickerHour = 0;
        int pickerMinute = 0;
        String hour = ViewUtils.getSpecificHourOrMinute(fragment.trackTime, "H");
        // Integer.parseInt throws NumberFormatException if the returned hour text is not a plain
        // integer.
        int parsedHour = Integer.parseInt(hour);
        pickerHour = parsedHour;
        String minute = ViewUtils.getSpecificHourOrMinute(fragment.trackTime, "mm");
        // The % 60 folds the minute into 0–59 for the picker; for example, 75 becomes 15, while
        // "07" parses to 7 and stays 7.
        pickerMinute = Integer.parseInt(minute) % 60;
        // Input mode 0 is MaterialTimePicker's clock-face mode.
        MaterialTimePicker timePicker = new MaterialTimePicker.Builder()
                .setHour(pickerHour)
                .setMinute(pickerMinute)
                .setInputMode(0)
                .setTitleText(title)
                .build();
        timePicker.show(fragment.getChildFragmentManager(), "MATERIAL_TIME_PICKER");
        // The positive-button listener, built with mode 22, receives both the picker and the
        // fragment; the other dialog button has no listener attached here.
        ViewClickListener positiveListener = new ViewClickListener(timePicker, fragment, 22);
        timePicker.addOnPositiveButtonClickListener(positiveListener);
    }
}
