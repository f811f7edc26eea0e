package pregnancy;

import android.content.Intent;

import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import app.ui.listeners.ViewUtils;
import ui.binding.FragmentPregnancySetupBinding;

/**
 * Handles the currency search result and the snackbar sheet's timeout for PregnancySetupFragment.
 */
public final class VisitFormResultListener implements androidx.activity.result.b_2, FullSnackbarBottomSheetFragment.DismissListener {
    public final PregnancySetupFragment fragment;

    public VisitFormResultListener(PregnancySetupFragment pregnancySetupFragment) {
        this.fragment = pregnancySetupFragment;
    }

    @Override
    public void d(Object obj) {
        PregnancySetupFragment pregnancySetupFragment = this.fragment;
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        int noPosition = PregnancySetupFragment.NO_POSITION;
        l6.e_2.l(pregnancySetupFragment, "this$0");
        // Only a result whose g is -1 changes the currency input. A missing intent passes a null
        // key to setInputText.
        if (result.g == -1) {
            Intent intent = result.h;
            String key = intent != null ? intent.getStringExtra("key") : null;
            FragmentPregnancySetupBinding fragmentPregnancySetupBinding = pregnancySetupFragment.binding;
            l6.e_2.h(fragmentPregnancySetupBinding);
            ViewUtils.setInputText(key, fragmentPregnancySetupBinding.inputCurrency);
        }
    }

    @Override
    public void onTimeout() {
        // A timeout finishes the whole host activity, not just this fragment.
        PregnancySetupFragment pregnancySetupFragment = this.fragment;
        int noPosition = PregnancySetupFragment.NO_POSITION;
        l6.e_2.l(pregnancySetupFragment, "this$0");
        pregnancySetupFragment.requireActivity().finish();
    }
}
