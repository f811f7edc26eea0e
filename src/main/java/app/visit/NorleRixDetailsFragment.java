/*
 * Builds a details screen with a tab strip over a horizontal pager, and shows the floating action
 * button only on the first two pages unless priority mode is set. onCreateView inflates the layout
 * and resolves each required child in turn, building the binding only when all are present.
 * onViewCreated reads the category from the "fragmentData" argument and writes its id back into
 * the same arguments bundle before the pager adapter is given that bundle. It then attaches the
 * tabs through a mediator and registers the page listener. onDestroyView undoes these steps and
 * clears the binding.
 */
package app.visit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;

import app.base.SortableListFragment;
import observers.LiveDataCallback;
import app.category.MedicalCategoryEntity;
import app.clicks.ClickRouter;
import app.pager.TabPagerAdapter;
import androidx.viewbinding.ViewBindings;
import ui.binding.GenericDetailsBinding;
import ui.binding.TabsBinding;

public final class NorleRixDetailsFragment extends SortableListFragment {

    /**
     * Page shown first; passed to setCurrentItem once the adapter is attached.
     */
    public static final int DEFAULT_PAGE_INDEX = 0;

    public TabPagerAdapter pagerAdapter;

    public MedicalCategoryEntity medicalCategory;

    /**
     * Set in onCreateView and cleared in onDestroyView; the page callback dereferences it, so it
     * must stay registered only while this is non-null.
     */
    public TabsBinding binding;

    /**
     * Created and attached in onViewCreated, then detached and cleared in onDestroyView.
     */
    private TabLayoutMediator mediator;


    /**
     * Page change callback that handles FAB visibility based on the selected tab index.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        // The priority check runs after the index check so it overrides it: position 1 with
        // isPriorityMode true first sets VISIBLE, then ends GONE.
        @Override
        public void onPageSelected(int position) {
            // Show FAB only for tabs 0 and 1
            if (position == 0 || position == 1) {
                binding.fab.setVisibility(View.VISIBLE);
            } else {
                binding.fab.setVisibility(View.GONE);
            }
            // If the screen is in read-only mode, hide the FAB
            if (isPriorityMode) {
                binding.fab.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false; the container only supplies layout parameters.
        View inflate = inflater.inflate(R.layout.fragment_dental_care_details, container, false);
        // missingId always holds the id currently being looked up, so the exception names the
        // first absent view. For example, if fab is found but include3 is not, the message names
        // include3.
        int missingId = R.id.fab;
        CustomFloatingButton fab = (CustomFloatingButton) ViewBindings.findChildViewById(inflate, R.id.fab);
        if (fab != null) {
            missingId = R.id.include3;
            View includeView = ViewBindings.findChildViewById(inflate, R.id.include3);
            if (includeView != null) {
                GenericDetailsBinding include3 = GenericDetailsBinding.bind(includeView);
                missingId = R.id.tabs;
                TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tabs);
                if (tabs != null) {
                    missingId = R.id.viewPager;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.viewPager);
                    if (viewPager != null) {
                        binding = new TabsBinding((ConstraintLayout) inflate, fab, include3, tabs, viewPager, 0);
                        return binding.getRoot();
                    }
                }
            }
        }
        // Reached only when one of the four required children was not found.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.fab.applyButtonState(true);

        // Set click listener for the FAB
        binding.fab.setOnClickListener(new ClickRouter(NorleRixDetailsFragment.this,15
        ));

        // Retrieve the medical category from the arguments
        MedicalCategoryEntity medicalCategoryEntity = getArguments() != null
                ? (MedicalCategoryEntity) getArguments().getParcelable("fragmentData")
                : null;

        // May be null when there are no arguments or no "fragmentData" entry. Every later use of
        // it is null-guarded. The toolbar title prefers the "generic_title" argument and falls
        // back to the category title.
        medicalCategory = medicalCategoryEntity;

        // Setup the toolbar
        setupToolbar(binding.include3, String.format(         getSafeContext().getResources().getString(R.string.view_details_generic), (getArguments() != null ? getArguments().getString("generic_title", (medicalCategory != null ? medicalCategory.getTitle() : null)) : null)));

        // This mutates the arguments bundle itself, which is then handed to TabPagerAdapter. It
        // must therefore run before the adapter is created, or the pages would not see
        // "medical_category_id".
        if (getArguments() != null) {
            getArguments().putString("medical_category_id", medicalCategory != null
                    ? medicalCategory.getId()
                    : null);
        }

        // Setup the adapter for ViewPager
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), getLifecycle(), getArguments(), 0);

        // Initialize the ViewPager with the adapter and set the initial page
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPager.setAdapter(pagerAdapter);

        // Keeps one page on each side of the current page alive off screen.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setCurrentItem(DEFAULT_PAGE_INDEX);

        // Set up TabLayoutMediator to attach tabs with ViewPager2
        mediator = new TabLayoutMediator(
                binding.tabs,
                binding.viewPager,
                new LiveDataCallback(NorleRixDetailsFragment.this, 8)
        );
        // Attached only after setAdapter, because TabLayoutMediator.attach fails when the
        // ViewPager2 has no adapter.
        mediator.attach();

        // Register the ViewPager page change listener
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener);
    }

    @Override
    public void onDestroyView() {
        // Guarded so a view torn down before onViewCreated finished does not fail here.
        if (mediator != null) {
            mediator.detach();
            mediator = null;
        }
        if (binding != null) {
            // The callback is unregistered before binding is nulled, since onPageSelected reads
            // binding.fab. Clearing the adapter releases the pager's reference to the child
            // fragments.
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener);
            binding.viewPager.setAdapter(null);
            binding = null;
        }
        // Called last so the teardown above still runs against a live view.
        super.onDestroyView();
    }

}
