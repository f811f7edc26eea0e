/*
 * A shared, stateless click listener whose onClick does nothing; the single INSTANCE can serve any
 * view.
 */
package app.lockscreen;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        // Clicks are consumed without any action
        int i = LockScreenIconSettingsFragment.initialIndex;
    }
}
