/*
 * Handles the PIN dialog opened through SettingFragment2.showAppPinDialog. On success it opens
 * GenericPageActivity with the question-answer layout under the security title. Either outcome
 * dismisses the dialog.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import pin.dialog.PinDialogFragment;

public record SecurityPinListener(PinDialogFragment dialog,
                                  SettingFragment2 fragment) implements PinDialogFragment.PinDialogCallback {

    @Override
    public void onSuccess() {
        Bundle bundle = new Bundle();
        // The 'from' marker goes in through a Bundle that putExtras merges with the extras set
        // directly on the intent, so the launched screen sees all of them together.
        bundle.putString("from", "setting");
        Intent intent = new Intent(fragment.requireActivity(), GenericPageActivity.class);
        intent.putExtra("dataReadType", fragment.dataReadType);
        intent.putExtra("fragmentLayoutId", R.layout.fragment_question_answer);
        intent.putExtra("fragmentTitle", fragment.getSafeContext().getString(R.string.security));
        intent.putExtras(bundle);
        fragment.startActivity(intent);
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
