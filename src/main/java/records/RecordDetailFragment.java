/*
 * Shows a summary for one record in one medical category. onCreateView inflates the layout and
 * keeps its binding. onViewCreated then reads the category and the record id from the fragment
 * arguments and builds a query for the signed-in user, that record and that category. It runs the
 * query through the activity-scoped VisitViewModel's DAO and observes the returned LiveData with a
 * LiveDataCallback tied to the view lifecycle. Both argument values are required: if either is
 * absent, the method throws before any query is built.
 */
package records;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.base.SortableListFragment;

import app.category.MedicalCategoryEntity;

import app.data.queries.DoctorVisitQuery;

import app.viewmodel.VisitViewModel;

import observers.LiveDataCallback;

import data.session.SessionUtils;

import ui.binding.FragmentReportSummaryBinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SimpleSQLiteQuery;

public final class RecordDetailFragment extends SortableListFragment {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Set in onCreateView, which the fragment lifecycle runs before onViewCreated.
     */
    public FragmentReportSummaryBinding binding;
    public MedicalCategoryEntity fragmentData;
    public String recordId;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle extras = getArguments();
        String categoryId = null;
        // The category comes from the "fragmentData" parcelable. It is null when there are no
        // arguments or the key is missing.
        this.fragmentData = extras != null ? (MedicalCategoryEntity) extras.getParcelable("fragmentData") : null;
        Bundle fragmentExtras = getArguments();
        this.recordId = fragmentExtras != null ? fragmentExtras.getString("_id") : null;
        FragmentActivity owner = requireActivity();
        Intrinsics.checkNotNullExpressionValue(owner, "requireActivity()");
        // The provider is scoped to the host activity, so every fragment in that activity that
        // asks for VisitViewModel gets the same instance.
        VisitViewModel visitViewModel = new ViewModelProvider(owner).get(VisitViewModel.class);
        if (visitViewModel != null) {
            DoctorVisitQuery doctorVisitQuery = DoctorVisitQuery.INSTANCE;
            String userId = SessionUtils.getUserId();
            Intrinsics.checkNotNullExpressionValue(userId, "getUserId()");
            String str = this.recordId;
            // Throws a NullPointerException when no "_id" argument was supplied.
            Intrinsics.checkNotNull(str);
            MedicalCategoryEntity medicalCategoryEntity = this.fragmentData;
            if (medicalCategoryEntity != null) {
                categoryId = medicalCategoryEntity.getId();
            }
            // Throws when there was no "fragmentData" argument, or when the category has a null
            // id.
            Intrinsics.checkNotNull(categoryId);
            // The query is keyed by three strings in this order: user id, record id, category id.
            SimpleSQLiteQuery rawQuery = doctorVisitQuery.fetchDataWithUserRowAndCategoryIDQuery(userId, str, categoryId);
            Intrinsics.checkNotNullParameter(rawQuery, "rawQuery");
            // The DAO is reached through the view model's repository. A null result is tolerated
            // below by skipping the observer.
            LiveData singleData = visitViewModel.repository.dao.getSingleDataWithLiveData(rawQuery);
            if (singleData != null) {
                // The observer is bound to this view's lifecycle, so it goes with the view.
                singleData.observe(getViewLifecycleOwner(), new LiveDataCallback(this, 14));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is not attached to the container here, because the fragment manager adds the
        // returned root itself.
        this.binding = FragmentReportSummaryBinding.inflate(inflater, container, false);
        ConstraintLayout lo=binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(lo, "binding.root");
        return lo;
    }
}
