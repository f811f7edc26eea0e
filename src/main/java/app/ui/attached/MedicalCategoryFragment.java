/*
 * Lists a user's medical categories in a grid and opens the details screen for a tapped one.
 * onCreateView inflates the list layout and keeps a binding around its RecyclerView. onViewCreated
 * attaches a DocumentListAdapter, registers this fragment as its listener and observes a database
 * query through the activity-scoped ReportViewModel. A tap reaches onDocumentClick, which starts
 * GenericPageActivity with the chosen category and the read type as extras. The binding lives only
 * between onCreateView and onDestroyView.
 */
package app.ui.attached;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.TextHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.base.SortableListFragment;
import app.category.MedicalCategoryEntity;
import app.document.view.DocumentListAdapter;
import app.viewmodel.ReportViewModel;
import app.data.queries.MedicalCategoryQueries;
import app.data.repository.MedicalCategoryRepository;

import bindings.ListBinding;

import data.session.SessionUtils;

import androidx.sqlite.db.SimpleSQLiteQuery;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import observers.LiveDataCallback;

public final class MedicalCategoryFragment extends SortableListFragment implements DocumentListAdapter.OnDocumentClickListener {
    public static final int START_INDEX = 0;
    public DocumentListAdapter adapter;
    public ListBinding binding;
    public ReportViewModel viewModel;

    @Override
    public void onDocumentClick(MedicalCategoryEntity medicalCategoryEntity) {
        Intent intent = new Intent(requireActivity(), GenericPageActivity.class);
        intent.putExtra("isShowToolbar", false);

        Bundle bundle = new Bundle();
        bundle.putParcelable("fragmentData", medicalCategoryEntity);
        bundle.putString("tag", medicalCategoryEntity != null ? medicalCategoryEntity.getTag() : null);
        bundle.putString("dataReadType", dataReadType);

        // putExtras merges the bundle's entries into the intent, so they sit alongside the extras
        // added after this line.
        intent.putExtras(bundle);

        intent.putExtra("fragmentTitle", medicalCategoryEntity != null ? medicalCategoryEntity.getTitle() : null);
        intent.putExtra("isShowToolbar", true);
        // This is the layout AttachedDocumentDetailsFragment inflates, and it reads the category
        // back from the "fragmentData" key set above.
        intent.putExtra("fragmentLayoutId", R.layout.fragment_attached_document_details);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle layout) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_attached_document, container, false);
        int i = R.id.rv_medical_category;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
        if (recyclerView != null) {
            ConstraintLayout root = (ConstraintLayout) inflate;
            ListBinding listBinding = new ListBinding(root, recyclerView, 6);
            this.binding = listBinding;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {

        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // Scoping the provider to the activity means every fragment in the same activity gets the
        // same ReportViewModel instance.
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity);
        this.viewModel = viewModelProvider.get(ReportViewModel.class);

        Context context = getSafeContext();
        // The adapter is created before any query result exists, so it starts from the list
        // returned here.
        ArrayList arrayList = TextHelpers.checkedEmptyList(context, "requireContext");
        DocumentListAdapter documentListAdapter = new DocumentListAdapter(context, arrayList);
        this.adapter = documentListAdapter;
        // Gives three spans laid out vertically, since 1 is StaggeredGridLayoutManager.VERTICAL.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, 1);
        ListBinding listBinding = this.binding;
        Intrinsics.checkNotNull(listBinding);
        ((RecyclerView) listBinding.recyclerView).setLayoutManager(staggeredGridLayoutManager);
        ListBinding listBinding2 = this.binding;
        Intrinsics.checkNotNull(listBinding2);
        ((RecyclerView) listBinding2.recyclerView).setAdapter(this.adapter);
        DocumentListAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            // Registers this fragment, which implements
            // DocumentListAdapter.OnDocumentClickListener, as the adapter's listener.
            currentAdapter.listener = this;
        }

        ReportViewModel reportViewModel = this.viewModel;
        if (reportViewModel != null) {
            MedicalCategoryQueries medicalCategoryQueries = MedicalCategoryQueries.INSTANCE;
            String userId = SessionUtils.getUserId();
            Intrinsics.checkNotNullExpressionValue(userId, "getUserId()");
            String readType = dataReadType;
            // Throws if dataReadType, inherited from the base fragment, is still null when the
            // view is created.
            Intrinsics.checkNotNull(readType);
            String profileId = SessionUtils.getProfileId();
            Intrinsics.checkNotNullExpressionValue(profileId, "getProfileId()");
            // The query filters on the session's user id and profile id plus the read type; a null
            // user id or profile id makes the checks above throw first.
            SimpleSQLiteQuery rawQuery = medicalCategoryQueries.fetchDataWithUserIdAndProfileIdQuery(userId, readType, profileId);
            Intrinsics.checkNotNullParameter(rawQuery, "rawQuery");
            MedicalCategoryRepository repository = reportViewModel.repository;
            // Throws NullPointerException if the view model holds no repository.
            Objects.requireNonNull(repository);
            LiveData allDataWithLiveData = repository.dao.getAllDataWithLiveData(rawQuery);
            // If the DAO returns null LiveData, no observer is registered and the adapter keeps
            // its initial list.
            if (allDataWithLiveData != null) {
                // The view lifecycle is the owner, so this observer is removed when the view is
                // destroyed and each onViewCreated registers a fresh one.
                allDataWithLiveData.observe(getViewLifecycleOwner(), new LiveDataCallback(this, 6));
            }
        }

    }
}
