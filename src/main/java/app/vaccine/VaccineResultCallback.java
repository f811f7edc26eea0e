/*
 * Handles two outcomes for the vaccine setup fragment: when a launched activity returns RESULT_OK
 * it copies the "key" string extra into the currency input, and when the full-screen snackbar
 * sheet reports a timeout it finishes the host activity. Other result codes, such as a cancelled
 * search, leave the currency input unchanged.
 */
package app.vaccine;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import ui.binding.PublicVisibilityBinding;

import app.ui.listeners.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class VaccineResultCallback implements ActivityResultCallback<ActivityResult>, FullSnackbarBottomSheetFragment.DismissListener {
    public final VaccineSetupFragment fragment;


    public VaccineResultCallback(VaccineSetupFragment vaccineSetupFragment) {
        this.fragment = vaccineSetupFragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        VaccineSetupFragment fragment = this.fragment;
        ActivityResult activityResult = result;
        int initialValue = VaccineSetupFragment.initialValue;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // -1 is Activity.RESULT_OK
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            // A result with no data intent passes null on to setInputText.
            String stringExtra = intent != null ? intent.getStringExtra("key") : null;
            PublicVisibilityBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ViewUtils.setInputText(stringExtra, binding.inputCurrency);
        }
    }

    @Override
    public void onTimeout() {
        Fragment fragment = this.fragment;
        int initialValue = VaccineSetupFragment.initialValue;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The timeout closes the whole host activity, not just this fragment.
        fragment.requireActivity().finish();
    }

}
