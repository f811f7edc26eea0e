/*
 * Lists the current user's surgeries in one medical category, with search, add, edit, detail and
 * delete actions. onCreateView builds the binding from the required child views. onViewCreated
 * then requires the category argument, sets the title, creates an empty adapter and the
 * activity-scoped EventViewModel, starts loading and creates the presenter. loadSurgeries builds a
 * SQL query from the user, category, read type and stored sort preferences, and a
 * SurgeryListObserver pushes each result into the adapter. Row taps lead to edit, details or
 * delete flows, presenter callbacks report progress, results and errors, and the presenter follows
 * the fragment's pause and resume.
 */
package app.surgery;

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

import app.viewmodel.EventViewModel;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.UpdateDeleteBottomSheetFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.data.queries.SurgeryQueries;
import app.data.queries.SortPreferences;
import app.data.repository.SurgeryRepository;
import app.base.SortableListFragment;
import app.category.MedicalCategoryEntity;
import app.dialog.DeleteConfirmListener;
import app.medical.ui.ClickDispatcher;
import app.ui.listeners.DialogButtonListener;
import app.ui.listeners.ViewUtils;
import app.wish.listeners.SurgeryAdapter;
import ui.binding.NoDataLayoutBinding;
import data.session.SessionUtils;
import androidx.sqlite.db.SimpleSQLiteQuery;
import db.SurgeryPresenter;
import db.SurgeryView;
import ui.binding.ListScreenBinding;
import ui.binding.GenericDetailsBinding;
import ui.binding.SearchBarBinding;
import surgery.SurgeryEntity;
import androidx.viewbinding.ViewBindings;

