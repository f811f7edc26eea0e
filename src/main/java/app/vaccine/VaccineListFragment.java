/*
 * Lists the vaccine records of one medical category and routes the actions on each row.
 * onViewCreated reads the category and the recommend flag from the arguments, then sets up the
 * toolbar, the add button, an empty VaccineAdapter and the activity-scoped DeviceViewModel. It
 * then calls loadVaccines, which builds a SQL query and observes its LiveData through
 * VaccineListObserver to fill the adapter. Row clicks return through onMoreClick (open details, or
 * hand the picked id back to the caller) and onRemoveClick (edit or delete); the presenter
 * receives pause and resume.
 */
package app.vaccine;

import android.content.Context;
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
import androidx.viewbinding.ViewBindings;

import app.base.SortableListFragment;
import app.category.MedicalCategoryEntity;
import androidx.sqlite.db.SimpleSQLiteQuery;
import app.data.queries.VaccineQueries;
import app.data.repository.VaccineRepository;
import app.dialog.DeleteConfirmListener;
import app.medical.ui.ClickDispatcher;
import app.ui.click3.VaccineAdapter;
import app.ui.listeners.DialogButtonListener;
import app.ui.listeners.ViewUtils;
import app.viewmodel.DeviceViewModel;
import data.session.SessionUtils;
import app.data.queries.SortPreferences;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.UpdateDeleteBottomSheetFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import base.LifecycleAware;

import ui.binding.GenericDetailsBinding;
import ui.binding.ListScreenBinding;
import ui.binding.SearchBarBinding;
import ui.binding.NoDataLayoutBinding;

import vaccine.VaccinePresenterImpl;
import vaccine.VaccineView;
import vaccine2.VaccineEntity;

