/*
 * Shows the details of one medical category as swipeable pages with a tab strip. onCreateView
 * inflates the layout and keeps a view binding that holds the tab layout and the pager.
 * onViewCreated reads the category from the arguments, copies its id back into those arguments,
 * builds a DocumentPagerAdapter from them and links the tabs to the pager through
 * TabLayoutMediator. onDestroyView drops the binding, so the binding is only usable between
 * onCreateView and onDestroyView.
 */
package app.ui.attached;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.f0_2;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import app.base.SortableListFragment;
import app.category.MedicalCategoryEntity;
import app.document.view.DocumentPagerAdapter;
import app.ui.callback.CurrencyResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import inc.techxonia.icemedicalreportsemergency.R;

import kotlin.jvm.internal.Intrinsics;

public final class AttachedDocumentDetailsFragment extends SortableListFragment {
    public static final int START_INDEX = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView; each use below goes through
     * Intrinsics.checkNotNull, which throws if the binding is touched outside that window.
     */
    public f0_2 binding;
    public MedicalCategoryEntity data;
    public DocumentPagerAdapter pagerAdapter;

    @Override
    public void onViewCreated(View view, Bundle bundle) {

        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);


        Bundle args = getArguments();
        // Reads the category under "fragmentData", the same key
        // MedicalCategoryFragment.onDocumentClick writes; with no arguments or no such entry, data
        // stays null.
        this.data = (args != null) ? (MedicalCategoryEntity) args.getParcelable("fragmentData") : null;

        // The id is written into the arguments bundle itself, and that bundle is later handed to
        // the pager adapter, so the adapter can find "medical_category_id" in it; a null category
        // stores a null id.
        Bundle args2 = getArguments();
        if (args2 != null) {
            MedicalCategoryEntity data = this.data;
            args2.putString("medical_category_id", data != null ? data.getId() : null);
        }

        MedicalCategoryEntity data2 = this.data;
        // Intrinsics.areEqual accepts null, so a missing category or a missing tag falls through
        // to the else branch.
        if (Intrinsics.areEqual(data2 != null ? data2.getTag() : null, "MEDICATION")) {
            FragmentManager fragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
            Lifecycle lifecycler = getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycler, "lifecycle");
            Bundle args3 = getArguments();
            // The two branches differ only in the last constructor argument: 3 for the
            // "MEDICATION" tag and 2 for everything else.
            DocumentPagerAdapter documentPagerAdapter = new DocumentPagerAdapter(fragmentManager, lifecycler, args3, 3);
            this.pagerAdapter = documentPagerAdapter;
        } else {
            FragmentManager fragmentManager2 = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager2, "childFragmentManager");
            Lifecycle lifecycler2 = getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycler2, "lifecycle");
            Bundle args4 = getArguments();
            DocumentPagerAdapter documentPagerAdapter2 = new DocumentPagerAdapter(fragmentManager2, lifecycler2, args4, 2);
            this.pagerAdapter = documentPagerAdapter2;
        }
        f0_2 fragmentAttachedDocumentDetailsBinding = this.binding;
        Intrinsics.checkNotNull(fragmentAttachedDocumentDetailsBinding);
        ((ViewPager2) fragmentAttachedDocumentDetailsBinding.j).setOrientation(0);
        f0_2 fragmentAttachedDocumentDetailsBinding2 = this.binding;
        Intrinsics.checkNotNull(fragmentAttachedDocumentDetailsBinding2);
        ((ViewPager2) fragmentAttachedDocumentDetailsBinding2.j).setAdapter(this.pagerAdapter);
        f0_2 fragmentAttachedDocumentDetailsBinding3 = this.binding;
        Intrinsics.checkNotNull(fragmentAttachedDocumentDetailsBinding3);
        ((ViewPager2) fragmentAttachedDocumentDetailsBinding3.j).setCurrentItem(0);
        f0_2 fragmentAttachedDocumentDetailsBinding4 = this.binding;
        Intrinsics.checkNotNull(fragmentAttachedDocumentDetailsBinding4);
        TabLayout tabLayout = (TabLayout) fragmentAttachedDocumentDetailsBinding4.i;
        f0_2 fragmentAttachedDocumentDetailsBinding5 = this.binding;
        Intrinsics.checkNotNull(fragmentAttachedDocumentDetailsBinding5);
        // attach() runs after the adapter is set, so the mediator can build tabs from the
        // adapter's items; the CurrencyResultCallback is the strategy it calls to configure each
        // tab.
        new TabLayoutMediator(tabLayout, (ViewPager2) fragmentAttachedDocumentDetailsBinding5.j, new CurrencyResultCallback(this, 6)).attach();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle layout) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_attached_document_details, container, false);
        int i = R.id.tabs;
        // Each required child is looked up by id, and i keeps the id being searched, so the
        // exception at the end names whichever view was not found.
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, i);
        if (tabLayout != null) {
            i = R.id.viewPager;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, i);
            if (viewPager2 != null) {
                f0_2 fragmentAttachedDocumentDetailsBinding = new f0_2((ConstraintLayout) inflate, tabLayout, viewPager2, 6);
                this.binding = fragmentAttachedDocumentDetailsBinding;
                ConstraintLayout root = fragmentAttachedDocumentDetailsBinding.k();
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }
        // Reached only when the tabs or the pager is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
