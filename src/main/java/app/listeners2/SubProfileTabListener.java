/*
 * Switches the sub-profile screen's tab on tap: action 0 selects tab 1 and any other action
 * selects tab 3. SubProfileClickListener handles tabs 0 and 2.
 */
package app.listeners2;

import android.view.View;

import inc.techxonia.icemedicalreportsemergency.view.activity.home.SubProfileActivity;

public final class SubProfileTabListener implements View.OnClickListener {
    /**
     * Set once at construction. Any value other than 0 selects tab 3.
     */
    public final int action;
    public final SubProfileActivity activity;

    public SubProfileTabListener(SubProfileActivity subProfileActivity, int action) {
        this.action = action;
        this.activity = subProfileActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                SubProfileActivity subProfileActivity = this.activity;
                int defaultTab = SubProfileActivity.DEFAULT_TAB;
                subProfileActivity.selectTab(1);
                return;
            }
            default: {
                SubProfileActivity subProfileActivity = this.activity;
                int defaultTab = SubProfileActivity.DEFAULT_TAB;
                subProfileActivity.selectTab(3);
                return;
            }
        }
    }
}
