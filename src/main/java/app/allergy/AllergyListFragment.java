/*
 * Shows the allergies of one medical category as a list that can be searched and sorted.
 * onViewCreated requires the "fragmentData" category and the "is_from_recommend" flag. It then
 * sets up the toolbar, floating button, adapter and activity-scoped view model, and calls
 * loadAllergies. loadAllergies builds a raw query from the user id, category, dataReadType and the
 * stored sort settings, and observes the DAO's LiveData through AllergyListResultObserver, which
 * fills the adapter. Row callbacks open an edit/delete sheet or the details screen; in recommend
 * mode, a row tap instead returns the chosen id to the caller. Pause and resume are forwarded to
 * the presenter.
 */
package app.allergy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import allergy.list.AllergyListAdapter;
import app.base.SortableListFragment;
import app.camera.ShowMessageRunnable;
import app.category.MedicalCategoryEntity;
import app.data.queries.AllergyQuery;
import app.data.queries.SortPreferences;
import app.data.repository.AllergyRepository;
import app.events.ClickListener;
import app.ui.dialog.DialogClickListener;
import app.ui.listeners.DialogButtonListener2;
import app.ui.listeners.ViewUtils;
import app.viewmodel.AllergyViewModel;
import app.allergy2.AllergyEntity;

import data.session.SessionUtils;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.UpdateDeleteBottomSheetFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ui.binding.NoDataLayoutBinding;

import allergy.AllergyPresenter;
import allergy.MessageCallbacks;

import ui.binding.ListScreenBinding;
import ui.binding.GenericDetailsBinding;
import ui.binding.SearchBarBinding;

import androidx.viewbinding.ViewBindings;

public final class AllergyListFragment extends SortableListFragment implements AllergyListAdapter.AllergyActionListener, MessageCallbacks, SortableListFragment.SortListener {

    public final static int DEFAULT_INDEX = 0;

