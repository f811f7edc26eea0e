/*
 * Acts as the gender picker's callback for the nearest-contact form, and as a dismiss listener
 * whose timeout closes the host activity.
 */
package app.ui.contact;

import androidx.fragment.app.Fragment;

import validation.InputValidator;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.SelectGenderFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.nearestContact.NearestContactFragment;

public final class GenderSelectionListener implements FullSnackbarBottomSheetFragment.DismissListener, SelectGenderFragment.GenderListener {
    public final NearestContactFragment fragment;

    public GenderSelectionListener(NearestContactFragment nearestContactFragment) {
        this.fragment = nearestContactFragment;
    }

    @Override // SelectGenderFragment.GenderListener
    public void onGenderSelected(String str) {
        NearestContactFragment nearestContactFragment = this.fragment;
        nearestContactFragment.inputGender.getEditText().setText(str);
        // After the text is set, InputValidator gets the input and the select_gender message. The
        // placeholder is then refreshed from getGenderPlaceholder, so it follows the gender just
        // written.
        InputValidator.setErrorMessage(nearestContactFragment.inputGender, nearestContactFragment.context.getString(R.string.select_gender));
        nearestContactFragment.fragment.setPlaceholder(nearestContactFragment.getGenderPlaceholder());
    }

    @Override // FullSnackbarBottomSheetFragment.DismissListener
    public void onTimeout() {
        Fragment fragment = this.fragment;
        // getActivity() returns null once the fragment is detached, so this call relies on the
        // timeout arriving while the fragment is still attached.
        fragment.getActivity().finish();
    }
}
