/*
 * Lists the diseases saved under one medical category and routes the user's actions on them.
 * onViewCreated reads the category and the recommend flag from the arguments and builds the list
 * adapter. It also gets the activity-scoped DiseaseViewModel and starts loadDiseases, whose
 * LiveData is observed by a DiseaseListObserver that fills the adapter. A DiseasePresenter built
 * on the same view model reports back through showResult, showError, showProgress and showMessage.
 * Tapping an item returns its id in recommend mode and opens the details screen otherwise. The
 * info action offers edit, which opens the setup screen, or delete, which asks for confirmation
 * first.
 */
package app.diseases2;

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
import app.camera.ShowMessageRunnable;
import app.category.MedicalCategoryEntity;
import app.data.queries.DiseaseQuery;
import app.data.queries.SortPreferences;
import app.data.repository.DiseasesRepository;
import app.diseases.DiseaseContract;
import app.diseases.DiseasePresenter;
import app.events.ClickListener;
import app.ui.click.ListActionHost;
import app.ui.dialog.DialogClickListener;
import app.ui.listeners.DialogButtonListener2;
import app.ui.listeners.ViewUtils;
import app.viewmodel.DiseaseViewModel;
import data.session.SessionUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import disease.DiseasesEntity;
import ui.binding.NoDataLayoutBinding;
import androidx.sqlite.db.SimpleSQLiteQuery;
import ui.binding.ListScreenBinding;
import ui.binding.GenericDetailsBinding;
import ui.binding.SearchBarBinding;
import androidx.viewbinding.ViewBindings;

public final class DiseaseListFragment extends SortableListFragment implements ListActionHost.ActionListener, DiseaseContract, SortableListFragment.SortListener {

    public MedicalCategoryEntity medicalCategory;

    public static final int DEFAULT_PAGE = 0;
    public DiseaseContract.DiseaseActions presenter;
    public ListScreenBinding binding;
    public DiseaseViewModel viewModel;
    public ListActionHost adapter;
    public boolean fromRecommend;
    /**
     * Holds the LiveData currently observed, so a reload can detach the observer from the previous
     * query.
     */
    private LiveData diseasesLiveData;


