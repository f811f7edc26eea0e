package inc.techxonia.icemedicalreportsemergency.view.activity.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import app.data.queries.StoreQueries;
import app.events.ClickListener;
import app.store.StorePresenter;
import app.store.StoreView;
import app.ui.callback.CurrencyResultCallback;
import app.ui.dialog.DialogClickListener;
import app.ui.listeners.ViewUtils;
import app.util.AppUtils;
import app.viewmodel.TaskViewModel;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericBaseActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.CallOptionsBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.UpdateDeleteBottomSheetFragment;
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
public class StoreListActivity extends GenericBaseActivity implements StoreView, StoreListAdapter.StoreActionListener {

    public static final int DEFAULT_VALUE = 0;

    public DashboardBinding binding;
    public StoreListAdapter storeAdapter;
    public TaskViewModel viewModel;
    public StoreView.StoreActions actions;
    public boolean isFromRecommend;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarTitle.setText(getString(R.string.nearby_store));
        displayBack(true);
        displayDone(false);
        isFromRecommend = getIntent().getBooleanExtra("is_from_recommend", false);
        View list = getLayoutInflater().inflate(R.layout.activity_directory_list, (FrameLayout) findViewById(R.id.activityFragmentContainer), true);
        // The pharmacy list has no alert bar, so the binding holds no EmergencyAlertBinding.
        binding = new DashboardBinding(list.findViewById(R.id.list_root), NoDataLayoutBinding.bind(list.findViewById(R.id.cl_no_data_layout)),
                list.findViewById(R.id.fab), list.findViewById(R.id.cl_footer), list.findViewById(R.id.rv_list), null);
        viewModel = new ViewModelProvider(this).get(TaskViewModel.class);
        actions = new StorePresenter(this, viewModel);
        storeAdapter = new StoreListAdapter(this, new ArrayList<>(), this, isFromRecommend, true);
        binding.recyclerView.setAdapter(storeAdapter);
        binding.floatingButton.setVisibility(isFromRecommend ? View.GONE : View.VISIBLE);
        binding.floatingButton.setOnClickListener(new ClickListener(this, 2));
        viewModel.repository.dao.getAllDataWithLiveData(StoreQueries.fetchAllStoreData(SessionUtils.getUserId()))
                .observe(this, new CurrencyResultCallback(this, 0));
    }

    public void showEmptyState(String message, int icon, boolean show, NoDataLayoutBinding panel) {
        showBanner(message, icon, show, panel);
    }

    @Override
    public void onItemClick(StoreEntity store) {
        if (isFromRecommend) {
            Intent result = new Intent();
            result.putExtra("recommend_list_id", store.getId());
            setResult(Activity.RESULT_OK, result);
            finish();
            return;
        }
        openSetup(store);
    }

    @Override
    public void onStoreCall(StoreEntity store) {
        List numbers = AppUtils.joinNonEmpty(store.getCountryCode(), store.getMobileNumber(), store.getAltCountryCode(), store.getAltPhone());
        if (numbers.size() == 1) {
            ViewUtils.initTests(this, (String) numbers.get(0), false);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("phoneNumbers", new ArrayList<String>(numbers));
        CallOptionsBottomSheetFragment sheet = new CallOptionsBottomSheetFragment();
        sheet.setArguments(bundle);
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    @Override
    public void onItemOptionClick(StoreEntity store) {
        UpdateDeleteBottomSheetFragment sheet = new UpdateDeleteBottomSheetFragment();
        sheet.listener = new UpdateDeleteBottomSheetFragment.ActionListener() {
            @Override
            public void onDelete() {
                new MaterialAlertDialogBuilder(StoreListActivity.this, R.style.CustomMaterialDialog)
                        .setTitle(getString(R.string.delete))
                        .setMessage(getString(R.string.are_you_sure))
                        .setPositiveButton(getString(R.string.ok), new DialogClickListener(store, StoreListActivity.this, 1))
                        .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                        .show();
            }

            @Override
            public void onEdit() {
                openSetup(store);
            }
        };
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    private void openSetup(StoreEntity store) {
        Intent intent = new Intent(this, StoreSetupActivity.class);
        intent.putExtra("isEdit", true);
        intent.putExtra("id", store.getId());
        startActivity(intent);
    }

    @Override
    public void showResult(StoreEntity store, String message, int code) {
        ViewUtils.showSnackbar(message, binding.getRoot());
    }

    @Override
    public void showSnackbar(String message) {
        ViewUtils.showSnackbar(message, binding.getRoot());
    }

    @Override
    public void showError(String message) {
        showEditNameDialog(message);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (actions != null) {
            actions.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (actions != null) {
            actions.onResume();
        }
    }
}
