/*
 * Lists the medical insurance records of one category and routes actions on them. onViewCreated
 * requires the category in "fragmentData" and the "is_from_recommend" flag in its arguments. It
 * sets up the toolbar, floating button, search row and a RecyclerView adapter, and gets the
 * activity-scoped SummaryViewModel. loadMedicalInsuranceList then builds a sorted query and
 * observes its LiveData through MedicalInsuranceResultHandler, which fills the adapter. Row
 * callbacks either return the chosen record's id to the calling activity in recommend mode or open
 * GenericPageActivity with the details or setup layout, and presenter results come back through
 * onResult, showMessage and showError. binding is null outside the view's lifetime.
 */
package app.insurance.form;

import androidx.viewbinding.ViewBindings;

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
import app.camera.MultiTaskRunnable;
import app.category.MedicalCategoryEntity;
import app.clicks.ClickRouter;
import app.data.queries.MedicalInsuranceQueries;
import app.data.queries.SortPreferences;
import app.data.repository.MedicalInsuranceRepository;
import app.dialog.DeleteConfirmListener;
import app.insurance.InsurancePresenterImpl;
import app.insurance.InsuranceView;
import app.listeners.MedicalInsuranceAdapter;
import app.ui.listeners.DialogButtonListener;
import app.ui.listeners.ViewUtils;
import app.viewmodel.SummaryViewModel;
import data.session.SessionUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import insurance.entity.MedicalInsuranceEntity;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.NoDataLayoutBinding;
import androidx.sqlite.db.SimpleSQLiteQuery;
import ui.binding.ListScreenBinding;
import ui.binding.GenericDetailsBinding;
import ui.binding.SearchBarBinding;

