/*
 * Serves two callbacks for the doctor-visit setup fragment. As an activity-result callback, it
 * puts a returned string into the currency input. As a snackbar sheet's dismiss listener, it
 * finishes the host activity when the sheet times out.
 */
package app.doctorvisit2;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.FragmentDoctorVisitSetupBinding;
import app.ui.listeners.ViewUtils;

public final class VisitResultListener implements ActivityResultCallback, FullSnackbarBottomSheetFragment.DismissListener {
    public final DoctorVisitSetupFragment fragment;

    public VisitResultListener(DoctorVisitSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeout() {
        DoctorVisitSetupFragment setupFragment = this.fragment;
        int initialPosition = DoctorVisitSetupFragment.INITIAL_POSITION;
        Intrinsics.checkNotNullParameter(setupFragment, "this$0");
        // Finishing the activity closes the whole setup screen, not just the fragment.
        setupFragment.requireActivity().finish();
    }

    @Override
    public void onActivityResult(Object obj) {
        DoctorVisitSetupFragment setupFragment = this.fragment;
        ActivityResult result = (ActivityResult) obj;
        int initialPosition = DoctorVisitSetupFragment.INITIAL_POSITION;
        Intrinsics.checkNotNullParameter(setupFragment, "this$0");
        // -1 is Activity.RESULT_OK, so a cancelled search leaves the currency input unchanged. If
        // no result intent comes back, null is passed to setInputText.
        if (result.getResultCode() == -1) {
            FragmentDoctorVisitSetupBinding binding = setupFragment.binding;
            Intrinsics.checkNotNull(binding);
            Intent intent = result.getData();
            ViewUtils.setInputText(intent != null ? intent.getStringExtra("key") : null, binding.currencyInput);
        }
    }
}
