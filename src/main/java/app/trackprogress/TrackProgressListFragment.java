/*
 * Shows the session user's track progress entries for one record and medical category as a
 * timeline list, and opens the setup screen to add or edit them. onCreateView builds the view
 * binding; onViewCreated then reads the arguments, builds the adapter, subscribes to a LiveData
 * query from the activity-scoped LocationViewModel's repository and creates the ProgressPresenter,
 * so those steps rely on the framework calling them in that order. Row taps come back through
 * onItemAction, which offers edit (launching GenericPageActivity with the setup layout) or delete
 * behind a confirmation dialog. Presenter pause and resume follow this fragment's.
 */
package app.trackprogress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.base.SortableListFragment;
import app.category.MedicalCategoryEntity;
import app.data.queries.TrackProgressQueries;
import app.data.repository.TrackProgressRepository;
import app.dialog.DeleteConfirmListener;
import app.medical.ui.ClickDispatcher;
import app.progress.ProgressPresenter;
import app.progress.ProgressView;
import app.trackprogress.adapter.TrackProgressAdapter;
import app.ui.listeners.DialogButtonListener;
import app.ui.listeners.ViewUtils;
import app.viewmodel.LocationViewModel;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.UpdateDeleteBottomSheetFragment;
import kotlin.jvm.internal.Intrinsics;
import pregnancy.CallbackDispatcher;
import tracking.TrackProgressEntity;
import ui.binding.ListScreenBinding;
import ui.binding.NoDataLayoutBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import androidx.sqlite.db.SimpleSQLiteQuery;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lriccardo.timelineview.TimelineDecorator;

/**
 * Acts as the presenter's view through ProgressView and as the adapter's row-tap listener through
 * OnItemActionListener.
 */
public final class TrackProgressListFragment extends SortableListFragment implements ProgressView, TrackProgressAdapter.OnItemActionListener {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Assigned in onCreateView and read throughout onViewCreated, so it is null before the view
     * exists.
     */
    public ListScreenBinding binding;

    /**
     * Null until the end of onViewCreated; onPause and onResume check for that.
     */
    public ProgressView.ProgressActions presenter;
    /**
     * Filled from the "_id", "tag" and "medical_category_id" arguments; recordId and categoryId
     * must be present or onViewCreated throws.
     */
    public String recordId;
    public String tag;
    public String categoryId;