    /**
     * Binds the views by hand as in the details screen: id tracks the view being checked, so the
     * exception names the first one missing.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_diseases_list, container, false);
        int id = R.id.cl_no_data_layout;
        View noDataView = ViewBindings.findChildViewById(view, R.id.cl_no_data_layout);
        if (noDataView != null) {
            NoDataLayoutBinding noDataLayout = NoDataLayoutBinding.bind(noDataView);
            id = R.id.fab;
            CustomFloatingButton fab = (CustomFloatingButton) ViewBindings.findChildViewById(view, R.id.fab);
            if (fab != null) {
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                id = R.id.rv_details;
                RecyclerView rvDetails = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_details);
                if (rvDetails != null) {
                    id = R.id.tl_generic_details;
                    View genericDetailsView = ViewBindings.findChildViewById(view, R.id.tl_generic_details);
                    if (genericDetailsView != null) {
                        GenericDetailsBinding tlGenericDetails = GenericDetailsBinding.bind(genericDetailsView);
                        id = R.id.tl_search;
                        View searchView = ViewBindings.findChildViewById(view, R.id.tl_search);
                        if (searchView != null) {
                            SearchBarBinding tlSearch = SearchBarBinding.bind(searchView);
                            // The root ConstraintLayout is passed twice, once as the root and once
                            // as a child slot of ListScreenBinding.
                            binding = new ListScreenBinding(rootLayout, noDataLayout, fab, rootLayout,
                                    rvDetails, tlGenericDetails, tlSearch, 1);
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing fragmentData entry, or missing arguments, makes the requireNonNull below
        // throw, so this screen needs a category.
        medicalCategory = getArguments() != null ? getArguments().getParcelable("fragmentData") : null;
        Objects.requireNonNull(medicalCategory);
        // With arguments present, a missing is_from_recommend key gives false. With no arguments
        // the value is null, and requireNonNull throws.
        Boolean isFromRecommend = getArguments() != null ? getArguments().getBoolean("is_from_recommend", false) : null;
        fromRecommend = Objects.requireNonNull(isFromRecommend);
        if (fromRecommend) {
            ViewUtils.setupRecommendMode(getSafeContext());
        }
        setupToolbar(binding.details, String.format(getSafeContext().getResources().getString(R.string.view_all_generic), medicalCategory.getTitle()));
        binding.floatingButton.applyButtonState(true);
        binding.floatingButton.setOnClickListener(new ClickListener(this, 12));
        Context context = getSafeContext();
        // The adapter starts with an empty list and is told whether priority mode is on. Data
        // arrives later through DiseaseListObserver.
        adapter = new ListActionHost(context, new ArrayList<>(), false, isPriorityMode);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        binding.recyclerView.setAdapter(adapter);

        // The view model is scoped to the activity, so other fragments in the same activity share
        // it.
        viewModel = new ViewModelProvider(requireActivity()).get(DiseaseViewModel.class);
        // loadDiseases needs viewModel and medicalCategory, which are both set above. It runs
        // before the presenter is created.
        loadDiseases();
        presenter = new DiseasePresenter(this, Objects.requireNonNull(viewModel));
        // adapter was assigned above, so this check always passes here. Setting the listener
        // routes item taps to onItemInfo and onItemSelected.
        if (adapter != null) {
            adapter.listener = this;
        }

        if (isPriorityMode) {
            binding.floatingButton.setVisibility(View.GONE);
        }

        // The search row starts with an empty query and is keyed by the category id. Changes come
        // back through onSearchChanged.
        bindSearchRow("", medicalCategory.getId(), this, binding.searchBar);
    }

    /**
     * Queries the repository DAO with the session user, this category, dataReadType (which must be
     * non-null), and the title sort order and sort type saved for this category. Results arrive in
     * DiseaseListObserver, which is bound to the view lifecycle and replaces the previous one.
     * onRefresh also runs this.
     */
    public final void loadDiseases() {
        DiseaseViewModel model = Objects.requireNonNull(viewModel);
        // dataReadType must be non-null here, or requireNonNull throws before any query is built.
        SimpleSQLiteQuery rawQuery = DiseaseQuery.INSTANCE.fetchDataWithUserAndCategoryIDQuery(SessionUtils.getUserId(), medicalCategory.getId(), Objects.requireNonNull(dataReadType), SortPreferences.INSTANCE.searchBy(medicalCategory.getId(), SortPreferences.INSTANCE.getDISEASES_TITLE(), SortPreferences.INSTANCE.getORDER_BY(), getSafeContext()), SortPreferences.INSTANCE.searchBy(medicalCategory.getId(), SortPreferences.INSTANCE.getDISEASES_TITLE(), SortPreferences.INSTANCE.getSORT_TYPE(), getSafeContext()));
        DiseasesRepository repository = model.repository;
        Objects.requireNonNull(repository);
        LiveData allDataWithLiveData = repository.dao.getAllDataWithLiveData(rawQuery);
        // Without removing the old observers, every earlier query would keep calling setItems, and
        // stale results could overwrite the new ones.
        if (diseasesLiveData != null) {
            diseasesLiveData.removeObservers(getViewLifecycleOwner());
        }
        diseasesLiveData = allDataWithLiveData;
        // If the DAO returns null, nothing is observed and diseasesLiveData stays null until the
        // next load.
        if (allDataWithLiveData != null) {
            allDataWithLiveData.observe(getViewLifecycleOwner(), new DiseaseListObserver(this));
        }
    }