public final class SurgeryListFragment extends SortableListFragment implements SurgeryAdapter.SurgeryActionListener,
    SurgeryView, SortableListFragment.SortListener {
    public ListScreenBinding binding;
    public MedicalCategoryEntity medicalCategory;
    public EventViewModel viewModel;
    public SurgeryView.SurgeryActions presenter;
    public SurgeryAdapter surgeryAdapter;
    /**
     * When true, tapping a row sends its id back to the calling activity instead of opening
     * details.
     */
    public boolean fromRecommend = false;
    /**
     * The LiveData observed by the last loadSurgeries call, kept so the next call can detach its
     * observers.
     */
    private LiveData observedSurgeries;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_surgery_list, container, false);
        // id follows each lookup so the exception names the first required view that is missing.
        int id = R.id.cl_no_data_layout;
        View noDataView = ViewBindings.findChildViewById(view, R.id.cl_no_data_layout);
        if (noDataView != null) {
            NoDataLayoutBinding noDataLayout = NoDataLayoutBinding.bind(noDataView);
            id = R.id.fab;
            CustomFloatingButton fab = (CustomFloatingButton) ViewBindings.findChildViewById(view, R.id.fab);
            if (fab != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                id = R.id.rv_surgery;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_surgery);
                if (recyclerView != null) {
                    id = R.id.tl_generic_details;
                    View genericDetailsView = ViewBindings.findChildViewById(view, R.id.tl_generic_details);
                    if (genericDetailsView != null) {
                        GenericDetailsBinding genericDetails = GenericDetailsBinding.bind(genericDetailsView);
                        id = R.id.tl_search;
                        View searchView = ViewBindings.findChildViewById(view, R.id.tl_search);
                        if (searchView != null) {
                            SearchBarBinding searchBar = SearchBarBinding.bind(searchView);
                            binding = new ListScreenBinding(root, noDataLayout, fab, root, recyclerView,
                                    genericDetails, searchBar, 4);
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MedicalCategoryEntity category = null;
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            category = (MedicalCategoryEntity) arguments.getParcelable("fragmentData");
        }

        // The screen cannot run without a category: missing arguments or a missing "fragmentData"
        // throw NullPointerException here.
        Objects.requireNonNull(category);
        medicalCategory = category;
        Bundle args = getArguments();
        // Absent arguments or an absent key mean the normal flow.
        fromRecommend = args != null ? args.getBoolean("is_from_recommend", false) : false;
        if(fromRecommend) 
            ViewUtils.applyRecommendStyle(getSafeContext());
        GenericDetailsBinding genericDetails = binding.tlGenericDetails;
        String baseTitle = getSafeContext().getResources().getString(R.string.view_all_generic);
        String title = String.format(baseTitle, Arrays.copyOf(new Object[]{medicalCategory.getTitle()}, 1));
        setupToolbar(genericDetails, title);

        binding.fab.applyButtonState(true);
        binding.fab.setOnClickListener(new ClickDispatcher(this, 11));

        // The adapter starts empty; rows arrive through the observer that loadSurgeries registers.
        ArrayList surgeries = new ArrayList();
        surgeryAdapter = new SurgeryAdapter(getSafeContext(), surgeries, false, isPriorityMode);
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext(), 1, false));
        binding.recyclerView.setAdapter(surgeryAdapter);
        // Scoped to the activity, so fragments of the same activity share this instance and its
        // repository.
        viewModel = new ViewModelProvider(requireActivity()).get(EventViewModel.class);
        // Must follow the viewModel assignment, which loadSurgeries requires to be non-null; the
        // presenter is created after loading starts.
        loadSurgeries();
        EventViewModel model = viewModel;
        Objects.requireNonNull(model);
        presenter = new SurgeryPresenter(this, model);
        if (surgeryAdapter != null) {
            // Row edit, delete and more taps from the adapter come back to this fragment's
            // methods.
            surgeryAdapter.listener = this;
        }
        // In priority mode rows can still be opened, but the add button stays hidden.
        if(isPriorityMode) binding.fab.setVisibility(View.GONE);
        String categoryId = medicalCategory.getId();
        SearchBarBinding searchBinding = binding.tlSearch;
        // Starts the search row with empty text for this category, passing this fragment.
        bindSearchRow("", categoryId, this, searchBinding);
    }

    /**
     * Queries the current user's surgeries in this category for the current read type, ordered and
     * sorted by the preferences stored for this category's surgery list, and observes the result.
     * It needs viewModel, its repository and dataReadType to be set, or requireNonNull throws. It
     * also needs the view to exist, since the observer is tied to the view lifecycle owner. Each
     * call rereads the preferences, so calling it again applies a changed sort.
     */
    public final void loadSurgeries() {
        EventViewModel model = viewModel;
        Objects.requireNonNull(model);
        SurgeryQueries queries = SurgeryQueries.INSTANCE;
        String userId = SessionUtils.getUserId();
        String categoryId = medicalCategory.getId();
        String readType = dataReadType;
        Objects.requireNonNull(readType);
        String orderTitle = SortPreferences.INSTANCE.getSURGERY_TITLE();
        String orderCategoryId = medicalCategory.getId();
        String order = SortPreferences.INSTANCE.getORDER_BY();
        Context context = getSafeContext();
        // orderBy and sortBy are both resolved by searchBy with the same category id and title
        // key, and differ only in the ORDER_BY or SORT_TYPE key.
        String orderBy = SortPreferences.INSTANCE.searchBy(orderCategoryId, orderTitle, order, context);
        String sortTitle = SortPreferences.INSTANCE.getSURGERY_TITLE();
        String sortType = SortPreferences.INSTANCE.getSORT_TYPE();
        context = getSafeContext();
        String sortBy = SortPreferences.INSTANCE.searchBy(categoryId, sortTitle, sortType, context);
        SimpleSQLiteQuery query = queries.fetchDataWithUserAndCategoryIDQuery(userId, categoryId, readType, orderBy, sortBy);
        SurgeryRepository repository = model.repository;
        Objects.requireNonNull(repository);
        LiveData surgeries = repository.dao.getAllDataWithLiveData(query);
        // When the dao returns null, nothing new is observed, any earlier observer stays attached,
        // and the adapter keeps its current rows.
        if (surgeries != null) {
            // The observer is bound to this fragment's view lifecycle. Each call replaces the
            // previous one.
            if (observedSurgeries != null) {
                observedSurgeries.removeObservers(getViewLifecycleOwner());
            }
            observedSurgeries = surgeries;
            // A new SurgeryListObserver is made for each call and receives every later emission of
            // this query.
            surgeries.observe(getViewLifecycleOwner(), new SurgeryListObserver(this));
        }

    }

    @Override public void onRefresh() {
        // Reruns the query so the list reflects the current data and sort settings.
        this.loadSurgeries();
    }

    @Override public void onDeleteClick(SurgeryEntity medication) {
        // Opens an edit/delete sheet for the tapped surgery; its choices are handled by the
        // listener set below.
        UpdateDeleteBottomSheetFragment bottomSheet = new UpdateDeleteBottomSheetFragment();
        bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());

        bottomSheet.listener = new UpdateDeleteBottomSheetFragment.ActionListener() {
            @Override
            public void onEdit() {
                // Opens the setup screen in edit mode for this surgery, keeping the read type and
                // category and using the BASIC view type.
                Intent intent = new Intent(requireActivity(), GenericPageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("dataReadType", dataReadType);
                bundle.putParcelable("fragmentData", medicalCategory);
                // A null surgery gives a null "_id".
                bundle.putString("_id", medication != null ? medication.getId() : null);
                bundle.putBoolean("isEdit", true);
                bundle.putString("view_type", SurgeryQueries.SurgeryViewType.BASIC.name());
                intent.putExtra("fragmentLayoutId", R.layout.fragment_surgery_setup);
                intent.putExtra("fragmentTitle", getSafeContext().getString(R.string.edit_surgery));
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onDelete() {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(
                        getSafeContext(), R.style.CustomMaterialDialog);
                builder.setTitle(getResources().getString(R.string.delete));
                builder.setMessage(getResources().getString(R.string.are_you_sure));
                // Only the positive button acts on the surgery, through DeleteConfirmListener
                // holding this fragment and the surgery; cancel uses a shared listener.
                builder.setPositiveButton(
                        getString(R.string.ok),
                        new DeleteConfirmListener(SurgeryListFragment.this, medication, 8)
                );
                builder.setNegativeButton(getString(R.string.cancel), DialogButtonListener.ACTION_12);
                builder.show();
            }
        };
    }

    @Override
    public void onEditClick(SurgeryEntity medication) {
        // From the recommend flow the tap ends the screen: the id is returned with result -1,
        // which is Activity.RESULT_OK, and no detail screen opens.
        if(fromRecommend) {
            Intent result = new Intent();
            result.putExtra("recommend_list_id", medication != null ? medication.getId() : null);
            requireActivity().setResult(-1, result);
            requireActivity().finish();
            return;
        }
        // Opens the tabbed details screen without a toolbar. "generic_title" becomes its title,
        // "fragmentData" its category, and priority mode is passed as read-only access.
        Intent intent = new Intent(this.requireActivity(), GenericPageActivity.class);
        intent.putExtra("fragmentLayoutId", R.layout.fragment_surgery_details);
        intent.putExtra("isShowToolbar", false);
        Bundle bundle = new Bundle();
        bundle.putString("dataReadType", this.dataReadType);
        bundle.putParcelable("fragmentData", this.medicalCategory);
        bundle.putString("_id", medication != null? medication.getId() : null);
        bundle.putBoolean("isReadOnlyAccess", this.isPriorityMode);
        bundle.putString("tag", medication != null? medication.getTag() : null);
        bundle.putString("generic_title", medication != null? medication.getSurgeryTitle() : null);
        intent.putExtras(bundle);
        intent.putExtra("fragmentTitle", this.getSafeContext().getString(R.string.surgery));
        this.startActivity(intent);
    }

    @Override
    public void onMoreClick(SurgeryEntity medication) {
        
    }

    @Override
    public void onSearchChanged(String newText) {
        // Filtering runs on the main thread 50 ms later. Each change posts its own task and
        // earlier ones are not cancelled, so every keystroke filters once.
        new Handler(Looper.getMainLooper()).postDelayed(
            () -> { if (surgeryAdapter != null) surgeryAdapter.getFilter().filter(String.valueOf(newText)); }, 50L);
    }

    @Override public void showProgress(boolean isProgress, String message) {
        this.showProgressBar(isProgress, message);
    }

    /**
     * A null surgery means failure, and the message is shown through showEditNameDialog. Otherwise
     * the message appears in a full snackbar sheet.
     */
    @Override public void showResult(SurgeryEntity medication, String message, int requestType) {
        if(medication == null) {
            showEditNameDialog(message);
            return;
        }
        
        FullSnackbarBottomSheetFragment fullSnackbarBottomSheetFragment = new FullSnackbarBottomSheetFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        fullSnackbarBottomSheetFragment.setArguments(args);
        fullSnackbarBottomSheetFragment.show(
                getChildFragmentManager(),
                fullSnackbarBottomSheetFragment.getTag());

        // If the sheet reports a timeout, SurgeryListObserver.onTimeout finishes the activity.
        fullSnackbarBottomSheetFragment.dismissListener = new SurgeryListObserver(this);
    }

    @Override
    public void showSnackbar(String message) {
        // Anchored to the fragment's root view.
        ViewUtils.showSnackbar(message, getView());
    }

    @Override
    public void showError(String message) {
        // Errors use the same dialog as a failed result.
        showEditNameDialog(message);
    }

    @Override public void onPause() {
        super.onPause();
        // The presenter is created in onViewCreated, and pause and resume are forwarded only once
        // it exists.
        SurgeryView.SurgeryActions actions = this.presenter;
        if (actions != null) {
            actions.onPause();
        }
    }

    @Override public void onResume() {
        super.onResume();
        SurgeryView.SurgeryActions actions = this.presenter;
        if (actions != null) {
            actions.onResume();
        }
    }
}
