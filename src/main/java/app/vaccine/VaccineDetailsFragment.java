/*
 * Shows one vaccine record as a tabbed screen. onCreateView inflates the layout and builds a
 * TabsBinding. onViewCreated then reads the MedicalCategoryEntity from the arguments, titles the
 * toolbar and wires a HomePagerAdapter to the ViewPager2 and TabLayout. The page-change callback
 * reads binding to toggle the add button, so onDestroyView must unregister it before binding is
 * cleared. onViewCreated depends on onCreateView having set binding.
 */
package app.vaccine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.applock.FragmentCallback;
import app.base.SortableListFragment;
import app.category.MedicalCategoryEntity;
import app.medical.ui.ClickHandler;

import allergy.list.HomePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.GenericDetailsBinding;
import ui.binding.TabsBinding;

public final class VaccineDetailsFragment extends SortableListFragment {

    /**
     * Set in onCreateView and set to null in onDestroyView, so it is only valid between those two
     * calls.
     */
    public TabsBinding binding;

    public HomePagerAdapter pagerAdapter;

    /**
     * Null when the fragment has no arguments or no "fragmentData" entry; the null checks further
     * down cover that case.
     */
    public MedicalCategoryEntity medicalCategory;

    public static final int FIRST_PAGE = 0;


    // The add button is only shown on the first tab and never in read-only mode
    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            if (position == FIRST_PAGE) {
                binding.floatingButton.setVisibility(View.VISIBLE);
            } else {
                binding.floatingButton.setVisibility(View.GONE);
            }

            if (isPriorityMode) binding.floatingButton.setVisibility(View.GONE);
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_vaccine_details, container, false);
        int id = R.id.fab;
        // id always holds the id of the view looked up last, so when a lookup returns null the
        // exception below names that view; a missing tabs view, for example, reports the resource
        // name of tabs.
        CustomFloatingButton fab = (CustomFloatingButton) ViewBindings.findChildViewById(view, R.id.fab);
        if (fab != null) {
            id = R.id.include3;
            View includeView = ViewBindings.findChildViewById(view, R.id.include3);
            if (includeView != null) {
                GenericDetailsBinding details = GenericDetailsBinding.bind(includeView);
                id = R.id.tabs;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabs);
                if (tabLayout != null) {
                    id = R.id.viewPager;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                    if (viewPager != null) {
                        binding = new TabsBinding((ConstraintLayout) view, fab, details, tabLayout, viewPager, 5);
                        ConstraintLayout root1 = binding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root1, "binding.root");
                        return root1;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        binding.floatingButton.applyButtonState(true);
        binding.floatingButton.setOnClickListener(new ClickHandler(this, 9));
        Bundle arguments = getArguments();
        medicalCategory = arguments != null ? (MedicalCategoryEntity) arguments.getParcelable("fragmentData") : null;
        GenericDetailsBinding include3 = this.binding.details;
        Intrinsics.checkNotNullExpressionValue(include3, "binding.details");
        String titleFormat = this.getSafeContext()
                .getResources()
                .getString(R.string.view_details_generic);
        Intrinsics.checkNotNullExpressionValue(titleFormat, "getSafeContext().reso\u2026ing.view_details_generic)");
        Object[] formatArgs = new Object[1];
        Bundle titleArguments = this.getArguments();
        String genericTitle;
        // The title argument is "generic_title" from the arguments, falling back to the category
        // title, or null when there are no arguments; the format string takes this single
        // argument.
        if (titleArguments != null) {
            MedicalCategoryEntity category = this.medicalCategory;
            genericTitle = titleArguments.getString("generic_title", category != null ? category.getTitle() : null);
        } else {
            genericTitle = null;
        }
        formatArgs[0] = genericTitle;
        String title = String.format(titleFormat, Arrays.copyOf(formatArgs, 1));
        Intrinsics.checkNotNullExpressionValue(title, "format(format, *args)");
        this.setupToolbar(include3, title);
        Bundle bundle2 = this.getArguments();
        if (bundle2 != null) {
            // Written into the arguments before the pager adapter is built: getArguments returns
            // the same Bundle that is handed to HomePagerAdapter below, so that bundle already
            // carries the category id when the adapter receives it.
            bundle2.putString("medical_category_id", this.medicalCategory != null ? this.medicalCategory.getId() : null);
        }
        FragmentManager fragmentManager = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        Lifecycle lifecycle = this.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        Bundle arguments2 = this.getArguments();
        this.pagerAdapter = new HomePagerAdapter(fragmentManager, lifecycle, arguments2, 1);
        // 0 is the horizontal orientation of ViewPager2. The adapter must be set before the
        // mediator attaches, because TabLayoutMediator.attach throws when the pager has no
        // adapter.
        this.binding.pager.setOrientation(0);
        this.binding.pager.setAdapter(this.pagerAdapter);
        this.binding.pager.setCurrentItem(0);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator((TabLayout) this.binding.tabLayout,
                (ViewPager2) this.binding.pager,
                (TabLayoutMediator.TabConfigurationStrategy) new FragmentCallback((VaccineDetailsFragment) this, 8));
        tabLayoutMediator.attach();
        this.binding.pager.registerOnPageChangeCallback(this.pageChangeListener);
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops the pager from calling a callback that would dereference
        // binding after it is set to null; the null check covers a view whose binding was never
        // assigned.
        if (binding != null) {
            binding.pager.unregisterOnPageChangeCallback(pageChangeListener);
        }
        binding = null;
        super.onDestroyView();
    }
}
