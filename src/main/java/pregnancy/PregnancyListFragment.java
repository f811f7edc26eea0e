/*
 * Shows the signed-in user's pregnancy records for one medical category as a searchable, sortable
 * list and routes item actions to other screens. onCreateView binds the layout by hand.
 * onViewCreated reads the category and recommend flag from the arguments, then builds the adapter,
 * an activity-scoped AlertViewModel and a PregnancyPresenter, and runs the first query.
 * loadPregnancyList turns the user, category, read type and stored sort settings into a raw SQL
 * query and observes its LiveData. Opening an item either returns its id to the caller in
 * recommend mode or starts a details page; edit and delete go through a bottom sheet and a
 * confirmation dialog.
 */
package pregnancy;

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

import app.base.SortableListFragment;
import app.category.MedicalCategoryEntity;
import app.click.PregnancyListAdapter;
import app.data.queries.PregnancyQueries;
import app.data.queries.SortPreferences;
import app.data.repository.PregnancyRepository;
import app.dialog.DeleteConfirmListener;
import app.medical.ui.ClickDispatcher;
import app.pregnancy.PregnancyEntity;
import app.pregnancy.sync.PregnancyPresenter;
import app.pregnancy.sync.PregnancyView;
import app.ui.callback.CurrencyResultCallback;
import app.ui.listeners.DialogButtonListener;
import app.ui.listeners.ViewUtils;
import app.viewmodel.AlertViewModel;
import data.session.SessionUtils;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.UpdateDeleteBottomSheetFragment;

import java.util.Objects;

import ui.binding.GenericDetailsBinding;
import ui.binding.ListScreenBinding;
import ui.binding.SearchBarBinding;
import ui.binding.NoDataLayoutBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * As the adapter's action callback it receives open and delete taps; as PregnancyView it takes
 * messages and results from the presenter; as SortListener it handles refresh and search events.
 */
public final class PregnancyListFragment extends SortableListFragment implements PregnancyListAdapter.PregnancyActionCallback, PregnancyView, SortableListFragment.SortListener {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned in onCreateView; the later methods use it without a null check.
     */
    public ListScreenBinding binding;

    /**
     * Taken from the "fragmentData" argument; its id scopes the query, the sort preferences and
     * the search row.
     */
    public MedicalCategoryEntity medicalCategory;

    public PregnancyListAdapter adapter;

    /**
     * Null until onViewCreated runs, which is why onPause and onResume check it.
     */
    public PregnancyView.PregnancyActions presenter;

    /**
     * True when the list was opened to pick a recommendation; this changes what opening an item
     * does.
     */
    public boolean fromRecommend;

    public AlertViewModel viewModel;

    /**
     * The LiveData currently observed, kept so that a reload can detach its observer before
     * observing a new query.
     */
    private LiveData pregnancyLiveData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflated with attachToRoot false, as fragment views must be, because the fragment
        // manager adds the view itself.
        View view = inflater.inflate(R.layout.fragment_pregnancy_list, container, false);

        // i always holds the id being looked up, so if any lookup fails, the exception below names
        // that exact view.
        int i = R.id.cl_no_data_layout;
        View viewById = ViewBindings.findChildViewById(view, i);

        if (viewById != null) {
            NoDataLayoutBinding clNoDataLayout = NoDataLayoutBinding.bind(viewById);
            i = R.id.fab;
            CustomFloatingButton fab = (CustomFloatingButton) ViewBindings.findChildViewById(view, i);

            if (fab != null) {
                // The inflated root is itself the ConstraintLayout and fills both root slots of
                // the binding.
                ConstraintLayout root = (ConstraintLayout) view;
                i = R.id.rv_pregnancy;

                RecyclerView rvPregnancy = (RecyclerView) ViewBindings.findChildViewById(view, i);

                if (rvPregnancy != null) {
                    i = R.id.tl_generic_details;

                    View viewById1 = ViewBindings.findChildViewById(view, i);
                    if (viewById1 != null) {
                        GenericDetailsBinding tlGenericDetails = GenericDetailsBinding.bind(viewById1);
                        i = R.id.tl_search;
                        View viewById2 = ViewBindings.findChildViewById(view, i);
                        if (viewById2 != null) {
                            SearchBarBinding tlSearch = SearchBarBinding.bind(viewById2);

                            this.binding =    new ListScreenBinding((ConstraintLayout) root, clNoDataLayout, fab, root, rvPregnancy, tlGenericDetails, tlSearch, 3);
                            ConstraintLayout root1 = binding.getRoot();
                            Intrinsics.checkNotNullExpressionValue(root1, "binding.root");
                            return root1;
                        }
                    }
                }
            }
        }

