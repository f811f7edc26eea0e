/*
 * Handles clicks on the allergy form for an AllergySetupFragment, branching on an action code
 * fixed at construction. Action 0 hides the keyboard, then copies session ids, the fragment's
 * switch flags, its priority and the text of six form inputs into the fragment's existing
 * allergyData entity. It then hands that entity to the fragment's presenter. Any other action
 * shows a tooltip on the member-access info icon. Fragment fields are read at click time, so the
 * switch states set by the checked-change listeners are what get saved.
 */
package app.allergy;

import android.view.View;

import inc.techxonia.icemedicalreportsemergency.R;

import app.allergy2.AllergyEntity;
import app.ui.listeners.ViewUtils;
import allergy.MessageCallbacks;
import data.session.SessionUtils;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.AllergyFormBinding;

public final class AllergyActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 saves the form, and every other value shows the
     * member-access tooltip.
     */
    public final int action;

    public final AllergySetupFragment fragment;

    public AllergyActionListener(AllergySetupFragment allergySetupFragment, int i) {
        this.action = i;
        this.fragment = allergySetupFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Copies the form into the allergy, then updates or adds it
                AllergySetupFragment allergySetupFragment = this.fragment;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached, so a click after detach fails before anything is written.
                ViewUtils.hideKeyboard(allergySetupFragment.requireActivity());
                AllergyEntity allergy = allergySetupFragment.allergyData;
                // The form fills an entity the fragment already holds rather than creating one, so
                // allergyData must be non-null here or the click throws before any field is set.
                Intrinsics.checkNotNull(allergy);
                allergy.setUserId(SessionUtils.getUserId());
                allergy.setMemberAccess(allergySetupFragment.isMemberAccess);
                allergy.setEmergency(allergySetupFragment.isEmergency);
                // The fragment's priority is stored as the entity's position.
                allergy.setPosition(allergySetupFragment.priority);
                AllergyFormBinding binding = allergySetupFragment.binding;
                Intrinsics.checkNotNull(binding);
                // Text is copied as typed, with no trimming or validation in this method, so an
                // empty input stores an empty string.
                allergy.setAllergyTitle(String.valueOf(binding.inputTitle.getEditText().getText()));
                allergy.setAllergyDescription(String.valueOf(binding.inputDescription.getEditText().getText()));
                allergy.setAllergyCause(String.valueOf(binding.inputCauses.getEditText().getText()));
                allergy.setAllergySymptom(String.valueOf(binding.inputSymptom.getEditText().getText()));
                allergy.setAllergyPreventionMethod(String.valueOf(binding.inputPrevention.getEditText().getText()));
                allergy.setNote(String.valueOf(binding.inputNote.getEditText().getText()));
                // The profile id is written last, after all form text, and like the user id it
                // comes from the current session.
                allergy.setProfileId(SessionUtils.getProfileId());
                // editMode decides between update and add. With no presenter, the entity is still
                // changed in memory but nothing is passed on.
                if (allergySetupFragment.editMode) {
                    // In edit mode the entity goes to the presenter's onConnected, and the else
                    // branch sends it to onFailed; both receive the same allergyData instance that
                    // was just filled in.
                    MessageCallbacks.LifecycleCallbacks listener = allergySetupFragment.presenter;
                    if (listener != null) {
                        listener.onConnected(allergySetupFragment.allergyData);
                    }
                } else {
                    MessageCallbacks.LifecycleCallbacks listener = allergySetupFragment.presenter;
                    if (listener != null) {
                        listener.onFailed(allergySetupFragment.allergyData);
                    }
                }
                return;
            }
            default: {
                // Every action other than 0 lands here, so an unexpected code shows the tooltip
                // rather than failing.
                AllergySetupFragment allergySetupFragment = this.fragment;
                AllergyFormBinding binding = allergySetupFragment.binding;
                Intrinsics.checkNotNull(binding);
                // 80 is Gravity.BOTTOM
                ViewUtils.showTooltip(binding.ivMemberAccessInfo, allergySetupFragment.requireContext().getString(R.string.is_member_access),
                        allergySetupFragment.requireContext().getString(R.string.visible_to_member_desc), 80, allergySetupFragment.requireContext());
                return;
            }
        }
    }
}
