/*
 * Shows one skin care entry as a tabbed pager. onCreateView inflates the layout and looks up the
 * views it requires, throwing if any is absent. onViewCreated reads the category from the
 * arguments, sets the toolbar title and writes the category id back into the same arguments
 * Bundle. It then builds the pager adapter from that Bundle, so the write has to happen before the
 * adapter is created. A page-change callback shows or hides the add button per tab, and
 * onDestroyView unregisters that callback before it drops the binding.
 */
package app.skincare2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;

import java.util.Arrays;

import app.applock.FragmentCallback;
import app.base.SortableListFragment;
import app.category.MedicalCategoryEntity;
import app.medical.ui.ClickHandler;
import app.pager.TabPagerAdapter;
import ui.binding.GenericDetailsBinding;
import ui.binding.TabsBinding;

public final class SkinCareDetailsFragment extends SortableListFragment {
    public MedicalCategoryEntity medicalCategory;
    public TabsBinding binding;
    public TabPagerAdapter pagerAdapter;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Reads binding.fab, so it must not run once the binding is null; onDestroyView unregisters it
     * first for that reason.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        // The add button is shown on the first two tabs only, and never in read-only mode
        @Override
        public void onPageSelected(int position) {
            // Example: position 1 shows the button and position 2 hides it. The priority check
            // runs afterwards, so in priority mode the button is hidden on every tab.
            if (position == 0 || position == 1) {
                binding.fab.setVisibility(View.VISIBLE);
            } else {
                binding.fab.setVisibility(View.GONE);
            }
            if (isPriorityMode) {
                binding.fab.setVisibility(View.GONE);
            }
        }


    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_skin_care_details, container, false);
        // id always holds the last id looked up, so when a view is missing the exception names
        // exactly that view.
        int id;
        id = R.id.fab;
        CustomFloatingButton fab = view.findViewById(id);
        if (fab != null) {
            id = R.id.include3;
            View include = view.findViewById(id);
            if (include != null) {
                GenericDetailsBinding genericDetails = GenericDetailsBinding.bind(include);
                id = R.id.tabs;
                TabLayout tabs = view.findViewById(id);
                if (tabs != null) {
                    id = R.id.viewPager;
                    ViewPager2 viewPager = view.findViewById(id);
                    if (viewPager != null) {
                        binding = new TabsBinding((ConstraintLayout) view, fab, genericDetails, tabs, viewPager, 4);
                        ConstraintLayout constraintLayout = binding.getRoot();

                        return constraintLayout;
                    }
                }
            }
        }

        // Reached only when one of the required views was not found in the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.fab.applyButtonState(true);
        binding.fab.setOnClickListener(new ClickHandler(this, 6));
        Bundle bundle = getArguments();
        if (bundle != null) {
            // medicalCategory can be null here, so the lines below check it before reading its
            // title or id.
            medicalCategory = bundle.getParcelable("fragmentData");
        } else {
            medicalCategory = null;
        }

        GenericDetailsBinding genericDetails = binding.genericDetails;
        // The title argument prefers the "generic_title" argument and falls back to the category
        // title. When there are no arguments at all, null is passed to the format.
        String format = String.format(getSafeContext().getResources().getString(R.string.view_details_generic), Arrays.copyOf(new Object[]{(bundle = getArguments()) != null ? bundle.getString("generic_title", medicalCategory != null ? medicalCategory.getTitle() : null) : null}, 1));
        setupToolbar(genericDetails, format);
        if ((bundle = getArguments()) != null) {
            // Writes into the same Bundle that is given to the pager adapter below, so the tab
            // pages can read the category id from it.
            bundle.putString("medical_category_id", medicalCategory != null ? medicalCategory.getId() : null);
        }


        FragmentManager supportFragmentManager = getChildFragmentManager();
        Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
        // The adapter uses the child fragment manager and the view lifecycle, so its pages are
        // tied to this fragment's view rather than to the activity.
        pagerAdapter = new TabPagerAdapter(supportFragmentManager, lifecycle, getArguments(), 7);
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current page alive.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setCurrentItem(DEFAULT_INDEX);
        TabLayout tabLayout = binding.tabs;
        ViewPager2 viewPager = binding.viewPager;
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, new FragmentCallback(this, 2));
        tabLayoutMediator.attach();
        // Registered last, after the adapter and the starting page are set.
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }

    @Override
    public void onDestroyView() {
        // Unregister before nulling the binding; otherwise a later page change would run the
        // callback and throw on binding.fab.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        // Removing the adapter detaches the pager from this view before the view goes away.
        binding.viewPager.setAdapter(null);
        binding = null;
        super.onDestroyView();
    }

}
