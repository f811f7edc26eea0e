/*
 * Switches the notification screen's tab on tap: action 0 selects tab 1 and any other action
 * selects tab 3. NotificationTabListener covers tabs 0 and 2.
 */
package app.listeners2;

import android.view.View;

import inc.techxonia.icemedicalreportsemergency.view.activity.home.NotificationMainActivity;

public final class NotificationOtherTabListener implements View.OnClickListener {
    /**
     * Set once at construction. Any value other than 0, including a negative one, selects tab 3.
     */
    public final int action;
    public final NotificationMainActivity activity;

    public NotificationOtherTabListener(NotificationMainActivity notificationMainActivity, int action) {
        this.action = action;
        this.activity = notificationMainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                NotificationMainActivity notificationMainActivity = this.activity;
                int defaultTab = NotificationMainActivity.DEFAULT_TAB;
                notificationMainActivity.selectTab(1);
                return;
            }
            default: {
                NotificationMainActivity notificationMainActivity = this.activity;
                int defaultTab = NotificationMainActivity.DEFAULT_TAB;
                notificationMainActivity.selectTab(3);
                return;
            }
        }
    }
}
