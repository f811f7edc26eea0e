/*
 * Shows a medical test record as a tabbed details screen. onCreateView inflates the layout and
 * binds the button, header, tabs and pager by hand, throwing if any of them is missing.
 * onViewCreated then wires the button to ClickDispatcher action 0, reads the category from the
 * arguments, titles the toolbar and hands the arguments to a TabPagerAdapter. The page callback
 * shows the button only on the first tab and never in priority mode, which matches action 0 acting
 * only on page 0. binding has to be set in onCreateView before onViewCreated uses it.
 */
package app.medical.ui;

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

import app.base.SortableListFragment;
import app.category.MedicalCategoryEntity;
import app.pager.TabPagerAdapter;
import observers.LiveDataCallback;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.GenericDetailsBinding;
import ui.binding.TabsBinding;
import androidx.viewbinding.ViewBindings;

public final class MedicalTestDetailsFragment extends SortableListFragment {
    public static final int DEFAULT_PAGE_ID = 0;
    /**
     * Set in onCreateView; ClickDispatcher also reads its viewPager to check which tab is current.
     */
    public TabsBinding binding;
    /**
     * Read from the fragmentData argument; ClickDispatcher passes it on as the edit page's
     * fragmentData.
     */
    public MedicalCategoryEntity medicalCategory;
    public TabPagerAdapter pagerAdapter;
    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int i10) {
            // The priority check runs after the page check, so it overrides it: page 0 in priority
            // mode still hides the button.
            if (i10 == 0) {
                MedicalTestDetailsFragment.this.binding.fab.setVisibility(View.VISIBLE);
            } else {
                MedicalTestDetailsFragment.this.binding.fab.setVisibility(View.GONE);
            }
            if (MedicalTestDetailsFragment.this.isPriorityMode) {
                MedicalTestDetailsFragment.this.binding.fab.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_medical_test_details, viewGroup, false);
        // id is updated before each lookup, so when one fails the exception names that view; for
        // example, if tabs is absent, id holds R.id.tabs when the throw is reached.
        int id = R.id.fab;
        CustomFloatingButton fab = (CustomFloatingButton) ViewBindings.findChildViewById(inflate, R.id.fab);
        if (fab != null) {
            id = R.id.include3;
            View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.include3);
            if (findChildViewById != null) {
                GenericDetailsBinding include3 = GenericDetailsBinding.bind(findChildViewById);
                id = R.id.tabs;
                TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tabs);
                if (tabs != null) {
                    id = R.id.viewPager;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.viewPager);
                    if (viewPager != null) {
                        this.binding = new TabsBinding((ConstraintLayout) inflate, fab, include3, tabs, viewPager, 2);
                        ConstraintLayout root = this.binding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        // Reached only when one of the four lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        this.binding.fab.applyButtonState(true);
        // The button opens the edit page through ClickDispatcher action 0, which uses this
        // fragment's binding, medicalCategory and arguments.
        this.binding.fab.setOnClickListener(new ClickDispatcher(this, 0));
        Bundle arguments = getArguments();
        this.medicalCategory = arguments != null ? (MedicalCategoryEntity) arguments.getParcelable("fragmentData") : null;
        GenericDetailsBinding genericDetailsBinding = this.binding.include3;
        Intrinsics.checkNotNullExpressionValue(genericDetailsBinding, "binding.include3");
        String string = getSafeContext().getResources().getString(R.string.view_details_generic);
        Intrinsics.checkNotNullExpressionValue(string, "getSafeContext().reso\u2026ing.view_details_generic)");
        Object[] objArr = new Object[1];
        Bundle arguments2 = getArguments();
        // Title argument: generic_title when present, else the category title; if there is no
        // arguments bundle at all, null is formatted into the string.
        objArr[0] = arguments2 != null ? arguments2.getString("generic_title", this.medicalCategory != null ? this.medicalCategory.getTitle() : null) : null;
        String format = String.format(string, Arrays.copyOf(objArr, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        setupToolbar(genericDetailsBinding, format);
        Bundle arguments3 = getArguments();
        // The category id is written into the arguments before they reach TabPagerAdapter below,
        // so the tab pages receive medical_category_id; with no arguments bundle nothing is
        // stored.
        if (arguments3 != null) {
            arguments3.putString("medical_category_id", this.medicalCategory != null ? this.medicalCategory.getId() : null);
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        this.pagerAdapter = new TabPagerAdapter(childFragmentManager, lifecycle, getArguments(), 4);
        // 0 is the horizontal orientation in ViewPager2.
        this.binding.viewPager.setOrientation(0);
        this.binding.viewPager.setAdapter(this.pagerAdapter);
        this.binding.viewPager.setCurrentItem(0);
        new TabLayoutMediator(this.binding.tabs, this.binding.viewPager, new LiveDataCallback(this, 22)).attach();
        // Registered only after the adapter and tab mediator are in place, so the callback acts on
        // a fully set up pager.
        this.binding.viewPager.registerOnPageChangeCallback(this.pageChangeListener);
    }
}