    public TrackProgressAdapter adapter;
    public LocationViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_track_progress_list, container, false);
        // missingId always names the view being looked up, so the exception below reports the
        // first absent one; for example, with the no-data layout found but no fab, the message
        // names R.id.fab.
        int missingId = R.id.cl_no_data_layout;
        View noDataView = ViewBindings.findChildViewById(inflate, R.id.cl_no_data_layout);
        if (noDataView != null) {
            NoDataLayoutBinding noDataBinding = NoDataLayoutBinding.bind(noDataView);
            missingId = R.id.fab;
            CustomFloatingButton fab = (CustomFloatingButton) ViewBindings.findChildViewById(inflate, R.id.fab);
            if (fab != null) {
                ConstraintLayout root = (ConstraintLayout) inflate;
                missingId = R.id.rv_track_progress;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_track_progress);
                if (recyclerView != null) {
                    binding = new ListScreenBinding(root, noDataBinding, fab, root, recyclerView, null, null, 3);
                    return binding.getRoot();
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Throws if there are no arguments or no "fragmentData" parcelable; the value is only
        // checked, not kept.
        Intrinsics.checkNotNull(arguments != null ? (MedicalCategoryEntity) arguments.getParcelable("fragmentData") : null);
        Bundle arguments2 = getArguments();
        // A missing key gives false through the default; only a null Bundle yields null, which the
        // next check turns into an exception.
        Boolean _isFromRecommend = arguments2 != null ? arguments2.getBoolean("is_from_recommend", false) : null;
        Intrinsics.checkNotNull(_isFromRecommend);
        if (_isFromRecommend) {
            ViewUtils.markRecommendShown(getSafeContext());
        }

        if (getArguments() != null) {
            recordId = getArguments().getString("_id");
            tag = getArguments().getString("tag");
            categoryId = getArguments().getString("medical_category_id");
        }

        ((CustomFloatingButton) binding.floatingButton).applyButtonState(true);
        binding.floatingButton.setOnClickListener(new ClickDispatcher(TrackProgressListFragment.this, 12));
        Context requireContext = getSafeContext();

        List<TrackProgressEntity> entities = new ArrayList<>();
        // The list starts empty and is held by the adapter; the inherited isPriorityMode becomes
        // the adapter's hideActions, hiding each row's action icon just as the fab is hidden
        // below.
        adapter = new TrackProgressAdapter(requireContext, entities, false, isPriorityMode);
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);

        FragmentActivity activity = requireActivity();
        // Scoped to the activity, so other fragments of the same activity get the same ViewModel
        // and repository.
        this.viewModel = new ViewModelProvider(activity).get(LocationViewModel.class);
        Intrinsics.checkNotNull(this.viewModel);
        String userId = SessionUtils.getUserId();
        // A missing record or category id fails here, before any query is built.
        Intrinsics.checkNotNull(recordId);
        Intrinsics.checkNotNull(categoryId);

        // The query is built from the user, record and category ids.
        SimpleSQLiteQuery rawQuery = TrackProgressQueries.INSTANCE.fetchDataWithUserIDAndMedicalCategoryIDQuery(userId, recordId, categoryId);
        TrackProgressRepository trackProgressRepository = this.viewModel.repository;
        LiveData observerLiveData = trackProgressRepository.dao.getAllDataWithLiveData(rawQuery);
        // With no LiveData, nothing is observed and the list stays empty.
        if (observerLiveData != null) {
            // Observation follows this page's view, so a page the pager has dropped gets no change.
            observerLiveData.observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 11));
        }

        // Created after the subscription; requireNonNull here throws if the ViewModel lookup gave
        // null.
        presenter = new ProgressPresenter(this, Objects.requireNonNull(viewModel));

        ((RecyclerView) binding.recyclerView).addItemDecoration(
                new TimelineDecorator(24.0F, 15.0F, 48.0F, TimelineDecorator.Position.Left,
                        getResources().getColor(R.color.red_500, null),
                        getResources().getColor(R.color.red_200, null)));


        // Routes row taps back to onItemAction; set after the adapter is attached.
        adapter.listener = this;

        // In priority mode, entries cannot be added from this screen.
        if (isPriorityMode) {
            binding.floatingButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemAction(TrackProgressEntity item) {
        // The sheet is shown first and its listener is set right after; the listener only acts on
        // later edit or delete taps.
        UpdateDeleteBottomSheetFragment bottomSheetFragment = new UpdateDeleteBottomSheetFragment();
        bottomSheetFragment.show(getChildFragmentManager(), bottomSheetFragment.getTag());
        bottomSheetFragment.listener = new UpdateDeleteBottomSheetFragment.ActionListener() {
            @Override
            public void onEdit() {
                // A null item fails here, so edit is never opened without an entity.
                Intrinsics.checkNotNull(item);
                openTrackProgressSetup(item, getSafeContext().getString(R.string.edit_track_progress), true);
            }

            @Override
            public void onDelete() {
                MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(getSafeContext(), R.style.CustomMaterialDialog);
                dialog.setTitle(getResources().getString(R.string.delete));
                dialog.setMessage(getResources().getString(R.string.are_you_sure));
                // The positive button hands this fragment and the tapped item to a
                // DeleteConfirmListener built with mode 9; cancel uses the shared
                // DialogButtonListener.ACTION_13.
                dialog.setPositiveButton(getString(R.string.ok), new DeleteConfirmListener(
                        TrackProgressListFragment.this, item, 9));
                dialog.setNegativeButton(getString(R.string.cancel), DialogButtonListener.ACTION_13);
                dialog.show();
            }
        };

    }

    /**
     * Packs the entity, edit flag, title and setup layout id as extras for GenericPageActivity;
     * the inherited dataReadType goes in through a Bundle merged by putExtras.
     */
    public final void openTrackProgressSetup(TrackProgressEntity entity, String title, boolean isEdit) {
        Intent intent = new Intent(requireActivity(), GenericPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("dataReadType", dataReadType);
        intent.putExtra("fragmentLayoutId", R.layout.fragment_track_progress_setup);
        intent.putExtra("trackProgressEntity", entity);
        intent.putExtra("isEdit", isEdit);
        intent.putExtra("fragmentTitle", title);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * This screen does nothing with messages or single results.
     */
    @Override
    public void showMessage(@NonNull String it) {
    }

    @Override
    public void showResult(TrackProgressEntity result, String actionType, int position) {
    }

    @Override
    public void showProgress(boolean show, @NonNull String message) {
        // Forwarded to the inherited progress bar with the same message.
        showProgressBar(show, message);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Read into a local once, so the null check and the call use the same reference.
        ProgressView.ProgressActions presenter1 = presenter;
        if (presenter1 != null) {
            presenter1.onPause();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ProgressView.ProgressActions presenter1 = presenter;
        if (presenter1 != null) {
            presenter1.onResume();

        }
    }

    @Override
    public void showError(@NonNull String it) {
        // Errors are shown through the inherited showEditNameDialog.
        showEditNameDialog(it);
    }

}
