/*
 * Turns a confirmed Material date picker selection into stored state on whichever fragment opened
 * the picker, and shows the date in the input field given at construction. The constructor only
 * stores its four arguments. onPositiveButtonClick casts them back according to the action,
 * converts the selected milliseconds through a Calendar, and writes the result to a fragment field
 * picked by the enum constant's ordinal.
 */
package app.visit;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import java.util.Calendar;

import app.base.BaseFragment;
import app.insurance.form.MedicalInsuranceFragment;
import app.ui.listeners.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Confirm handler shared by two screens. Action 0 expects a NorleRixSetupFragment.DatePickerType
 * and a NorleRixSetupFragment; any other value expects a MedicalInsuranceFragment.DateType and a
 * MedicalInsuranceFragment. The fields are held as Object, so a mismatched action throws
 * ClassCastException on the first confirm.
 */
public final class VisitDatePickerListener implements MaterialPickerOnPositiveButtonClickListener{
    public final Object pickerType;
    public final Object fragment;
    /**
     * Input whose text is updated after each confirm; a null here is caught only when a confirm
     * arrives.
     */
    public final CustomMaterialInput inputField;
    public final int action;

    /**
     * The parameter types are the shared supertypes Enum and BaseFragment, so the compiler cannot
     * tie a picker type to its matching fragment.
     */
    public VisitDatePickerListener(Enum pickerType, BaseFragment baseFragment, CustomMaterialInput customMaterialInput, int action) {
        this.action = action;
        this.pickerType = pickerType;
        this.fragment = baseFragment;
        this.inputField = customMaterialInput;
    }

    @Override
    public final void onPositiveButtonClick(Object object) {
        switch (action) {
            case 0:
                NorleRixSetupFragment.DatePickerType datePickerType = (NorleRixSetupFragment.DatePickerType) this.pickerType;
                NorleRixSetupFragment norleRixSetupFragment = (NorleRixSetupFragment) this.fragment;
                CustomMaterialInput customMaterialInput = this.inputField;
                // The selection arrives as a Long of epoch milliseconds; a null selection fails at
                // checkNotNullExpressionValue below.
                Long l = (Long) object;
                int i = NorleRixSetupFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(datePickerType, "$pickerType");
                Intrinsics.checkNotNullParameter(norleRixSetupFragment, "this$0");
                Intrinsics.checkNotNullParameter(customMaterialInput, "$inputField");
                Calendar instance = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(l, "it");
                instance.setTimeInMillis(l.longValue());
                // Ordinal 0, the VISITDATE constant passed by the date picker's caller, stores the
                // date in visitDate; other ordinals only update the displayed text.
                int ordinal = datePickerType.ordinal();
                if (ordinal == 0) {
                    norleRixSetupFragment.visitDate = instance.getTimeInMillis();
                } else if (ordinal == 1) {
                    instance.getTimeInMillis();
                }
                // The input text uses the date format from ViewUtils, not one chosen by the
                // fragment.
                customMaterialInput.runDelayed(customMaterialInput, ViewUtils.formatDate(instance.getTimeInMillis(), ViewUtils.getDateFormat()));
                return;
            default:
                MedicalInsuranceFragment.DateType dateType = (MedicalInsuranceFragment.DateType) this.pickerType;
                MedicalInsuranceFragment medicalInsuranceFragment = (MedicalInsuranceFragment) this.fragment;
                CustomMaterialInput customMaterialInput2 = this.inputField;
                Long l2 = (Long) object;
                int i2 = MedicalInsuranceFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dateType, "$datePickerType");
                Intrinsics.checkNotNullParameter(medicalInsuranceFragment, "this$0");
                Intrinsics.checkNotNullParameter(customMaterialInput2, "$inputDate");
                Calendar instance2 = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(l2, "it");
                instance2.setTimeInMillis(l2.longValue());
                // Ordinal 0 sets effectiveDate and ordinal 1 sets expiryDate, so the declaration
                // order of DateType decides which field a picker writes; reordering its constants
                // would swap them.
                int ordinal2 = dateType.ordinal();
                if (ordinal2 == 0) {
                    medicalInsuranceFragment.effectiveDate = instance2.getTimeInMillis();
                } else if (ordinal2 == 1) {
                    medicalInsuranceFragment.expiryDate = instance2.getTimeInMillis();
                }
                // Formatting and display are left to the fragment's setDateText.
                medicalInsuranceFragment.setDateText(customMaterialInput2, instance2.getTimeInMillis());
                return;
        }
    }
}
