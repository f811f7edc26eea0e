/*
 * Shows one medical insurance record as a tabbed screen. onCreateView inflates the layout and
 * builds a TabsBinding from the floating button, the included toolbar, the tab strip and the
 * pager, and names the first view ID it cannot find. onViewCreated then reads the category from
 * the "fragmentData" argument and titles the toolbar. It writes the category ID back into the same
 * arguments Bundle, hands that Bundle to a TabPagerAdapter and links tabs to pages with a
 * TabLayoutMediator. The page-change callback shows the floating button on the first page and
 * hides it elsewhere and in priority mode, so binding must be set by onCreateView before either of
 * the later two runs.
 */
package app.insurance.form;

import androidx.viewbinding.ViewBindings;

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
import app.clicks.ClickRouter;
import app.pager.TabPagerAdapter;
import observers.LiveDataCallback;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.TabsBinding;
import ui.binding.GenericDetailsBinding;

public final class MedicalInsuranceDetailsFragment extends SortableListFragment {
    /**
     * Set only by onCreateView; every later read checks it for null and throws an
     * uninitialized-property exception instead of touching a view.
     */
    public TabsBinding binding;
    /**
     * Stays null when the fragment has no arguments or no "fragmentData" entry; the title and the
     * category ID written to the arguments then fall back to null.
     */
    public MedicalCategoryEntity medicalCategory;
    public TabPagerAdapter pagerAdapter;
    /**
     * Page the pager opens on; the callback below also treats index 0 as the only page that may
     * show the floating button.
     */
    public static final int INITIAL_PAGE = 0;
    /**
     * Runs on each page selection once registered at the end of onViewCreated. The page check runs
     * first and the priority-mode check last, so priority mode always wins: selecting page 0 in
     * priority mode sets the button VISIBLE and then GONE, and selecting page 2 sets it GONE.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int i) {
            if (i == 0) {
                TabsBinding fragmentMedicationDetailsBinding =
                        MedicalInsuranceDetailsFragment.this.binding;
                if (fragmentMedicationDetailsBinding != null) {
                    fragmentMedicationDetailsBinding.fab.setVisibility(View.VISIBLE);
                } else {
                    // The Kotlin Intrinsics call always throws, so the throw null after it is
                    // never reached; the same pair ends every null-binding branch in this file.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                TabsBinding fragmentMedicationDetailsBinding2 =
                        MedicalInsuranceDetailsFragment.this.binding;
                if (fragmentMedicationDetailsBinding2 != null) {
                    fragmentMedicationDetailsBinding2.fab.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            if (MedicalInsuranceDetailsFragment.this.isPriorityMode) {
                TabsBinding fragmentMedicationDetailsBinding3 =
                        MedicalInsuranceDetailsFragment.this.binding;
                if (fragmentMedicationDetailsBinding3 != null) {
                    fragmentMedicationDetailsBinding3.fab.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    };
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_medical_insurance_details, viewGroup, false);
        // i always holds the ID being looked up, so the exception at the end names the first view
        // that came back null; each step overwrites it before its lookup.
        int i = R.id.fab;
        CustomFloatingButton customFloatingButton = (CustomFloatingButton) ViewBindings.findChildViewById(inflate, R.id.fab);
        if (customFloatingButton != null) {
            i = R.id.include3;
            View findViewByIdRecursive = ViewBindings.findChildViewById(inflate, R.id.include3);
            if (findViewByIdRecursive != null) {
                GenericDetailsBinding bind = GenericDetailsBinding.bind(findViewByIdRecursive);
                i = R.id.tabs;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tabs);
                if (tabLayout != null) {
                    i = R.id.viewPager;
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.viewPager);
                    if (viewPager2 != null) {
                        // The inflated root is cast to ConstraintLayout, so the layout's root
                        // element must be one or this line throws ClassCastException.
                        TabsBinding newBinding = new TabsBinding((ConstraintLayout) inflate, customFloatingButton, bind, tabLayout, viewPager2, 2);
                        this.binding = newBinding;
                        ConstraintLayout root = newBinding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; getResourceName turns the
        // numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        String str;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        TabsBinding inflate = this.binding;
        if (inflate != null) {
            inflate.fab.applyButtonState(true);
            TabsBinding fragmentMedicationDetailsBinding = this.binding;
            if (fragmentMedicationDetailsBinding != null) {
                fragmentMedicationDetailsBinding.fab.setOnClickListener(
                        new ClickRouter(this, 28));
                // Arguments may be absent; medicalCategory is then left null rather than failing
                // here.
                Bundle arguments = getArguments();
                MedicalCategoryEntity medicalCategoryEntity = null;
                if (arguments != null) {
                    medicalCategoryEntity =
                            (MedicalCategoryEntity) arguments.getParcelable("fragmentData");
                }
                this.medicalCategory = medicalCategoryEntity;
                TabsBinding fragmentMedicationDetailsBinding2 = this.binding;
                if (fragmentMedicationDetailsBinding2 != null) {
                    GenericDetailsBinding includeDetails =
                            fragmentMedicationDetailsBinding2.include3;
                    Intrinsics.checkNotNullExpressionValue(includeDetails, "binding.include3");
                    // The toolbar title is view_details_generic formatted with one argument: the
                    // "generic_title" argument if present, else the category title, else null;
                    // with no arguments at all the argument is null. For example, generic_title
                    // "Family plan" fills the placeholder with Family plan even when the category
                    // has another title.
                    String string = getSafeContext().getResources().getString(R.string.view_details_generic);
                    Intrinsics.checkNotNullExpressionValue(string, "getSafeContext().reso…ing.view_details_generic)");
                    Object[] objArr = new Object[1];
                    Bundle arguments2 = getArguments();
                    if (arguments2 != null) {
                        MedicalCategoryEntity medicalCategoryEntity2 = this.medicalCategory;
                        str = arguments2.getString("generic_title", medicalCategoryEntity2 != null ? medicalCategoryEntity2.getTitle() : null);
                    } else {
                        str = null;
                    }
                    objArr[0] = str;
                    String format = String.format(string, Arrays.copyOf(objArr, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    setupToolbar(includeDetails, format);
                    // Written into the arguments Bundle before the adapter is created, so the same
                    // Bundle passed on to TabPagerAdapter already carries medical_category_id; the
                    // value is null when no category was found.
                    Bundle arguments3 = getArguments();
                    if (arguments3 != null) {
                        MedicalCategoryEntity medicalCategoryEntity3 = this.medicalCategory;
                        arguments3.putString("medical_category_id", medicalCategoryEntity3 != null ? medicalCategoryEntity3.getId() : null);
                    }
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    Lifecycle lifecycle = getLifecycle();
                    Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                    // Built with the child fragment manager and this fragment's lifecycle, so the
                    // page fragments live as children of this fragment and follow its lifecycle.
                    this.pagerAdapter = new TabPagerAdapter(childFragmentManager, lifecycle, getArguments(), 3);
                    TabsBinding fragmentMedicationDetailsBinding3 = this.binding;
                    if (fragmentMedicationDetailsBinding3 != null) {
                        // 0 is ViewPager2.ORIENTATION_HORIZONTAL.
                        fragmentMedicationDetailsBinding3.viewPager.setOrientation(0);
                        TabsBinding fragmentMedicationDetailsBinding4 = this.binding;
                        if (fragmentMedicationDetailsBinding4 != null) {
                            fragmentMedicationDetailsBinding4.viewPager.setAdapter(this.pagerAdapter);
                            TabsBinding fragmentMedicationDetailsBinding5 = this.binding;
                            if (fragmentMedicationDetailsBinding5 != null) {
                                fragmentMedicationDetailsBinding5.viewPager.setCurrentItem(INITIAL_PAGE);
                                TabsBinding fragmentMedicationDetailsBinding6 = this.binding;
                                if (fragmentMedicationDetailsBinding6 != null) {
                                    // LiveDataCallback is passed as the mediator's tab
                                    // configuration strategy. attach() must come after setAdapter,
                                    // since the mediator refuses to attach to a pager without an
                                    // adapter.
                                    new TabLayoutMediator(fragmentMedicationDetailsBinding6.tabs, fragmentMedicationDetailsBinding6.viewPager, new LiveDataCallback(this, 21)).attach();
                                    TabsBinding fragmentMedicationDetailsBinding7 = this.binding;
                                    if (fragmentMedicationDetailsBinding7 != null) {
                                        // Registered last, after the adapter, start page and
                                        // mediator are in place, so the callback always finds a
                                        // complete binding.
                                        fragmentMedicationDetailsBinding7.viewPager.registerOnPageChangeCallback(this.pageChangeCallback);
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
