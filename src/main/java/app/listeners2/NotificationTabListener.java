/*
 * Switches the notification screen's tab on tap: action 0 selects tab 0 and any other action
 * selects tab 2. NotificationOtherTabListener covers tabs 1 and 3.
 */
package app.listeners2;

import android.view.View;

import inc.techxonia.icemedicalreportsemergency.view.activity.home.NotificationMainActivity;

public final class NotificationTabListener implements View.OnClickListener {
    /**
     * Set once at construction. Any value other than 0 selects tab 2.
     */
    public final int action;
    public final NotificationMainActivity activity;

    public NotificationTabListener(NotificationMainActivity notificationMainActivity, int action) {
        this.action = action;
        this.activity = notificationMainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                NotificationMainActivity notificationMainActivity = this.activity;
                int defaultTab = NotificationMainActivity.DEFAULT_TAB;
                notificationMainActivity.selectTab(0);
                return;
            }
            default: {
                NotificationMainActivity notificationMainActivity = this.activity;
                int defaultTab = NotificationMainActivity.DEFAULT_TAB;
                notificationMainActivity.selectTab(2);
                return;
            }
        }
    }
}
