/*
 * Shows a tabbed details screen for the medical category passed in the arguments under
 * "fragmentData". onCreateView inflates the layout and builds a TabsBinding by hand, checking each
 * required child in turn. onViewCreated reads the category, sets the toolbar title, writes the
 * category id into the arguments bundle and hands that bundle to a TabPagerAdapter behind a
 * ViewPager2 that is linked to the TabLayout. A page-change callback sets the floating button's
 * visibility on each page change. onCreateView must run first, because every later step reads the
 * binding field it sets.
 */
package pregnancy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;

import app.base.SortableListFragment;

import app.category.MedicalCategoryEntity;

import app.medical.ui.ClickDispatcher;

import app.pager.TabPagerAdapter;

import ui.binding.GenericDetailsBinding;

import ui.binding.TabsBinding;

import observers.LiveDataCallback;

import java.util.Arrays;

public final class PregnancyDetailsFragment extends SortableListFragment {
    public TabsBinding binding;
    public TabPagerAdapter pagerAdapter;
    public MedicalCategoryEntity medicalCategory;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_pregnancy_details, container, false);
        // Id of the first required child that is missing, reported in the exception below
        int missingId = R.id.fab;
        // The lookups are nested so that each success moves missingId on to the next required
        // child. For example, if the fab is found but include3 is not, the exception names
        // include3.
        CustomFloatingButton fab = (CustomFloatingButton) ViewBindings.findChildViewById(view, R.id.fab);
        if (fab != null) {
            missingId = R.id.include3;
            View includeView = ViewBindings.findChildViewById(view, R.id.include3);
            if (includeView != null) {
                GenericDetailsBinding include3 = GenericDetailsBinding.bind(includeView);
                missingId = R.id.tabs;
                TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabs);
                if (tabs != null) {
                    missingId = R.id.viewPager;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                    if (viewPager != null) {
                        // The inflated root is cast to ConstraintLayout, so the layout's top
                        // element must be one, or this throws ClassCastException.
                        binding = new TabsBinding((ConstraintLayout) view, fab, include3, tabs, viewPager, 3);
                        ConstraintLayout root = binding.getRoot();
                        return root;
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" name, which makes the missing view
        // easy to find in the layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.fab.applyButtonState(true);
        binding.fab.setOnClickListener(
                new ClickDispatcher(this, 2)
        );
        Bundle arguments = getArguments();
        // The category is null when there are no arguments or no "fragmentData" entry; every later
        // read of medicalCategory checks for null.
        medicalCategory = arguments != null ? ((MedicalCategoryEntity) arguments.getParcelable("fragmentData")) : null;
        GenericDetailsBinding includeInclude = binding.include3;
        String titleFormat = getSafeContext().getResources().getString(R.string.view_details_generic);
        Object[] formatArgs = new Object[1];
        Bundle titleArguments = getArguments();
        String genericTitle;
        if (titleArguments != null) {
            MedicalCategoryEntity category = medicalCategory;
            // An explicit "generic_title" argument wins; only when that key is absent does the
            // category title (or null without a category) become the default.
            genericTitle = titleArguments.getString(
                    "generic_title",
                    category != null ? category.getTitle() : null
            );
        } else {
            genericTitle = null;
        }

        formatArgs[DEFAULT_INDEX] = genericTitle;
        // The one title value fills the single placeholder of the view_details_generic string
        // resource.
        String title = String.format(titleFormat, Arrays.copyOf(formatArgs,
                        1
                )
        );
        setupToolbar(includeInclude, title);
        Bundle categoryArguments = getArguments();
        if (categoryArguments != null) {
            MedicalCategoryEntity category = medicalCategory;
            // The id goes into the same arguments bundle that is handed to the pager adapter
            // below, so the key is present when the adapter receives it.
            categoryArguments.putString(
                    "medical_category_id",
                    category != null ? category.getId() : null
            );
        }

        FragmentManager childFragmentManager = getChildFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        Bundle pagerArguments = getArguments();
        // The child fragment manager and this fragment's lifecycle tie the pages to this fragment
        // rather than to the activity.
        pagerAdapter = new TabPagerAdapter(childFragmentManager, lifecycle, pagerArguments, 6);
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPager.setAdapter(pagerAdapter);
        // One page on each side of the current page is kept alive and is not recreated on each
        // swipe.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setCurrentItem(DEFAULT_INDEX);
        (new TabLayoutMediator(
                this.binding.tabs,
                binding.viewPager,
                new LiveDataCallback(this, 29)
        )
        ).attach();
        // The callback is registered only after the adapter and mediator are set up, so
        // binding.fab and the pages exist when it first runs.
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }

    // The fab shows on the first two pages only, and stays hidden while isPriorityMode is set
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        // Visibility is worked out again on every selection, so a page that hid the fab does not
        // leave it hidden on page 0 or 1. For example, selecting 2 sets GONE, and going back to 0
        // sets VISIBLE unless priority mode is on.
        @Override
        public void onPageSelected(int position) {
            if (position == DEFAULT_INDEX || position == 1) {
                binding.fab.setVisibility(View.VISIBLE);
            } else {
                binding.fab.setVisibility(View.GONE);
            }

            // This check comes after the page rule, so it overrides a VISIBLE set just above.
            if (isPriorityMode) {
                binding.fab.setVisibility(View.GONE);
            }

        }
    };
}
