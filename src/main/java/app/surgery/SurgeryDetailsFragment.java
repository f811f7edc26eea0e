/*
 * Shows one surgery's details as swipeable tabs under a titled toolbar. onCreateView looks up each
 * required child view and throws an exception naming the first one that is missing. The binding it
 * stores is used by onViewCreated and by the page callback, so both must run after it.
 * onViewCreated reads the category from the arguments, builds the title and writes the category id
 * back into the same arguments bundle. It then passes that bundle to the tab pager adapter and
 * links the tabs and pager with a TabLayoutMediator, while a page-change callback shows or hides
 * the add button for each page.
 */
package app.surgery;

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
import app.medical.ui.ClickDispatcher;
import app.pager.TabPagerAdapter;
import app.category.MedicalCategoryEntity;
import pregnancy.CallbackDispatcher;
import ui.binding.TabsBinding;
import ui.binding.GenericDetailsBinding;
import androidx.viewbinding.ViewBindings;

public final class SurgeryDetailsFragment extends SortableListFragment {
    public static final int DEFAULT_POSITION = 0;
    public TabsBinding binding;
    public TabPagerAdapter adapter;
    public MedicalCategoryEntity medicalCategory;
    // The add button is only shown on the first two tabs and never in priority mode
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // For example, position 1 shows the button and position 2 hides it.
            if(position == 0 || position == 1)
                binding.fab.setVisibility(View.VISIBLE);
            else
                binding.fab.setVisibility(View.GONE);

            // Runs after the position check so priority mode wins on every page.
            if(isPriorityMode)
                binding.fab.setVisibility(View.GONE);
        }
    };

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_surgery_details, container, false);
        // id follows each lookup, so the exception names the first missing view, e.g. R.id.tabs
        // when only the tab layout is absent.
        int id = R.id.fab;
        CustomFloatingButton fab = (CustomFloatingButton) ViewBindings.findChildViewById(view, R.id.fab);
        if (fab != null) {
            id = R.id.include3;
            View include = ViewBindings.findChildViewById(view, R.id.include3);
            if (include != null) {
                GenericDetailsBinding genericDetails = GenericDetailsBinding.bind(include);
                id = R.id.tabs;
                TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabs);
                if (tabs != null) {
                    id = R.id.viewPager;
                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                    if (viewPager != null) {
                        binding = new TabsBinding((ConstraintLayout) view, fab, genericDetails,
                                tabs, viewPager, 4);
                        return binding.getRoot();
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.fab.applyButtonState(true);
        binding.fab.setOnClickListener(new ClickDispatcher(this, 10));

        Bundle args = getArguments();
        // Null when there are no arguments or no "fragmentData"; the title and id steps below
        // allow for that.
        medicalCategory = args != null ? (MedicalCategoryEntity) args.getParcelable("fragmentData") : null;
        GenericDetailsBinding layout = binding.genericDetails;
        String baseTitle = getSafeContext().getResources().getString(R.string.view_details_generic);
        Bundle titleArgs = getArguments();
        // "generic_title" wins; without it the category title is used, and with no arguments the
        // title argument is null.
        String genericTitle = titleArgs != null
                ? titleArgs.getString("generic_title", medicalCategory != null ? medicalCategory.getTitle() : null)
                : null;
        String title = String.format(baseTitle, Arrays.copyOf(new Object[]{genericTitle}, 1));
        setupToolbar(layout, title);

        Bundle args1 = getArguments();
        // Writing into the bundle returned by getArguments, before the adapter is built, means the
        // bundle passed to the adapter below already holds the category id.
        if(args1 != null)
            args1.putString("medical_category_id", medicalCategory != null? medicalCategory.getId() : null);

        FragmentManager childFragmentManager = getChildFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        adapter = new TabPagerAdapter(childFragmentManager, lifecycle, getArguments(), 8);
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(0);
        TabLayoutMediator mediator = new TabLayoutMediator(binding.tabs, binding.viewPager, new CallbackDispatcher(this, 9));
        // attach fills the tabs and keeps the selected tab and the shown page in step.
        mediator.attach();

        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }
}
