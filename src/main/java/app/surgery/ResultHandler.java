/*
 * Serves the surgery setup fragment as two callbacks. One is an activity-result callback that
 * copies a returned string into the currency input. The other is a dismiss listener whose timeout
 * closes the hosting activity.
 */
package app.surgery;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import ui.binding.FragmentSurgerySetupBinding;

import app.ui.listeners.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ResultHandler implements ActivityResultCallback, FullSnackbarBottomSheetFragment.DismissListener {
    public final SurgerySetupFragment fragment;

    public ResultHandler(SurgerySetupFragment surgerySetupFragment) {
        this.fragment = surgerySetupFragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        SurgerySetupFragment surgerySetupFragment = this.fragment;
        ActivityResult result = (ActivityResult) obj;
        int maxStep = SurgerySetupFragment.MAX_STEP;
        Intrinsics.checkNotNullParameter(surgerySetupFragment, "this$0");
        // -1 is Activity.RESULT_OK; any other result, such as a cancel, leaves the currency input
        // unchanged.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            String str = null;
            if (intent != null) {
                // The value is read from the "key" extra; with no data intent it stays null, and
                // null is still passed to setInputText.
                str = intent.getStringExtra("key");
            }
            FragmentSurgerySetupBinding fragmentSurgerySetupBinding = surgerySetupFragment.binding;
            Intrinsics.checkNotNull(fragmentSurgerySetupBinding);
            ViewUtils.setInputText(str, fragmentSurgerySetupBinding.inputCurrency);
        }
    }

    @Override
    public void onTimeout() {
        SurgerySetupFragment surgerySetupFragment = this.fragment;
        int maxStep = SurgerySetupFragment.MAX_STEP;
        Intrinsics.checkNotNullParameter(surgerySetupFragment, "this$0");
        // Ends the whole hosting activity, not just this fragment, when the bottom sheet reports a
        // timeout.
        surgerySetupFragment.requireActivity().finish();
    }
}