        // Reached only when a required child is missing. For example, if rv_pregnancy were absent,
        // i would still hold its id and the message would name it.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Both arguments are required: checkNotNull throws if the bundle or the "fragmentData"
        // parcelable is missing.
        Bundle arguments = getArguments();
        MedicalCategoryEntity medicalCategoryEntity = null;


        if (arguments != null) {
            medicalCategoryEntity = (MedicalCategoryEntity) arguments.getParcelable("fragmentData");
        }
        Intrinsics.checkNotNull(medicalCategoryEntity);
        medicalCategory = medicalCategoryEntity;

        Bundle arguments2 = getArguments();
        Boolean fromRecommend = null;
        if (arguments2 != null) {
            // getBoolean returns false when the key is absent, so only a missing bundle leaves
            // this null and fails the check below.
            fromRecommend = arguments2.getBoolean("is_from_recommend", false);
        }
        Intrinsics.checkNotNull(fromRecommend);
        this.fromRecommend = fromRecommend;

        if (this.fromRecommend) {
            ViewUtils.prepareRecommendMode(getSafeContext());
        }

        // Inserts the category title into the view_all_generic format string to build the toolbar
        // title.
        String title = String.format(getSafeContext().getResources().getString(R.string.view_all_generic), medicalCategory.getTitle());
        Intrinsics.checkNotNullExpressionValue(title, "format(format, *args)");
        GenericDetailsBinding tlGenericDetails = binding.tlGenericDetails;
        Intrinsics.checkNotNullExpressionValue(tlGenericDetails, "binding.tlGenericDetails");
        setupToolbar(tlGenericDetails, title);

        binding.fab.applyButtonState(true);

        binding.fab.setOnClickListener(new ClickDispatcher(this, 3));

        Context ctx = getSafeContext();

       // The adapter starts with an empty list and receives the current priority-mode flag.
       adapter = new PregnancyListAdapter(ctx, androidx.activity.TextHelpers.checkedEmptyList(ctx, "requireContext"), false, isPriorityMode);
        // Orientation 1 is RecyclerView's vertical orientation; false keeps items in forward
        // order.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext(), 1, false));
        binding.recyclerView.setAdapter(adapter);

        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");

        // The provider is keyed on the activity, so fragments in the same activity share this
        // AlertViewModel instance.
        AlertViewModel viewModel = new ViewModelProvider(activity).get(AlertViewModel.class);
        this.viewModel = viewModel;

        // Must run after viewModel is assigned, since loadPregnancyList throws on a null
        // viewModel.
        loadPregnancyList();
        PregnancyListAdapter pregnancyListAdapter = this.adapter;
        if (pregnancyListAdapter != null) {
            pregnancyListAdapter.listener = this;
        }

        Intrinsics.checkNotNull(viewModel);
        PregnancyPresenter pregnancyPresenter = new PregnancyPresenter(this, viewModel);
        presenter = pregnancyPresenter;

        // Priority mode hides the add button; the same flag is sent to the details screen as
        // isReadOnlyAccess.
        if (isPriorityMode) {
            binding.fab.setVisibility(View.GONE);
        }

