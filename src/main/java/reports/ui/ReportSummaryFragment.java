/*
 * Fetches one record of a medical category and feeds it to a report summary layout. onCreateView
 * inflates the binding and onDestroyView clears it. onViewCreated reads the category parcelable
 * and the "_id" record id from the arguments. It queries the activity-scoped AllergyViewModel with
 * the session user id, the record id and the category id, and observes the resulting LiveData with
 * a LiveDataCallback built with this fragment and 5.
 */
package reports.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.base.SortableListFragment;
import app.category.MedicalCategoryEntity;
import app.data.queries.AllergyQuery;
import app.viewmodel.AllergyViewModel;
import data.session.SessionUtils;
import ui.binding.FragmentReportSummaryBinding;
import observers.LiveDataCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ReportSummaryFragment extends SortableListFragment {
  public FragmentReportSummaryBinding binding;

  public MedicalCategoryEntity fragmentData;

  public String recordId;

  public static final int DEFAULT_INDEX = 0;


  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    Bundle arguments = this.getArguments();

    this.fragmentData = arguments == null ? null : (MedicalCategoryEntity) arguments.getParcelable("fragmentData");

    arguments = this.getArguments();
    // Null when the arguments lack "_id"; it is passed to the query unchanged.
    this.recordId = arguments == null ? null : arguments.getString("_id");

    FragmentActivity activity = this.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    // Taken from the activity's ViewModelProvider, so the instance is shared with other fragments
    // of that activity.
    AllergyViewModel viewModel = new ViewModelProvider(activity).get(AllergyViewModel.class);

    if (viewModel != null) {
      // Requires fragmentData to be non-null, since its id is read inline for the query.
      LiveData data = viewModel.query(
              AllergyQuery.INSTANCE.fetchDataWithUserRowAndCategoryIDQuery(
                      SessionUtils.getUserId(),
                      this.recordId,
                      this.fragmentData.getId()
              )
      );
      if (data != null) {
        // The owner is the view, so the observer stays active only while the view exists.
        LifecycleOwner owner = this.getViewLifecycleOwner();
        LiveDataCallback observer = new LiveDataCallback(this, 5);
        data.observe(owner, observer);
      }
    }

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    this.binding = FragmentReportSummaryBinding.inflate(inflater, container, false);
    ConstraintLayout root = this.binding.getRoot();
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");

    return root;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the binding so it does not outlive the view; it is set again by the next
    // onCreateView.
    this.binding = null;
  }
}
