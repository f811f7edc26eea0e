/*
 * Receives results for the pregnancy setup fragment. An activity result that carries a picked key
 * is written into the currency input, and a snackbar sheet timeout finishes the hosting activity.
 * The listener holds only the fragment reference and reads the fragment's binding when each
 * callback runs.
 */
package pregnancy;

import android.content.Intent;

import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import app.ui.listeners.ViewUtils;
import ui.binding.FragmentPregnancySetupBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class VisitFormResultListener implements ActivityResultCallback, FullSnackbarBottomSheetFragment.DismissListener {
    public final PregnancySetupFragment fragment;

    public VisitFormResultListener(PregnancySetupFragment pregnancySetupFragment) {
        this.fragment = pregnancySetupFragment;
    }

    @Override
    public void onActivityResult(Object obj) {
        PregnancySetupFragment pregnancySetupFragment = this.fragment;
        ActivityResult result = (ActivityResult) obj;
        int noPosition = PregnancySetupFragment.NO_POSITION;
        Intrinsics.checkNotNullParameter(pregnancySetupFragment, "this$0");
        // -1 is Activity.RESULT_OK, so a cancelled result or any other result code leaves the
        // currency input unchanged.
        if (result.getResultCode() == -1) {
            Intent intent = result.getData();
            // If no data intent came back, the key is null and is still passed to setInputText.
            String key = intent != null ? intent.getStringExtra("key") : null;
            FragmentPregnancySetupBinding fragmentPregnancySetupBinding = pregnancySetupFragment.binding;
            Intrinsics.checkNotNull(fragmentPregnancySetupBinding);
            // Requires the fragment's binding to be non-null at the moment the result arrives;
            // otherwise checkNotNull throws NullPointerException.
            ViewUtils.setInputText(key, fragmentPregnancySetupBinding.inputCurrency);
        }
    }

    @Override
    public void onTimeout() {
        PregnancySetupFragment pregnancySetupFragment = this.fragment;
        int noPosition = PregnancySetupFragment.NO_POSITION;
        Intrinsics.checkNotNullParameter(pregnancySetupFragment, "this$0");
        // finish() ends the whole activity that hosts the fragment, not only the snackbar sheet.
        pregnancySetupFragment.requireActivity().finish();
    }
}
