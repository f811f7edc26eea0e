/*
 * Links a question picked in the option bottom sheet back to one slot of QuestionAnswerFragment:
 * it updates that slot's label and answer field and records the picked key in the fragment's
 * matching question id.
 */
package app.applock;

import android.widget.TextView;

import app.model.delete.GenericModel;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomMaterialInput;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.OptionBottomSheetFragment;

public final class OptionSelectListener implements OptionBottomSheetFragment.OptionListener {
    public final TextView textView;
    public final CustomMaterialInput inputField;
    public final QuestionAnswerFragment fragment;
    public final int index;

    public OptionSelectListener(CustomMaterialInput customMaterialInput, TextView textView, int i, QuestionAnswerFragment questionAnswerFragment) {
        this.inputField = customMaterialInput;
        this.textView = textView;
        this.index = i;
        this.fragment = questionAnswerFragment;
    }

    @Override
    public void onOptionSelected(GenericModel item) {
        this.inputField.getEditText().setEnabled(true);
        this.inputField.getEditText().requestFocus();
        this.textView.setText(item.getTitle());
        int index = this.index;
        // Only indexes 1 to 3 map to a slot, and the key goes to questionId1, questionId2 or
        // questionId3 in the same order. Any other index still updates the label but stores no
        // key.
        if (index == 1) {
            this.fragment.questionId1 = item.getKey();
        } else if (index == 2) {
            this.fragment.questionId2 = item.getKey();
        } else if (index == 3) {
            this.fragment.questionId3 = item.getKey();
        }
    }
}
