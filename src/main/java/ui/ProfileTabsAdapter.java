/*
 * Supplies the five tabs of a pager, each built as a new fragment that gets the same argument
 * bundle. Each new fragment is also stored in a field for its position, so other code can reach
 * the most recent instance. A field stays null until its tab has been created, and it is replaced
 * whenever the pager creates that tab again.
 */
package ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.fragments.EmergencyFragment;
import app.fragments.MoreFragment;
import app.fragments.NearestContactFragment;
import app.fragments.SettingsFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.home.ProfileFragment;

import java.util.ArrayList;

public class ProfileTabsAdapter extends FragmentStateAdapter {

    public EmergencyFragment contactsFragment;
    /**
     * Every tab receives this one Bundle instance, not a copy.
     */
    public final Bundle arguments;
    public ProfileFragment profileFragment;
    public NearestContactFragment followingFragment;
    public SettingsFragment listFragment;
    public MoreFragment followersFragment;

    public ProfileTabsAdapter(FragmentManager fm, Lifecycle lifecycle, Bundle arguments) {
        super(fm, lifecycle);
        new ArrayList<>();
        this.arguments = arguments;
    }

    @Override
    public int getItemCount() {
        // Fixed at five, matching the positions 0 to 4 handled in createFragment.
        return 5;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                profileFragment = new ProfileFragment();
                profileFragment.setArguments(arguments);
                return profileFragment;
            case 1:
                followingFragment = new NearestContactFragment();
                followingFragment.setArguments(arguments);
                return followingFragment;
            case 2:
                contactsFragment = new EmergencyFragment();
                contactsFragment.setArguments(arguments);
                return contactsFragment;
            case 3:
                listFragment = new SettingsFragment();
                listFragment.setArguments(arguments);
                return listFragment;
            case 4:
                followersFragment = new MoreFragment();
                followersFragment.setArguments(arguments);
                return followersFragment;
        }
        // Returned only for a position outside 0 to 4.
        return null;
    }

}
