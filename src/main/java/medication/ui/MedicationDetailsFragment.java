/*
 * Hosts a tabbed details screen for one medical category. onCreateView inflates the layout, looks
 * up the floating button, the included details header, the tab strip and the pager, and wraps them
 * in a TabsBinding. onViewCreated then wires the button, reads the category parcelable from the
 * arguments and titles the toolbar. It writes the category id back into the same arguments Bundle
 * and hands that Bundle to a TabPagerAdapter on the pager. A page-change callback shows or hides
 * the button as pages change, and onCreateView must run first because every later step reads the
 * binding it stores.
 */
package medication.ui;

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

import app.base.SortableListFragment;
import app.category.MedicalCategoryEntity;
import app.medical.ui.ClickHandler;
import app.pager.TabPagerAdapter;
import app.ui.callback.CurrencyResultCallback;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import ui.binding.TabsBinding;
import ui.binding.GenericDetailsBinding;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class MedicationDetailsFragment extends SortableListFragment {
  public static final int DEFAULT_INDEX = 0;
  /**
   * Set in onCreateView; every use below rereads it and throws an uninitialized-property exception
   * if it is still null.
   */
  public TabsBinding binding;
  public TabPagerAdapter pagerAdapter;
  /**
   * Category read from the "fragmentData" parcelable in onViewCreated; it stays null when there
   * are no arguments or no such entry.
   */
  public MedicalCategoryEntity fragmentData;

  public MedicationDetailsFragment() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View rootView = inflater.inflate(R.layout.fragment_medication_details, container, false);
    // idx always holds the id being looked up, so a failed lookup names that view in the thrown
    // message; for example, if fab is found but include3 is not, idx is R.id.include3 when control
    // falls through.
    int idx = R.id.fab;
    CustomFloatingButton fab = (CustomFloatingButton) ViewBindings.findChildViewById(rootView, R.id.fab);
    if (fab != null) {
      idx = R.id.include3;
      View include3View = ViewBindings.findChildViewById(rootView, R.id.include3);
      if (include3View != null) {
        GenericDetailsBinding include3 = GenericDetailsBinding.bind(include3View);
        idx = R.id.tabs;
        TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tabs);
        if (tabs != null) {
          idx = R.id.viewPager;
          ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewPager);
          if (viewPager != null) {
            // The layout root is cast to ConstraintLayout, and the binding is stored here before
            // onViewCreated reads it.
            ConstraintLayout root = (this.binding = new TabsBinding((ConstraintLayout) rootView, fab, include3, tabs, viewPager,
                    3)).getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
          }
        }
      }
    }

    // Reached only when one of the four lookups returned null; getResourceName turns idx into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(idx);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    TabsBinding fragmentMedicationDetailsBinding = this.binding;
    if (fragmentMedicationDetailsBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    fragmentMedicationDetailsBinding.floatingButton.applyButtonState(true);

    fragmentMedicationDetailsBinding = this.binding;
    if (fragmentMedicationDetailsBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    fragmentMedicationDetailsBinding.floatingButton.setOnClickListener(new ClickHandler(this, 1));

    Bundle arguments = this.getArguments();

    // Null when the fragment has no arguments or no "fragmentData" entry.
    this.fragmentData = arguments == null ? null : (MedicalCategoryEntity)arguments.getParcelable("fragmentData");

    fragmentMedicationDetailsBinding = this.binding;
    if (fragmentMedicationDetailsBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    GenericDetailsBinding include3 = fragmentMedicationDetailsBinding.details;

    Intrinsics.checkNotNullExpressionValue(include3, "binding.include3");
    // The resource is a format string that is filled with one argument, the title.
    String format = this.getSafeContext().getResources().getString(R.string.view_details_generic);
    Intrinsics.checkNotNullExpressionValue(format, "getSafeContext().reso…ing.view_details_generic)");

    Object[] args = new Object[1];

    String categoryTitle;
    arguments = this.getArguments();
    // A "generic_title" argument wins over the category title, which is only the fallback; for
    // example, generic_title "A" with category title "B" gives "A", and without any arguments the
    // title is null.
    if (arguments != null) {
      String defaultTitle = null;
      MedicalCategoryEntity category = this.fragmentData;
      if (category != null) {
        categoryTitle = category.getTitle();
        defaultTitle = categoryTitle;
      }
      categoryTitle = arguments.getString("generic_title", defaultTitle);
    } else {
      categoryTitle = null;
    }

    args[0] = categoryTitle;
    format = String.format(format, Arrays.copyOf(args, 1));

    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
    this.setupToolbar(include3, format);

    // Writes the category id into the fragment's own arguments Bundle before that Bundle is passed
    // to the pager adapter below, so pages built from it can read "medical_category_id"; a null
    // category stores null.
    arguments = this.getArguments();
    if (arguments != null) {
      String categoryId = null;
      MedicalCategoryEntity category = this.fragmentData;
      if (category != null) {
        categoryId = category.getId();
      }
      arguments.putString("medical_category_id", categoryId);
    }

    FragmentManager childFragmentManager = this.getChildFragmentManager();
    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
    Lifecycle lifecycle = this.getLifecycle();

    Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
    arguments = this.getArguments();
    // Receives the Bundle that was just updated, along with the child fragment manager and this
    // fragment's lifecycle.
    this.pagerAdapter = new TabPagerAdapter(childFragmentManager, lifecycle, arguments, 5);

    fragmentMedicationDetailsBinding = this.binding;
    if (fragmentMedicationDetailsBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    // 0 is ViewPager2.ORIENTATION_HORIZONTAL.
    fragmentMedicationDetailsBinding.pager.setOrientation(0);

    fragmentMedicationDetailsBinding = this.binding;
    if (fragmentMedicationDetailsBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    fragmentMedicationDetailsBinding.pager.setAdapter(this.pagerAdapter);

    fragmentMedicationDetailsBinding = this.binding;
    if (fragmentMedicationDetailsBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    // Opens on the first page.
    fragmentMedicationDetailsBinding.pager.setCurrentItem(0);

    fragmentMedicationDetailsBinding = this.binding;
    if (fragmentMedicationDetailsBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    TabLayout tabs = fragmentMedicationDetailsBinding.tabLayout;
    ViewPager2 viewPager = fragmentMedicationDetailsBinding.pager;

    CurrencyResultCallback tabStrategy = new CurrencyResultCallback(this, 25);
    // attach() comes after setAdapter because TabLayoutMediator needs the pager's adapter to build
    // the tabs and throws if none is set; tab setup is delegated to a CurrencyResultCallback built
    // with this fragment and 25.
    new TabLayoutMediator(tabs, viewPager, tabStrategy).attach();

    fragmentMedicationDetailsBinding = this.binding;
    if (fragmentMedicationDetailsBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
    }

    // Registered last, once the adapter and tabs are in place; from here on each page selection
    // updates the button.
    fragmentMedicationDetailsBinding.pager.registerOnPageChangeCallback(this.pageChangeCallback);
  }

  // Shows the button on the first three pages only, and never in priority mode.
  public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
    @Override
    public void onPageSelected(int position) {
      TabsBinding currentBinding;
      // Positions 0 to 2 make the button visible and any other position hides it; for example,
      // position 3 gives GONE.
      if (position != 0 && position != 1 && position != 2) {
        currentBinding = MedicationDetailsFragment.this.binding;
        if (currentBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        currentBinding.floatingButton.setVisibility(View.GONE);
      } else {
        currentBinding = MedicationDetailsFragment.this.binding;
        if (currentBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        currentBinding.floatingButton.setVisibility(View.VISIBLE);
      }

      MedicationDetailsFragment fragment = MedicationDetailsFragment.this;
      int index = MedicationDetailsFragment.DEFAULT_INDEX;
      // Runs after the position check, so priority mode overrides a VISIBLE set above; for
      // example, position 1 in priority mode ends with the button GONE.
      if (fragment.isPriorityMode) {
        currentBinding = fragment.binding;
        if (currentBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        currentBinding.floatingButton.setVisibility(View.GONE);
      }

    }
  };
}
