/*
 * Handles the clicks on the surgery setup screen, with one instance per control and the branch
 * picked by the action code given at construction. Code 0 copies the form inputs, plus the
 * fragment's stored date, time, flags and priority, into the fragment's surgery entity and hands
 * it to the presenter to update or create. Code 1 shows an info popup. Code 2 opens a time picker
 * seeded from the stored time. Any other code opens a date picker whose confirmation goes to
 * PickerCallback kind 0, which writes the surgeryDate field that a later save reads.
 */
package app.surgery;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;

import inc.techxonia.icemedicalreportsemergency.R;

import app.ui.listeners.ViewClickListener;
import app.ui.listeners.ViewUtils;
import data.session.SessionUtils;
import db.SurgeryView;
import surgery.SurgeryEntity;
import ui.binding.FragmentSurgerySetupBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; 0, 1 and 2 have their own cases and every other value falls
     * through to the date picker.
     */
    public final int action;
    /**
     * Fragment whose binding, surgery entity and picked values the branches read or write; the
     * binding must still be non-null when a click arrives or the not-null checks throw.
     */
    public final SurgerySetupFragment fragment;

    public ActionClickListener(SurgerySetupFragment surgerySetupFragment, int action) {
        this.action = action;
        this.fragment = surgerySetupFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SurgerySetupFragment surgerySetupFragment = this.fragment;
        // Starts as 1 and drops to 0 only when the cost field is empty, so an empty cost skips
        // setFee and leaves whatever fee the entity already held.
        int hasFee = 1;
        switch (action) {
            case 0:
                int maxStep = SurgerySetupFragment.MAX_STEP;
                Intrinsics.checkNotNullParameter(surgerySetupFragment, "this$0");
                ViewUtils.hideKeyboard(surgerySetupFragment.requireActivity());
                // The save path needs both the surgery entity and the binding; each is checked
                // again before every use, so a null stops the save with an exception partway
                // through, after some setters have already run.
                SurgeryEntity surgeryEntity = surgerySetupFragment.surgery;
                Intrinsics.checkNotNull(surgeryEntity);
                // Profile and user ids come from the session rather than the form, so each save
                // carries the ids the session returns at click time.
                surgeryEntity.setProfileId(SessionUtils.getProfileId());
                SurgeryEntity surgeryEntity2 = surgerySetupFragment.surgery;
                Intrinsics.checkNotNull(surgeryEntity2);
                surgeryEntity2.setUserId(SessionUtils.getUserId());
                SurgeryEntity surgeryEntity3 = surgerySetupFragment.surgery;
                Intrinsics.checkNotNull(surgeryEntity3);
                FragmentSurgerySetupBinding fragmentSurgerySetupBinding = surgerySetupFragment.binding;
                Intrinsics.checkNotNull(fragmentSurgerySetupBinding);
                // String.valueOf copies the field's current text into a plain string, so later
                // edits in the input do not change what was stored on the entity.
                surgeryEntity3.setSurgeryTitle(String.valueOf(fragmentSurgerySetupBinding.inputTitle.getEditText().getText()));
                SurgeryEntity surgeryEntity4 = surgerySetupFragment.surgery;
                Intrinsics.checkNotNull(surgeryEntity4);
                FragmentSurgerySetupBinding fragmentSurgerySetupBinding2 = surgerySetupFragment.binding;
                Intrinsics.checkNotNull(fragmentSurgerySetupBinding2);
                surgeryEntity4.setDoctorName(String.valueOf(fragmentSurgerySetupBinding2.inputDoctorName.getEditText().getText()));
                SurgeryEntity surgeryEntity5 = surgerySetupFragment.surgery;
                Intrinsics.checkNotNull(surgeryEntity5);
                FragmentSurgerySetupBinding fragmentSurgerySetupBinding3 = surgerySetupFragment.binding;
                Intrinsics.checkNotNull(fragmentSurgerySetupBinding3);
                surgeryEntity5.setSurgeryReason(String.valueOf(fragmentSurgerySetupBinding3.inputSurgeryReason.getEditText().getText()));
                SurgeryEntity surgeryEntity6 = surgerySetupFragment.surgery;
                Intrinsics.checkNotNull(surgeryEntity6);
                FragmentSurgerySetupBinding fragmentSurgerySetupBinding4 = surgerySetupFragment.binding;
                Intrinsics.checkNotNull(fragmentSurgerySetupBinding4);
                surgeryEntity6.setSurgeryAfterCare(String.valueOf(fragmentSurgerySetupBinding4.inputSurgeryAftercare.getEditText().getText()));
                SurgeryEntity surgeryEntity7 = surgerySetupFragment.surgery;
                Intrinsics.checkNotNull(surgeryEntity7);
                FragmentSurgerySetupBinding fragmentSurgerySetupBinding5 = surgerySetupFragment.binding;
                Intrinsics.checkNotNull(fragmentSurgerySetupBinding5);
                surgeryEntity7.setNote(String.valueOf(fragmentSurgerySetupBinding5.inputSurgeryNote.getEditText().getText()));
                SurgeryEntity surgeryEntity8 = surgerySetupFragment.surgery;
                Intrinsics.checkNotNull(surgeryEntity8);
                FragmentSurgerySetupBinding fragmentSurgerySetupBinding6 = surgerySetupFragment.binding;
                Intrinsics.checkNotNull(fragmentSurgerySetupBinding6);
                surgeryEntity8.setSurgeryResult(String.valueOf(fragmentSurgerySetupBinding6.inputSurgeryResult.getEditText().getText()));
                SurgeryEntity surgeryEntity9 = surgerySetupFragment.surgery;
                Intrinsics.checkNotNull(surgeryEntity9);
                // Date and time come from the fields the pickers fill, not from the text inputs;
                // if no picker was confirmed, whatever values the fragment already holds are
                // saved.
                surgeryEntity9.setSurgeryDate(surgerySetupFragment.surgeryDate);
                SurgeryEntity surgeryEntity10 = surgerySetupFragment.surgery;
                Intrinsics.checkNotNull(surgeryEntity10);
                surgeryEntity10.setSurgeryTime(surgerySetupFragment.surgeryTime);
                FragmentSurgerySetupBinding fragmentSurgerySetupBinding7 = surgerySetupFragment.binding;
                Intrinsics.checkNotNull(fragmentSurgerySetupBinding7);
                // The cost text decides the fee: "250" sets fee 250, "" leaves the fee unchanged,
                // and "12.5", "abc" or "3000000000" (above the int range) throw
                // NumberFormatException.
                String feeText = String.valueOf(fragmentSurgerySetupBinding7.inputCost.getEditText().getText());
                if (feeText.length() <= 0) {
                    hasFee = 0;
                }
                if (hasFee != 0) {
                    SurgeryEntity surgeryEntity11 = surgerySetupFragment.surgery;
                    Intrinsics.checkNotNull(surgeryEntity11);
                    try {
                        surgeryEntity11.setFee(Integer.parseInt(feeText));
                    } catch (NumberFormatException e) {
                        // On a non-integer cost the error is shown on the cost input and the save
                        // stops here. Title, doctor, reason, aftercare, note, result, date and
                        // time already written to the entity stay changed, while currency, access,
                        // emergency and priority are not updated and nothing reaches the
                        // presenter.
                        fragmentSurgerySetupBinding7.inputCost.getEditText().setError("Enter a whole number");
                        return;
                    }
                }
                SurgeryEntity surgeryEntity12 = surgerySetupFragment.surgery;
                Intrinsics.checkNotNull(surgeryEntity12);
                FragmentSurgerySetupBinding fragmentSurgerySetupBinding8 = surgerySetupFragment.binding;
                Intrinsics.checkNotNull(fragmentSurgerySetupBinding8);
                surgeryEntity12.setCurrency(String.valueOf(fragmentSurgerySetupBinding8.inputCurrency.getEditText().getText()));
                SurgeryEntity surgeryEntity13 = surgerySetupFragment.surgery;
                Intrinsics.checkNotNull(surgeryEntity13);
                surgeryEntity13.setMemberAccess(surgerySetupFragment.memberAccess);
                SurgeryEntity surgeryEntity14 = surgerySetupFragment.surgery;
                Intrinsics.checkNotNull(surgeryEntity14);
                surgeryEntity14.setEmergency(surgerySetupFragment.isEmergency);
                SurgeryEntity surgeryEntity15 = surgerySetupFragment.surgery;
                Intrinsics.checkNotNull(surgeryEntity15);
                // The fragment's priority value is stored as the entity's position.
                surgeryEntity15.setPosition(surgerySetupFragment.priority);
                // isEdit chooses between updating the existing record and creating a new one; with
                // no presenter attached the click ends here with no feedback to the user.
                if (surgerySetupFragment.isEdit) {
                    SurgeryView.SurgeryActions surgeryActions = surgerySetupFragment.presenter;
                    if (surgeryActions != null) {
                        surgeryActions.updateSurgery(surgerySetupFragment.surgery);
                        return;
                    }
                    return;
                }
                SurgeryView.SurgeryActions surgeryActions2 = surgerySetupFragment.presenter;
                if (surgeryActions2 != null) {
                    surgeryActions2.createSurgery(surgerySetupFragment.surgery);
                    return;
                }
                return;
            case 1:
                int maxStepInfo = SurgerySetupFragment.MAX_STEP;
                Intrinsics.checkNotNullParameter(surgerySetupFragment, "this$0");
                FragmentSurgerySetupBinding fragmentSurgerySetupBinding9 = surgerySetupFragment.binding;
                Intrinsics.checkNotNull(fragmentSurgerySetupBinding9);
                // Anchors the popup to the member-access info icon and takes its title and
                // description from two string resources.
                ViewUtils.showInfoPopup(fragmentSurgerySetupBinding9.ivMemberAccessInfo, surgerySetupFragment.requireContext().getString(R.string.is_member_access), surgerySetupFragment.requireContext().getString(R.string.visible_to_member_desc), 80, surgerySetupFragment.requireContext());
                return;
            case 2:
                int maxStepTime = SurgerySetupFragment.MAX_STEP;
                Intrinsics.checkNotNullParameter(surgerySetupFragment, "this$0");
                // The dialog title is resolved through getSafeContext, while the keyboard hide
                // uses requireActivity and the picker is hosted by the child fragment manager.
                String string = surgerySetupFragment.getSafeContext().getString(R.string.select_surgery_time);
                Intrinsics.checkNotNullExpressionValue(string, "getSafeContext().getS…ring.select_surgery_time)");
                ViewUtils.hideKeyboard(surgerySetupFragment.requireActivity());
                int pickerHour = 0;
                int pickerMinute = 0;
                int period = 0;
                // Seeds the picker from the stored surgery time: the "H" hour text and the "mm"
                // minute text are parsed as integers, so text that is not a number throws
                // NumberFormatException before any picker appears.
                String hourText = ViewUtils.getSpecificHourOrMinute(surgerySetupFragment.surgeryTime, "H");
                Intrinsics.checkNotNullExpressionValue(hourText, "getSpecificHourOrMinute(surgeryTime, \"H\")");
                int parseInt = Integer.parseInt(hourText);
                period = parseInt < 12 ? 0 : 1;
                pickerHour = parseInt;
                String minuteText = ViewUtils.getSpecificHourOrMinute(surgerySetupFragment.surgeryTime, "mm");
                Intrinsics.checkNotNullExpressionValue(minuteText, "getSpecificHourOrMinute(surgeryTime, \"mm\")");
                // The remainder keeps a non-negative minute within 0 to 59; for example 75 would
                // become 15.
                pickerMinute = Integer.parseInt(minuteText) % 60;
                MaterialTimePicker timePicker = new MaterialTimePicker.Builder()
                        .setHour(pickerHour)
                        .setMinute(pickerMinute)
                        .setInputMode(0)
                        .setTitleText(string)
                        .build();
                timePicker.show(surgerySetupFragment.getChildFragmentManager(), "MATERIAL_TIME_PICKER");
                // The listener is attached after show; the confirmed time is handled by
                // ViewClickListener with code 21 on this fragment.
                timePicker.addOnPositiveButtonClickListener(new ViewClickListener(timePicker, surgerySetupFragment, 21));
                return;
            default:
                int maxStepDate = SurgerySetupFragment.MAX_STEP;
                Intrinsics.checkNotNullParameter(surgerySetupFragment, "this$0");
                ViewUtils.hideKeyboard(surgerySetupFragment.requireActivity());
                // The picker is built with no preset selection, so it does not reflect an earlier
                // chosen date; its confirmation runs PickerCallback kind 0, which stores the
                // chosen millis in surgeryDate and shows the formatted date.
                MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
                builder.setTitleText(surgerySetupFragment.getSafeContext().getText(R.string.select_visit_date));
                MaterialDatePicker<Long> datePicker = builder.build();
                datePicker.show(surgerySetupFragment.getChildFragmentManager(), "MATERIAL_DATE_PICKER");
                datePicker.addOnPositiveButtonClickListener(new PickerCallback(surgerySetupFragment, 0));
                return;
        }
    }
}
