package inc.techxonia.icemedicalreportsemergency.view.activity.doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import app.camera.CallbackDispatcher;
import app.data.queries.DoctorQuery;
import app.doctor.DoctorPresenter;
import app.doctor.DoctorView;
import app.events.ClickListener;
import app.ui.dialog.DialogClickListener;
import app.ui.listeners.ViewUtils;
import app.util.AppUtils;
import app.viewmodel.DoctorViewModel;
import data.session.SessionUtils;
import doctor.Doctor;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.adapter.home.DoctorListAdapter;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericBaseActivity;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.CallOptionsBottomSheetFragment;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.UpdateDeleteBottomSheetFragment;
import ui.binding.DoctorListBinding;

/**
 * The user's doctors from doctor_table (More > Doctor). The add button opens DoctorSetupActivity
 * (ClickListener 1); a row's more icon offers edit and delete (DialogClickListener 0 confirms the
 * delete); the call action dials the doctor's number. Opened with "is_from_recommend" true, a tap on
 * a doctor returns its id as "recommend_list_id" instead.
 */
public class DoctorListActivity extends GenericBaseActivity implements DoctorView, DoctorListAdapter.DoctorActionListener {

    public static final int DEFAULT_VALUE = 0;

    public DoctorListBinding binding;
    public DoctorListAdapter doctorListAdapter;
    public DoctorViewModel viewModel;
    public DoctorView.DoctorActions actions;
    public boolean isFromRecommend;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarTitle.setText(getString(R.string.doctors));
        displayBack(true);
        displayDone(false);
        isFromRecommend = getIntent().getBooleanExtra("is_from_recommend", false);
        binding = DoctorListBinding.inflate(getLayoutInflater(), (FrameLayout) findViewById(R.id.activityFragmentContainer), true);
        viewModel = new ViewModelProvider(this).get(DoctorViewModel.class);
        actions = new DoctorPresenter(this, viewModel);
        doctorListAdapter = new DoctorListAdapter(this, new ArrayList<>(), this, isFromRecommend, true);
        binding.recyclerView.setAdapter(doctorListAdapter);
        binding.fab.setVisibility(isFromRecommend ? View.GONE : View.VISIBLE);
        binding.fab.setOnClickListener(new ClickListener(this, 1));
        viewModel.observeDoctors(DoctorQuery.INSTANCE.fetchAllDoctorData(SessionUtils.getUserId()))
                .observe(this, new CallbackDispatcher(this, 24));
    }

    @Override
    public void onDoctorClick(Doctor doctor) {
        if (isFromRecommend) {
            Intent result = new Intent();
            result.putExtra("recommend_list_id", doctor.getId());
            setResult(Activity.RESULT_OK, result);
            finish();
            return;
        }
        openSetup(doctor);
    }

    @Override
    public void onDoctorCall(Doctor doctor) {
        List numbers = AppUtils.joinNonEmpty(doctor.getCountryCode(), doctor.getMobileNumber(), doctor.getAltCountryCode(), doctor.getAltPhone());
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
    public void onDoctorMore(Doctor doctor) {
        UpdateDeleteBottomSheetFragment sheet = new UpdateDeleteBottomSheetFragment();
        sheet.listener = new UpdateDeleteBottomSheetFragment.ActionListener() {
            @Override
            public void onDelete() {
                new MaterialAlertDialogBuilder(DoctorListActivity.this, R.style.CustomMaterialDialog)
                        .setTitle(getString(R.string.delete))
                        .setMessage(getString(R.string.are_you_sure))
                        .setPositiveButton(getString(R.string.ok), new DialogClickListener(doctor, DoctorListActivity.this, 0))
                        .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                        .show();
            }

            @Override
            public void onEdit() {
                openSetup(doctor);
            }
        };
        sheet.show(getSupportFragmentManager(), sheet.getTag());
    }

    private void openSetup(Doctor doctor) {
        Intent intent = new Intent(this, DoctorSetupActivity.class);
        intent.putExtra("isEdit", true);
        intent.putExtra("id", doctor.getId());
        startActivity(intent);
    }

    @Override
    public void showResult(Doctor doctor, String msg, int status) {
        ViewUtils.showSnackbar(msg, binding.getRoot());
    }

    @Override
    public void showSuccess(String message) {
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