    public AllergyViewModel viewModel;
    public AllergyListAdapter adapter;
    public MessageCallbacks.LifecycleCallbacks presenter;
    public ListScreenBinding binding;
    public MedicalCategoryEntity category;
    public boolean isFromRecommend;
    /**
     * Holds the LiveData currently observed, so a reload can detach the old observer before
     * attaching a new one.
     */
    private LiveData<List<AllergyEntity>> observedAllergies;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_allergy_list, container, false);
        // Remember which view is looked up so a missing one can be reported
        int missingId = R.id.cl_no_data_layout;
        View noDataView = ViewBindings.findChildViewById(view, R.id.cl_no_data_layout);
        if (noDataView != null) {
            NoDataLayoutBinding noDataLayoutBinding = NoDataLayoutBinding.bind(noDataView);
            missingId = R.id.fab;
            CustomFloatingButton fab = (CustomFloatingButton) ViewBindings.findChildViewById(view, R.id.fab);
            if (fab != null) {
                // The same root view is passed to ListScreenBinding twice, as its root and as
                // another layout field.
                ConstraintLayout root = (ConstraintLayout) view;
                missingId = R.id.rv_details;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_details);
                if (recyclerView != null) {
                    missingId = R.id.tl_generic_details;
                    View genericDetailsView = ViewBindings.findChildViewById(view, R.id.tl_generic_details);
                    if (genericDetailsView != null) {
                        GenericDetailsBinding genericDetailsBinding = GenericDetailsBinding.bind(genericDetailsView);
                        missingId = R.id.tl_search;
                        View searchView = ViewBindings.findChildViewById(view, R.id.tl_search);
                        if (searchView != null) {
                            SearchBarBinding searchBarBinding = SearchBarBinding.bind(searchView);
                            binding = new ListScreenBinding(root, noDataLayoutBinding, fab, root, recyclerView, genericDetailsBinding, searchBarBinding, 0);
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        MedicalCategoryEntity parcelable = arguments != null ? (MedicalCategoryEntity) arguments.getParcelable("fragmentData") : null;
        // Throws when the arguments are missing or lack "fragmentData", so this screen cannot run
        // without a category.
        Objects.requireNonNull(parcelable);
        category = parcelable;

        Bundle arguments2 = getArguments();
        // The boxed value is null only when there are no arguments, which makes the next check
        // throw. A missing key yields false.
        Boolean bool = arguments2 != null ? arguments2.getBoolean("is_from_recommend", false) : null;
        Objects.requireNonNull(bool);
        // The assignment stores the flag in the field and tests it in the same step.
        if (isFromRecommend = bool) {
            ViewUtils.applyRecommendMode(getSafeContext());
        }

        setupToolbar(binding.details, String.format(getSafeContext().getResources().getString(R.string.view_all_generic), category.getTitle()));
        binding.floatingButton.applyButtonState(true);
        binding.floatingButton.setOnClickListener(new ClickListener(this, 10));
        // The adapter starts with an empty list; AllergyListResultObserver replaces the list when
        // query results arrive.
        adapter = new AllergyListAdapter(getSafeContext(),new ArrayList<>(), false, isPriorityMode);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        binding.recyclerView.setAdapter(adapter);
        // Scoped to the activity, so other fragments of the same activity get the same view model
        // instance.
        viewModel = new ViewModelProvider(requireActivity()).get(AllergyViewModel.class);
        // Must follow the view model and category assignments above, because loadAllergies reads
        // both.
        loadAllergies();
        AllergyViewModel allergyViewModel = viewModel;
        Objects.requireNonNull(allergyViewModel);
        presenter = new AllergyPresenter(this, allergyViewModel);
        AllergyListAdapter allergyListAdapter = adapter;
        if (allergyListAdapter != null) {
            allergyListAdapter.listener = this;
        }
        // In priority mode, adding entries is hidden.
        binding.floatingButton.setVisibility(isPriorityMode ? View.GONE : View.VISIBLE);
        bindSearchRow("", category.getId(), this, binding.searchBar);
    }

    /**
     * Builds the category query for the current user, with the sort field and direction stored per
     * category. It must be called after dataReadType and category are set. Each call replaces
     * the previous observer, which is owned by the fragment's view.
     */
    public final void loadAllergies() {
        AllergyViewModel allergyViewModel = viewModel;
        Objects.requireNonNull(allergyViewModel);
        LiveData<List<AllergyEntity>> fetchAllergiesByUserIDandSearchText;
        AllergyQuery allergyQuery = AllergyQuery.INSTANCE;
        String userId = SessionUtils.getUserId();
        String id = category.getId();
        String readType = dataReadType;
        Objects.requireNonNull(readType);
        // The arguments are, in order: user id, category id, read type, the stored ORDER_BY
        // setting and the stored SORT_TYPE setting. Both settings are looked up by category id
        // with the ALLERGY_TITLE key.
        SimpleSQLiteQuery rawQuery = allergyQuery.fetchDataWithUserAndCategoryIDQuery(userId, id,
                    readType, SortPreferences.INSTANCE.searchBy(category.getId(),
                                SortPreferences.INSTANCE.getALLERGY_TITLE(),
                                SortPreferences.INSTANCE.getORDER_BY(),
                                getSafeContext()),
                SortPreferences.INSTANCE.searchBy(category.getId(),
                        SortPreferences.INSTANCE.getALLERGY_TITLE(),
                        SortPreferences.INSTANCE.getSORT_TYPE(),
                        getSafeContext())
        );
        AllergyRepository allergyRepository = allergyViewModel.repository;
        allergyRepository.getClass();

        fetchAllergiesByUserIDandSearchText = allergyRepository.dao.getAllDataWithLiveData(rawQuery);
        // Without this, each refresh or sort change would add another observer on the view
        // lifecycle, and each would push its own list into the adapter.
        if (observedAllergies != null) {
            observedAllergies.removeObservers(getViewLifecycleOwner());
        }
        observedAllergies = fetchAllergiesByUserIDandSearchText;
        if (fetchAllergiesByUserIDandSearchText != null) {
            // Observers are tied to the view lifecycle, so they stop when the view is destroyed,
            // even though the fragment lives on.
            fetchAllergiesByUserIDandSearchText.observe(getViewLifecycleOwner(), new AllergyListResultObserver(this));
        }
    }

    @Override
    public void onEditClick(AllergyEntity allergyEntity) {
        UpdateDeleteBottomSheetFragment updateDeleteBottomSheetFragment = new UpdateDeleteBottomSheetFragment();
        updateDeleteBottomSheetFragment.show(getChildFragmentManager(), updateDeleteBottomSheetFragment.getTag());
        updateDeleteBottomSheetFragment.listener = new UpdateDeleteBottomSheetFragment.ActionListener() {
            @Override
            public void onEdit() {
                // Editing reopens the setup layout in GenericPageActivity with isEdit set. The
                // intent carries the category, the row id and the read type, so the setup screen
                // can load that one record.
                Intent intent = new Intent(requireActivity(), GenericPageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("fragmentData", category);
                bundle.putString("_id", allergyEntity != null ? allergyEntity.getId() : null);
                bundle.putString("dataReadType", dataReadType);
                bundle.putBoolean("isEdit", true);
                bundle.putString("view_type", AllergyQuery.ViewType.BASIC.name());
                intent.putExtra("fragmentLayoutId", R.layout.fragment_allergy_setup);
                intent.putExtra("fragmentTitle", getSafeContext().getString(R.string.edit_allergy));
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onDelete() {
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(getSafeContext(), R.style.CustomMaterialDialog);
                materialAlertDialogBuilder.setTitle(getResources().getString(R.string.delete));
                materialAlertDialogBuilder.setMessage(getResources().getString(R.string.are_you_sure));
                // The delete itself is left to DialogClickListener, which receives this fragment
                // and the row's entity. Cancel only closes the dialog.
                materialAlertDialogBuilder.setPositiveButton(getString(R.string.ok), new DialogClickListener(AllergyListFragment.this, allergyEntity, 2));
                materialAlertDialogBuilder.setNegativeButton(getString(R.string.cancel), DialogButtonListener2.ACTION_7);
                materialAlertDialogBuilder.show();
            }
        };
    }

    @Override
    public void onMoreClick(AllergyEntity allergyEntity) {
    }

    @Override
    public void onRemoveClick(AllergyEntity allergyEntity) {
        // In recommend mode, a row tap returns its id to the calling activity with RESULT_OK and
        // closes this screen, instead of opening details.
        if (isFromRecommend) {
            Intent intent = new Intent();
            intent.putExtra("recommend_list_id", allergyEntity != null ? allergyEntity.getId() : null);
            requireActivity().setResult(Activity.RESULT_OK, intent);
            requireActivity().finish();
            return;
        }
        // Opens the layout that AllergyDetailsFragment inflates, without the host toolbar.
        // "generic_title" is the key that fragment reads for its toolbar title, and
        // "isReadOnlyAccess" carries priority mode.
        Intent intent2 = new Intent(requireActivity(), GenericPageActivity.class);
        intent2.putExtra("fragmentLayoutId", R.layout.fragment_allergy_details);
        intent2.putExtra("isShowToolbar", false);
        Bundle bundle = new Bundle();
        bundle.putParcelable("fragmentData", category);
        bundle.putString("_id", allergyEntity != null ? allergyEntity.getId() : null);
        bundle.putString("tag", allergyEntity != null ? allergyEntity.getTag() : null);
        bundle.putBoolean("isReadOnlyAccess", isPriorityMode);
        bundle.putString("dataReadType", dataReadType);
        bundle.putString("generic_title", allergyEntity != null ? allergyEntity.getAllergyTitle() : null);
        intent2.putExtras(bundle);
        intent2.putExtra("fragmentTitle", getSafeContext().getString(R.string.allergy));
        startActivity(intent2);
    }

    @Override
    public void onMessage(AllergyEntity allergyEntity, String msg, int index) {
        // A message without an entity is shown in the dialog. One with an entity goes to a full
        // bottom sheet whose onTimeout callback finishes the host activity.
        if (allergyEntity == null) {
            showEditNameDialog(msg);
            return;
        }
        FullSnackbarBottomSheetFragment fullSnackbarBottomSheetFragment = new FullSnackbarBottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("message", msg);
        fullSnackbarBottomSheetFragment.setArguments(bundle);
        fullSnackbarBottomSheetFragment.show(getChildFragmentManager(), fullSnackbarBottomSheetFragment.getTag());
        fullSnackbarBottomSheetFragment.dismissListener = new AllergyListResultObserver(this);
    }

    @Override
    public void showError(String errorMsg) {
        // Errors use the same dialog as entity-less messages.
        showEditNameDialog(errorMsg);
    }

    @Override
    public void showMessage(String msg) {
        ViewUtils.showMessage(msg, getView());
    }

    @Override
    public void onRefresh() {
        // Rebuilds the query, so sort settings saved since the last load take effect.
        loadAllergies();
    }

    @Override
    public void onSearchChanged(String s) {
        // Each change posts its own runnable 50 ms later on the main thread; earlier posts are not
        // cancelled, so fast typing runs one per keystroke.
        new Handler(Looper.getMainLooper()).postDelayed(new ShowMessageRunnable(this, s, 11), 50L);
    }

    @Override
    public void showProgress(boolean b, String msg) {
        showProgressBar(b, msg);
    }

    @Override
    public void onPause() {
        super.onPause();
        MessageCallbacks.LifecycleCallbacks callbacks = presenter;
        if (callbacks != null) {
            // The presenter is null until onViewCreated has run, hence the check here and in
            // onResume.
            callbacks.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MessageCallbacks.LifecycleCallbacks callbacks = presenter;
        if (callbacks != null) {
            callbacks.onResume();
        }
    }
}
