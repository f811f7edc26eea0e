package callbacks;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.fragments.MoreFragment;
import inc.techxonia.icemedicalreportsemergency.R;

/**
 * Titles of the More screen's two tabs (kind 17), in the order TabPagerAdapter builds them: the basic
 * and support list (SettingFragment), then the preferences and security list (SettingFragment2).
 */
public final class CloudTabConfigurationStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final Object target;
    public final int kind;

    public CloudTabConfigurationStrategy(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        MoreFragment fragment = (MoreFragment) target;
        tab.setText(fragment.getString(position == 0 ? R.string.basic : R.string.preference));
    }
}
