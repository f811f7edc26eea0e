/*
 * Shows one doctor visit as a tabbed screen with a toolbar title and an add button. onCreateView
 * binds the layout by hand and throws if any required view is missing. onViewCreated reads the
 * category and title from the arguments and writes the category id back into those arguments. It
 * then hands the arguments to TabPagerAdapter, wires the tabs to the pager and registers
 * pageChangeCallback, which shows or hides the add button on each page change.
 */
package app.doctorvisit2;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import app.base.SortableListFragment;
import observers.LiveDataCallback;
import app.category.MedicalCategoryEntity;
import app.clicks.ClickRouter;
import app.pager.TabPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import ui.binding.GenericDetailsBinding;
import ui.binding.TabsBinding;

public final class DoctorVisitDetailsFragment extends SortableListFragment {

    public static final int initialTab = 0;

    /**
     * Assigned in onCreateView; every later use depends on that method having returned normally.
     */
    public TabsBinding binding;
    /**
     * Kept after onViewCreated builds it, holding the adapter that is also set on the pager.
     */
    public TabPagerAdapter pagerAdapter;
    /**
     * Read from the "fragmentData" argument in onViewCreated; null when there are no arguments or
     * no such entry.
     */
    public MedicalCategoryEntity medicalCategory;

    // Shows the add button only on the first two pages and never in read-only mode
    public final ViewPager2.OnPageChangeCallback pageChangeCallback =
            new ViewPager2.OnPageChangeCallback() {

                @Override
                public void onPageSelected(int position) {
                    // Pages 0 and 1 show the button and every later page hides it.
                    if (position == 0 || position == 1)
                        binding.fab.setVisibility(View.VISIBLE);
                    else
                        binding.fab.setVisibility(View.GONE);

                    // Runs after the position check, so read-only (priority) mode hides the button
                    // on every page, including 0 and 1.
                    if (DoctorVisitDetailsFragment.this.isPriorityMode)
                        binding.fab.setVisibility(View.GONE);

                }
            };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_doctor_visit_details,
                container, false);

        // missingId always holds the id currently being looked up, so the exception below names
        // the first absent view. For example, if the tabs view is missing, the message names
        // R.id.tabs.
        int missingId = R.id.fab;

        CustomFloatingButton fab = (CustomFloatingButton) ViewBindings.findChildViewById(rootView, R.id.fab);

        if (fab != null) {

            missingId = R.id.include3;
            View include = ViewBindings.findChildViewById(rootView, R.id.include3);

            if (include != null) {
                GenericDetailsBinding genericDetails = GenericDetailsBinding.bind(include);
                missingId = R.id.tabs;

                TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tabs);

                if (tabs != null) {
                    missingId = R.id.viewPager;

                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewPager);

                    if (viewPager != null) {
                        // Reached only when all four views (fab, include3, tabs, viewPager) were
                        // found.
                        this.binding = new TabsBinding((ConstraintLayout) rootView, fab, genericDetails, tabs, viewPager, 1);
                        ConstraintLayout root = this.binding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        binding.fab.applyButtonState(true);

        binding.fab.setOnClickListener(new ClickRouter(this,18));

        Bundle bundle = getArguments();
        // Stays null unless a category is present, so "medical_category_id" may be stored as null.
        String medicalCategoryID = null;

        medicalCategory = bundle == null ? null : bundle.getParcelable("fragmentData");

        GenericDetailsBinding genericDetailsBinding =binding.genericDetails;
        Intrinsics.checkNotNullExpressionValue(genericDetailsBinding, "binding.include3");

        String viewDetailsGeneric = getSafeContext().getResources().getString(R.string.view_details_generic);
        Intrinsics.checkNotNullExpressionValue(viewDetailsGeneric, "getSafeContext().reso…ing.view_details_generic)");

        // The title argument is "generic_title" when present, otherwise the category title. It is
        // null when there are no arguments, and also when the title is absent and there is no
        // category.
        String s =  String.format(viewDetailsGeneric, Arrays.copyOf(new Object[]{bundle != null ? bundle.getString("generic_title", medicalCategory != null ? medicalCategory.getTitle() : null) : null}, 1));

        Intrinsics.checkNotNullExpressionValue(s, "format(format, *args)");

        setupToolbar(genericDetailsBinding, s);

        // The id is written into the arguments bundle before that bundle is handed to
        // TabPagerAdapter below, so the pages can read "medical_category_id".
        if (bundle != null) {
            if (medicalCategory != null)
                medicalCategoryID = medicalCategory.getId();

            bundle.putString("medical_category_id", medicalCategoryID);
        }

        FragmentManager childFragmentManager = getChildFragmentManager();

        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");


        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle,"lifecycle");

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(childFragmentManager, lifecycle, getArguments(), 2);

        pagerAdapter = tabPagerAdapter;
        // 0 is ViewPager2.ORIENTATION_HORIZONTAL.
        binding.viewPager.setOrientation(0);
        binding.viewPager.setAdapter(tabPagerAdapter);
        // Keeps one page on each side of the current page created while it is offscreen.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.viewPager.setCurrentItem(0);

        // Links the tab strip to the pager; attach() must come after the pager has its adapter.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new LiveDataCallback(this, 12)).attach();

        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }
}
