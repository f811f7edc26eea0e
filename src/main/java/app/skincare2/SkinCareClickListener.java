/*
 * Turns a click on the skin care setup form into one of two actions, chosen by the integer given
 * to the constructor. Action 0 copies the session ids, every text input and the fragment's flags
 * into the fragment's model, then passes that model to the fragment's listener as either an update
 * or a new entry. Any other value shows a tooltip explaining member access. The listener reads and
 * writes the fragment's public fields directly (skinCareModel, binding, listener, isEdit, priority
 * and others). The fragment's model and binding must therefore be set before a click arrives.
 */
package app.skincare2;

import android.view.View;

import inc.techxonia.icemedicalreportsemergency.R;

import java.util.Objects;

import app.skincare.SkinCareEntity;
import app.ui.listeners.ViewUtils;
import data.session.SessionUtils;
import skincare.SkinCareView;
import ui.binding.FragmentSkinCareSetupBinding;

public final class SkinCareClickListener implements View.OnClickListener {
    /**
     * Only 0 saves the form; every other value falls through to the default tooltip branch.
     */
    public final int clickAction;
    public final SkinCareSetupFragment fragment;


    @Override
    public final void onClick(View view) {
        switch (clickAction){
            case 0:{
                // Copy the form into the model, then create or update it
                SkinCareSetupFragment fragment = this.fragment;
                int finish2 = SkinCareSetupFragment.INITIAL_INDEX;
                ViewUtils.hideKeyboard(fragment.requireActivity());
                SkinCareEntity model = fragment.skinCareModel;
                // If the model is missing this throws NullPointerException before any field is
                // written, so the model is never left half-filled by this call.
                Objects.requireNonNull(model);
                // The owner ids come from the current session rather than the form, so a saved
                // entry carries the session's user and profile ids whatever was typed.
                model.setUserId(SessionUtils.getUserId());
                SkinCareEntity model2 = fragment.skinCareModel;
                Objects.requireNonNull(model2);
                model2.setProfileId(SessionUtils.getProfileId());
                SkinCareEntity model3 = fragment.skinCareModel;
                Objects.requireNonNull(model3);
                FragmentSkinCareSetupBinding binding3 = fragment.binding;
                Objects.requireNonNull(binding3);
                // String.valueOf turns the Editable into a plain String; a null Editable would
                // become the four-letter text "null" rather than an empty string.
                model3.setSkinCareTitle(String.valueOf(binding3.titleInput.getEditText().getText()));
                SkinCareEntity model4 = fragment.skinCareModel;
                Objects.requireNonNull(model4);
                FragmentSkinCareSetupBinding binding4 = fragment.binding;
                Objects.requireNonNull(binding4);
                model4.setSkinCareDescription(String.valueOf(binding4.descriptionInput.getEditText().getText()));
                SkinCareEntity model5 = fragment.skinCareModel;
                Objects.requireNonNull(model5);
                FragmentSkinCareSetupBinding binding5 = fragment.binding;
                Objects.requireNonNull(binding5);
                model5.setSkinCareCause(String.valueOf(binding5.causeInput.getEditText().getText()));
                SkinCareEntity model6 = fragment.skinCareModel;
                Objects.requireNonNull(model6);
                FragmentSkinCareSetupBinding binding6 = fragment.binding;
                Objects.requireNonNull(binding6);
                model6.setSkinConditions(String.valueOf(binding6.conditionsInput.getEditText().getText()));
                SkinCareEntity model7 = fragment.skinCareModel;
                Objects.requireNonNull(model7);
                FragmentSkinCareSetupBinding binding7 = fragment.binding;
                Objects.requireNonNull(binding7);
                model7.setSkinHistory(String.valueOf(binding7.historyInput.getEditText().getText()));
                SkinCareEntity model8 = fragment.skinCareModel;
                Objects.requireNonNull(model8);
                FragmentSkinCareSetupBinding binding8 = fragment.binding;
                Objects.requireNonNull(binding8);
                model8.setDermatologist(String.valueOf(binding8.dermatologistInput.getEditText().getText()));
                SkinCareEntity model9 = fragment.skinCareModel;
                Objects.requireNonNull(model9);
                FragmentSkinCareSetupBinding binding9 = fragment.binding;
                Objects.requireNonNull(binding9);
                model9.setSkinCareTreatmentMethod(String.valueOf(binding9.treatmentInput.getEditText().getText()));
                SkinCareEntity model10 = fragment.skinCareModel;
                Objects.requireNonNull(model10);
                FragmentSkinCareSetupBinding binding10 = fragment.binding;
                Objects.requireNonNull(binding10);
                model10.setSkinCareProducts(String.valueOf(binding10.productsInput.getEditText().getText()));
                SkinCareEntity model11 = fragment.skinCareModel;
                Objects.requireNonNull(model11);
                FragmentSkinCareSetupBinding binding11 = fragment.binding;
                Objects.requireNonNull(binding11);
                model11.setSkinCareComplications(String.valueOf(binding11.complicationsInput.getEditText().getText()));

                // The remaining values are not typed on the form but come from fragment state:
                // member access flag, priority (stored as position) and emergency flag.
                SkinCareEntity model12 = fragment.skinCareModel;
                Objects.requireNonNull(model12);
                model12.setMemberAccess(fragment.isMemberAccess);
                SkinCareEntity model13 = fragment.skinCareModel;
                Objects.requireNonNull(model13);
                model13.setPosition(fragment.priority);
                SkinCareEntity model14 = fragment.skinCareModel;
                Objects.requireNonNull(model14);
                model14.setEmergency(fragment.isEmergency);
                // isEdit picks onUpdated or onCreated, and both receive the same model instance.
                // With no listener set, nothing is sent and the copied values stay only in memory.
                if (fragment.isEdit) {
                    SkinCareView.SkinCareCallback callback3 = fragment.listener;
                    if (callback3 != null)
                        callback3.onUpdated(fragment.skinCareModel);
                } else {
                    SkinCareView.SkinCareCallback callback2 = fragment.listener;
                    if (callback2 != null)
                        callback2.onCreated(fragment.skinCareModel);
                }
            }
            break;
            // Every clickAction other than 0 lands here, including negative values.
            default:{
                // Explain what member access means
                SkinCareSetupFragment fragment = this.fragment;
                int finish2 = SkinCareSetupFragment.INITIAL_INDEX;
                FragmentSkinCareSetupBinding binding = fragment.binding;
                Objects.requireNonNull(binding);
                // The tooltip is anchored to the memberAccessInfo view, and its title and body
                // come from string resources. This branch requires the binding but never touches
                // the model.
                ViewUtils.showTooltip(binding.memberAccessInfo, fragment.requireContext().getString(R.string.is_member_access), fragment.requireContext().getString(R.string.visible_to_member_desc), 80, fragment.requireContext());
            }
            break;
        }
    }

    /**
     * Keeps only the action code and the fragment; all the data the listener needs is read from
     * the fragment at click time, not copied here.
     */
    public SkinCareClickListener(SkinCareSetupFragment skinCareSetupFragment, int i) {
        this.clickAction = i;
        this.fragment = skinCareSetupFragment;
    }

}
