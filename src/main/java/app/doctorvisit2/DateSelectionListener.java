/*
 * Handles confirmation of a Material date picker for two different screens, chosen by the action
 * code given at construction. Action 0 treats the target as the doctor-visit setup fragment and
 * stores the picked day in its visitDate. Any other code treats it as the medical-test setup
 * fragment and stores the day in medicalTestDate. Both branches then format the stored millisecond
 * value with the shared date format and hand it to the matching date input, so the field and the
 * fragment state stay in step.
 */
package app.doctorvisit2;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.FragmentDoctorVisitSetupBinding;
import ui.binding.ProfileBinding;
import app.base.BaseFragment;
import app.medical.ui.MedicalTestSetupFragment;
import app.ui.listeners.ViewUtils;

public final class DateSelectionListener implements MaterialPickerOnPositiveButtonClickListener {
    /**
     * Selects the branch in onPositiveButtonClick: 0 means doctor visit and every other value
     * means medical test. The target passed in must be a fragment of that kind, or the cast fails.
     */
    public final int action;
    public final Object target;

    public DateSelectionListener(BaseFragment baseFragment, int action) {
        this.action = action;
        this.target = baseFragment;
    }

    @Override
    public final void onPositiveButtonClick(Object obj) {
        switch (this.action) {
            case 0:
                DoctorVisitSetupFragment setupFragment = (DoctorVisitSetupFragment) this.target;
                // The picker delivers its selection as epoch milliseconds. Passing that value
                // through a Calendar and back returns the same instant, so visitDate ends up equal
                // to the selection.
                Long selectedDate = (Long) obj;
                int initialPosition = DoctorVisitSetupFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(setupFragment, "this$0");
                Calendar calendar = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(selectedDate, "it");
                calendar.setTimeInMillis(selectedDate.longValue());
                setupFragment.visitDate = calendar.getTimeInMillis();
                FragmentDoctorVisitSetupBinding binding = setupFragment.binding;
                // Throws if the binding is null, so this listener may only fire while the
                // fragment's binding is set.
                Intrinsics.checkNotNull(binding);
                CustomMaterialInput visitDateInput = binding.visitDateInput;
                FragmentDoctorVisitSetupBinding binding2 = setupFragment.binding;
                Intrinsics.checkNotNull(binding2);
                visitDateInput.runDelayed(binding2.visitDateInput, ViewUtils.formatDate(setupFragment.visitDate, ViewUtils.getDateFormat()));
                return;
            default:
                MedicalTestSetupFragment testFragment = (MedicalTestSetupFragment) this.target;
                Long selectedDate2 = (Long) obj;
                int defaultState = MedicalTestSetupFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(testFragment, "this$0");
                Calendar calendar2 = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(selectedDate2, "it");
                calendar2.setTimeInMillis(selectedDate2.longValue());
                testFragment.medicalTestDate = calendar2.getTimeInMillis();
                ProfileBinding profileBinding = testFragment.binding;
                Intrinsics.checkNotNull(profileBinding);
                CustomMaterialInput testDateInput = profileBinding.inputVisitDate;
                ProfileBinding profileBinding2 = testFragment.binding;
                Intrinsics.checkNotNull(profileBinding2);
                testDateInput.runDelayed(profileBinding2.inputVisitDate, ViewUtils.formatDate(testFragment.medicalTestDate, ViewUtils.getDateFormat()));
                return;
        }
    }
}
