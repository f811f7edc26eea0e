/*
 * Handles clicks on the disease setup screen, choosing the action from the integer type given at
 * construction. Type 0 fills the owner fragment's disease record from the session ids, the
 * fragment's access, emergency and priority fields, and the six text inputs. It then passes the
 * record to the presenter, which updates it when isEdit is set and creates it otherwise. Every
 * other type shows the member-access tooltip. All owner fields and the binding are read at click
 * time, so they must be ready before the user can tap.
 */
package app.diseases2;

import android.view.View;

import inc.techxonia.icemedicalreportsemergency.R;

import app.diseases.DiseaseContract;
import app.ui.listeners.ViewUtils;
import data.session.SessionUtils;

public final class DiseaseClickListener implements View.OnClickListener {
    public final int type;
    public final DiseaseSetupFragment owner;

    public DiseaseClickListener(DiseaseSetupFragment diseaseSetupFragment, int i) {
        this.type = i;
        this.owner = diseaseSetupFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                DiseaseSetupFragment fragment = owner;
                // The keyboard is hidden first, so the soft keyboard is not left open over any
                // result the presenter shows.
                ViewUtils.hideKeyboard(fragment.requireActivity());
                fragment.diseaseRecord.setUserId(SessionUtils.getUserId());
                fragment.diseaseRecord.setMemberAccess(fragment.memberAccess);
                fragment.diseaseRecord.setEmergency(fragment.isEmergency);
                fragment.diseaseRecord.setPosition(fragment.priority);
                // Each input is read through getEditText() and String.valueOf, so the stored value
                // is the field's current text.
                fragment.diseaseRecord.setDiseasesTitle(String.valueOf(fragment.binding.inputTitle.getEditText().getText()));
                fragment.diseaseRecord.setNote(String.valueOf(fragment.binding.inputNote.getEditText().getText()));
                fragment.diseaseRecord.setDiseasesDescription(String.valueOf(fragment.binding.inputDescription.getEditText().getText()));
                fragment.diseaseRecord.setDiseasesCause(String.valueOf(fragment.binding.inputCauses.getEditText().getText()));
                fragment.diseaseRecord.setDiseasesSymptom(String.valueOf(fragment.binding.inputSymptom.getEditText().getText()));
                fragment.diseaseRecord.setDiseasesPreventionMethod(String.valueOf(fragment.binding.inputPrevention.getEditText().getText()));
                fragment.diseaseRecord.setProfileId(SessionUtils.getProfileId());
                // If presenterHandle is null, the record is still filled in but nothing is saved
                // or sent.
                if (fragment.isEdit) {
                    DiseaseContract.DiseaseActions presenter = fragment.presenterHandle;
                    if (presenter != null) {
                        presenter.updateDisease(fragment.diseaseRecord);
                    }
                } else {
                    DiseaseContract.DiseaseActions presenter = fragment.presenterHandle;
                    if (presenter != null) {
                        presenter.createDisease(fragment.diseaseRecord);
                    }
                }
                break;
            }
            // Any type other than 0 lands here; for example, types 1 and 7 both show the same
            // member-access tooltip anchored on ivMemberAccessInfo.
            default: {
                DiseaseSetupFragment fragment = owner;
                ViewUtils.showTooltip(fragment.binding.ivMemberAccessInfo,
                        fragment.requireContext().getString(R.string.is_member_access),
                        fragment.requireContext().getString(R.string.visible_to_member_desc), 80,
                        fragment.requireContext());
                break;
            }
        }
    }
}
