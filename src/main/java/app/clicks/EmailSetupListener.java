/*
 * Handles two callbacks for the email setup screen. A successful activity result swaps in the
 * change-password layout. The snackbar action opens the generic page activity on the security
 * question-and-answer layout and passes the screen's current email along.
 */
package app.clicks;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.snackbar.Snackbar;

import app.ui.listeners.ViewUtils;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.EmailSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;

public final class EmailSetupListener implements ActivityResultCallback, ViewUtils.SnackbarActionListener {

    public final EmailSetupActivity activity;

    public EmailSetupListener(EmailSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object object) {
        EmailSetupActivity activity = this.activity;
        ActivityResult result = (ActivityResult) object;
        int initialValue = EmailSetupActivity.INITIAL_STEP;
        // -1 is Activity.RESULT_OK, so a cancelled or any other result leaves the current fragment
        // showing.
        if (result.getResultCode() == -1) {
            activity.showFragment(R.layout.fragment_login_change_password);
        }
    }

    @Override
    public final void onAction(Snackbar snackbar) {
        EmailSetupActivity activity = this.activity;
        int n = EmailSetupActivity.INITIAL_STEP;
        // from and email go into a separate bundle that putExtras below merges into the intent
        // extras, so the target reads them alongside dataReadType, fragmentLayoutId and
        // fragmentTitle.
        Bundle bundle = new Bundle();
        bundle.putString("from", "unlock");
        bundle.putString("email", activity.email);
        Intent intent = new Intent(activity, GenericPageActivity.class);
        intent.putExtra("dataReadType", "OWN");
        intent.putExtra("fragmentLayoutId", R.layout.fragment_question_answer);
        intent.putExtra("fragmentTitle", activity.getString(R.string.security));
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
