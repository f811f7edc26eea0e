/*
 * Receives the confirmed selection of a Material date picker and stores it on one of three setup
 * fragments, chosen by the kind passed at construction. Each branch turns the selection into epoch
 * milliseconds through a Calendar and saves it in that fragment's date field. It then passes the
 * text from ViewUtils.formatDate, using the app's date format, to runDelayed on that fragment's
 * date input. For kind 0 the field is surgeryDate, which the surgery save in ActionClickListener
 * reads.
 */
package app.surgery;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;

import java.util.Calendar;

import app.base.BaseFragment;
import app.trackprogress.TrackProgressSetupFragment;
import app.ui.listeners.ViewUtils;
import app.vaccine.VaccineSetupFragment;
import ui.binding.PublicVisibilityBinding;
import ui.binding.FragmentSurgerySetupBinding;
import ui.binding.NotificationMainBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PickerCallback implements MaterialPickerOnPositiveButtonClickListener {
    /**
     * 0 means a SurgerySetupFragment target, 1 a TrackProgressSetupFragment, and any other value a
     * VaccineSetupFragment; a kind that does not match the fragment actually passed fails with
     * ClassCastException at the cast.
     */
    public final int kind;
    /**
     * Kept as Object and cast per branch, since the constructor accepts any BaseFragment.
     */
    public final Object target;

    public PickerCallback(BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.target = baseFragment;
    }

    @Override
    public final void onPositiveButtonClick(Object obj) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                SurgerySetupFragment surgeryFragment = (SurgerySetupFragment) target;
                // The selection arrives as a Long of epoch milliseconds; a null selection fails
                // the not-null check below.
                Long surgerySelection = (Long) obj;
                int maxStep = SurgerySetupFragment.MAX_STEP;
                Intrinsics.checkNotNullParameter(surgeryFragment, "this$0");
                Calendar surgeryCalendar = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(surgerySelection, "it");
                // Setting and reading back the same Calendar returns the same value, so the stored
                // date equals the selection; for example 86400000 is stored as 86400000.
                surgeryCalendar.setTimeInMillis(surgerySelection.longValue());
                surgeryFragment.surgeryDate = surgeryCalendar.getTimeInMillis();
                FragmentSurgerySetupBinding surgeryBinding = surgeryFragment.binding;
                Intrinsics.checkNotNull(surgeryBinding);
                CustomMaterialInput customMaterialInput = surgeryBinding.inputSurgeryDate;
                FragmentSurgerySetupBinding surgeryBinding2 = surgeryFragment.binding;
                Intrinsics.checkNotNull(surgeryBinding2);
                customMaterialInput.runDelayed(surgeryBinding2.inputSurgeryDate, ViewUtils.formatDate(surgeryFragment.surgeryDate, ViewUtils.getDateFormat()));
                return;
            case 1:
                TrackProgressSetupFragment trackFragment = (TrackProgressSetupFragment) target;
                Long trackSelection = (Long) obj;
                int defaultFlags = TrackProgressSetupFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(trackFragment, "this$0");
                Calendar trackCalendar = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(trackSelection, "it");
                trackCalendar.setTimeInMillis(trackSelection.longValue());
                trackFragment.trackDate = trackCalendar.getTimeInMillis();
                NotificationMainBinding trackBinding = trackFragment.binding;
                Intrinsics.checkNotNull(trackBinding);
                // The tab bar view of this binding is cast to CustomMaterialInput so it can
                // receive the formatted date; any other view type there throws ClassCastException.
                CustomMaterialInput tabBar = (CustomMaterialInput) trackBinding.tabBar;
                NotificationMainBinding trackBinding2 = trackFragment.binding;
                Intrinsics.checkNotNull(trackBinding2);
                tabBar.runDelayed((CustomMaterialInput) trackBinding2.tabBar, ViewUtils.formatDate(trackFragment.trackDate, ViewUtils.getDateFormat()));
                return;
            default:
                VaccineSetupFragment vaccineFragment = (VaccineSetupFragment) target;
                Long vaccineSelection = (Long) obj;
                int initial = VaccineSetupFragment.initialValue;
                Intrinsics.checkNotNullParameter(vaccineFragment, "this$0");
                Calendar vaccineCalendar = Calendar.getInstance();
                Intrinsics.checkNotNullExpressionValue(vaccineSelection, "it");
                vaccineCalendar.setTimeInMillis(vaccineSelection.longValue());
                // Stored the same way as the other two branches; the input shown afterwards is the
                // vaccine taken date field.
                vaccineFragment.vaccineDate = vaccineCalendar.getTimeInMillis();
                PublicVisibilityBinding vaccineBinding = vaccineFragment.binding;
                Intrinsics.checkNotNull(vaccineBinding);
                CustomMaterialInput customMaterialInput2 = vaccineBinding.inputVaccineTakenDate;
                PublicVisibilityBinding vaccineBinding2 = vaccineFragment.binding;
                Intrinsics.checkNotNull(vaccineBinding2);
                customMaterialInput2.runDelayed(vaccineBinding2.inputVaccineTakenDate, ViewUtils.formatDate(vaccineFragment.vaccineDate, ViewUtils.getDateFormat()));
                return;
        }
    }
}
