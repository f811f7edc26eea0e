/*
 * Writes the title of the option chosen in an OptionBottomSheetFragment into one
 * CustomMaterialInput.
 */
package app.ui.contact;

import app.model.delete.GenericModel;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.OptionBottomSheetFragment;

public final class MaterialInputOptionListener implements OptionBottomSheetFragment.OptionListener {
    /**
     * ContactOptionClickListener passes 0; because the branches match, a caller may pass any value
     * without changing what is written.
     */
    public final int type;
    /**
     * Fixed at construction, so one listener serves exactly one field.
     */
    public final CustomMaterialInput input;

    public MaterialInputOptionListener(CustomMaterialInput customMaterialInput, int i) {
        this.type = i;
        this.input = customMaterialInput;
    }

    @Override // inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.OptionBottomSheetFragment.OptionListener
    public final void onOptionSelected(GenericModel optionItem) {
        // every type writes the chosen option's title into the input
        switch (this.type) {
            case 0: {
                CustomMaterialInput input = this.input;
                // setText replaces the whole input text, so anything typed earlier is lost when an
                // option is picked.
                input.getEditText().setText(optionItem.getTitle());
                return;
            }
            case 1: {
                CustomMaterialInput input = this.input;
                input.getEditText().setText(optionItem.getTitle());
                return;
            }
            default: {
                CustomMaterialInput input = this.input;
                input.getEditText().setText(optionItem.getTitle());
                return;
            }
        }
    }
}
