/*
 * Builds the pharmacy list page on top of DirectoryListActivity. onCreate inflates the shared list
 * layout into the container that showPage returns, attaches a StoreListAdapter to the recycler
 * view, and observes a LiveData query of the signed-in user's store rows through a
 * CurrencyResultCallback. Row events come back through StoreActionListener and go to the base
 * class's pickOrOpen, call and showMoreSheet helpers. The StorePresenter built here is returned by
 * presenter(), so the base class can forward pause and resume to it, and its results appear as
 * snackbars through showResult.
 */
package inc.techxonia.icemedicalreportsemergency.view.activity.store;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import app.data.queries.StoreQueries;
import app.events.ClickListener;
import app.store.StorePresenter;
import app.store.StoreView;
import app.ui.callback.CurrencyResultCallback;
import app.ui.dialog.DialogClickListener;
import app.viewmodel.TaskViewModel;
import base.LifecycleAware;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.DirectoryListActivity;
import inc.techxonia.icemedicalreportsemergency.view.adapter.store.StoreListAdapter;
import store.StoreEntity;
import ui.binding.DashboardBinding;
import ui.binding.NoDataLayoutBinding;

/**
 * The user's pharmacies from store_table (More > Pharmacy). The add button opens
 * StoreSetupActivity (ClickListener 2); a row's more icon offers edit and delete
 * (DialogClickListener 1 confirms the delete); the call action dials the pharmacy. Opened with
 * "is_from_recommend" true, a tap on a pharmacy returns its id as "recommend_list_id" instead.
 */
public class StoreListActivity extends DirectoryListActivity implements StoreView, StoreListAdapter.StoreActionListener {

    public static final int DEFAULT_VALUE = 0;

    public DashboardBinding binding;
    public StoreListAdapter storeAdapter;
    public TaskViewModel viewModel;
    public StoreView.StoreActions actions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showPage must run before anything reads isFromRecommend, because showPage sets that flag
        // from the intent. With attachToRoot true, inflate returns the container itself, so the
        // findViewById calls below search the list that was just inflated into it.
        View list = getLayoutInflater().inflate(R.layout.activity_directory_list, showPage(R.string.nearby_store), true);
        // The pharmacy list has no alert bar, so the binding holds no EmergencyAlertBinding.
        binding = new DashboardBinding(list.findViewById(R.id.list_root), NoDataLayoutBinding.bind(list.findViewById(R.id.cl_no_data_layout)),
                list.findViewById(R.id.fab), list.findViewById(R.id.cl_footer), list.findViewById(R.id.rv_list), null);
        // The ViewModel is scoped to this activity, so the same instance serves both the presenter
        // and the query below.
        viewModel = new ViewModelProvider(this).get(TaskViewModel.class);
        actions = new StorePresenter(this, viewModel);
        // isFromRecommend becomes the adapter's hideMoreIcon, so in picking mode rows show no edit
        // or delete icon. The list starts empty.
        storeAdapter = new StoreListAdapter(this, new ArrayList<>(), this, isFromRecommend, true);
        binding.recyclerView.setAdapter(storeAdapter);
        // In picking mode nothing can be added, so the add button is hidden.
        binding.floatingButton.setVisibility(isFromRecommend ? View.GONE : View.VISIBLE);
        binding.floatingButton.applyButtonState(true);
        binding.floatingButton.setOnClickListener(new ClickListener(this, 2));
        // The query uses the current session's user id. observe is tied to this activity's
        // lifecycle, so no results arrive after it is destroyed.
        viewModel.repository.dao.getAllDataWithLiveData(StoreQueries.fetchAllStoreData(SessionUtils.getUserId()))
                .observe(this, new CurrencyResultCallback(this, 0));
    }

    /**
     * Only passes through to the base class's showBanner with the same arguments.
     */
    public void showEmptyState(String message, int icon, boolean show, NoDataLayoutBinding panel) {
        showBanner(message, icon, show, panel);
    }

    @Override
    protected LifecycleAware presenter() {
        return actions;
    }

    @Override
    protected Class<StoreSetupActivity> setupPage() {
        return StoreSetupActivity.class;
    }

    /**
     * In picking mode this returns the id and finishes. Otherwise it opens StoreSetupActivity with
     * "isEdit" and "id".
     */
    @Override
    public void onItemClick(StoreEntity store) {
        pickOrOpen(store.getId());
    }

    @Override
    public void onStoreCall(StoreEntity store) {
        // A single non-empty number is dialled at once; two numbers open the call-options sheet.
        call(store.getCountryCode(), store.getMobileNumber(), store.getAltCountryCode(), store.getAltPhone());
    }

    @Override
    public void onItemOptionClick(StoreEntity store) {
        showMoreSheet(store.getId(), new DialogClickListener(store, this, 1));
    }

    /**
     * store and code are ignored; only the message is shown.
     */
    @Override
    public void showResult(StoreEntity store, String message, int code) {
        showSnackbar(message);
    }
}
