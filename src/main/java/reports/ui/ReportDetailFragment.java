/*
 * Loads one record of a medical category into a report summary layout. onCreateView inflates the
 * binding and onDestroyView clears it. onViewCreated reads the category and the "_id" record id
 * from the arguments and queries the activity-scoped AllergyViewModel by session user, record and
 * category. It observes the result with a CurrencyResultCallback built with this fragment and 5.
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
import app.ui.callback.CurrencyResultCallback;
import app.viewmodel.AllergyViewModel;
import data.session.SessionUtils;
import ui.binding.FragmentReportSummaryBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ReportDetailFragment extends SortableListFragment {
  public FragmentReportSummaryBinding binding;

  public MedicalCategoryEntity fragmentData;

  public String recordId;

  public static final int DEFAULT_INDEX = 0;


  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    Bundle arguments = this.getArguments();

    // Null when there are no arguments or no "fragmentData" entry; the query below calls getId()
    // on it, so it must be present there.
    this.fragmentData = arguments == null ? null : (MedicalCategoryEntity) arguments.getParcelable("fragmentData");

    arguments = this.getArguments();
    // Null when the arguments lack "_id"; it is passed to the query as is.
    this.recordId = arguments == null ? null : arguments.getString("_id");

    FragmentActivity activity = this.requireActivity();
    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
    // Scoped to the activity, so this fragment shares the AllergyViewModel instance with other
    // fragments of the same activity.
    AllergyViewModel viewModel = new ViewModelProvider(activity).get(AllergyViewModel.class);

    if (viewModel != null) {
      LiveData data = viewModel.query(
              AllergyQuery.INSTANCE.fetchDataWithUserRowAndCategoryIDQuery(
                      SessionUtils.getUserId(),
                      this.recordId,
                      this.fragmentData.getId()
              )
      );
      if (data != null) {
        // The observer is tied to the view's lifecycle, so a page the pager has dropped gets no
        // later change.
        LifecycleOwner owner = this.getViewLifecycleOwner();
        CurrencyResultCallback observer = new CurrencyResultCallback(this, 5);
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
    // Releases the destroyed view's binding; it stays null until onCreateView runs again.
    this.binding = null;
  }
}
