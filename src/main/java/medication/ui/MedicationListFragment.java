/*
 * Shows the current user's medications in one medical category as a sortable, searchable list fed
 * by a LiveData database query. onCreateView binds the layout by hand. onViewCreated then reads
 * the category and recommend flag from the arguments, builds the adapter, gets the activity-scoped
 * FeedViewModel and starts loading, and only then creates the presenter. Tapping a row either
 * returns its id to the calling activity in recommend mode or opens a details page; the more menu
 * offers edit, which opens the setup page, or delete behind a confirmation dialog. Presenter
 * results come back through showResult, showMessage, showError and showProgress.
 */
package medication.ui;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.FeedViewModel;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.UpdateDeleteBottomSheetFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import app.data.queries.MedicationQueries;
import app.data.queries.SortPreferences;

import ui.binding.ListScreenBinding;
import ui.binding.GenericDetailsBinding;
import ui.binding.SearchBarBinding;

import ui.binding.NoDataLayoutBinding;

import app.base.SortableListFragment;
import app.medical.ui.ClickDispatcher;
import app.ui.listeners.ViewUtils;
import app.ui.listeners.DialogButtonListener;
import data.session.SessionUtils;
import app.data.repository.MedicationRepository;
import androidx.sqlite.db.SimpleSQLiteQuery;
import app.category.MedicalCategoryEntity;
import medication.MedicationEntity;
import medication.list.MedicationListAdapter;
import app.medication.presenter.MedicationPresenterView;
import app.medication.presenter.MedicationPresenter;
import app.dialog.DeleteConfirmListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Serves as the adapter's action listener, the presenter's view and a sort listener at once, so
 * the adapter, presenter and search row all call back into this one instance.
 */
