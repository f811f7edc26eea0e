/*
 * Shows detail rows for one record of a medical category in a RecyclerView. onCreateView inflates
 * the binding, which onDestroyView clears. onViewCreated attaches a GenericListAdapter over an
 * empty list and reads the category and the "_id" record id from the arguments. It then asks the
 * activity-scoped AllergyViewModel for data matching the session user, record and category, and
 * observes the result with a LiveDataCallback built with this fragment and 4.
 */
package reports.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.SortableListFragment;
import app.category.MedicalCategoryEntity;
import app.data.queries.AllergyQuery;
import app.viewmodel.AllergyViewModel;
import data.session.SessionUtils;
import ui.binding.FragmentGenericDetailsBinding;
import ui.genericlist.GenericListAdapter;
import observers.LiveDataCallback;
import details.DetailItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryListFragment extends SortableListFragment {
  public static final int DEFAULT_INDEX = 0;
  public FragmentGenericDetailsBinding binding;
  public GenericListAdapter adapter;
  public MedicalCategoryEntity fragmentData;
  public String recordId;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);

    // The adapter starts empty; rows come only through the observer registered below.
    ArrayList<DetailItem> details = new ArrayList<>();

    Context context = this.getSafeContext();
    Intrinsics.checkNotNullExpressionValue(context, "requireContext");
    adapter = new GenericListAdapter(details, context);

    // Needs the binding set by onCreateView, which the framework calls before onViewCreated.
    binding.rvDetails.setLayoutManager(new LinearLayoutManager(getSafeContext()));
    binding.rvDetails.setAdapter(adapter);

    Bundle arguments = this.getArguments();
    this.fragmentData = arguments == null ? null : (MedicalCategoryEntity) arguments.getParcelable("fragmentData");

    arguments = this.getArguments();
    this.recordId = (arguments == null) ? null : arguments.getString("_id");

    FragmentActivity activity = this.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    // Scoped to the activity, so fragments of the same activity get one shared AllergyViewModel
    // instance.
    AllergyViewModel viewModel = new ViewModelProvider(activity).get(AllergyViewModel.class);

    if (viewModel != null) {
      // fragmentData.getId() requires a "fragmentData" parcelable in the arguments; without it
      // this call throws NullPointerException.
      LiveData data = viewModel.query(
              AllergyQuery.INSTANCE.fetchDataWithUserRowAndCategoryIDQuery(
                      SessionUtils.getUserId(),
                      this.recordId,
                      this.fragmentData.getId()
              )
      );

      if (data != null) {
        // The view's lifecycle owner removes the observer when the view is destroyed.
        LifecycleOwner owner = this.getViewLifecycleOwner();
        LiveDataCallback observer = new LiveDataCallback(this, 4);
        data.observe(owner, observer);
      }
    }

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    this.binding = FragmentGenericDetailsBinding.inflate(inflater, container, false);
    ConstraintLayout root = this.binding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");

    return root;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops the binding so the destroyed view is not kept; binding stays null until the next
    // onCreateView.
    this.binding = null;
  }

}
