/*
 * Lists one category's medical tests for the current user, with search, sorting and an add button.
 * It works either as a browser that opens detail and edit screens or, when started for a
 * recommendation, as a picker that returns the chosen test's id. onCreateView builds the binding
 * by hand. onViewCreated reads the category and mode from arguments, sets up the adapter and view
 * model, starts observing the query and creates the presenter. loadMedicalTests runs the query
 * again on each refresh. The presenter gets onResume and onPause and reports back through
 * showResult, showError, showMessage and showProgress.
 */
package app.medical.ui;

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
import androidx.fragment.app.FragmentActivity;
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
import java.util.Arrays;
import java.util.Objects;

import app.base.SortableListFragment;
import app.category.MedicalCategoryEntity;
import app.data.queries.MedicalTestQueries;
import app.data.queries.SortPreferences;
import app.data.repository.MedicalTestRepository;
import app.medical.entity.MedicalTestEntity;
import app.ui.callback.CurrencyResultCallback;
import app.ui.dialog.DialogClickListener;
import app.ui.listeners.DialogButtonListener2;
import app.ui.listeners.ViewUtils;
import app.viewmodel.StatsViewModel;
import observers.LiveDataCallback;
import data.session.SessionUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import base.LifecycleAware;
import medicaltest.MedicalTestPresenterImpl;
import medicaltest.MedicalTestView;
import medicaltest2.MedicalTestAdapter;
import ui.binding.GenericDetailsBinding;
import ui.binding.ListScreenBinding;
import ui.binding.SearchBarBinding;
import ui.binding.NoDataLayoutBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SimpleSQLiteQuery;

public final class MedicalTestListFragment extends SortableListFragment implements MedicalTestAdapter.MedicalTestListener, MedicalTestView, SortableListFragment.SortListener {

    public static final int NO_VALUE = 0;
    public static final int DEFAULT_STATE = 0;

    /**
     * Set in onCreateView and used by every later view step.
     */
    public ListScreenBinding binding;

    /**
     * Scoped to the activity, so fragments of the same activity share this instance and its
     * repository.
     */
    public StatsViewModel medicalTestViewModel;

    public MedicalTestAdapter adapter;

    /**
     * Read from the "fragmentData" argument. The category id and title drive the query, toolbar
     * text and search row.
     */
    public MedicalCategoryEntity medicalCategory;

    public boolean isFromRecommend;

    /**
     * Stays null until onViewCreated, which is why onResume and onPause check it first.
     */
    public MedicalTestView.MedicalTestActions presenter;

    /**
     * Holds the LiveData observed last, so the next load can detach its observers before it
     * observes a new query.
     */
    private LiveData observedTests;

    @Override
    public void onDetailsClick(MedicalTestEntity medicalTest) {
        // In recommend mode a row click ends the screen with RESULT_OK and the test's id. A null
        // test returns a null id.
        if (isFromRecommend) {
            // Picking for a recommendation: hand the chosen id back to the caller
            Intent returnIntent = new Intent();
            returnIntent.putExtra("recommend_list_id", medicalTest != null ? medicalTest.getId() : null);
            requireActivity().setResult(Activity.RESULT_OK, returnIntent);
            requireActivity().finish();
        } else {
            // Otherwise opens the details layout in GenericPageActivity. Read-only access follows
            // isPriorityMode.
            Intent intent = new Intent(requireActivity(), GenericPageActivity.class);
            intent.putExtra("fragmentLayoutId", R.layout.fragment_medical_test_details);
            intent.putExtra("isShowToolbar", false);
            Bundle bundle = new Bundle();
            bundle.putParcelable("fragmentData", medicalCategory);
            bundle.putString("_id", medicalTest != null ? medicalTest.getId() : null);
            bundle.putString("dataReadType", dataReadType);
            bundle.putString("tag", medicalTest != null ? medicalTest.getTag() : null);
            bundle.putBoolean("isReadOnlyAccess", isPriorityMode);
            bundle.putString("generic_title", medicalTest != null ? medicalTest.getMedicalTestTitle() : null);
            intent.putExtras(bundle);
            intent.putExtra("fragmentTitle", getSafeContext().getString(R.string.medical_test));
            startActivity(intent);
        }
    }

    @Override
    public void onRemoveClick(MedicalTestEntity medicalTest) {
    }

    @Override
    public void showResult(MedicalTestEntity medicalTest, String message, int restCount) {
        // A null entity is treated as a failure and its message goes to a dialog. Otherwise a
        // bottom sheet shows the message, and dismissing it finishes the activity.
        if (medicalTest == null) {
            showEditNameDialog(message);
        } else {
            FullSnackbarBottomSheetFragment fullSnackbarBottomSheetFragment = new FullSnackbarBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putString("message", message);
            fullSnackbarBottomSheetFragment.setArguments(bundle);
            fullSnackbarBottomSheetFragment.show(getChildFragmentManager(), fullSnackbarBottomSheetFragment.getTag());
            // Assigned right after show, before the user can dismiss the sheet.
            fullSnackbarBottomSheetFragment.dismissListener = () -> requireActivity().finish();
        }
    }

