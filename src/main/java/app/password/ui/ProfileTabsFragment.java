/*
 * Inflates the profile tabs layout, puts the follow pages in its ViewPager2 and links them to its
 * TabLayout. The binding is kept only while the view exists.
 */
package app.password.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.base.BaseFragment;
import inc.techxonia.icemedicalreportsemergency.R;
import pregnancy.CallbackDispatcher;
import ui.FollowPagerAdapter;
import ui.binding.EmergencyAlertBinding;

/**
 * Two tabs, "configure member profile" and "followers", over the following and followers pages
 * (FollowPagerAdapter kind 1). CallbackDispatcher type 3 draws each tab.
 */
public final class ProfileTabsFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;

    /** contentView is the TabLayout and titleView the ViewPager2 (EmergencyAlertBinding.bindTabs). */
    public EmergencyAlertBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EmergencyAlertBinding.bindTabs(inflater.inflate(R.layout.fragment_profile_tabs, container, false));
        ViewPager2 viewPager = (ViewPager2) binding.titleView;
        viewPager.setAdapter(new FollowPagerAdapter(getChildFragmentManager(), getLifecycle(), 1));
        viewPager.setCurrentItem(DEFAULT_INDEX);
        // The adapter must be set before attach(), or the mediator cannot build the tabs. The
        // mediator then asks CallbackDispatcher to set up one tab per page and keeps the tabs and
        // pages in step.
        new TabLayoutMediator((TabLayout) binding.contentView, viewPager, new CallbackDispatcher(this, 3)).attach();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops the fragment from holding on to the destroyed view tree. Any
        // code that reads binding after this point gets null.
        binding = null;
    }
}
