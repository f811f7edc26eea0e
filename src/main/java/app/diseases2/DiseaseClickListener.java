package app.diseases2;

import android.view.View;

import inc.techxonia.icemedicalreportsemergency.R;

import app.diseases.DiseaseContract;
import app.ui.listeners.ViewUtils;
import data.session.SessionUtils;

/**
 * Click handler for the disease setup screen. Type 0 saves the form; any other type shows the
 * member-access tooltip.
 */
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
                ViewUtils.hideKeyboard(fragment.requireActivity());
                // Every save overwrites the user, profile, access, emergency and position values
                // from the current session and fragment state. It then copies each text field into
                // the same disease object.
                fragment.disease.setUserId(SessionUtils.getUserId());
                fragment.disease.setMemberAccess(fragment.memberAccess);
                fragment.disease.setEmergency(fragment.emergency);
                fragment.disease.setPosition(fragment.position);
                fragment.disease.setDiseasesTitle(String.valueOf(fragment.binding.tilDiseasesTitle.getEditText().getText()));
                fragment.disease.setNote(String.valueOf(fragment.binding.tilNote.getEditText().getText()));
                fragment.disease.setDiseasesDescription(String.valueOf(fragment.binding.tilDiseasesDescription.getEditText().getText()));
                fragment.disease.setDiseasesCause(String.valueOf(fragment.binding.tilDiseasesCause.getEditText().getText()));
                fragment.disease.setDiseasesSymptom(String.valueOf(fragment.binding.tilDiseasesSymptom.getEditText().getText()));
                fragment.disease.setDiseasesPreventionMethod(String.valueOf(fragment.binding.tilDiseasesPreventionMethod.getEditText().getText()));
                fragment.disease.setProfileId(SessionUtils.getProfileId());
                // isEdit picks update over add. If there is no presenter yet, the click saves
                // nothing, though the disease object has already been changed.
                if (fragment.isEdit) {
                    DiseaseContract.Presenter presenter = fragment.presenter;
                    if (presenter != null) {
                        presenter.updateDiseases(fragment.disease);
                    }
                } else {
                    DiseaseContract.Presenter presenter = fragment.presenter;
                    if (presenter != null) {
                        presenter.addDiseases(fragment.disease);
                    }
                }
                break;
            }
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