public final class MedicationListFragment
        extends SortableListFragment
        implements MedicationListAdapter.MedicationActionListener, MedicationPresenterView, SortableListFragment.SortListener {
    public static final int UNSET_INDEX = 0;
    public FeedViewModel viewModel;
    public ListScreenBinding binding;
    public MedicationListAdapter adapter;
    public MedicalCategoryEntity category;
    public MedicationPresenterView.MedicationActions presenter;
    /**
     * Set from is_from_recommend in onViewCreated; when true, row taps return the chosen id
     * instead of opening details.
     */
    public boolean fromRecommend;
    /**
     * Held so that a reload can detach this fragment's observers from the previous query's
     * LiveData.
     */
    private LiveData medicationsLiveData;

    @Override
    public void onEditItem(MedicationEntity entity) {
        // In recommend mode the tapped id goes back under recommend_list_id with RESULT_OK and the
        // host activity finishes, so no details screen opens.
        if (fromRecommend) {
            Intent createFinishActivityIntent = new Intent();
            createFinishActivityIntent.putExtra("recommend_list_id", entity != null ? entity.getId() : null);
            requireActivity().setResult(Activity.RESULT_OK, createFinishActivityIntent);
            requireActivity().finish();
        } else {
            // Opens the shared host activity with the details layout and no toolbar; the bundle
            // carries the category, the row's id, tag and name, and isPriorityMode as
            // isReadOnlyAccess, so a priority-mode list opens details read-only.
            Intent intent = new Intent(requireActivity(), GenericPageActivity.class);
            intent.putExtra("fragmentLayoutId", R.layout.fragment_medication_details);
            intent.putExtra("isShowToolbar", false);
            Bundle bundle = new Bundle();
            bundle.putString("dataReadType", dataReadType);
            bundle.putParcelable("fragmentData", category);
            bundle.putString("_id", entity != null ? entity.getId() : null);
            bundle.putBoolean("isReadOnlyAccess", isPriorityMode);
            bundle.putString("tag", entity != null ? entity.getTag() : null);
            bundle.putString("generic_title", entity != null ? entity.getMedicineName() : null);
            intent.putExtras(bundle);
            intent.putExtra("fragmentTitle", getSafeContext().getString(R.string.medication));
            startActivity(intent);
        }
    }

    @Override
    public void showResult(MedicationEntity entity, String message, int status) {
        // With a null entity the message goes to the same dialog showError uses; with an entity it
        // appears in a full snackbar bottom sheet whose dismissal is handled by a
        // MedicationListCallback bound to this fragment.
        if (entity == null) {
            showEditNameDialog(message);
        } else {
            FullSnackbarBottomSheetFragment snackbarBottomSheetFragment = new FullSnackbarBottomSheetFragment();
            Bundle arguments = new Bundle();
            arguments.putString("message", message);
            snackbarBottomSheetFragment.setArguments(arguments);
            snackbarBottomSheetFragment.show(getChildFragmentManager(), snackbarBottomSheetFragment.getTag());
            snackbarBottomSheetFragment.dismissListener = new MedicationListCallback(this);
        }
    }

    /**
     * Has no body, so remove events from the adapter cause no action here; deletion is reached
     * through the delete option in onShowMore.
     */
    @Override
    public void onRemoveItem(MedicationEntity entity) {
    }

    @Override
    public void onShowMore(MedicationEntity entity) {
        // The sheet is shown first and its listener attached right after; both actions work on the
        // entity captured from this call.
        UpdateDeleteBottomSheetFragment updateDeleteBottomSheetFragment =
                new UpdateDeleteBottomSheetFragment();
        updateDeleteBottomSheetFragment.show(getChildFragmentManager(), updateDeleteBottomSheetFragment.getTag());
        UpdateDeleteBottomSheetFragment.ActionListener actionListener =
                new UpdateDeleteBottomSheetFragment.ActionListener() {
                    @Override
                    public void onDelete() {
                        // Nothing is deleted until OK is pressed, which runs DeleteConfirmListener
                        // with this fragment, the entity and 6; Cancel uses the shared ACTION_0
                        // listener.
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getSafeContext(), R.style.CustomMaterialDialog);
                        String title = getResources().getString(R.string.delete);
                        builder.setTitle(title);
                        String message = getResources().getString(R.string.are_you_sure);
                        builder.setMessage(message);
                        builder.setPositiveButton(getString(R.string.ok), new DeleteConfirmListener(MedicationListFragment.this, entity, 6));
                        builder.setNegativeButton(getString(R.string.cancel), DialogButtonListener.ACTION_0);
                        builder.show();
                    }

                    @Override
                    public void onEdit() {
                        // Opens the setup layout in the same host activity with isEdit true and
                        // view_type set to the BASIC mode name, passing the same category and id
                        // keys as the details path.
                        Intent genericManageIntent =
                                new Intent(requireActivity(), GenericPageActivity.class);
                        Bundle editBundle = new Bundle();
                        int unsetIndex = UNSET_INDEX;
                        editBundle.putString("dataReadType", dataReadType);
                        editBundle.putParcelable("fragmentData", category);
                        editBundle.putString("_id", entity != null ? entity.getId() : null);
                        editBundle.putBoolean("isEdit", true);
                        editBundle.putString("view_type",
                                MedicationQueries.MedicationMode.BASIC.name());
                        genericManageIntent.putExtra("fragmentLayoutId",
                                R.layout.fragment_medication_setup);
                        genericManageIntent.putExtra("fragmentTitle",
                                getSafeContext().getString(R.string.edit_medication));
                        genericManageIntent.putExtras(editBundle);
                        startActivity(genericManageIntent);
                    }
                };
        updateDeleteBottomSheetFragment.listener = actionListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate =
                inflater.inflate(R.layout.fragment_medication_list, container, false);
        // missingId starts at the no-data layout id and is moved to each later child id found
        // absent, so the exception below names the first missing view in this order: no-data
        // layout, fab, recycler, details toolbar, search bar.
        int missingId = R.id.cl_no_data_layout;
        View noDataView = ViewBindings.findChildViewById(inflate, missingId);
        if (noDataView != null) {
            NoDataLayoutBinding noDataBinding = NoDataLayoutBinding.bind(noDataView);
            int fabId = R.id.fab;
            CustomFloatingButton customFloatingButton =
                    (CustomFloatingButton) ViewBindings.findChildViewById(inflate, fabId);
            if (customFloatingButton != null) {
                // The root is cast to ConstraintLayout and passed into both of the binding's
                // ConstraintLayout parameters.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                int recyclerId = R.id.rv_medication;
                RecyclerView recyclerView =
                        (RecyclerView) ViewBindings.findChildViewById(inflate, recyclerId);
                if (recyclerView != null) {
                    int genericDetailsId = R.id.tl_generic_details;
                    View genericDetailsView = ViewBindings.findChildViewById(inflate, genericDetailsId);
                    if (genericDetailsView != null) {
                        GenericDetailsBinding genericDetailsBinding = GenericDetailsBinding.bind(genericDetailsView);
                        int searchId = R.id.tl_search;
                        View searchView = ViewBindings.findChildViewById(inflate, searchId);
                        if (searchView != null) {
                            ListScreenBinding fragmentMedicationListBinding = new ListScreenBinding(constraintLayout, noDataBinding, customFloatingButton, constraintLayout, recyclerView, genericDetailsBinding, SearchBarBinding.bind(searchView), 3);
                            // binding is assigned only when every required child was found; the
                            // other paths end in the exception below.
                            binding = fragmentMedicationListBinding;
                            ConstraintLayout root = fragmentMedicationListBinding.getRoot();
                            return root;
                        } else {
                            missingId = searchId;
                        }
                    } else {
                        missingId = genericDetailsId;
                    }
                } else {
                    missingId = recyclerId;
                }
            } else {
                missingId = fabId;
            }
        }
        // Reached only when a required child is missing; for example, with no R.id.fab in the
        // layout the message ends in that id's resource name.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // fragmentData must hold the category; with no arguments or no such parcelable,
        // requireNonNull throws and the screen cannot open.
        MedicalCategoryEntity entity = arguments != null ? (MedicalCategoryEntity) arguments.getParcelable("fragmentData") : null;
        Objects.requireNonNull(entity);
        this.category = entity;
        Bundle arguments2 = getArguments();
        // is_from_recommend defaults to false when absent; bool is null only when there are no
        // arguments, a case the category check above has already stopped.
        Boolean bool =
                arguments2 != null ? Boolean.valueOf(arguments2.getBoolean("is_from_recommend", false)) : null;
        Objects.requireNonNull(bool);
        boolean booleanValue = bool.booleanValue();
        fromRecommend = booleanValue;
        if (booleanValue) {
            ViewUtils.applyRecommendMode(getSafeContext());
        }
        GenericDetailsBinding tlGenericDetails = binding.details;
        String string =
                getSafeContext().getResources().getString(R.string.view_all_generic);
        // view_all_generic is a format string, filled with the category title to form the toolbar
        // text.
        String format = String.format(string,
                Arrays.copyOf(new Object[]{category.getTitle()}, 1));
        setupToolbar(tlGenericDetails, format);
        binding.floatingButton.applyButtonState(true);
        binding.floatingButton.setOnClickListener(new ClickDispatcher(this, 1));
        MedicationListAdapter medicationListAdapter =
                new MedicationListAdapter(getSafeContext(), new ArrayList(), false, isPriorityMode);
        adapter = medicationListAdapter;
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        // Scoped to the activity, so fragments in the same host share one FeedViewModel and its
        // repository.
        viewModel = new ViewModelProvider(requireActivity()).get(FeedViewModel.class);
        // loadMedications reads viewModel and category, both set above, so this call cannot move
        // earlier.
        loadMedications();
        MedicationListAdapter medicationListAdapter2 = adapter;
        if (medicationListAdapter2 != null) {
            medicationListAdapter2.listener = this;
        }
        FeedViewModel feedViewModel = viewModel;
        Objects.requireNonNull(feedViewModel);
        // The presenter is created last; until then onPause and onResume skip it through their
        // null checks.
        presenter = new MedicationPresenter(this, feedViewModel);
        if (isPriorityMode) {
            // In priority mode the add button is hidden, which matches the read-only access passed
            // to the details page.
            binding.floatingButton.setVisibility(View.GONE);
        }
        String id = category.getId();
        SearchBarBinding searchBarBinding = binding.searchBar;
        // The search row starts with an empty query for this category and this fragment as its
        // listener.
        bindSearchRow("", id, this, searchBarBinding);
    }

    /**
     * Builds a query for the session user, this category and dataReadType, with two searchBy
     * strings from the sort preferences under the medication title key: one for the ORDER_BY
     * setting and one for SORT_TYPE. The DAO returns a LiveData for that query, which is observed
     * in place of any earlier one, so each call (onRefresh does this too) runs with the current
     * sort settings.
     */
    public final void loadMedications() {
        FeedViewModel feedViewModel = viewModel;
        Objects.requireNonNull(feedViewModel);
        MedicationQueries medicationQueries = MedicationQueries.INSTANCE;
        String userId = SessionUtils.getUserId();
        String id = category.getId();
        String readType = dataReadType;
        // dataReadType must be set before loading; when it is null, loading stops with an
        // exception here.
        Objects.requireNonNull(readType);
        SortPreferences sortPreferences = SortPreferences.INSTANCE;
        String medication_title = sortPreferences.getMEDICATION_TITLE();
        String order_by = sortPreferences.getORDER_BY();
        Context requireContext = getSafeContext();
        String searchBy = sortPreferences.searchBy(id, medication_title, order_by, requireContext);
        String medication_title2 = sortPreferences.getMEDICATION_TITLE();
        String sort_type = sortPreferences.getSORT_TYPE();
        Context requireContext2 = getSafeContext();
        String searchBy2 = sortPreferences.searchBy(id, medication_title2, sort_type, requireContext2);
        SimpleSQLiteQuery fetchDataWithUserAndCategoryIDQuery =
                medicationQueries.fetchDataWithUserAndCategoryIDQuery(userId, id, readType, searchBy, searchBy2);
        MedicationRepository repository = feedViewModel.repository;
        Objects.requireNonNull(repository);
        LiveData useCaseLiveData =
                repository.dao.getAllDataWithLiveData(fetchDataWithUserAndCategoryIDQuery);
        // A null LiveData from the DAO keeps the current observation, and the list stays as it
        // was.
        if (useCaseLiveData != null) {
            // The view is the lifecycle owner, so updates stop when the view is destroyed. Each
            // call drops the observer of the previous LiveData before observing the new one.
            if (medicationsLiveData != null) {
                medicationsLiveData.removeObservers(getViewLifecycleOwner());
            }
            medicationsLiveData = useCaseLiveData;
            useCaseLiveData.observe(getViewLifecycleOwner(), new MedicationListCallback(this));
        }
    }

    @Override
    public void showMessage(String message) {
        // The snackbar is anchored on the fragment's root view.
        ViewUtils.showSnackbar(message, getView());
    }

    @Override
    public void onRefresh() {
        // Rebuilds and re-observes the whole query, so a changed sort preference takes effect.
        loadMedications();
    }

    @Override
    public void onSearchChanged(String query) {
        // Filtering runs 50 ms later on the main thread, and earlier posts are not cancelled;
        // typing "asp" queues three filters in order, and the last one, "asp", is applied last.
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> {
                    // Rechecked inside the delayed task because the filter runs after the post.
                    if (adapter != null) adapter.getFilter().filter(String.valueOf(query));
                },
                50L);
    }

    @Override
    public void showProgress(boolean show, String message) {
        showProgressBar(show, message);
    }

    @Override
    public void onPause() {
        super.onPause();
        // presenter stays null until onViewCreated ends, so pause and resume reach it only after
        // it exists.
        MedicationPresenterView.MedicationActions medicationActions = presenter;
        if (medicationActions != null) {
            medicationActions.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MedicationPresenterView.MedicationActions medicationActions = presenter;
        if (medicationActions != null) {
            medicationActions.onResume();
        }
    }

    @Override
    public void showError(String message) {
        // Errors share the dialog that showResult uses for a null entity.
        showEditNameDialog(message);
    }
}
