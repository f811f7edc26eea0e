/*
 * Lists the skin care entries for one medical category and routes what the user does with them.
 * onViewCreated reads the required category and recommend flag from the arguments, then sets up
 * the toolbar, add button, adapter and recycler. It then gets the activity-scoped
 * ContactViewModel, starts the first load, and creates the presenter and the search row.
 * loadSkinCareList builds a raw query from the session user, the category, dataReadType and the
 * stored sort preferences, then observes the result against the view lifecycle; refresh and search
 * go through it again. Item callbacks open an edit/delete sheet, hand a chosen id back in
 * recommend mode, or open the details screen.
 */
package app.skincare2;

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

import app.applock.FragmentCallback;
import app.base.SortableListFragment;
import app.camera.MultiTaskRunnable;
import app.category.MedicalCategoryEntity;
import app.data.queries.SkinCareQueries;
import app.data.queries.SortPreferences;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.listeners3.SkinCareAdapter;
import app.medical.ui.ClickHandler;
import app.skincare.SkinCareEntity;
import app.ui.dialog.DialogClickListener;
import app.ui.listeners.DialogButtonListener2;
import app.ui.listeners.ViewUtils;
import app.viewmodel.ContactViewModel;
import data.session.SessionUtils;
import androidx.sqlite.db.SimpleSQLiteQuery;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.UpdateDeleteBottomSheetFragment;
import pregnancy.CallbackDispatcher;
import skincare.SkinCarePresenter;
import skincare.SkinCareView;
import ui.binding.GenericDetailsBinding;
import ui.binding.ListScreenBinding;
import ui.binding.SearchBarBinding;
import ui.binding.NoDataLayoutBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public final class SkinCareListFragment extends SortableListFragment implements
        SkinCareAdapter.SkinCareListener,
        SkinCareView, SortableListFragment.SortListener {

    public SkinCareAdapter listAdapter;
    public MedicalCategoryEntity medicalCategoryEntity;
    /**
     * Typed as SkinCareCallback but holds the SkinCarePresenter; this fragment forwards onPause
     * and onResume to it.
     */
    public SkinCareView.SkinCareCallback presenter;
    public ListScreenBinding binding;
    /**
     * When true, tapping an item returns its id to the calling activity instead of opening
     * details.
     */
    public boolean isFromRecommend;
    public ContactViewModel viewModel;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Kept so the next load can remove the previous query's observers.
     */
    private LiveData currentListData;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_skin_care_list, container, false);
        int id;
        // As in the details screen, id tracks the last lookup so the exception names the missing
        // view.
        id = R.id.cl_no_data_layout;
        View noData = view.findViewById(id);
        if (noData != null) {
            NoDataLayoutBinding noDataLayout = NoDataLayoutBinding.bind(noData);
            id = R.id.fab;
            CustomFloatingButton fab = view.findViewById(id);
            if (fab != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                id = R.id.rv_skin_care;
                RecyclerView recyclerView = view.findViewById(id);
                if (recyclerView != null) {
                    id = R.id.tl_generic_details;
                    View details = view.findViewById(id);
                    if (details != null) {
                        GenericDetailsBinding genericDetails = GenericDetailsBinding.bind(details);
                        id = R.id.tl_search;
                        View search = view.findViewById(id);
                        if (search != null) {
                            SearchBarBinding searchBar = SearchBarBinding.bind(search);
                            binding = new ListScreenBinding(root, noDataLayout, fab, root, recyclerView, genericDetails, searchBar, 4);
                            ConstraintLayout constraintLayout = binding.getRoot();

                            return constraintLayout;
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // The category argument is required: with no arguments or no "fragmentData" entry,
        // requireNonNull throws.
        MedicalCategoryEntity category = arguments != null ? (MedicalCategoryEntity) arguments.getParcelable("fragmentData") : null;
        Objects.requireNonNull(category);
        medicalCategoryEntity = category;
        Bundle bundle = getArguments();
        // With arguments present a missing key gives false; with no arguments the Boolean is null
        // and the next line throws.
        Boolean fromRecommend = bundle != null ? bundle.getBoolean("is_from_recommend", false) : null;
        Objects.requireNonNull(fromRecommend);
        isFromRecommend = fromRecommend;
        if (isFromRecommend) {
            ViewUtils.showAddFloatingButton(getSafeContext());
        }
        GenericDetailsBinding genericDetails = binding.genericDetails;
        String format = String.format(getSafeContext().getResources().getString(R.string.view_all_generic), Arrays.copyOf(new Object[]{medicalCategoryEntity.getTitle()}, 1));
        setupToolbar(genericDetails, format);
        binding.fab.applyButtonState(true);
        binding.fab.setOnClickListener(new ClickHandler(this, 7));
        // Starts with an empty list; rows arrive later through the observer registered in
        // loadSkinCareList.
        listAdapter = new SkinCareAdapter(getSafeContext(), new ArrayList(), false, isPriorityMode);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext(), 1, false));
        binding.recyclerView.setAdapter(listAdapter);
        FragmentActivity viewModelStoreOwner = requireActivity();
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStoreOwner);
        // Scoped to the activity, so other fragments of the same activity get the same ViewModel
        // instance.
        viewModel = viewModelProvider.get(ContactViewModel.class);
        // Must run after viewModel is assigned, because loadSkinCareList requires it to be
        // non-null.
        loadSkinCareList();
        SkinCareAdapter skinCareAdapter = listAdapter;
        if (skinCareAdapter != null)
            skinCareAdapter.listener = (this);
        ContactViewModel contactViewModel = viewModel;
        Objects.requireNonNull(contactViewModel);
        // The presenter is built with this fragment as its view and the shared ViewModel, so its
        // messages come back through showMessage, showError and the other view methods below.
        presenter = new SkinCarePresenter(this, contactViewModel);
        // In priority mode the list is read-only, so the add button is hidden after it was set up
        // above.
        if (isPriorityMode) {
            binding.fab.setVisibility(View.GONE);
        }
        String MEDICAL_CATEGORY_ID = medicalCategoryEntity.getId();
        SearchBarBinding searchBar = binding.searchBar;
        // Starts the search row with an empty query for this category.
        bindSearchRow("", MEDICAL_CATEGORY_ID, this, searchBar);
    }

    /**
     * Builds a query from the session user id, the category id, dataReadType and two sort
     * preferences, then observes the result. Each call replaces the previous observer, which is
     * tied to the fragment's view lifecycle.
     */
    public final void loadSkinCareList() {
        ContactViewModel viewModel = this.viewModel;
        Objects.requireNonNull(viewModel);
        SkinCareQueries skinCareQueries = SkinCareQueries.INSTANCE;
        String userId = SessionUtils.getUserId();
        String MEDICAL_CATEGORY_ID = medicalCategoryEntity.getId();
        // dataReadType comes from the base fragment; the load throws if it has not been set.
        Objects.requireNonNull(dataReadType);
        String MEDICAL_CATEGORY_ID_1 = medicalCategoryEntity.getId();
        String DOCTOR_VISIT_TITLE = SortPreferences.INSTANCE.getDOCTOR_VISIT_TITLE();
        String ORDER_BY = SortPreferences.INSTANCE.getORDER_BY();
        Context requireContext = getSafeContext();
        // searchBy is called twice for this category, once with the ORDER_BY key and once with the
        // SORT_TYPE key, and both results are passed as the last two query arguments.
        String searchBy = SortPreferences.INSTANCE.searchBy(MEDICAL_CATEGORY_ID_1, DOCTOR_VISIT_TITLE, ORDER_BY, requireContext);
        String MEDICAL_CATEGORY_ID_2 = medicalCategoryEntity.getId();
        String DOCTOR_VISIT_TITLE_2 = SortPreferences.INSTANCE.getDOCTOR_VISIT_TITLE();
        String SORT_TYPE2 = SortPreferences.INSTANCE.getSORT_TYPE();
        Context requireContext2 = getSafeContext();
        SimpleSQLiteQuery rawQuery = skinCareQueries.fetchDataWithUserAndCategoryIDQuery(userId, MEDICAL_CATEGORY_ID, dataReadType, searchBy, SortPreferences.INSTANCE.searchBy(MEDICAL_CATEGORY_ID_2, DOCTOR_VISIT_TITLE_2, SORT_TYPE2, requireContext2));
        // Runs the raw query through the DAO directly. If it returns null, the previous observer
        // stays and the list keeps its current rows.
        LiveData allDataWithLiveData = viewModel.repository.dao.getAllDataWithLiveData(rawQuery);
        if (allDataWithLiveData != null) {
            // Removing the old observers means only the newest query updates the list; otherwise
            // an earlier query could still deliver stale rows after a sort or search change.
            if (currentListData != null) {
                currentListData.removeObservers(getViewLifecycleOwner());
            }
            currentListData = allDataWithLiveData;
            allDataWithLiveData.observe(getViewLifecycleOwner(), new FragmentCallback(this, 3));
        }
    }

    @Override
    public void onMoreClick(SkinCareEntity skinCareEntity2) {
        // The listener is assigned right after show(); the sheet is not yet on screen at that
        // point, so no tap can be missed.
        UpdateDeleteBottomSheetFragment medicationBottomView = new UpdateDeleteBottomSheetFragment();
        medicationBottomView.show(getChildFragmentManager(), medicationBottomView.getTag());
        medicationBottomView.listener = new UpdateDeleteBottomSheetFragment.ActionListener() {
            @Override
            public void onDelete() {

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getSafeContext(),
                        R.style.CustomMaterialDialog);
                String string2 = getResources().getString(R.string.delete);
                builder.setTitle(string2);
                String string1 = getResources().getString(R.string.are_you_sure);
                builder.setMessage(string1);
                // The OK handler receives this fragment and the entity; Cancel uses a shared
                // listener.
                builder.setPositiveButton(getString(R.string.ok), new DialogClickListener(SkinCareListFragment.this, skinCareEntity2, 10));
                builder.setNegativeButton(getString(R.string.cancel), DialogButtonListener2.ACTION_25);
                builder.show();

            }

            @Override
            public void onEdit() {

                // Editing reopens the setup form in GenericPageActivity with isEdit true, so its
                // save takes the onUpdated path. The entry id, category and dataReadType are
                // passed along with it.
                Intent intent = new Intent(requireActivity(), GenericPageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("fragmentData", medicalCategoryEntity);
                bundle.putString("_id", skinCareEntity2 != null ? skinCareEntity2.getId() : null);
                bundle.putString("dataReadType", dataReadType);
                bundle.putBoolean("isEdit", true);
                bundle.putString("view_type", SkinCareQueries.SkinCareViewType.BASIC.name());
                intent.putExtra("fragmentLayoutId", R.layout.fragment_skin_care_setup);
                intent.putExtra("fragmentTitle", getSafeContext().getString(R.string.edit_skin_care));
                intent.putExtras(bundle);
                startActivity(intent);

            }
        };

    }

    @Override
    public void onRemoveClick(SkinCareEntity skinCareEntity2) {
    }

    @Override
    public void onDetailsClick(SkinCareEntity skinCareEntity2) {
        // When opened to pick a recommendation, return the chosen id instead of opening the details
        if (isFromRecommend) {
            Intent intent = new Intent();
            // A null entity sends a null id; the result is still RESULT_OK.
            intent.putExtra("recommend_list_id", skinCareEntity2 != null ? skinCareEntity2.getId() : null);
            requireActivity().setResult(Activity.RESULT_OK, intent);
            requireActivity().finish();
        } else {
            Intent intent = new Intent(requireActivity(), GenericPageActivity.class);
            intent.putExtra("fragmentLayoutId", R.layout.fragment_skin_care_details);
            intent.putExtra("isShowToolbar", false);
            Bundle bundle = new Bundle();
            bundle.putParcelable("fragmentData", medicalCategoryEntity);
            bundle.putString("dataReadType", dataReadType);
            bundle.putString("_id", skinCareEntity2 != null ? skinCareEntity2.getId() : null);
            bundle.putString("tag", skinCareEntity2 != null ? skinCareEntity2.getTag() : null);
            // The list's priority mode is forwarded so the details screen opens read-only when
            // this list is.
            bundle.putBoolean("isReadOnlyAccess", isPriorityMode);
            // The details fragment uses "generic_title" as its toolbar title, falling back to the
            // category title.
            bundle.putString("generic_title", skinCareEntity2 != null ? skinCareEntity2.getSkinCareTitle() : null);
            intent.putExtras(bundle);
            intent.putExtra("fragmentTitle", getSafeContext().getString(R.string.skin_care));
            startActivity(intent);
        }
    }

    @Override
    public void showItemError(SkinCareEntity weightListEntity, String message, int position) {
        // With no entity the error is general and goes to the dialog; with an entity it is shown
        // in a bottom sheet carrying the message.
        if (weightListEntity == null) {
            showEditNameDialog(message);
        } else {
            FullSnackbarBottomSheetFragment bottomView = new FullSnackbarBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putString("message", message);
            bottomView.setArguments(bundle);
            bottomView.show(getChildFragmentManager(), bottomView.getTag());
            // Assigned after show(), like the edit/delete sheet above.
            bottomView.dismissListener = (new CallbackDispatcher(this, 6));
        }

    }

    @Override
    public void showMessage(String message) {
        // Anchored to this fragment's root view.
        ViewUtils.showSnackbarUtil(message, getView());
    }

    @Override
    public void showError(String message) {
        showEditNameDialog(message);
    }

    @Override
    public void showProgress(boolean isStatus, String message) {
        showProgressBar(isStatus, message);
    }

    @Override
    public void onRefresh() {
        loadSkinCareList();
    }

    @Override
    public void onSearchChanged(String query) {
        // Each search change posts its own runnable to the main thread after 50 ms; earlier posts
        // are not cancelled, so every keystroke still runs.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new MultiTaskRunnable(this, query, 26), 50);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Lifecycle events reach the presenter only once onViewCreated has created it.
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
