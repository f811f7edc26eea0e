/*
 * Handles taps on sub-profile screen controls according to the action code. Code 0 asks the user
 * to confirm switching to the main profile, and codes 1 and 2 select tabs 0 and 2. Any other code
 * opens profile setup in edit mode for the session's current profile id.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.ProfileSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.SubProfileActivity;

import data.session.SessionUtils;

import app.ui.listeners.DialogButtonListener2;

public final class SubProfileClickListener implements View.OnClickListener {
    public final int action;
    /**
     * The activity that hosts the dialog, changes tabs and starts the setup screen. It is also the
     * owner given to the dialog's OK listener.
     */
    public final SubProfileActivity activity;

    public SubProfileClickListener(SubProfileActivity subProfileActivity, int action) {
        this.action = action;
        this.activity = subProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                SubProfileActivity subProfileActivity = this.activity;
                int defaultTab = SubProfileActivity.DEFAULT_TAB;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(subProfileActivity, R.style.CustomMaterialDialog);
                builder.setTitle(subProfileActivity.getResources().getString(R.string.switch_main_profile));
                builder.setMessage(subProfileActivity.getResources().getString(R.string.are_you_sure_switch_main_profile));
                // OK goes to DialogActionListener code 1, which finishes this sub-profile
                // activity. Cancel uses DialogButtonListener2.ACTION_5.
                builder.setPositiveButton(subProfileActivity.getString(R.string.ok), new DialogActionListener(subProfileActivity, 1));
                builder.setNegativeButton(subProfileActivity.getString(R.string.cancel), DialogButtonListener2.ACTION_5);
                builder.show();
                return;
            }
            case 1: {
                SubProfileActivity subProfileActivity = this.activity;
                int defaultTab = SubProfileActivity.DEFAULT_TAB;
                subProfileActivity.selectTab(0);
                return;
            }
            case 2: {
                SubProfileActivity subProfileActivity = this.activity;
                int defaultTab = SubProfileActivity.DEFAULT_TAB;
                subProfileActivity.selectTab(2);
                return;
            }
            default: {
                SubProfileActivity subProfileActivity = this.activity;
                int defaultTab = SubProfileActivity.DEFAULT_TAB;
                Intent intent = new Intent(subProfileActivity, ProfileSetupActivity.class);
                // The extras mark the setup as an edit (isEdit true) of a non-member profile
                // (isMember false), identified by the session's current profile id.
                intent.putExtra("isMember", false);
                intent.putExtra("isEdit", true);
                intent.putExtra("profile_id", SessionUtils.getProfileId());
                subProfileActivity.startActivity(intent);
                return;
            }
        }
    }
}
