/*
 * Inflates the allergy details screen, binds its four required child views by hand into a
 * TabsBinding, and throws with the resource name of the first missing view. onViewCreated then
 * reads the category from the "fragmentData" argument, titles the toolbar, writes the category id
 * back into the same arguments bundle, and hands that bundle to HomePagerAdapter. It then wires
 * the pager, the tab mediator and the page-change callback. The callback shows the floating button
 * only on the first three pages and hides it whenever isPriorityMode is set. onCreateView must run
 * first, because every later step reads binding.
 */
package app.allergy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import allergy.list.HomePagerAdapter;
import app.base.SortableListFragment;
import app.category.MedicalCategoryEntity;
import app.clicks.ClickRouter;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;

import tabs.TabConfigurator;

import ui.binding.TabsBinding;
import ui.binding.GenericDetailsBinding;

import androidx.viewbinding.ViewBindings;

public final class AllergyDetailsFragment extends SortableListFragment {

    /**
     * The page index selected right after the adapter is attached.
     */
    public final static int DEFAULT_POSITION = 0;

    public TabsBinding binding;
    public MedicalCategoryEntity category;
    public HomePagerAdapter pagerAdapter;

    /**
     * Reads binding, so it is registered only at the end of onViewCreated, once binding exists.
     * Example: page 1 shows the button and page 3 hides it.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageSelected(int position) {
            if (position == 0 || position == 1 || position == 2) {
                binding.floatingButton.setVisibility(View.VISIBLE);
            } else {
                binding.floatingButton.setVisibility(View.GONE);
            }
            // Runs after the page rule so that priority mode overrides it, even on pages 0 to 2.
            if (isPriorityMode) {
                binding.floatingButton.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_allergy_details, container, false);
        // Remember which view is looked up so a missing one can be reported
        int missingId = R.id.fab;
        CustomFloatingButton fab = (CustomFloatingButton) ViewBindings.findChildViewById(view, R.id.fab);
        if (fab != null) {
            // missingId is updated before each lookup, so if only the tabs view were absent, the
            // message would name R.id.tabs.
            missingId = R.id.include3;
            View toolbarView = ViewBindings.findChildViewById(view, R.id.include3);
            if (toolbarView != null) {
                GenericDetailsBinding toolbarBinding = GenericDetailsBinding.bind(toolbarView);
                missingId = R.id.tabs;
                TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabs);
                if (tabs != null) {
                    missingId = R.id.viewPager;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                    if (viewPager != null) {
                        binding = new TabsBinding((ConstraintLayout) view, fab, toolbarBinding, tabs, viewPager, 0);
                        return binding.getRoot();
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.floatingButton.applyButtonState(true);
        binding.floatingButton.setOnClickListener(new ClickRouter(this, 12));

        Bundle arguments = getArguments();
        // category is null when there are no arguments or the "fragmentData" key is absent.
        category = arguments != null ? (MedicalCategoryEntity) arguments.getParcelable("fragmentData") : null;
        GenericDetailsBinding genericDetailsBinding = binding.details;
        // The title uses "generic_title" and falls back to the category title when that key is
        // absent. With no arguments at all, the format receives null.
        setupToolbar(genericDetailsBinding, String.format(getSafeContext().getResources().getString(R.string.view_details_generic), arguments != null ? arguments.getString("generic_title", category != null ? category.getTitle() : null) : null));
        if (arguments != null) {
            // Done before the adapter is built, because the adapter receives this same bundle and
            // its pages can read "medical_category_id" from it.
            arguments.putString("medical_category_id", category != null ? category.getId() : null);
        }
        pagerAdapter = new HomePagerAdapter(
                getChildFragmentManager(),
                getLifecycle(),
                getArguments(),
                0
        );
        binding.pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.pager.setAdapter(pagerAdapter);
        // Set after setAdapter, because the pager needs an adapter to select an item.
        binding.pager.setCurrentItem(DEFAULT_POSITION);
        new TabLayoutMediator(binding.tabLayout, binding.pager, new TabConfigurator(this, 3)).attach();
        binding.pager.registerOnPageChangeCallback(pageChangeCallback);
    }
}
