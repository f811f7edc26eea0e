/*
 * Handles clicks on the medical test setup form, with the action picked by an int fixed at
 * construction: 0 shows the public-visibility tooltip, 1 copies the form into the fragment's
 * medicalTest and passes it on for create or update, 2 opens a time picker, and any other value
 * opens a date picker. The listener keeps no state of its own and reads and writes fields of the
 * fragment it was given, so that fragment's binding and medicalTest must be set before a click
 * arrives. The time and date the user picks go back through other listener objects bound to the
 * same fragment.
 */
package app.medical.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;

import inc.techxonia.icemedicalreportsemergency.R;

import app.doctorvisit2.DateSelectionListener;
import app.medical.entity.MedicalTestEntity;
import app.ui.listeners.ViewClickListener;
import app.ui.listeners.ViewUtils;
import data.session.SessionUtils;
import medicaltest.MedicalTestView;
import kotlin.jvm.internal.Intrinsics;

public final class FormClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Any value other than 0, 1 or 2 falls through to the date
     * picker.
     */
    public final int type;

    public final MedicalTestSetupFragment fragment;

    public FormClickListener(MedicalTestSetupFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MedicalTestSetupFragment fragment = this.fragment;
                int i = MedicalTestSetupFragment.DEFAULT_STATE;
                // Anchors a tooltip with a title and description to the public-info icon. The 80
                // is passed through unchanged.
                ViewUtils.showTooltip(fragment.binding.ivPublicInfo, fragment.requireContext().getString(R.string.visible_to_public), fragment.requireContext().getString(R.string.visible_to_public_desc), 80, fragment.requireContext());
                return;
            case 1:
                // Copy the form into the entity, then create or update it
                MedicalTestSetupFragment fragment2 = this.fragment;
                int i2 = MedicalTestSetupFragment.DEFAULT_STATE;
                ViewUtils.hideKeyboard(fragment2.requireActivity());
                MedicalTestEntity medicalTestEntity = fragment2.medicalTest;
                // checkNotNull throws if the fragment has no medicalTest, so a save needs an
                // entity to exist already, even for a new record.
                Intrinsics.checkNotNull(medicalTestEntity);
                // Profile and user ids come from the session at save time, not from the form.
                medicalTestEntity.setProfileId(SessionUtils.getProfileId());
                MedicalTestEntity medicalTestEntity2 = fragment2.medicalTest;
                Intrinsics.checkNotNull(medicalTestEntity2);
                medicalTestEntity2.setUserId(SessionUtils.getUserId());
                MedicalTestEntity medicalTestEntity3 = fragment2.medicalTest;
                Intrinsics.checkNotNull(medicalTestEntity3);
                // Text inputs are copied exactly as typed, empty strings included. No check is
                // made on any field here except the fee.
                medicalTestEntity3.setMedicalTestTitle(String.valueOf(fragment2.binding.inputTitle.getEditText().getText()));
                MedicalTestEntity medicalTestEntity4 = fragment2.medicalTest;
                Intrinsics.checkNotNull(medicalTestEntity4);
                medicalTestEntity4.setMedicalTestReportsDetails(String.valueOf(fragment2.binding.inputMedicalTestReport.getEditText().getText()));
                MedicalTestEntity medicalTestEntity5 = fragment2.medicalTest;
                Intrinsics.checkNotNull(medicalTestEntity5);
                medicalTestEntity5.setMedicalTestPurpose(String.valueOf(fragment2.binding.inputMedicalTestPurpose.getEditText().getText()));
                MedicalTestEntity medicalTestEntity6 = fragment2.medicalTest;
                Intrinsics.checkNotNull(medicalTestEntity6);
                // Date and time come from fragment fields that the pickers fill, not from text
                // inputs.
                medicalTestEntity6.setMedicalTestDate(fragment2.medicalTestDate);
                MedicalTestEntity medicalTestEntity7 = fragment2.medicalTest;
                Intrinsics.checkNotNull(medicalTestEntity7);
                medicalTestEntity7.setMedicalTestTime(fragment2.medicalTestTime);
                String valueOf = String.valueOf(fragment2.binding.inputCost.getEditText().getText());
                // An empty fee field leaves the entity's existing fee unchanged. Any other text
                // must be digits within int range: "3000000000" or "12.5" stops the save with an
                // error on the fee input.
                if (valueOf.length() > 0) {
                    MedicalTestEntity medicalTestEntity8 = fragment2.medicalTest;
                    Intrinsics.checkNotNull(medicalTestEntity8);
                    try {
                        medicalTestEntity8.setFee(Integer.parseInt(valueOf));
                    } catch (NumberFormatException e) {
                        // Returning here ends the click without a create or update call. Fields
                        // copied above stay set on the entity.
                        fragment2.binding.inputCost.getEditText().setError("Enter a whole number");
                        return;
                    }
                }
                MedicalTestEntity medicalTestEntity9 = fragment2.medicalTest;
                Intrinsics.checkNotNull(medicalTestEntity9);
                medicalTestEntity9.setCurrency(String.valueOf(fragment2.binding.inputCurrency.getEditText().getText()));
                MedicalTestEntity medicalTestEntity10 = fragment2.medicalTest;
                Intrinsics.checkNotNull(medicalTestEntity10);
                medicalTestEntity10.setMemberAccess(fragment2.isMemberAccess);
                MedicalTestEntity medicalTestEntity11 = fragment2.medicalTest;
                Intrinsics.checkNotNull(medicalTestEntity11);
                medicalTestEntity11.setEmergency(fragment2.isEmergency);
                EditText noteEditText = fragment2.binding.inputNote.getEditText();
                MedicalTestEntity medicalTestEntityNote = fragment2.medicalTest;
                Intrinsics.checkNotNull(medicalTestEntityNote);
                medicalTestEntityNote.setNote(String.valueOf(noteEditText.getText()));
                MedicalTestEntity medicalTestEntity12 = fragment2.medicalTest;
                Intrinsics.checkNotNull(medicalTestEntity12);
                // The fragment's priority is stored as the entity's position.
                medicalTestEntity12.setPosition(fragment2.priority);
                // isEdit chooses update over create. If lifecycleHelper is null, neither runs and
                // the click ends with no feedback.
                if (fragment2.isEdit) {
                    MedicalTestView.MedicalTestActions medicalTestActions = fragment2.lifecycleHelper;
                    if (medicalTestActions != null) {
                        medicalTestActions.update(fragment2.medicalTest);
                        return;
                    }
                    return;
                }
                MedicalTestView.MedicalTestActions medicalTestActions2 = fragment2.lifecycleHelper;
                if (medicalTestActions2 != null) {
                    medicalTestActions2.create(fragment2.medicalTest);
                    return;
                }
                return;
            case 2:
                MedicalTestSetupFragment fragment3 = this.fragment;
                int i3 = MedicalTestSetupFragment.DEFAULT_STATE;
                String string = fragment3.getSafeContext().getString(R.string.select_medical_test_time);
                ViewUtils.hideKeyboard(fragment3.requireActivity());
                int pickerHour = 0;
                int pickerMinute = 0;
                int i4 = 0;
                // Seeds the picker from the stored time. Integer.parseInt throws if the extracted
                // part is not digits. The modulo keeps the minute in 0..59: for example, 75 would
                // become 15.
                String specificHourOrMinute = ViewUtils.getSpecificHourOrMinute(fragment3.medicalTestTime, "H");
                pickerHour = Integer.parseInt(specificHourOrMinute);
                String specificHourOrMinute2 = ViewUtils.getSpecificHourOrMinute(fragment3.medicalTestTime, "mm");
                pickerMinute = Integer.parseInt(specificHourOrMinute2) % 60;
                int i5 = 0;
                // The picker opens in input mode 0 with the stored hour and minute preselected.
                MaterialTimePicker timePicker = new MaterialTimePicker.Builder()
                        .setHour(pickerHour)
                        .setMinute(pickerMinute)
                        .setInputMode(0)
                        .setTitleText(string)
                        .build();
                timePicker.show(fragment3.getChildFragmentManager(), "MATERIAL_TIME_PICKER");
                // The positive button hands the picker and the fragment to ViewClickListener with
                // selector 20, which handles the chosen time.
                timePicker.addOnPositiveButtonClickListener(new ViewClickListener(timePicker, fragment3, 20));
                return;
            default:
                MedicalTestSetupFragment fragment4 = this.fragment;
                int i6 = MedicalTestSetupFragment.DEFAULT_STATE;
                ViewUtils.hideKeyboard(fragment4.requireActivity());
                // No initial selection is set, so the date picker opens on the library's default
                // rather than the stored date.
                MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
                builder.setTitleText(fragment4.getSafeContext().getText(R.string.select_visit_date));
                MaterialDatePicker create = builder.build();
                create.show(fragment4.getChildFragmentManager(), "MATERIAL_DATE_PICKER");
                // The confirmed selection goes to DateSelectionListener with selector 1, bound to
                // this fragment.
                create.addOnPositiveButtonClickListener(new DateSelectionListener(fragment4, 1));
                return;
        }
    }
}
