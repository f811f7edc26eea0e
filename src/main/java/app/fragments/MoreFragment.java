/*
 * Tabbed page that hosts a ViewPager2 and a TabLayout and forwards its dataReadType argument to
 * the pages' adapter. onCreateView builds the binding from the inflated ScrollView. onViewCreated
 * configures the pager, then links it to the tabs through a TabLayoutMediator.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.base.BaseFragment;
import app.tabs.TabPagerAdapter;
import ui.binding.FragmentMoreBinding;
import callbacks.CloudTabConfigurationStrategy;

import inc.techxonia.icemedicalreportsemergency.R;

public final class MoreFragment extends BaseFragment {
    public FragmentMoreBinding binding;
    public TabPagerAdapter pagerAdapter;
    public String dataReadType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        // The layout root must be a ScrollView; the cast throws otherwise.
        ScrollView scrollView = (ScrollView) view;
        // Look up each required child view; the first missing one is reported
        int id = R.id.tab_layout_dashboard;
        TabLayout tabLayout = ViewBindings.findChildViewById(view, R.id.tab_layout_dashboard);
        if (tabLayout != null) {
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, R.id.viewPager);
            if (viewPager != null) {
                // The ScrollView serves both as the binding root and as its own field.
                binding = new FragmentMoreBinding(scrollView, scrollView, tabLayout, viewPager, 5);
                return (ScrollView) binding.root;
            }
        }
        // id names the lookup that failed, e.g. a missing viewPager reports R.id.viewPager.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataReadType = requireArguments().getString("dataReadType");
        // A new bundle carries only dataReadType to TabPagerAdapter rather than the whole argument
        // bundle.
        Bundle args = new Bundle();
        args.putString("dataReadType", dataReadType);
        FragmentManager childFragmentManager = getChildFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        // The adapter gets the child FragmentManager and this fragment's lifecycle, not the
        // activity's.
        pagerAdapter = new TabPagerAdapter(childFragmentManager, lifecycle, args);
        ((ViewPager2) binding.viewPager).setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        ((ViewPager2) binding.viewPager).setAdapter(pagerAdapter);
        ((ViewPager2) binding.viewPager).setUserInputEnabled(false);
        ((ViewPager2) binding.viewPager).setCurrentItem(0);

        // With swiping disabled just above, pages change only through tab selection or code.
        TabLayout tabLayout = (TabLayout) binding.tabLayout;
        ViewPager2 viewPager = (ViewPager2) binding.viewPager;
        CloudTabConfigurationStrategy tabStrategy = new CloudTabConfigurationStrategy(this, 17);
        // attach must come after setAdapter, since TabLayoutMediator throws if the pager has no
        // adapter; CloudTabConfigurationStrategy then configures each tab.
        new TabLayoutMediator(tabLayout, viewPager, tabStrategy).attach();
    }
}