public final class VaccineListFragment extends SortableListFragment
        implements VaccineAdapter.VaccineListener, VaccineView, SortableListFragment.SortListener {

    /**
     * Built in onCreateView; onViewCreated and VaccineListObserver both read it, so both need
     * onCreateView to have returned normally.
     */
    public ListScreenBinding binding;
    /**
     * Required. It comes from the "fragmentData" argument, and loadVaccines, onMoreClick and the
     * edit path of onRemoveClick fail with an uninitialized-property error if it is unset.
     */
    public MedicalCategoryEntity medicalCategoryEntity;
    public VaccineAdapter adapter;
    /**
     * True when the fragment is opened with "is_from_recommend"; a row click then returns the row
     * id to the calling activity instead of opening details.
     */
    public boolean fromRecommend;
    public DeviceViewModel viewModel;
    public VaccinePresenter presenter;
    /**
     * The LiveData from the latest loadVaccines call, kept so that the next call can detach its
     * observers before observing the new query.
     */
    private LiveData observedVaccines;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_vaccine_list, container, false);
        // id tracks the view being looked up, so the exception below names the first missing one;
        // lookups go in the order no-data layout, add button, list, toolbar, search bar.
        int id = R.id.cl_no_data_layout;
        View findChildViewById = ViewBindings.findChildViewById(view, id);
        if (findChildViewById != null) {
            NoDataLayoutBinding bind = NoDataLayoutBinding.bind(findChildViewById);
            id = R.id.fab;
            CustomFloatingButton fab = (CustomFloatingButton) ViewBindings.findChildViewById(view, id);
            if (fab != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = R.id.rv_vaccine;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.tl_generic_details;
                    View findChildViewById2 = ViewBindings.findChildViewById(view, id);
                    if (findChildViewById2 != null) {
                        GenericDetailsBinding bind2 = GenericDetailsBinding.bind(findChildViewById2);
                        id = R.id.tl_search;
                        View findChildViewById3 = ViewBindings.findChildViewById(view, id);
                        if (findChildViewById3 != null) {
                            SearchBarBinding bind3 = SearchBarBinding.bind(findChildViewById3);
                            binding = new ListScreenBinding(constraintLayout, bind, fab, constraintLayout, recyclerView, bind2, bind3, 5);
                            ConstraintLayout root = binding.getRoot();
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Retrieve arguments from Bundle
        Bundle arguments = getArguments();
        MedicalCategoryEntity categoryEntity = arguments != null ? (MedicalCategoryEntity) arguments.getParcelable("fragmentData") : null;
        // Fails if the fragment has no arguments or no "fragmentData" entry; every later step
        // assumes the category is set.
        Intrinsics.checkNotNull(categoryEntity);
        medicalCategoryEntity = categoryEntity;

        Bundle recommendArgs = getArguments();
        // getBoolean returns false for a missing key, but missing arguments give null here, and
        // the check below then fails.
        Boolean isFromRecommend = recommendArgs != null ? Boolean.valueOf(recommendArgs.getBoolean("is_from_recommend", false)) : null;
        Intrinsics.checkNotNull(isFromRecommend);

        fromRecommend = isFromRecommend.booleanValue();
        if (fromRecommend) {
            ViewUtils.applyRecommendMode(getSafeContext());
        }

        // Bind UI components
        GenericDetailsBinding detailsBinding = binding.details;
        Intrinsics.checkNotNullExpressionValue(detailsBinding, "binding.details");
        String titleResource = getSafeContext().getResources().getString(R.string.view_all_generic);
        Intrinsics.checkNotNullExpressionValue(titleResource, "getSafeContext().reso\u2026.string.view_all_generic)");

        // The format string takes the category title as its single argument.
        String titleText = String.format(titleResource, medicalCategoryEntity.getTitle());
        Intrinsics.checkNotNullExpressionValue(titleText, "format(format, *args)");
        setupToolbar(detailsBinding, titleText);

        // Setup Floating Button click listener
        binding.floatingButton.applyButtonState(true);
        binding.floatingButton.setOnClickListener(new ClickDispatcher(this, 13));

        // Initialize RecyclerView Adapter
        Context context = getSafeContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext");
        // The adapter starts with an empty list; rows arrive only when VaccineListObserver
        // receives query results.
        List<VaccineEntity> vaccines = new ArrayList<>();
        adapter = new VaccineAdapter(context, vaccines, false, isPriorityMode);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        binding.recyclerView.setAdapter(adapter);

        // Initialize ViewModel
        viewModel = new ViewModelProvider(requireActivity()).get(DeviceViewModel.class);

        // Fetch the vaccine list
        loadVaccines();

        // Presenter initialization
        DeviceViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNull(viewModel);
        VaccinePresenter path1 = new VaccinePresenterImpl( (VaccineView) this, viewModel);
        this.presenter = path1;
        // Without this listener, ItemClickListener fails its null check on any row click.
        if (this.adapter != null) {
            this.adapter.listener = this;
        }

        // Hide FAB for Read-only access
        if (isPriorityMode) {
            binding.floatingButton.setVisibility(View.GONE);
        }

        // Search bar binding
        MedicalCategoryEntity medicalCategoryEntity2 = medicalCategoryEntity;
        String categoryId = medicalCategoryEntity2.getId();
        SearchBarBinding searchBarBinding = binding.searchBar;
        Intrinsics.checkNotNullExpressionValue(searchBarBinding, "binding.searchBar");
        // Registers this fragment as the SortListener for the search bar of this category.
        bindSearchRow("", categoryId, (SortListener) this, searchBarBinding);
    }

    /**
     * Builds the query from the user id, category, dataReadType, a search clause and a sort
     * clause, then observes the result with the view's lifecycle as owner.
     */
    public final void loadVaccines() {
        // Must run after onViewCreated has set viewModel and medicalCategoryEntity, and while the
        // view exists, because getViewLifecycleOwner throws when getView() is null.
        DeviceViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNull(viewModel); // Ensure viewModel is not null

        VaccineQueries vaccineQueries = VaccineQueries.INSTANCE;
        String userId = SessionUtils.getUserId();
        Intrinsics.checkNotNullExpressionValue(userId, "getUserId()");

        MedicalCategoryEntity medicalCategoryEntity = this.medicalCategoryEntity;
        if (medicalCategoryEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("medicalCategoryEntity");
            throw null;
        }
        // The same category id is used for the user and category filter and for both clause
        // builders below.
        String categoryId = medicalCategoryEntity.getId();

        // dataReadType is an inherited field; this check fails if it has not been set.
        String dataReadType = this.dataReadType;
        Intrinsics.checkNotNull(dataReadType);

        SortPreferences sortPreferences = SortPreferences.INSTANCE;
        MedicalCategoryEntity medicalCategoryEntity1 = this.medicalCategoryEntity;
        if (medicalCategoryEntity1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("medicalCategoryEntity");
            throw null;
        }
        String searchCategoryId = medicalCategoryEntity1.getId();
        String vaccineTitle = sortPreferences.getVACCINE_TITLE();
        String orderBy = sortPreferences.getORDER_BY();
        Context context = getSafeContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext");
        // searchBy is called twice with the same category id and VACCINE_TITLE: once with ORDER_BY
        // to build the search clause, and once with SORT_TYPE to build the sort clause.
        String search5 = sortPreferences.searchBy(searchCategoryId, vaccineTitle, orderBy, context);

        MedicalCategoryEntity medicalCategoryEntity2 = this.medicalCategoryEntity;
        if (medicalCategoryEntity2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("medicalCategoryEntity");
            throw null;
        }
        String medicalCategoryId = medicalCategoryEntity2.getId();
        String vaccineTitle2 = sortPreferences.getVACCINE_TITLE();
        String sortType = sortPreferences.getSORT_TYPE();
        Context context2 = getSafeContext();
        Intrinsics.checkNotNullExpressionValue(context2, "requireContext");
        String sortingCriteria = sortPreferences.searchBy(medicalCategoryId, vaccineTitle2, sortType, context2);

        SimpleSQLiteQuery rawQuery = vaccineQueries.fetchDataWithUserAndCategoryIDQuery(userId, categoryId, dataReadType, search5, sortingCriteria);
        // Fails if the query builder returned null.
        Intrinsics.checkNotNullParameter(rawQuery, "rawQuery");

        VaccineRepository repository = viewModel.repository;
        Objects.requireNonNull(repository);
        LiveData livePerson = repository.dao.getAllDataWithLiveData(rawQuery);
        // Removing the old observers before observing the new LiveData stops a reload, such as one
        // from onRefresh, from leaving the adapter fed by two queries. Observing with the view
        // lifecycle owner detaches the observer when the view is destroyed.
        if (observedVaccines != null) {
            observedVaccines.removeObservers(getViewLifecycleOwner());
        }
        observedVaccines = livePerson;
        if (livePerson != null) {
            livePerson.observe(getViewLifecycleOwner(), new VaccineListObserver(this));
        }
    }

    @Override
    public void showResult(@Nullable VaccineEntity vaccineEntity, @NonNull String message, int status) {
        // A null entity sends the message to showEditNameDialog. Otherwise the message is shown in
        // a bottom sheet whose dismissListener is a VaccineListObserver, and its onTimeout
        // finishes the host activity.
        if (vaccineEntity == null) {
            showEditNameDialog(message);
            return;
        }

        FullSnackbarBottomSheetFragment bottomSheetFragment = new FullSnackbarBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        bottomSheetFragment.setArguments(args);
        bottomSheetFragment.show(getChildFragmentManager(), bottomSheetFragment.getTag());

        bottomSheetFragment.dismissListener = new VaccineListObserver(this);
    }

    @Override
    public void onRemoveClick(@Nullable VaccineEntity vaccineEntity) {
        // The listener of the sheet is assigned after show(); its edit and delete callbacks
        // capture vaccineEntity from this call.
        UpdateDeleteBottomSheetFragment bottomSheetFragment = new UpdateDeleteBottomSheetFragment();
        bottomSheetFragment.show(getChildFragmentManager(), bottomSheetFragment.getTag());

        bottomSheetFragment.listener = new UpdateDeleteBottomSheetFragment.ActionListener() {
            @Override
            public void onDelete() {
                MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(getSafeContext(), R.style.CustomMaterialDialog);
                String deleteText = getResources().getString(R.string.delete);
                dialog.setTitle(deleteText);

                String areYouSureText = getResources().getString(R.string.are_you_sure);
                dialog.setMessage(areYouSureText);

                String okText = getString(R.string.ok);
                // Only the positive button goes to DeleteConfirmListener, with this fragment and
                // the entity; the cancel button uses the shared DialogButtonListener.ACTION_14.
                dialog.setPositiveButton(okText, new DeleteConfirmListener(VaccineListFragment.this, vaccineEntity, 10));

                String cancelText = getString(R.string.cancel);
                dialog.setNegativeButton(cancelText, DialogButtonListener.ACTION_14);

                dialog.show();
            }

            @Override
            public void onEdit() {
                // Opens the setup layout in edit mode, with "isEdit" true, "_id" of the row (null
                // for a null entity) and "view_type" set to the string BASIC, which is the name of
                // the enum constant.
                Intent intent = new Intent(requireActivity(), GenericPageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("dataReadType", dataReadType);
                MedicalCategoryEntity medicalCategoryEntity = VaccineListFragment.this.medicalCategoryEntity;
                if (medicalCategoryEntity != null) {
                    bundle.putParcelable("fragmentData", medicalCategoryEntity);
                    bundle.putString("_id", vaccineEntity != null ? vaccineEntity.getId() : null);
                    bundle.putBoolean("isEdit", true);
                    bundle.putString("view_type", VaccineQueries.QueryMode.BASIC.name());

                    intent.putExtra("fragmentLayoutId", R.layout.fragment_vaccine_setup);
                    intent.putExtra("fragmentTitle", getSafeContext().getString(R.string.edit_vaccine));
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("medicalCategoryEntity");
                    throw null;
                }
            }
        };
    }


    @Override
    public void onMoreClick(@Nullable VaccineEntity vaccineEntity) {
        // -1 is Activity.RESULT_OK. The caller gets the row id under "recommend_list_id" and this
        // activity finishes, so no details screen opens.
        if (fromRecommend){
            Intent intent = new Intent();
            intent.putExtra("recommend_list_id", vaccineEntity == null ? null : vaccineEntity.getId());
            requireActivity().setResult(-1, intent);
            requireActivity().finish();
            return;
        }

        // The bundle keys "fragmentData" and "generic_title" are the ones VaccineDetailsFragment
        // reads, and the latter becomes its title argument; "isReadOnlyAccess" passes on the
        // priority mode of this screen.
        Intent intent = new Intent(requireActivity(), GenericPageActivity.class);
        intent.putExtra("fragmentLayoutId", R.layout.fragment_vaccine_details);
        intent.putExtra("isShowToolbar", false);
        Bundle bundle = new Bundle();
        bundle.putString("dataReadType", dataReadType);

        // Check if medicalCategoryEntity is initialized before accessing it
        if (medicalCategoryEntity != null) {
            bundle.putParcelable("fragmentData", medicalCategoryEntity);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("medicalCategoryEntity");
            throw null;
        }

        bundle.putString("_id", vaccineEntity != null ? vaccineEntity.getId() : null);
        // "_id" and "tag" are null when the entity is null, and the details screen is still
        // started.
        bundle.putString("tag", vaccineEntity != null ? vaccineEntity.getTag() : null);
        bundle.putBoolean("isReadOnlyAccess", isPriorityMode);
        bundle.putString("generic_title", vaccineEntity != null ? vaccineEntity.getVaccineTitle() : null);

        intent.putExtras(bundle);
        intent.putExtra("fragmentTitle", getSafeContext().getString(R.string.vaccine));
        startActivity(intent);
    }

    @Override
    public void onDetailsClick(@Nullable VaccineEntity vaccineEntity) {
        // No implementation needed
    }

    @Override
    public void onRefresh() {
        // Re-runs the query; loadVaccines replaces the previous LiveData observer.
        loadVaccines();
    }

    @Override
    public void onSearchChanged(@NonNull String query) {
        // Filters the rows the adapter already holds, in memory, 50 ms later on the main thread;
        // the database query is not re-run.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (adapter != null) adapter.getFilter().filter(String.valueOf(query));
        }, 50L);
    }

    @Override
    public void showProgress(boolean isLoading, @NonNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        showProgressBar(isLoading, message);
    }

    @Override
    public void showError(@NonNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");

        // Errors use the same dialog as a result with a null entity in showResult.
        showEditNameDialog(message);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        ViewUtils.showSnackbar(message, getView());
    }

    @Override
    public void onPause() {
        super.onPause();
        // presenter is null until onViewCreated has run, hence the null checks here and in
        // onResume.
        LifecycleAware lifecycleAware = this.presenter;
        if (lifecycleAware != null) {
            lifecycleAware.onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        LifecycleAware lifecycleAware = this.presenter;
        if (lifecycleAware != null) {
            lifecycleAware.onResume();
        }
    }

    public static final int DEFAULT_INDEX = 0;
}
