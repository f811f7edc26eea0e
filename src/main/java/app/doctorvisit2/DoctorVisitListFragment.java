/*
 * Lists the doctor visits of one medical category, lets the user search and sort them, and opens
 * detail, edit and delete actions. onCreateView binds the layout. onViewCreated reads the category
 * and the recommend flag from the arguments and sets up the toolbar, the list adapter, the
 * activity-scoped VisitViewModel and the presenter, then starts loadVisits. loadVisits observes a
 * database query built from the session user, the category and the stored sort settings; onRefresh
 * reruns it. Taps on list items come back through the VisitActionListener methods, which launch
 * GenericPageActivity screens or, in recommend mode, return the chosen id to the caller. onPause
 * and onResume are forwarded to the presenter.
 */
package app.doctorvisit2;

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

import app.base.SortableListFragment;
import observers.LiveDataCallback;
import app.category.MedicalCategoryEntity;
import app.data.queries.DoctorVisitQuery;
import app.data.queries.SortPreferences;
import app.data.repository.DoctorVisitRepository;
import app.doctorvisit.DoctorVisitPresenter;
import app.doctorvisit.DoctorVisitView;
import app.events.ClickListener;
import base.LifecycleAware;
import app.ui.callback.CurrencyResultCallback;
import app.ui.click2.DoctorVisitAdapter;
import app.ui.dialog.DialogClickListener;
import app.ui.listeners.DialogButtonListener2;
import app.ui.listeners.ViewUtils;
import app.viewmodel.VisitViewModel;
import app.visit2.DoctorVisitEntity;

import data.session.SessionUtils;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.UpdateDeleteBottomSheetFragment;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import ui.binding.GenericDetailsBinding;
import ui.binding.ListScreenBinding;
import ui.binding.SearchBarBinding;
import ui.binding.NoDataLayoutBinding;
import androidx.sqlite.db.SimpleSQLiteQuery;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * A fragment showing the doctor visits of a medical category.
 */