    @Override
    public void onEditClick(MedicalTestEntity medicalTest) {
        // Each edit click opens an update/delete sheet. The listener is attached after show, which
        // is before the user can choose an action.
        UpdateDeleteBottomSheetFragment updateDeleteFragment = new UpdateDeleteBottomSheetFragment();
        updateDeleteFragment.show(getChildFragmentManager(), updateDeleteFragment.getTag());
        updateDeleteFragment.listener = new UpdateDeleteBottomSheetFragment.ActionListener() {
            @Override
            public void onEdit() {
                // Edit reopens the setup layout with isEdit true and view_type set to the BASIC
                // mode's name, keyed by the test's id.
                Intent intent = new Intent(requireActivity(), GenericPageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("fragmentData", medicalCategory);
                bundle.putString("_id", medicalTest != null ? medicalTest.getId() : null);
                bundle.putString("dataReadType", dataReadType);
                bundle.putBoolean("isEdit", true);
                bundle.putString("view_type", MedicalTestQueries.MedicalTestMode.BASIC.name());
                intent.putExtra("fragmentLayoutId", R.layout.fragment_medical_test_setup);
                intent.putExtra("fragmentTitle", getSafeContext().getString(R.string.edit_medical_test));
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onDelete() {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getSafeContext(), R.style.CustomMaterialDialog);
                builder.setTitle(getResources().getString(R.string.delete));
                builder.setMessage(getResources().getString(R.string.are_you_sure));
                // OK hands the test to DialogClickListener with selector 8. Cancel uses the shared
                // ACTION_19 listener.
                builder.setPositiveButton(getString(R.string.ok), new DialogClickListener(MedicalTestListFragment.this, medicalTest, 8));
                builder.setNegativeButton(getString(R.string.cancel), DialogButtonListener2.ACTION_19);
                builder.show();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medical_test_list, container, false);
        // Each required child is looked up in turn. id always holds the last id tried, so the
        // exception below names the first missing view: for example, if rv_medical_test is absent,
        // the message names that view.
        int id = R.id.cl_no_data_layout;
        View clNoDataLayout = ViewBindings.findChildViewById(view, id);
        if (clNoDataLayout != null) {
            NoDataLayoutBinding noDataLayout = NoDataLayoutBinding.bind(clNoDataLayout);
            id = R.id.fab;
            CustomFloatingButton fab = (CustomFloatingButton) ViewBindings.findChildViewById(view, id);
            if (fab != null) {
                // The root is cast to ConstraintLayout and passed twice to the binding, once as
                // the root and once as a container.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = R.id.rv_medical_test;
                RecyclerView rvMedicalTest = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (rvMedicalTest != null) {
                    id = R.id.tl_generic_details;
                    View tlGenericDetails = ViewBindings.findChildViewById(view, id);
                    if (tlGenericDetails != null) {
                        GenericDetailsBinding genericDetails = GenericDetailsBinding.bind(tlGenericDetails);
                        id = R.id.tl_search;
                        View tlSearch = ViewBindings.findChildViewById(view, id);
                        if (tlSearch != null) {
                            SearchBarBinding searchBar = SearchBarBinding.bind(tlSearch);
                            binding = new ListScreenBinding(constraintLayout, noDataLayout, fab, constraintLayout, rvMedicalTest, genericDetails, searchBar, 2);
                            ConstraintLayout root = binding.getRoot();
                            return root;
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Both arguments are required. A missing bundle or category makes checkNotNull throw. If
        // the bundle exists but lacks is_from_recommend, the mode defaults to false.
        medicalCategory = args != null ? args.getParcelable("fragmentData") : null;
        Intrinsics.checkNotNull(medicalCategory);
        Bundle args2 = getArguments();
        Boolean fromRecommend = args2 != null ? Boolean.valueOf(args2.getBoolean("is_from_recommend", false)) : null;
        Intrinsics.checkNotNull(fromRecommend);
        isFromRecommend = fromRecommend;
        if (isFromRecommend) {
            ViewUtils.applyRecommendMode(getSafeContext());
        }
        GenericDetailsBinding tlGenericDetails = binding.tlGenericDetails;
        String string = getSafeContext().getResources().getString(R.string.view_all_generic);
        // Inserts the category title into the view_all_generic format string for the toolbar.
        String format = String.format(string, Arrays.copyOf(new Object[]{medicalCategory.getTitle()}, 1));
        setupToolbar(tlGenericDetails, format);
        binding.fab.applyButtonState(true);
        binding.fab.setOnClickListener(new ClickHandler(this, 0));
        Context safeContext = getSafeContext();
        // The adapter starts with an empty list, and rows arrive later through the observer set up
        // in loadMedicalTests.
        ArrayList items = androidx.activity.TextHelpers.checkedEmptyList(safeContext, "requireContext");
        adapter = new MedicalTestAdapter(safeContext, items, false, isPriorityMode);
        RecyclerView recyclerView = binding.recyclerView;
        getSafeContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext(), 1, false));
        binding.recyclerView.setAdapter(adapter);
        FragmentActivity requireActivity = requireActivity();
        medicalTestViewModel = new ViewModelProvider(requireActivity).get(StatsViewModel.class);
        // Has to run after the view model and category are assigned above, because the query uses
        // both.
        loadMedicalTests();
        StatsViewModel viewModel = medicalTestViewModel;
        Intrinsics.checkNotNull(viewModel);
        presenter = new MedicalTestPresenterImpl(this, viewModel);
        if (adapter != null) {
            // Routes row clicks (details and edit) back to this fragment.
            adapter.listener = this;
        }
        // Priority mode hides the add button, matching the read-only details it opens.
        if (isPriorityMode) {
            binding.fab.setVisibility(View.GONE);
        }
        String id = medicalCategory.getId();
        SearchBarBinding tlSearch = binding.tlSearch;
        // Starts the search row with empty text for this category, with this fragment as the sort
        // and refresh listener.
        bindSearchRow("", id, this, tlSearch);
    }

    // Observes the category's tests, filtered and sorted by the saved preferences
    public final void loadMedicalTests() {
        StatsViewModel viewModel = medicalTestViewModel;
        Intrinsics.checkNotNull(viewModel);
        MedicalTestQueries queries = MedicalTestQueries.INSTANCE;
        String userId = SessionUtils.getUserId();
        String id = medicalCategory.getId();
        // dataReadType comes from the base fragment and must be non-null before the query is
        // built.
        Intrinsics.checkNotNull(dataReadType);
        SortPreferences prefs = SortPreferences.INSTANCE;
        String id2 = medicalCategory.getId();
        String medical_test_title = prefs.getMEDICAL_TEST_TITLE();
        String order_by = prefs.getORDER_BY();
        Context safeContext = getSafeContext();
        // Two preference values go into the query. Both are scoped by the category id and the
        // medical-test-title key, one read under ORDER_BY and the other under SORT_TYPE.
        String search_by = prefs.searchBy(id2, medical_test_title, order_by, safeContext);
        String id3 = medicalCategory.getId();
        String medical_test_title2 = prefs.getMEDICAL_TEST_TITLE();
        String sort_type = prefs.getSORT_TYPE();
        Context safeContext2 = getSafeContext();
        SimpleSQLiteQuery rawQuery = queries.fetchDataWithUserAndCategoryIDQuery(userId, id, dataReadType, search_by, prefs.searchBy(id3, medical_test_title2, sort_type, safeContext2));
        MedicalTestRepository medicalTestRepository = viewModel.repository;
        Objects.requireNonNull(medicalTestRepository);
        // If the DAO returns null, nothing is observed and the previous observer, if any, stays
        // attached.
        LiveData allDataWithLiveData = medicalTestRepository.dao.getAllDataWithLiveData(rawQuery);
        if (allDataWithLiveData != null) {
            // The observer is tied to this fragment's view lifecycle. Each call, including each
            // refresh, drops the observer of the previous query before observing the new one.
            if (observedTests != null) {
                observedTests.removeObservers(getViewLifecycleOwner());
            }
            observedTests = allDataWithLiveData;
            // CurrencyResultCallback with selector 23 receives each emitted list for this
            // fragment.
            allDataWithLiveData.observe(getViewLifecycleOwner(), new CurrencyResultCallback(this, 23));
        }
    }

    @Override
    public void showError(String s) {
        // Presenter errors use the same dialog as failed results in showResult.
        showEditNameDialog(s);
    }

    @Override
    public void showMessage(String s) {
        ViewUtils.showSnackbar(s, getView());
    }

    @Override
    public void onRefresh() {
        loadMedicalTests();
    }

    @Override
    public void onSearchChanged(String query) {
        // Filters the adapter's loaded rows in memory after a 50 ms delay on the main thread,
        // without running the query again. Each change posts its own filter and none are
        // cancelled, so they run in order and the last text typed wins.
        new Handler(Looper.getMainLooper()).postDelayed(() -> { if (adapter != null) adapter.getFilter().filter(String.valueOf(query)); }, 50L);
    }

    @Override
    public void showProgress(boolean visible, String message) {
        showProgressBar(visible, message);
    }

    @Override
    public void onResume() {
        super.onResume();
        LifecycleAware medicalTestActions = presenter;
        if (medicalTestActions != null) {
            // Passes lifecycle to the presenter only after onViewCreated has created it.
            medicalTestActions.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LifecycleAware medicalTestActions = presenter;
        if (medicalTestActions != null) {
            medicalTestActions.onPause();
        }
    }

}