        PregnancyListFragment.SortListener listener2 = this;
        String ctgId = medicalCategory.getId();
        SearchBarBinding tlSearch = binding.tlSearch;
        Intrinsics.checkNotNullExpressionValue(tlSearch, "binding.tlSearch");
        // Wires the search row with empty initial text, the category id and this fragment as the
        // sort listener.
        bindSearchRow("", ctgId, listener2, tlSearch);
    }

    /**
     * Called from onViewCreated and onRefresh. Each call rebuilds the query, so sort preferences
     * saved since the last load take effect on the next refresh.
     */
    public final void loadPregnancyList() {
        AlertViewModel viewModel = this.viewModel;
        Intrinsics.checkNotNull(viewModel);

        SortPreferences sortPreferences = SortPreferences.INSTANCE;

        // dataReadType comes from the base class and must be set before loading; checkNotNull
        // throws otherwise.
        String readType = this.dataReadType;
        Intrinsics.checkNotNull(readType);

            // Both sort lookups are keyed by the category id and DOCTOR_VISIT_TITLE; the first
            // reads the ORDER_BY setting and the second reads SORT_TYPE.
            SimpleSQLiteQuery rawQuery = PregnancyQueries.INSTANCE.fetchDataWithUserAndCategoryIDQuery(
                    SessionUtils.getUserId(),
                    medicalCategory.getId(),
                    readType,
                    sortPreferences.searchBy(medicalCategory.getId(), sortPreferences.getDOCTOR_VISIT_TITLE(), sortPreferences.getORDER_BY(), getSafeContext()),
                    sortPreferences.searchBy(medicalCategory.getId(), sortPreferences.getDOCTOR_VISIT_TITLE(), sortPreferences.getSORT_TYPE(), getSafeContext())
            );
        Intrinsics.checkNotNullParameter(rawQuery, "rawQuery");

        PregnancyRepository repository = viewModel.repository;
        Objects.requireNonNull(repository);
        LiveData allDataWithLiveData = repository.dao.getAllDataWithLiveData(rawQuery);
        // The old observer is detached before the field is overwritten; once the reference is
        // replaced, the old LiveData could no longer be reached to remove it.
        if (pregnancyLiveData != null) {
            pregnancyLiveData.removeObservers(getViewLifecycleOwner());
        }
        pregnancyLiveData = allDataWithLiveData;
        if (allDataWithLiveData != null) {
            // The observer is bound to the fragment view lifecycle. Each call replaces the
            // observer on the previous query result.
            allDataWithLiveData.observe(getViewLifecycleOwner(), new CallbackDispatcher(this, 0));
        }

    }

    @Override
    public void showError(String msg) {
        Intrinsics.checkNotNullParameter(msg, "message");
        // Routes errors to the same dialog that showResult uses for a null entity.
        showEditNameDialog(msg);
    }

    @Override
    public void showSnackbar(String msg) {
        Intrinsics.checkNotNullParameter(msg, "message");
        // The snackbar is attached to this fragment's root view.
        ViewUtils.showSnackbar(msg,getView());
    }

    @Override
    public void showProgress(boolean b, String ste) {
        Intrinsics.checkNotNullParameter(ste, "message");
        showProgressBar(b, ste);
    }

    @Override
    public void showResult(PregnancyEntity entity, String msg, int resultCode) {
        // A null entity is treated as failure. On success, a full-screen bottom sheet shows the
        // message, and dismissing it finishes the host activity.
        if (entity == null) {
            showEditNameDialog(msg);
        } else {
            FullSnackbarBottomSheetFragment bottomSheet = new FullSnackbarBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putString("message", msg);
            bottomSheet.setArguments(bundle);

            bottomSheet.show(getChildFragmentManager(), bottomSheet.getTag());

            bottomSheet.dismissListener = () -> requireActivity().finish();
        }
    }

    @Override
    public void onRefresh() {
        // Re-runs the query so that new sort settings or data are applied.
        loadPregnancyList();
    }

    @Override
    public void onSearchChanged(String query) {
        // Each change posts its own filter run to the main thread after 50 ms, and earlier posts
        // are not cancelled. Posts with equal delays run in posting order, so the last query typed
        // is filtered last.
        Handler handler = new Handler(Looper.getMainLooper());
        // Guards against the adapter not being created yet.
        handler.postDelayed(() -> { if (adapter != null) adapter.getFilter().filter(String.valueOf(query)); }, 50L);
    }

    @Override
    public void onItemOpen(PregnancyEntity entity) {
        if (fromRecommend) {
            // Opened for picking a recommendation: hand the chosen id back to the caller
            Intent intent = new Intent();
            String recommendId = null;
            if (entity != null) {
                recommendId = entity.getId();
            }

            intent.putExtra("recommend_list_id", recommendId);
            // -1 is Activity.RESULT_OK; the chosen id, or null for a null entity, is sent in
            // "recommend_list_id".
            requireActivity().setResult(-1, intent);
            requireActivity().finish();
        } else {
            // GenericPageActivity receives the details layout id and isShowToolbar false, along
            // with the bundle built below.
            Intent intent = new Intent(requireActivity(), GenericPageActivity.class);
            intent.putExtra("fragmentLayoutId", R.layout.fragment_pregnancy_details);
            intent.putExtra("isShowToolbar", false);
            Bundle bundle = new Bundle();
            bundle.putParcelable("fragmentData", medicalCategory);
            bundle.putString("dataReadType", dataReadType);
            String idString = null;
            if (entity != null) {
                idString = entity.getId();
            }

            bundle.putString("_id", idString);
            String tag;
            if (entity != null) {
                tag = entity.getTag();
            } else {
                tag = null;
            }

            bundle.putString("tag", tag);
            // In priority mode the details screen opens read-only.
            bundle.putBoolean("isReadOnlyAccess", isPriorityMode);
            bundle.putString("generic_title", entity != null ? entity.getVisitTitle() : null);

            intent.putExtras(bundle);
            intent.putExtra("fragmentTitle", getSafeContext().getString(R.string.pregnancy));
            startActivity(intent);
        }
    }

    @Override
    public void onItemDelete(final PregnancyEntity item) {
        // A delete tap first shows a sheet that offers both edit and delete.
        final UpdateDeleteBottomSheetFragment sheet = new UpdateDeleteBottomSheetFragment();
        sheet.show(getChildFragmentManager(), sheet.getTag());
        sheet.listener = new UpdateDeleteBottomSheetFragment.ActionListener() {
            @Override
            public void onEdit() {
                Intent intent = new Intent(PregnancyListFragment.this.requireActivity(), GenericPageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("fragmentData", PregnancyListFragment.this.medicalCategory);
                PregnancyEntity entity = item;
                bundle.putString("_id", entity != null ? entity.getId() : null);
                bundle.putString("dataReadType", PregnancyListFragment.this.dataReadType);
                // Edit reuses the setup layout with isEdit true and the BASIC view type, and
                // passes the item's id and the read type.
                bundle.putBoolean("isEdit", true);
                bundle.putString("view_type", PregnancyQueries.PregnancyViewType.BASIC.name());

                intent.putExtra("fragmentLayoutId", R.layout.fragment_pregnancy_setup);
                intent.putExtra("fragmentTitle", PregnancyListFragment.this.getSafeContext().getString(R.string.edit_pregnancy));
                intent.putExtras(bundle);
                PregnancyListFragment.this.startActivity(intent);
            }

            @Override
            public void onDelete() {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(PregnancyListFragment.this.getSafeContext(), R.style.CustomMaterialDialog);
                String text = PregnancyListFragment.this.getResources().getString(R.string.delete);
                builder.setTitle(text);
                text = PregnancyListFragment.this.getResources().getString(R.string.are_you_sure);
                builder.setMessage(text);
                text = PregnancyListFragment.this.getString(R.string.ok);
                // Only the positive button deletes; DeleteConfirmListener receives this fragment
                // and the item.
                builder.setPositiveButton(text, new DeleteConfirmListener(PregnancyListFragment.this, item,7));
                text = PregnancyListFragment.this.getString(R.string.cancel);
                builder.setNegativeButton(text, DialogButtonListener.ACTION_10);
                builder.show();
            }
        };
    }

    @Override
    public void onItemEdit(PregnancyEntity entity) {

    }

    @Override
    public void onPause() {
        // Forwards the pause to the presenter after the base class has handled it.
        super.onPause();
        PregnancyView.PregnancyActions currentPresenter = this.presenter;
        if (currentPresenter != null) {
            currentPresenter.onPause();
        }

    }

    @Override
    public void onResume() {
        // Forwards the resume to the presenter after the base class has handled it.
        super.onResume();
        PregnancyView.PregnancyActions currentPresenter = this.presenter;
        if (currentPresenter != null) {
            currentPresenter.onResume();
        }

    }


}
