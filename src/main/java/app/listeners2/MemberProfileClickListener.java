/*
 * Handles taps on member profile screen controls according to the action code. Code 0 asks the
 * user to confirm switching to the main profile, code 1 selects tab 1, and any other code selects
 * tab 3.
 */
package app.listeners2;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.home.MemberProfileActivity;

import app.ui.listeners.DialogButtonListener2;

public final class MemberProfileClickListener implements View.OnClickListener {
    public final int action;
    /**
     * The activity that shows the dialog and whose tabs change. It is also passed on as the owner
     * of the dialog's OK listener.
     */
    public final MemberProfileActivity activity;

    public MemberProfileClickListener(MemberProfileActivity memberProfileActivity, int action) {
        this.action = action;
        this.activity = memberProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MemberProfileActivity memberProfileActivity = this.activity;
                int defaultTab = MemberProfileActivity.defaultTab;
                // OK is wired to DialogActionListener code 0, which finishes this activity. Cancel
                // uses the shared DialogButtonListener2.ACTION_4 listener.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(memberProfileActivity, R.style.CustomMaterialDialog);
                builder.setTitle(memberProfileActivity.getResources().getString(R.string.switch_main_profile));
                builder.setMessage(memberProfileActivity.getResources().getString(R.string.are_you_sure_switch_main_profile));
                builder.setPositiveButton(memberProfileActivity.getString(R.string.ok), new DialogActionListener(memberProfileActivity, 0));
                builder.setNegativeButton(memberProfileActivity.getString(R.string.cancel), DialogButtonListener2.ACTION_4);
                builder.show();
                return;
            }
            case 1: {
                MemberProfileActivity memberProfileActivity = this.activity;
                int defaultTab = MemberProfileActivity.defaultTab;
                memberProfileActivity.selectTab(1);
                return;
            }
            default: {
                MemberProfileActivity memberProfileActivity = this.activity;
                int defaultTab = MemberProfileActivity.defaultTab;
                memberProfileActivity.selectTab(3);
                return;
            }
        }
    }
}