    /**
     * Opens the update/delete sheet for one disease. Its listener captures the disease, so the
     * chosen action applies to that row.
     */
    @Override
    public void onItemInfo(DiseasesEntity disease) {
        UpdateDeleteBottomSheetFragment updateDeleteBottomSheetFragment =
                new UpdateDeleteBottomSheetFragment();
        updateDeleteBottomSheetFragment.show(getChildFragmentManager(),
                updateDeleteBottomSheetFragment.getTag());
        updateDeleteBottomSheetFragment.listener = new UpdateDeleteBottomSheetFragment.ActionListener() {
            @Override
            public void onEdit() {
                // Edit opens the setup layout in edit mode. It passes the disease id, the category
                // and the current dataReadType, with view_type BASIC.
                Intent intent = new Intent(requireActivity(), GenericPageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("fragmentData", medicalCategory);
                bundle.putString("_id", disease != null ? disease.getId() : null);
                bundle.putBoolean("isEdit", true);
                bundle.putString("dataReadType", dataReadType);
                bundle.putString("view_type", DiseaseQuery.ViewType.BASIC.name());
                intent.putExtra("fragmentLayoutId", R.layout.fragment_diseases_setup);
                intent.putExtra("fragmentTitle", getSafeContext().getString(R.string.edit_diseases));
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onDelete() {
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(getSafeContext(), R.style.CustomMaterialDialog);
                dialogBuilder.setTitle(getResources().getString(R.string.delete));
                dialogBuilder.setMessage(getResources().getString(R.string.are_you_sure));
                // Confirming passes this fragment and the disease to DialogClickListener with type
                // 3. Cancel uses the shared ACTION_8 listener.
                dialogBuilder.setPositiveButton(getString(R.string.ok), new DialogClickListener(DiseaseListFragment.this, disease, 3));
                dialogBuilder.setNegativeButton(getString(R.string.cancel), DialogButtonListener2.ACTION_8);
                dialogBuilder.show();
            }
        };
    }

    @Override
    public void onItemSelected(DiseasesEntity disease) {
        // In recommend mode the chosen disease id is returned with RESULT_OK and the activity
        // finishes instead of opening details.
        if (fromRecommend) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("recommend_list_id", disease != null ? disease.getId() : null);
            requireActivity().setResult(Activity.RESULT_OK, returnIntent);
            requireActivity().finish();
            return;
        }

        // The details screen opens without the host toolbar, because DiseaseDetailsFragment sets
        // up its own. It reads fragmentData and generic_title from this bundle.
        Intent intent = new Intent(requireActivity(), GenericPageActivity.class);
        intent.putExtra("fragmentLayoutId", R.layout.fragment_diseases_details);
        intent.putExtra("isShowToolbar", false);

        Bundle bundle = new Bundle();
        bundle.putParcelable("fragmentData", medicalCategory);
        bundle.putString("_id", disease != null ? disease.getId() : null);
        bundle.putString("tag", disease != null ? disease.getTag() : null);
        bundle.putString("dataReadType", dataReadType);
        bundle.putString("generic_title", disease != null ? disease.getDiseasesTitle() : null);

        intent.putExtras(bundle);
        intent.putExtra("fragmentTitle", getSafeContext().getString(R.string.diseases));
        startActivity(intent);
    }

    @Override
    public void showResult(DiseasesEntity record, String message, int position) {
        // A null record is treated as a failure, and the message is shown in a dialog. Otherwise a
        // full-screen sheet shows the message. Its dismiss listener is a DiseaseListObserver,
        // whose onTimeout finishes the activity.
        if (record == null) {
            showEditNameDialog(message);
        } else {
            FullSnackbarBottomSheetFragment snackbarBottomSheet = new FullSnackbarBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putString("message", message);
            snackbarBottomSheet.setArguments(bundle);
            snackbarBottomSheet.show(getChildFragmentManager(), snackbarBottomSheet.getTag());
            snackbarBottomSheet.dismissListener = new DiseaseListObserver(this);
        }
    }

    @Override
    public void showError(@NonNull String message) {
        showEditNameDialog(message);
    }

    @Override
    public void showProgress(boolean status, @NonNull String message) {
        showProgressBar(status, message);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ViewUtils.showSnackbar(message, getView());
    }

    @Override
    public void onRefresh() {
        loadDiseases();
    }

    @Override
    public void onSearchChanged(String searchString) {
        // Each search change posts its own runnable to the main thread 50 ms later.
        // ShowMessageRunnable with type 12 receives the query and this fragment.
        new Handler(Looper.getMainLooper()).postDelayed(new ShowMessageRunnable(this, searchString, 12), 50L);
    }

    @Override
    public void onItemAction(DiseasesEntity disease) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view. The list observer is bound to the view lifecycle,
        // so it stops before it could reach the null binding.
        this.binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // presenter is null before onViewCreated has run, hence the check. The same applies in
        // onResume.
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }
}
