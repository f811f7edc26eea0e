/*
 * Handles the positive button of a Material date picker shared by two setup screens: it stores the
 * picked time on the matching date field of the fragment and shows it in the input. The int passed
 * at construction picks the screen, 0 for medication and anything else for pregnancy. The
 * picker-type enum and the fragment are cast to that screen's types, so mismatched arguments throw
 * ClassCastException when the button is pressed.
 */
package medication.ui;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import app.base.BaseFragment;

import app.ui.listeners.ViewUtils;

import pregnancy.PregnancySetupFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class DateSelectionListener implements MaterialPickerOnPositiveButtonClickListener {

    public final Object pickerType1 ;
    public final Object fragment;
    public final CustomMaterialInput inputDate;
    /**
     * Chooses the branch in onPositiveButtonClick, and it must agree with the kinds of pickerType1
     * and fragment.
     */
    public final int i;

    public  DateSelectionListener( Enum pickerType, BaseFragment fragment1, CustomMaterialInput input,int i) {
        this.pickerType1= pickerType;
        this.fragment=fragment1;
        this.inputDate=input;
        this.i=i;

    }

    @Override // MaterialPickerOnPositiveButtonClickListener
    public final void onPositiveButtonClick(Object obj) {
        switch (i) {
            case 0:
                final MedicationSetupFragment.DateField date = (MedicationSetupFragment.DateField) pickerType1;
                final MedicationSetupFragment fragment1 = (MedicationSetupFragment) fragment;
                final CustomMaterialInput inputDate1 = inputDate;
                // The picker's selection arrives as a Long holding the time in milliseconds.
                final Long selection = (Long) obj;
               
                // The Kotlin Intrinsics checks throw if any captured value or the selection is
                // null, before any field is written.
                Intrinsics.checkNotNullParameter(date, "$datePickerType");
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                Intrinsics.checkNotNullParameter(inputDate1, "$inputDate");
                Calendar calendar = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(selection, "it");
                calendar.setTimeInMillis(selection);
                // The enum's ordinal picks the field: 0 is the manufacturing date, 1 the expiry
                // date, 2 the taken date and 3 the end date. Any other ordinal stores nothing but
                // still shows the date through bindDate.
                int ordinal = date.ordinal();
                if (ordinal == 0) {
                    fragment1.manufacturingDate = calendar.getTimeInMillis();
                } else if (ordinal == 1) {
                    fragment1.expiryDate = calendar.getTimeInMillis();
                } else if (ordinal == 2) {
                    fragment1.takenDate = calendar.getTimeInMillis();
                } else if (ordinal == 3) {
                    fragment1.endDate = calendar.getTimeInMillis();
                }
                fragment1.bindDate(inputDate1, calendar.getTimeInMillis());
                return;
            default:
                final PregnancySetupFragment.DatePickerTarget datePickerTarget = (PregnancySetupFragment.DatePickerTarget) pickerType1;
                final PregnancySetupFragment pregnancySetupFragment = (PregnancySetupFragment) fragment;
                final CustomMaterialInput customMaterialInput = (CustomMaterialInput) inputDate;
                final Long selection2 = (Long) obj;

                Intrinsics.checkNotNullParameter(datePickerTarget, "$pickerType");
                Intrinsics.checkNotNullParameter(pregnancySetupFragment, "this$0");
                Intrinsics.checkNotNullParameter(customMaterialInput, "$inputField");
                Calendar cal = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(selection2, "it");
                cal.setTimeInMillis(selection2.longValue());

                // Ordinal 0 sets the visit date and 1 the due date; other ordinals only update the
                // input.
                int ordinal2 = datePickerTarget.ordinal();
                if (ordinal2 == 0) {
                    pregnancySetupFragment.visitDate = cal.getTimeInMillis();
                } else if (ordinal2 == 1) {
                    pregnancySetupFragment.pregnancyDueDate = cal.getTimeInMillis();
                }
              
                // The stored milliseconds are formatted with the pattern from
                // ViewUtils.getDatePattern before being written into the field.
                customMaterialInput.runDelayed(customMaterialInput, ViewUtils.formatDate(cal.getTimeInMillis(), ViewUtils.getDatePattern()));
                return;
        }
    }
}
