/*
 * Supplies the two pages of a settings pager and passes the same arguments Bundle to both page
 * fragments.
 */
package app.tabs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import app.fragments.SettingFragment;
import app.fragments.SettingFragment2;

public final class TabPagerAdapter extends FragmentStateAdapter {
    public final Bundle arguments;

    public TabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, Bundle bundle) {
        super(fragmentManager, lifecycle);
        this.arguments = bundle;
        new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        // Fixed at two, so ViewPager2 asks createFragment only for positions 0 and 1.
        return 2;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int i) {
        if (i == 0) {
            SettingFragment settingFragment = new SettingFragment();
            settingFragment.setArguments(this.arguments);
            return settingFragment;
        }
        // A position outside 0 and 1 gets a SettingFragment without arguments; with a count of
        // two, the pager never reaches this branch.
        if (i != 1) {
            return new SettingFragment();
        }
        SettingFragment2 settingFragment2 = new SettingFragment2();
        settingFragment2.setArguments(this.arguments);
        return settingFragment2;
    }
}
