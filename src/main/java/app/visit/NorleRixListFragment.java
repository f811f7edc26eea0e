/*
 * Lists one medical category's entries for the current user through a SimpleSQLiteQuery observed
 * as LiveData, with a search row, saved sort settings and a floating action button. onViewCreated
 * requires the "fragmentData" category and builds an empty adapter. It then takes the
 * activity-scoped view model and calls loadNorleRixList, which rebuilds the query and swaps the
 * observed LiveData, feeding updates to NorleRixListObserver. Tapping an item either returns its
 * id to the caller in recommend mode or opens the details page. The remove action opens an
 * update/delete sheet. Presenter outcomes come back through showResult, showError, showProgress
 * and showMessage.
 */
package app.visit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.UpdateDeleteBottomSheetFragment;

import java.util.ArrayList;
import java.util.Objects;

import app.base.SortableListFragment;
import app.base.SortableListFragment.SortListener;
import app.category.MedicalCategoryEntity;
import app.clicks.ClickRouter;
import app.camera.MultiTaskRunnable;
import app.dental.NorleRixEntity;
import app.norlerix.NorleRixPresenterImpl;
import app.norlerix.NorleRixView;
import app.dialog.DeleteConfirmListener;
import app.data.queries.NorleRixQuery;
import data.session.SessionUtils;
import app.data.queries.SortPreferences;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.pager.NorleRixAdapter;
import androidx.sqlite.db.SimpleSQLiteQuery;
import app.ui.listeners.DialogButtonListener;
import app.ui.listeners.ViewUtils;
import app.viewmodel.NorleRixRepository;
import androidx.viewbinding.ViewBindings;
import ui.binding.GenericDetailsBinding;
import ui.binding.ListScreenBinding;
import ui.binding.SearchBarBinding;
import ui.binding.NoDataLayoutBinding;

/**
 * Serves as the adapter's item-action listener, the presenter's view and the sort/search listener
 * for the shared search row.
 */