public final class MedicalInsuranceListFragment extends SortableListFragment implements MedicalInsuranceAdapter.MedicalInsuranceListener, InsuranceView, SortableListFragment.SortListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created empty in onViewCreated; its items are replaced wholesale by
     * MedicalInsuranceResultHandler on each query result.
     */
    public MedicalInsuranceAdapter adapter;
    /**
     * Null before onCreateView and again after onDestroyView; the many checkNotNull calls on it
     * throw NullPointerException if view work runs outside that window.
     */
    public ListScreenBinding binding;
    /**
     * Required by onEdit, onMoreClick's edit action and loadMedicalInsuranceList, each of which
     * throws an uninitialized-property exception if it is still null.
     */
    public MedicalCategoryEntity medicalCategory;
    /**
     * Created in onViewCreated after the first load, so onPause and onResume null-check it and do
     * nothing before then.
     */
    public InsuranceView.InsurancePresenter presenter;
    /**
     * Obtained from ViewModelProvider with the activity as owner, so every fragment of the same
     * activity that asks for SummaryViewModel gets this same instance.
     */
    public SummaryViewModel viewModel;
    /**
     * Read from the arguments in onViewCreated; when true, tapping a row returns its id to the
     * calling activity instead of opening the details screen.
     */
    public boolean isFromRecommend;
    /**
     * The LiveData observed last, kept so the next load can remove its observers before observing
     * a new query.
     */
    private LiveData observedInsuranceList;

    public MedicalInsuranceListFragment() {
        super();
    }

    @Override
    public void onEdit(MedicalInsuranceEntity medicalInsuranceEntity) {
        String id;
        if (this.isFromRecommend) {
            Intent intent = new Intent();
            MedicalInsuranceEntity medicalInsuranceEntity2 = medicalInsuranceEntity;
            intent.putExtra("recommend_list_id", (medicalInsuranceEntity2 == null || (id = medicalInsuranceEntity2.getId()) == null)
                    ? null
                    : id);
            // -1 is Activity.RESULT_OK; the result must be set before finish() for the caller to
            // receive it.
            requireActivity().setResult(-1, intent);
            requireActivity().finish();
            return;
        }

        Intent intent2 = new Intent(requireActivity(), GenericPageActivity.class);
        intent2.putExtra("fragmentLayoutId", R.layout.fragment_medical_insurance_details);
        intent2.putExtra("isShowToolbar", false);
        Bundle bundle = new Bundle();
        MedicalCategoryEntity category = this.medicalCategory;
        if (category != null) {
            bundle.putParcelable("fragmentData", category);
            bundle.putString("_id", medicalInsuranceEntity != null ? medicalInsuranceEntity.getId() : null);
            // dataReadType and the priority flag come from the base class; priority mode travels
            // as "isReadOnlyAccess".
            bundle.putString("dataReadType", this.dataReadType);
            bundle.putString("tag", medicalInsuranceEntity != null ? medicalInsuranceEntity.getTag() : null);
            bundle.putBoolean("isReadOnlyAccess", this.isPriorityMode);
            bundle.putString("generic_title", medicalInsuranceEntity != null ? medicalInsuranceEntity.getMedicalInsuranceTitle() : null);
            intent2.putExtras(bundle);
            intent2.putExtra("fragmentTitle", getSafeContext().getString(R.string.medical_insurance));
            startActivity(intent2);
        } else {
            // Reached only if onViewCreated has not yet stored a category, since the Intrinsics
            // call always throws.
            Intrinsics.throwUninitializedPropertyAccessException("medicalCategoryEntity");
            throw null;
        }
    }

    @Override
    public void onRemove(MedicalInsuranceEntity medicalInsuranceEntity) {
    }

    @Override
    public void onMoreClick(MedicalInsuranceEntity medicalInsuranceEntity) {
        UpdateDeleteBottomSheetFragment newInstance = new UpdateDeleteBottomSheetFragment();
        newInstance.show(getChildFragmentManager(), newInstance.getTag());
        newInstance.listener = new UpdateDeleteBottomSheetFragment.ActionListener() {
            @Override
            public void onDelete() {
                MaterialAlertDialogBuilder materialDialogBuilder = new MaterialAlertDialogBuilder(MedicalInsuranceListFragment.this.getSafeContext(), R.style.CustomMaterialDialog);
                String string = MedicalInsuranceListFragment.this.getResources().getString(R.string.delete);
                materialDialogBuilder.setTitle(string);
                String string2 = MedicalInsuranceListFragment.this.getResources().getString(R.string.are_you_sure);
                materialDialogBuilder.setMessage(string2);
                materialDialogBuilder.setPositiveButton(MedicalInsuranceListFragment.this.getString(R.string.ok), new DeleteConfirmListener(MedicalInsuranceListFragment.this, medicalInsuranceEntity, 5));
                materialDialogBuilder.setNegativeButton(MedicalInsuranceListFragment.this.getString(R.string.cancel), DialogButtonListener.ACTION_8);
                materialDialogBuilder.show();
            }

            @Override
            public void onEdit() {
                Intent intent = new Intent(requireActivity(), GenericPageActivity.class);
                Bundle bundle = new Bundle();
                MedicalCategoryEntity category = MedicalInsuranceListFragment.this.medicalCategory;
                if (category != null) {
                    bundle.putParcelable("fragmentData", category);
                    bundle.putString("_id", medicalInsuranceEntity != null ? medicalInsuranceEntity.getId() : null);
                    bundle.putBoolean("isEdit", true);
                    bundle.putString("dataReadType", MedicalInsuranceListFragment.this.dataReadType);
                    bundle.putString("view_type", MedicalInsuranceQueries.MedicalInsuranceMode.BASIC.name());
                    intent.putExtra("fragmentLayoutId", R.layout.fragment_medical_insurance_setup);
                    intent.putExtra("fragmentTitle", getSafeContext().getString(R.string.edit_medical_insurance));
                    intent.putExtras(bundle);
                    MedicalInsuranceListFragment.this.startActivity(intent);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("medicalCategoryEntity");
                throw null;
            }
        };
    }

    @Override
    public void onResult(MedicalInsuranceEntity medicalInsuranceEntity, String str, int i) {
        if (medicalInsuranceEntity == null) {
            showEditNameDialog(str);
        } else {
            FullSnackbarBottomSheetFragment newInstance = new FullSnackbarBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putString("message", str);
            newInstance.setArguments(bundle);
            newInstance.show(getChildFragmentManager(), newInstance.getTag());
            newInstance.dismissListener = new MedicalInsuranceResultHandler(this);
        }
    }

    @Override
    public void showMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        // getView() is passed as is, so a call after the view is destroyed hands null to
        // ViewUtils.
        ViewUtils.showSnackbarOnView(str, getView());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_medical_insurance_list, viewGroup, false);
        int i = R.id.cl_no_data_layout;
        View findViewByIdRecursive = ViewBindings.findChildViewById(inflate, R.id.cl_no_data_layout);
        if (findViewByIdRecursive != null) {
            NoDataLayoutBinding bind = NoDataLayoutBinding.bind(findViewByIdRecursive);
            i = R.id.fab;
            CustomFloatingButton customFloatingButton = (CustomFloatingButton) ViewBindings.findChildViewById(inflate, R.id.fab);
            if (customFloatingButton != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                i = R.id.rv_medical_insurance;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_medical_insurance);
                if (recyclerView != null) {
                    i = R.id.tl_generic_details;
                    View findViewByIdRecursive2 = ViewBindings.findChildViewById(inflate, R.id.tl_generic_details);
                    if (findViewByIdRecursive2 != null) {
                        GenericDetailsBinding bind2 = GenericDetailsBinding.bind(findViewByIdRecursive2);
                        i = R.id.tl_search;
                        View findViewByIdRecursive3 = ViewBindings.findChildViewById(inflate, R.id.tl_search);
                        if (findViewByIdRecursive3 != null) {
                            SearchBarBinding bind3 = SearchBarBinding.bind(findViewByIdRecursive3);
                            ListScreenBinding newBinding = new ListScreenBinding(constraintLayout, bind, customFloatingButton, constraintLayout, recyclerView, bind2, bind3, 2);
                            this.binding = newBinding;
                            ConstraintLayout root = newBinding.getRoot();
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        MedicalCategoryEntity medicalCategoryEntity = null;
        if (arguments != null) {
            medicalCategoryEntity = (MedicalCategoryEntity) arguments.getParcelable("fragmentData");
        }
        Intrinsics.checkNotNull(medicalCategoryEntity);
        this.medicalCategory = medicalCategoryEntity;
        Bundle arguments2 = getArguments();
        // getBoolean with a default of false makes this null only when the fragment has no
        // arguments at all, which the next check turns into a crash.
        Boolean fromRecommend =
                arguments2 != null ? Boolean.valueOf(arguments2.getBoolean("is_from_recommend", false)) : null;
        Intrinsics.checkNotNull(fromRecommend);
        this.isFromRecommend = fromRecommend;
        if (this.isFromRecommend) {
            ViewUtils.setupRecommendMode(getSafeContext());
        }
        ListScreenBinding listBinding = this.binding;
        Intrinsics.checkNotNull(listBinding);
        GenericDetailsBinding genericDetailsBinding = listBinding.tlGenericDetails;
        Intrinsics.checkNotNullExpressionValue(genericDetailsBinding, "binding.tlGenericDetails");
        String string = getSafeContext().getResources().getString(R.string.view_all_generic);
        Intrinsics.checkNotNullExpressionValue(string, "getSafeContext().reso….string.view_all_generic)");
        MedicalCategoryEntity titleCategory = this.medicalCategory;
        if (titleCategory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("medicalCategoryEntity");
            throw null;
        }
        // The toolbar title is view_all_generic formatted with the category title as its single
        // argument.
        String format = String.format(string, Arrays.copyOf(new Object[]{titleCategory.getTitle()}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        setupToolbar(genericDetailsBinding, format);
        ListScreenBinding fabBinding = this.binding;
        Intrinsics.checkNotNull(fabBinding);
        fabBinding.fab.applyButtonState(true);
        ListScreenBinding clickBinding = this.binding;
        Intrinsics.checkNotNull(clickBinding);
        clickBinding.fab.setOnClickListener(new ClickRouter(this, 29));
        Context requireContext = getSafeContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext");
        // Starts with an empty list and the base class's priority flag; rows appear only after the
        // first LiveData delivery.
        this.adapter = new MedicalInsuranceAdapter(requireContext, new ArrayList(), false, this.isPriorityMode);
        ListScreenBinding listBinding2 = this.binding;
        Intrinsics.checkNotNull(listBinding2);
        RecyclerView recyclerView = listBinding2.recyclerView;
        // 1 is LinearLayoutManager.VERTICAL and false means not reversed, so records run top to
        // bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext(), 1, false));
        ListScreenBinding listBinding3 = this.binding;
        Intrinsics.checkNotNull(listBinding3);
        listBinding3.recyclerView.setAdapter(this.adapter);
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        this.viewModel = (SummaryViewModel) new ViewModelProvider(requireActivity).get(SummaryViewModel.class);
        // Must follow the view-model assignment above, since loadMedicalInsuranceList calls
        // checkNotNull on viewModel.
        loadMedicalInsuranceList();
        SummaryViewModel summaryViewModel = this.viewModel;
        Intrinsics.checkNotNull(summaryViewModel);
        this.presenter = new InsurancePresenterImpl(this, summaryViewModel);
        MedicalInsuranceAdapter medicalInsuranceAdapter = this.adapter;
        if (medicalInsuranceAdapter != null) {
            // Registers this fragment for row callbacks, which land in onEdit, onRemove and
            // onMoreClick.
            medicalInsuranceAdapter.listener = this;
        }
        if (this.isPriorityMode) {
            ListScreenBinding hideBinding = this.binding;
            Intrinsics.checkNotNull(hideBinding);
            // Priority mode hides the add button here; the adapter also received the flag at
            // construction.
            hideBinding.fab.setVisibility(View.GONE);
        }
        MedicalCategoryEntity category = this.medicalCategory;
        if (category != null) {
            String categoryId = category.getId();
            ListScreenBinding searchBinding = this.binding;
            Intrinsics.checkNotNull(searchBinding);
            SearchBarBinding searchBarBinding = searchBinding.searchBar;
            Intrinsics.checkNotNullExpressionValue(searchBarBinding, "binding.tlSearch");
            // The search row starts with empty text and the category ID, and this fragment is
            // passed as the SortListener whose onRefresh and onSearchChanged it implements.
            bindSearchRow("", categoryId, this, searchBarBinding);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("medicalCategoryEntity");
        throw null;
    }

    public final void loadMedicalInsuranceList() {
        // Requires viewModel, medicalCategory and dataReadType to be non-null. It builds the query
        // from the session user ID, the category ID, the read type, and the order column and sort
        // direction stored in SortPreferences for this category.
        SummaryViewModel summaryViewModel = this.viewModel;
        Intrinsics.checkNotNull(summaryViewModel);
        MedicalInsuranceQueries prehensileTail = MedicalInsuranceQueries.INSTANCE;
        String userId = SessionUtils.getUserId();
        Intrinsics.checkNotNullExpressionValue(userId, "getUserId()");
        MedicalCategoryEntity name = this.medicalCategory;
        if (name != null) {
            String id = name.getId();
            String blocks = this.dataReadType;
            Intrinsics.checkNotNull(blocks);
            SortPreferences events = SortPreferences.INSTANCE;
            MedicalCategoryEntity category = this.medicalCategory;
            if (category != null) {
                Context context = getSafeContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext");
                // This and the next searchBy call use the same category and
                // MEDICAL_INSURANCE_TITLE key and differ only in the third key: ORDER_BY here,
                // SORT_TYPE below.
                String orderBy = events.searchBy(category.getId(), events.getMEDICAL_INSURANCE_TITLE(), events.getORDER_BY(), context);
                Context context1 = getSafeContext();
                Intrinsics.checkNotNullExpressionValue(context1, "requireContext");
                SimpleSQLiteQuery rawQuery = prehensileTail.fetchDataWithUserAndCategoryIDQuery(userId, id, blocks, orderBy, events.searchBy(category.getId(), events.getMEDICAL_INSURANCE_TITLE(), events.getSORT_TYPE(), context1));
                MedicalInsuranceRepository repository = summaryViewModel.repository;
                Objects.requireNonNull(repository);
                // The raw query runs through the DAO held by the view-model's repository,
                // returning LiveData that re-delivers when the underlying data changes.
                LiveData allDataWithLiveData = repository.dao.getAllDataWithLiveData(rawQuery);
                if (allDataWithLiveData != null) {
                    // Observed with the view as owner, so delivery follows this view's lifecycle.
                    // Each call, including onRefresh, replaces the previous observer. A null
                    // LiveData means nothing is observed.
                    if (this.observedInsuranceList != null) {
                        this.observedInsuranceList.removeObservers(getViewLifecycleOwner());
                    }
                    this.observedInsuranceList = allDataWithLiveData;
                    // The view lifecycle owner drops this observer when the view is destroyed, so
                    // deliveries do not reach the binding nulled in onDestroyView.
                    allDataWithLiveData.observe(getViewLifecycleOwner(), new MedicalInsuranceResultHandler(this));
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("medicalCategoryEntity");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("medicalCategoryEntity");
            throw null;
        }
    }

    @Override
    public void onRefresh() {
        loadMedicalInsuranceList();
    }

    @Override
    public void onSearchChanged(String str) {
        // Each change posts its own task to the main thread 50 ms later; earlier posts are not
        // cancelled, so fast typing runs one task per change.
        new Handler(Looper.getMainLooper()).postDelayed(new MultiTaskRunnable(this, str, 23), 50);
    }

    @Override
    public void showProgress(boolean z, String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        showProgressBar(z, str);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the destroyed view hierarchy is not kept alive by this
        // fragment.
        this.binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        InsuranceView.InsurancePresenter insurancePresenter = this.presenter;
        if (insurancePresenter != null) {
            insurancePresenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        InsuranceView.InsurancePresenter insurancePresenter = this.presenter;
        if (insurancePresenter != null) {
            insurancePresenter.onResume();
        }
    }

    @Override
    public void showError(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        showEditNameDialog(str);
    }
}
