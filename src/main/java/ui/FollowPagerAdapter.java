/*
 * Supplies the two pages of a pager. For kind 0 these are a profile page and a read-only following
 * list. For any other kind they are the following and followers lists. Only position and kind
 * decide which page is built.
 */
package ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import inc.techxonia.icemedicalreportsemergency.view.fragment.relation.FollowersFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.relation.FollowingFragment;
import app.ui.listener.SubProfileFragment;

import java.util.ArrayList;

public class FollowPagerAdapter extends FragmentStateAdapter {

    public final int kind;

    public FollowPagerAdapter(FragmentManager fm, Lifecycle lifecycle, int kind) {
        super(fm, lifecycle);
        new ArrayList<>();
        this.kind = kind;
    }


    @Override
    public int getItemCount() {
        // Fixed at two, so createFragment is only asked for positions 0 and 1.
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (kind) {
            case 0:
                // A default value for a position outside 0 and 1. Position 0 replaces it with a
                // new instance of the same type.
                Fragment fragment = new SubProfileFragment();
                switch (position) {
                    case 0:
                        fragment = new SubProfileFragment();
                        break;
                    case 1:
                        fragment = new FollowingFragment();
                        Bundle arguments = new Bundle();
                        // Only the kind 0 following page gets these flags. The pages for other
                        // kinds get no arguments.
                        arguments.putBoolean("isReadOnly", true);
                        arguments.putBoolean("isProfileRead", true);
                        fragment.setArguments(arguments);
                        break;
                }
                return fragment;
            default:
                switch (position) {
                    case 0:
                        return new FollowingFragment();
                    case 1:
                        return new FollowersFragment();
                }
        }
        // Reached only for a non-zero kind with a position outside 0 and 1.
        return null;
    }
}