public final class DoctorVisitListFragment extends SortableListFragment implements
        DoctorVisitAdapter.VisitActionListener, DoctorVisitView, SortableListFragment.SortListener {
    public static final int DEFAULT_STATE = 0;
    public MedicalCategoryEntity medicalCategory;
    public DoctorVisitView.VisitPresenter presenter;
    public VisitViewModel viewModel;
    public DoctorVisitAdapter adapter;

    public ListScreenBinding binding;

    /**
     * When true, choosing a visit returns its id to the calling activity and finishes, instead of
     * opening the detail screen.
     */
    public boolean fromRecommend;

    /**
     * Holds the query currently observed, so that loadVisits can detach it before observing a new
     * one. Otherwise the old query would keep feeding the adapter.
     */
    private LiveData observedVisits;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_doctor_visit_list, container, false);
        // missingId follows the view being looked up (no-data layout, fab, list, toolbar, search
        // bar, in that order), so the exception names the first one that is absent.
        int missingId = R.id.cl_no_data_layout;
        View noDataView = ViewBindings.findChildViewById(view, R.id.cl_no_data_layout);
        if (noDataView != null) {
            NoDataLayoutBinding noDataBinding = NoDataLayoutBinding.bind(noDataView);
            missingId = R.id.fab;
            CustomFloatingButton fab = (CustomFloatingButton) ViewBindings.findChildViewById(view, R.id.fab);
            if (fab != null) {
                ConstraintLayout v = (ConstraintLayout) view;
                missingId = R.id.rv_doctor_visit;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_doctor_visit);
                if (recyclerView != null) {
                    missingId = R.id.tl_generic_details;
                    View genericDetailsView = ViewBindings.findChildViewById(view, R.id.tl_generic_details);
                    if (genericDetailsView != null) {
                        GenericDetailsBinding genericDetails = GenericDetailsBinding.bind(genericDetailsView);
                        missingId = R.id.tl_search;
                        View searchView = ViewBindings.findChildViewById(view, R.id.tl_search);
                        if (searchView != null) {
                            SearchBarBinding search = SearchBarBinding.bind(searchView);
                            this.binding = new ListScreenBinding(v, noDataBinding, fab, v, recyclerView, genericDetails, search, 1);
                            ConstraintLayout root = this.binding.getRoot();
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Bundle payload = this.getArguments();
        MedicalCategoryEntity medicalCategoryEntity =payload != null ? (MedicalCategoryEntity)payload.getParcelable("fragmentData")
                : null;
        // Throws NullPointerException when there are no arguments or no "fragmentData" entry, so
        // this screen needs a category.
        Intrinsics.checkNotNull(medicalCategoryEntity);
        this.medicalCategory = medicalCategoryEntity;

        Bundle data = this.getArguments();
        // getBoolean defaults to false, so the value is null only when the arguments bundle itself
        // is missing.
        Boolean fromRecommendObj =data != null ? (Boolean)data.getBoolean("is_from_recommend", false)
                : null;
        Intrinsics.checkNotNull(fromRecommendObj);
        this.fromRecommend = fromRecommendObj;

        if (fromRecommend)
            ViewUtils.applyRecommendMode(getSafeContext());

        GenericDetailsBinding getBinding = binding.genericDetails;
        Intrinsics.checkNotNullExpressionValue(getBinding, "binding.tlGenericDetails");
        String viewAllGeneric = getSafeContext().getResources().getString(R.string.view_all_generic);
        Intrinsics.checkNotNullExpressionValue(viewAllGeneric, "getSafeContext().reso….string.view_all_generic)");

        String s =String.format(viewAllGeneric, Arrays.copyOf(new Object[]{medicalCategoryEntity.getTitle()}, 1));

        setupToolbar(getBinding, s);
        binding.fab.applyButtonState(true);
        binding.fab.setOnClickListener(new ClickListener(this,13));
        Context context = getSafeContext();

        // The adapter starts empty; its rows come from the query observed by loadVisits.
        ArrayList<DoctorVisitEntity> list =new ArrayList<>();
        adapter=new DoctorVisitAdapter(context, list,false,isPriorityMode);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        binding.recyclerView.setAdapter(adapter);

        // Scoped to the activity, so fragments of the same activity that ask for VisitViewModel
        // receive the same instance.
        ViewModelProvider activityScopedViewModelProvider = new ViewModelProvider(requireActivity());
        viewModel = activityScopedViewModelProvider.get(VisitViewModel.class);

        // Must run after viewModel and medicalCategory are set, because loadVisits reads both.
        this.loadVisits();

        DoctorVisitAdapter adapter = this.adapter;
        // Routes the adapter's VisitActionListener callbacks to this fragment.
        if (adapter != null) {
            adapter.listener = this;
        }


        VisitViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNull(viewModel);
        // The presenter shares the same activity-scoped view model that backs the list.
        this.presenter = new DoctorVisitPresenter(this, viewModel);

        if (isPriorityMode)  binding.fab.setVisibility(View.GONE);

        String statusString = medicalCategory.getId();
        // Starts with empty search text, and passes the category id and this fragment as the
        // listener.
        bindSearchRow("", statusString, this, binding.search);
    }

    /**
     * Builds the query for the current user and category with the stored sort field and direction,
     * then observes its results. The observer is bound to the fragment view and replaces the previous one.
     */
    public final void loadVisits() {
        VisitViewModel vm = this.viewModel;
        Intrinsics.checkNotNull(vm);
        DoctorVisitQuery queryBuilder = DoctorVisitQuery.INSTANCE;
        String user_Id = SessionUtils.getUserId();
        Intrinsics.checkNotNullExpressionValue(user_Id, "getUserId()");

        String categoryId = medicalCategory.getId();

        // dataReadType comes from the base class; a null value throws here before any query is
        // built.
        String data_read_type = this.dataReadType;
        Intrinsics.checkNotNull(data_read_type);

        SortPreferences sortPreferences = SortPreferences.INSTANCE;
        Context context = getSafeContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext");

        // The first lookup gives the sort field for this category and the second gives the sort
        // direction. Both are stored per category id under the doctor visit key.
        String orderBy = sortPreferences.searchBy(medicalCategory.getId(), sortPreferences.getDOCTOR_VISIT_TITLE(), sortPreferences.getORDER_BY(), context);

        Context context1 = getSafeContext();
        Intrinsics.checkNotNullExpressionValue(context1, "requireContext");

        SimpleSQLiteQuery query = queryBuilder.fetchDataWithUserAndCategoryIDQuery(user_Id, categoryId, data_read_type, orderBy,
                sortPreferences.searchBy(medicalCategory.getId(), sortPreferences.getDOCTOR_VISIT_TITLE(), sortPreferences.getSORT_TYPE(), context1));

        DoctorVisitRepository repository = vm.repository;
        LiveData liveData = repository.dao.getAllDataWithLiveData(query);
        // getViewLifecycleOwner throws when the fragment has no view, so this method may only run
        // while the view exists.
        if (observedVisits != null) {
            observedVisits.removeObservers(this.getViewLifecycleOwner());
        }
        observedVisits = liveData;
        if (liveData != null) {
            // Each emission of the query is delivered to CurrencyResultCallback for as long as the
            // view lifecycle is active.
            liveData.observe(this.getViewLifecycleOwner(), new CurrencyResultCallback(this, 13));
        }
    }

    @Override
    public void onDeleteVisit(DoctorVisitEntity doctorVisitEntity) {

        // In recommend mode the visit id is returned as "recommend_list_id" with RESULT_OK, and
        // the host activity closes.
        if (this.fromRecommend) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("recommend_list_id", doctorVisitEntity != null ? doctorVisitEntity.getId() : null);
            requireActivity().setResult(Activity.RESULT_OK, returnIntent);
            requireActivity().finish();
        } else {
            // Opens the detail screen inside GenericPageActivity. DoctorVisitDetailsFragment reads
            // "fragmentData" and "generic_title" from this bundle, and "isReadOnlyAccess" carries
            // the current priority mode.
            Intent intent =new Intent(requireActivity(), GenericPageActivity.class);

            Bundle bundle =new Bundle();

            intent.putExtra("fragmentLayoutId", R.layout.fragment_doctor_visit_details);
            intent.putExtra("isShowToolbar", false);

            bundle.putParcelable("fragmentData", medicalCategory);
            bundle.putString("dataReadType", dataReadType);
            bundle.putString("_id", doctorVisitEntity != null ? doctorVisitEntity.getId() : null);
            bundle.putString("tag", doctorVisitEntity != null ? doctorVisitEntity.getTag() : null);
            bundle.putBoolean("isReadOnlyAccess",isPriorityMode);
            bundle.putString("generic_title", doctorVisitEntity != null ? doctorVisitEntity.getVisitTitle() : null);
            intent.putExtras(bundle);
            intent.putExtra("fragmentTitle", getSafeContext().getString(R.string.doctor_visit));
            this.startActivity(intent);
        }
    }

    @Override
    public void onEditVisit(DoctorVisitEntity doctorVisit) {
        UpdateDeleteBottomSheetFragment bottomSheet = new UpdateDeleteBottomSheetFragment();
        // The listener is assigned after show(). Because show() commits its transaction
        // asynchronously, the field is already set when the sheet appears.
        bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());
        bottomSheet.listener = new UpdateDeleteBottomSheetFragment.ActionListener() {
            @Override
            public void onEdit() {
                Intent intent = new Intent(DoctorVisitListFragment.this.requireActivity(), GenericPageActivity.class);
                Bundle bundle = new Bundle();
                MedicalCategoryEntity category;
                // A null category throws UninitializedPropertyAccessException here, so the editor
                // is never opened without one.
                if (medicalCategory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("medicalCategoryEntity");
                    category = null;
                } else {
                    category = medicalCategory;
                }

                bundle.putParcelable("fragmentData", category);
                bundle.putString("_id", doctorVisit != null ? doctorVisit.getId() : null);
                bundle.putString("dataReadType", DoctorVisitListFragment.this.dataReadType);
                // "isEdit" together with "_id" asks the setup screen to edit this visit rather
                // than create a new one.
                bundle.putBoolean("isEdit", true);
                bundle.putString("view_type", DoctorVisitQuery.ViewType.BASIC.name());


                intent.putExtra("fragmentLayoutId", R.layout.fragment_doctor_visit_setup);
                intent.putExtra("fragmentTitle", DoctorVisitListFragment.this.getSafeContext().getString(R.string.edit_doctor_visit));
                intent.putExtras(bundle);
                DoctorVisitListFragment.this.startActivity(intent);
            }

            @Override
            public void onDelete() {
                // Deletion happens only after confirmation: the positive button hands the visit to
                // DialogClickListener, and the negative button uses the shared
                // DialogButtonListener2.ACTION_9.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(DoctorVisitListFragment.this.getSafeContext(), R.style.CustomMaterialDialog);
                builder.setTitle(DoctorVisitListFragment.this.getResources().getString(R.string.delete));
                builder.setMessage(DoctorVisitListFragment.this.getResources().getString(R.string.are_you_sure));
                builder.setPositiveButton(DoctorVisitListFragment.this.getString(R.string.ok), new DialogClickListener(DoctorVisitListFragment.this, doctorVisit, 4));
                builder.setNegativeButton(DoctorVisitListFragment.this.getString(R.string.cancel), DialogButtonListener2.ACTION_9);
                builder.show();
            }
        };
    }

    @Override
    public void onOpenVisit(DoctorVisitEntity doctorVisit) {

    }

    @Override
    public void showResult(DoctorVisitEntity data, String message, int position) {
        // A null entity means the operation produced no result, so the message is shown in the
        // same dialog that showError uses.
        if (data == null) {
            this.showEditNameDialog(message);
        } else {
            FullSnackbarBottomSheetFragment fullSnackbarBottomSheetFragment = new FullSnackbarBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putString("message", message);
            fullSnackbarBottomSheetFragment.setArguments(bundle);
            fullSnackbarBottomSheetFragment.show(this.getChildFragmentManager(), fullSnackbarBottomSheetFragment.getTag());
            // Dismissing the success sheet closes the whole host activity.
            fullSnackbarBottomSheetFragment.dismissListener = () -> requireActivity().finish();
        }

    }

    @Override
    public void showMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // The snackbar is attached to the fragment's root view.
        ViewUtils.showSnackBar(message, this.getView());
    }

    @Override
    public void showError(String message) {
        this.showEditNameDialog(message);
    }

    @Override
    public void onRefresh() {
        // Rebuilds the query, so changed sort settings take effect and the previous observer is
        // replaced.
        this.loadVisits();
    }

    @Override
    public void onSearchChanged(String searchQuery) {
        (new Handler(Looper.getMainLooper())).postDelayed(() -> { if (adapter != null) adapter.getFilter().filter(String.valueOf(searchQuery)); }, 50L);
    }

    @Override
    public void showProgress(boolean isShown, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.showProgressBar(isShown, msg);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is created in onViewCreated, so it can be null before that; the null check
        // skips forwarding in that case.
        LifecycleAware presenter = this.presenter;
        if (presenter != null) {
            presenter.onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        LifecycleAware presenter = this.presenter;
        if (presenter != null) {
            presenter.onResume();
        }

    }

}