public final class NorleRixListFragment extends SortableListFragment implements NorleRixAdapter.OnDentalItemListener,
        NorleRixView,
        SortListener {

    public static final int DEFAULT_PAGE_INDEX = 0;

    /**
     * Built in onCreateView; onViewCreated and NorleRixListObserver both dereference it.
     */
    public ListScreenBinding binding;

    /**
     * Created in onViewCreated and given the same view model that loadNorleRixList queries; resume
     * and pause are forwarded to it.
     */
    public NorleRixView.NorleRixActions actionsPresenter;

    public MedicalCategoryEntity medicalCategory;

    public NorleRixAdapter listAdapter;

    /**
     * Read from the "is_from_recommend" argument and false when absent. When true, an item tap
     * returns a result instead of opening details.
     */
    public boolean isFromRecommend;
    /**
     * Obtained with the activity as owner, so fragments in the same activity share one instance.
     */
    public NorleRixRepository viewModel;

    /**
     * The LiveData currently observed, kept so that a reload can detach its observers before
     * switching to the new query's LiveData.
     */
    private LiveData observedList;



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_dental_care_list, container, false);
        // missingId tracks the view being looked up, so the thrown message names the first missing
        // child. For example, a layout lacking rv_dental_care fails with that id.
        int missingId = R.id.cl_no_data_layout;
        View noDataView = ViewBindings.findChildViewById(inflate, R.id.cl_no_data_layout);
        if (noDataView != null) {
            NoDataLayoutBinding noDataLayout = NoDataLayoutBinding.bind(noDataView);
            missingId = R.id.fab;
            CustomFloatingButton fab = (CustomFloatingButton) ViewBindings.findChildViewById(inflate, R.id.fab);
            if (fab != null) {
                ConstraintLayout root = (ConstraintLayout) inflate;
                missingId = R.id.rv_dental_care;
                RecyclerView rvNorleRix = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_dental_care);
                if (rvNorleRix != null) {
                    missingId = R.id.tl_generic_details;
                    View genericDetailsView = ViewBindings.findChildViewById(inflate, R.id.tl_generic_details);
                    if (genericDetailsView != null) {
                        GenericDetailsBinding tlGenericDetails = GenericDetailsBinding.bind(genericDetailsView);
                        missingId = R.id.tl_search;
                        View searchView = ViewBindings.findChildViewById(inflate, R.id.tl_search);
                        if (searchView != null) {
                            SearchBarBinding tlSearch = SearchBarBinding.bind(searchView);
                            binding = new ListScreenBinding(root, noDataLayout, fab, root, rvNorleRix,
                                    tlGenericDetails, tlSearch, 0);
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        // Reached only when any of the five required children is absent.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments1 = getArguments();
        // Throws NullPointerException when arguments or "fragmentData" are missing. Everything
        // below dereferences medicalCategory without a check.
        medicalCategory = Objects.requireNonNull(arguments1 != null
                ? (MedicalCategoryEntity) arguments1.getParcelable("fragmentData") : null);

        Bundle arguments2 = getArguments();
        isFromRecommend = arguments2 != null ? arguments2.getBoolean("is_from_recommend", false) : false;
        if (isFromRecommend) {
            ViewUtils.applyRecommendMode(getSafeContext());
        }
        // The title is the view_all_generic format string filled with the category title.
        setupToolbar(binding.tlGenericDetails, String.format(getSafeContext().getResources().getString(R.string.view_all_generic), medicalCategory.getTitle()));


        binding.fab.applyButtonState(true);
        binding.fab.setOnClickListener(new ClickRouter(NorleRixListFragment.this, 16
        ));
        Context requireContext = getSafeContext();
        // The adapter starts empty and is filled by NorleRixListObserver.
        listAdapter = new NorleRixAdapter(requireContext, new ArrayList<>(), false, isPriorityMode);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(listAdapter);
        // Must be set before loadNorleRixList, which reads viewModel to reach the DAO.
        viewModel = new ViewModelProvider(requireActivity()).get(NorleRixRepository.class);
        loadNorleRixList();

        if (listAdapter != null) {
            // Registers this fragment for the adapter's edit, remove and more callbacks.
            listAdapter.listener = NorleRixListFragment.this;
        }

        actionsPresenter = new NorleRixPresenterImpl(NorleRixListFragment.this, viewModel);

        // Priority mode hides the button regardless of recommend mode.
        if (isPriorityMode) {
            binding.fab.setVisibility(View.GONE);
        }

        // Starts the search row with empty text, scoped to this category's id.
        bindSearchRow("", medicalCategory.getId(), NorleRixListFragment.this, binding.tlSearch);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because actionsPresenter is only assigned in onViewCreated.
        if (actionsPresenter != null) {
            actionsPresenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (actionsPresenter != null) {
            actionsPresenter.onPause();
        }
    }

    @Override
    public void onEditClick(NorleRixEntity entity) {

        // In recommend mode the tapped id goes back as "recommend_list_id" with RESULT_OK and the
        // activity finishes. No details page is opened.
        if (isFromRecommend) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("recommend_list_id", entity != null ? entity.getId() : null);
            requireActivity().setResult(Activity.RESULT_OK, returnIntent);
            requireActivity().finish();
            return;
        }

        // The "fragmentData" and "generic_title" keys are read by NorleRixDetailsFragment.
        // "isReadOnlyAccess" carries priority mode to it.
        Intent intent = new Intent(requireActivity(), GenericPageActivity.class);
        // Passes the same layout resource that NorleRixDetailsFragment inflates.
        intent.putExtra("fragmentLayoutId", R.layout.fragment_dental_care_details);
        intent.putExtra("isShowToolbar", false);
        Bundle bundle = new Bundle();
        bundle.putParcelable("fragmentData", medicalCategory);
        bundle.putString("dataReadType", dataReadType);
        // A null entity yields null "_id" and "tag" values rather than an exception.
        bundle.putString("_id", entity != null ? entity.getId() : null);
        bundle.putString("tag", entity != null ? entity.getTag() : null);
        bundle.putBoolean("isReadOnlyAccess", isPriorityMode);
        bundle.putString("generic_title", entity != null ? entity.getVisitTitle() : null);
        intent.putExtras(bundle);
        intent.putExtra("fragmentTitle", getSafeContext().getString(R.string.dental_care));
        startActivity(intent);


    }

    @Override
    public void onRemoveClick(NorleRixEntity entity) {
        // The sheet is shown before its listener is assigned; the listener captures entity for
        // both actions.
        final UpdateDeleteBottomSheetFragment change = new UpdateDeleteBottomSheetFragment();
        change.show(getChildFragmentManager(), change.getTag());
        change.listener = new UpdateDeleteBottomSheetFragment.ActionListener() {

            @Override
            public void onDelete() {
                    // Asks for confirmation first; only the positive button hands the entity to
                    // DeleteConfirmListener.
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getSafeContext(), R.style.CustomMaterialDialog);
                    builder.setTitle(getResources().getString(R.string.delete));
                    builder.setMessage(getResources().getString(R.string.are_you_sure));
                    builder.setPositiveButton(getString(R.string.ok),
                            new DeleteConfirmListener(NorleRixListFragment.this, entity, 3));
                    builder.setNegativeButton(getString(R.string.cancel), DialogButtonListener.ACTION_4);
                    builder.show();
            }

            @Override
            public void onEdit() {

                // Opens the setup layout in edit mode, identifying the record by "_id" and
                // requesting the BASIC view type by enum name.
                Intent intent = new Intent(requireActivity(), GenericPageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("fragmentData", medicalCategory);
                bundle.putString("_id", entity != null ? entity.getId() : null);
                bundle.putString("dataReadType", dataReadType);
                bundle.putBoolean("isEdit", true);
                bundle.putString("view_type", NorleRixQuery.ViewType.BASIC.name());
                intent.putExtra("fragmentLayoutId", R.layout.fragment_dental_care_setup);
                intent.putExtra("fragmentTitle", getSafeContext().getString(R.string.edit_dental_care));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };


    }

    @Override
    public void onMoreClick(NorleRixEntity visitEntity) {

    }

    @Override
    public void showResult(NorleRixEntity entity, String message, int status) {
        // A null entity routes the message to the dialog. Otherwise a bottom sheet shows the
        // message, with a NorleRixListObserver as its dismiss listener, whose onTimeout finishes
        // the host activity.
        if (entity == null) {
            showEditNameDialog(message);
        } else {

            FullSnackbarBottomSheetFragment snackbarBottomSheetFragment = new FullSnackbarBottomSheetFragment();

            Bundle args = new Bundle();
            args.putString("message", message);

            snackbarBottomSheetFragment.setArguments(args);

            snackbarBottomSheetFragment.show(getChildFragmentManager(), snackbarBottomSheetFragment.getTag());

            snackbarBottomSheetFragment.dismissListener = new NorleRixListObserver(NorleRixListFragment.this);

        }
    }

    public void loadNorleRixList() {
        // The query combines the session user id, the category id, dataReadType and two saved sort
        // settings. Both settings are keyed on the category id and DOCTOR_VISIT_TITLE; one reads
        // ORDER_BY, the other SORT_TYPE. requireNonNull throws when dataReadType is unset.
        NorleRixRepository localRepository = viewModel;

        // Fetch data using a raw query based on various parameters
        SimpleSQLiteQuery query = NorleRixQuery.INSTANCE.fetchDataWithUserAndCategoryIDQuery(
                SessionUtils.getUserId(),        // Fetch user ID from session utils
                medicalCategory.getId(),         // Medical category ID
                Objects.requireNonNull(dataReadType), // Data read type
                SortPreferences.INSTANCE.searchBy(
                        medicalCategory.getId(),
                        SortPreferences.INSTANCE.getDOCTOR_VISIT_TITLE(),
                        SortPreferences.INSTANCE.getORDER_BY(),
                        getSafeContext()
                ),
                SortPreferences.INSTANCE.searchBy(
                        medicalCategory.getId(),
                        SortPreferences.INSTANCE.getDOCTOR_VISIT_TITLE(),
                        SortPreferences.INSTANCE.getSORT_TYPE(),
                        getSafeContext()
                )
        );

        // Observe changes in the repository and update the view with the latest data
        final LiveData list = localRepository.repository.dao.getAllDataWithLiveData(query);
        // onRefresh and searches call this repeatedly. Dropping the previous LiveData's observers
        // keeps an older query from overwriting the adapter alongside the new one.
        if (observedList != null) {
            observedList.removeObservers(getViewLifecycleOwner());
        }
        observedList = list;
        // With a null LiveData nothing is observed, and the adapter keeps whatever it last showed.
        if (list != null) {
            // The fragment view is the lifecycle owner, so this observer stops receiving updates
            // when the view is destroyed.
            list.observe(getViewLifecycleOwner(), new NorleRixListObserver(NorleRixListFragment.this));
        }
    }


    @Override
    public void showError(String message) {
        // Errors use the same dialog as a showResult call without an entity.
        showEditNameDialog(message);
    }

    @Override
    public void showProgress(boolean status, String message) {
        showProgressBar(status, message);
    }


    @Override
    public void showMessage(String message) {
        ViewUtils.showMessage(message, getView());
    }

    @Override
    public void onSearchChanged(String query) {
        // Each change posts its own MultiTaskRunnable carrying the query, to run on the main
        // thread 50 ms later.
        new Handler(Looper.getMainLooper()).postDelayed(new MultiTaskRunnable(NorleRixListFragment.this, query, 21),
                50
        );
    }

    @Override
    public void onRefresh() {
        // Rebuilds the query, so changed sort preferences take effect.
        loadNorleRixList();
    }
}
