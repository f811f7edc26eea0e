/*
 * Switches the member profile screen's tab on tap: action 0 selects tab 0 and any other action
 * selects tab 2. MemberProfileClickListener handles tabs 1 and 3.
 */
package app.listeners2;

import android.view.View;

import inc.techxonia.icemedicalreportsemergency.view.activity.home.MemberProfileActivity;

public final class MemberProfileTabListener implements View.OnClickListener {
    /**
     * Only 0 is told apart from the rest, so every other value takes the default branch.
     */
    public final int action;
    public final MemberProfileActivity activity;

    public MemberProfileTabListener(MemberProfileActivity memberProfileActivity, int action) {
        this.action = action;
        this.activity = memberProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MemberProfileActivity memberProfileActivity = this.activity;
                int defaultTab = MemberProfileActivity.defaultTab;
                memberProfileActivity.selectTab(0);
                return;
            }
            default: {
                MemberProfileActivity memberProfileActivity = this.activity;
                int defaultTab = MemberProfileActivity.defaultTab;
                memberProfileActivity.selectTab(2);
                return;
            }
        }
    }
}
