package app.vaccine;

import android.content.Intent;

import androidx.activity.result.a_2;
import androidx.activity.result.b_2;
import androidx.fragment.app.Fragment;

import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import ui.binding.PublicVisibilityBinding;

import app.ui.listeners.ViewUtils;

/**
 * Plays two roles: it receives the currency search result, and as a dismiss listener it closes the
 * host activity on timeout.
 */
public final class VaccineResultCallback implements b_2<a_2>, FullSnackbarBottomSheetFragment.DismissListener {
    public final VaccineSetupFragment fragment;


    public VaccineResultCallback(VaccineSetupFragment vaccineSetupFragment) {
        this.fragment = vaccineSetupFragment;
    }

    @Override
    public void d(a_2 result) {
        VaccineSetupFragment fragment = this.fragment;
        a_2 activityResult = result;
        int initialValue = VaccineSetupFragment.initialValue;
        l6.e_2.l(fragment, "this$0");
        // -1 is Activity.RESULT_OK
        if (activityResult.g == -1) {
            Intent intent = activityResult.h;
            // If the result carries no intent, null is passed on to setInputText as is.
            String stringExtra = intent != null ? intent.getStringExtra("key") : null;
            PublicVisibilityBinding binding = fragment.binding;
            l6.e_2.h(binding);
            ViewUtils.setInputText(stringExtra, binding.inputCurrency);
        }
    }

    @Override
    public void onTimeout() {
        Fragment fragment = this.fragment;
        int initialValue = VaccineSetupFragment.initialValue;
        l6.e_2.l(fragment, "this$0");
        // This finishes the whole activity, not only this fragment.
        fragment.requireActivity().finish();
    }

}
