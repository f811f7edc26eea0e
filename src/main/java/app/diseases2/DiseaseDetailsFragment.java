/*
 * Shows the detail screen for one medical category as swipeable tabs under a toolbar and a
 * floating button. onCreateView binds the layout's views by hand into a TabsBinding. onViewCreated
 * then reads the category and title from the arguments, writes the category id back into those
 * same arguments, and hands them to a TabPagerAdapter. The tabs are linked to the pager through a
 * TabLayoutMediator. A page-change callback shows or hides the floating button depending on the
 * page and on priority mode.
 */
package app.diseases2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;

import app.base.SortableListFragment;
import app.category.MedicalCategoryEntity;
import app.events.ClickListener;
import app.pager.TabPagerAdapter;
import app.ui.callback.CurrencyResultCallback;
import ui.binding.TabsBinding;
import ui.binding.GenericDetailsBinding;
import androidx.viewbinding.ViewBindings;

public final class DiseaseDetailsFragment extends SortableListFragment {
    /**
     * Index of the tab selected when the pager is first set up.
     */
    public static final int DEFAULT_PAGE = 0;
    public TabsBinding binding;
    public MedicalCategoryEntity medicalCategory;
    public TabPagerAdapter pagerAdapter;
    /**
     * The button is shown on pages 0 to 2 and hidden from page 3 on. The priority-mode check runs
     * last, so in priority mode the button stays hidden on every page.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            if (position == 0 || position == 1 || position == 2) {
                binding.floatingButton.setVisibility(View.VISIBLE);
            } else {
                binding.floatingButton.setVisibility(View.GONE);
            }
            if (isPriorityMode) {
                binding.floatingButton.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Each view is looked up in order, and id always holds the view being checked. If any lookup
     * returns null, the thrown exception names that view; for example, a missing tabs view leaves
     * id at R.id.tabs.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diseases_details, container, false);
        int id = R.id.fab;
        CustomFloatingButton fab = (CustomFloatingButton) ViewBindings.findChildViewById(view, R.id.fab);
        if (fab != null) {
            id = R.id.include3;
            View include3View = ViewBindings.findChildViewById(view, R.id.include3);
            if (include3View != null) {
                GenericDetailsBinding include3 = GenericDetailsBinding.bind(include3View);
                id = R.id.tabs;
                TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabs);
                if (tabs != null) {
                    id = R.id.viewPager;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                    if (viewPager != null) {
                        binding = new TabsBinding((ConstraintLayout) view, fab, include3, tabs,
                                viewPager, 1);
                        return binding.getRoot();
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.floatingButton.applyButtonState(true);
        // Taps on the floating button go to ClickListener with type 11, which receives this
        // fragment.
        binding.floatingButton.setOnClickListener(new ClickListener(this, 11));
        // The category comes from the fragmentData parcelable and stays null when there are no
        // arguments or no such entry.
        medicalCategory = getArguments() != null ? getArguments().getParcelable("fragmentData") : null;

        // The title uses the generic_title argument and falls back to the category title when that
        // key is absent. With no arguments at all, null is formatted into the string.
        setupToolbar(binding.details, String.format(getSafeContext().getResources().getString(R.string.view_details_generic), getArguments() != null ? getArguments().getString("generic_title", medicalCategory != null ? medicalCategory.getTitle() : null) : null));

        // medical_category_id is written into the same arguments bundle that is passed to the
        // adapter below, so the pages can read it. It must stay before the adapter is built.
        if (getArguments() != null) {
            getArguments().putString("medical_category_id", medicalCategory != null ? medicalCategory.getId() : null);
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        Lifecycle lifecycle = getLifecycle();

        // The child fragment manager and this fragment's lifecycle tie the tab pages to this
        // fragment rather than to the activity.
        pagerAdapter = new TabPagerAdapter(fragmentManager, lifecycle, getArguments(), 1);

        binding.pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.pager.setAdapter(pagerAdapter);
        binding.pager.setCurrentItem(DEFAULT_PAGE);
        // CurrencyResultCallback with type 10 sets up each tab as the mediator attaches it.
        new TabLayoutMediator(binding.tabLayout, binding.pager, new CurrencyResultCallback(this, 10)).attach();

        // The callback is registered after setCurrentItem, so it fires for the pages the user
        // moves to after setup.
        binding.pager.registerOnPageChangeCallback(pageChangeCallback);
    }
}
