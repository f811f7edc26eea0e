package inc.techxonia.icemedicalreportsemergency.view.activity.hospital;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import app.callback2.MultiCallback;
import app.clicks.ClickRouter;
import app.data.queries.HospitalQueries;
import app.dialog.DeleteConfirmListener;
import app.ui.listeners.ViewUtils;
import app.util.AppUtils;
import app.viewmodel.HospitalRepository;
import data.session.SessionUtils;
import hospital.HospitalPresenter;
import hospital.ReportView;
import hospitals.HospitalListAdapter;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericBaseActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.CallOptionsBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.UpdateDeleteBottomSheetFragment;
import model.hospital.HospitalEntity;
import ui.binding.ActivityHospitalListBinding;
import ui.binding.NoDataLayoutBinding;

/**
 * The user's hospitals from hospital_table (More > Hospital). The add button opens
 * HospitalSetupActivity (ClickRouter 2); a row's more icon offers edit and delete
 * (DeleteConfirmListener 0 confirms the delete); the call action dials the hospital. Opened with
 * "is_from_recommend" true, a tap on a hospital returns its id as "recommend_list_id" instead.
 */
public class HospitalListActivity extends GenericBaseActivity implements ReportView, HospitalListAdapter.HospitalActionListener {

    public ActivityHospitalListBinding binding;
    public HospitalListAdapter adapter;
    public HospitalRepository hospitalRepository;
    public ReportView.RecordCallbacks recordCallbacks;
    public boolean isFromRecommend;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarTitle.setText(getString(R.string.hospitals));
        displayBack(true);
        displayDone(false);
        isFromRecommend = getIntent().getBooleanExtra("is_from_recommend", false);
        binding = ActivityHospitalListBinding.inflate(getLayoutInflater(), (FrameLayout) findViewById(R.id.activityFragmentContainer), true);
        hospitalRepository = new ViewModelProvider(this).get(HospitalRepository.class);
        recordCallbacks = new HospitalPresenter(this, hospitalRepository);
        adapter = new HospitalListAdapter(this, new ArrayList<>(), this, isFromRecommend, true);
        binding.recyclerView.setAdapter(adapter);
        binding.fab.setVisibility(isFromRecommend ? View.GONE : View.VISIBLE);
        binding.fab.setOnClickListener(new ClickRouter(this, 2));
        hospitalRepository.repository.dao.getAllDataWithLiveData(HospitalQueries.INSTANCE.fetchAllHospitalData(SessionUtils.getUserId()))
                .observe(this, new MultiCallback(this, 28));
    }

    public void showEmptyView(String message, int icon, boolean show, NoDataLayoutBinding panel) {
        showBanner(message, icon, show, panel);
    }

    @Override
    public void onSectionChanged(HospitalEntity hospital) {
        if (isFromRecommend) {
            Intent result = new Intent();
            result.putExtra("recommend_list_id", hospital.getId());
            setResult(Activity.RESULT_OK, result);
            finish();
            return;
        }
        openSetup(hospital);
    }

    @Override
    public void onCallClicked(HospitalEntity hospital) {
        List numbers = AppUtils.joinNonEmpty(hospital.getCountryCode(), hospital.getMobileNumber(), hospital.getAltCountryCode(), hospital.getAltPhone());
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
    public void onMoreClicked(HospitalEntity hospital) {
        UpdateDeleteBottomSheetFragment sheet = new UpdateDeleteBottomSheetFragment();
        sheet.listener = new UpdateDeleteBottomSheetFragment.ActionListener() {
            @Override
            public void onDelete() {
                new MaterialAlertDialogBuilder(HospitalListActivity.this, R.style.CustomMaterialDialog)
                        .setTitle(getString(R.string.delete))
                        .setMessage(getString(R.string.are_you_sure))
                        .setPositiveButton(getString(R.string.ok), new DeleteConfirmListener(hospital, HospitalListActivity.this, 0))
                        .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                        .show();
            }

            @Override
            public void onEdit() {
                openSetup(hospital);
            }
        };
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    private void openSetup(HospitalEntity hospital) {
        Intent intent = new Intent(this, HospitalSetupActivity.class);
        intent.putExtra("isEdit", true);
        intent.putExtra("id", hospital.getId());
        startActivity(intent);
    }

    @Override
    public void showWarning(HospitalEntity hospital, String message, int code) {
        ViewUtils.showSnackbar(message, binding.getRoot());
    }

    @Override
    public void showMessage(String message) {
        ViewUtils.showSnackbar(message, binding.getRoot());
    }

    @Override
    public void showError(String message) {
        showEditNameDialog(message);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (recordCallbacks != null) {
            recordCallbacks.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (recordCallbacks != null) {
            recordCallbacks.onResume();
        }
    }
}
