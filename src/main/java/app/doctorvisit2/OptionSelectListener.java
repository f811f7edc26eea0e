/*
 * Writes the title of the option picked in an option bottom sheet into the edit text of one
 * material input. All three action branches end in the same write. Only action 0 first checks the
 * input and the option for null; with other codes, a null option fails at getTitle instead.
 */
package app.doctorvisit2;

import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.OptionBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.EmergencyDetailsFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.relation.bottomSheet.AddRelationDetectBottomSheet;

import kotlin.jvm.internal.Intrinsics;

import app.model.delete.GenericModel;

public final class OptionSelectListener implements OptionBottomSheetFragment.OptionListener {
    public final int action;
    /**
     * The input whose text is replaced. Its earlier content is overwritten, not appended to, each
     * time an option is picked.
     */
    public final CustomMaterialInput materialInput;

    public OptionSelectListener(CustomMaterialInput input, int action) {
        this.action = action;
        this.materialInput = input;
    }

    @Override
    public final void onOptionSelected(GenericModel optionItem) {
        switch (this.action) {
            case 0:
                CustomMaterialInput materialInput = this.materialInput;
                int initialPosition = DoctorVisitSetupFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(materialInput, "$materialInput");
                Intrinsics.checkNotNullParameter(optionItem, "genericModel");
                materialInput.getEditText().setText(optionItem.getTitle());
                return;
            case 1:
                CustomMaterialInput materialInput2 = this.materialInput;
                int defaultValue = EmergencyDetailsFragment.DEFAULT_VALUE;
                materialInput2.getEditText().setText(optionItem.getTitle());
                return;
            default:
                CustomMaterialInput materialInput3 = this.materialInput;
                materialInput3.getEditText().setText(optionItem.getTitle());
                return;
        }
    }
}
