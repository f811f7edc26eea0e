/*
 * Wires the doctor list together. A DoctorViewModel from the ViewModelProvider backs both a
 * DoctorPresenter and a LiveData of the session user's doctors. Each update of that LiveData goes
 * to a CallbackDispatcher built with this activity and type 24. The adapter reports row taps, call
 * taps and more-icon taps to the listener methods below, which pass them to the base class's
 * pickOrOpen, call and showMoreSheet. The base DirectoryListActivity learns the presenter and the
 * form page through presenter() and setupPage().
 */
package inc.techxonia.icemedicalreportsemergency.view.activity.doctor;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import app.camera.CallbackDispatcher;
import app.data.queries.DoctorQuery;
import app.doctor.DoctorPresenter;
import app.doctor.DoctorView;
import app.events.ClickListener;
import app.ui.dialog.DialogClickListener;
import app.viewmodel.DoctorViewModel;
import base.LifecycleAware;
import data.session.SessionUtils;
import doctor.Doctor;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.adapter.home.DoctorListAdapter;
import inc.techxonia.icemedicalreportsemergency.view.base.DirectoryListActivity;
import ui.binding.DoctorListBinding;

/**
 * The user's doctors from doctor_table (More > Doctor). The add button opens DoctorSetupActivity
 * (ClickListener 1); a row's more icon offers edit and delete (DialogClickListener 0 confirms the
 * delete); the call action dials the doctor's number. Opened with "is_from_recommend" true, a tap on
 * a doctor returns its id as "recommend_list_id" instead.
 */
public class DoctorListActivity extends DirectoryListActivity implements DoctorView, DoctorListAdapter.DoctorActionListener {

    public static final int DEFAULT_VALUE = 0;

    public DoctorListBinding binding;
    public DoctorListAdapter doctorListAdapter;
    public DoctorViewModel viewModel;
    public DoctorView.DoctorActions actions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated into the container that showPage returns for the title and is
        // attached to it at once.
        binding = DoctorListBinding.inflate(getLayoutInflater(), showPage(R.string.doctors), true);
        // ViewModelProvider returns the same view model after a configuration change, so the
        // presenter and observer are rebuilt around surviving data.
        viewModel = new ViewModelProvider(this).get(DoctorViewModel.class);
        actions = new DoctorPresenter(this, viewModel);
        // Starts empty; rows arrive only through the LiveData observer below. isFromRecommend
        // comes from the base class.
        doctorListAdapter = new DoctorListAdapter(this, new ArrayList<>(), this, isFromRecommend, true);
        binding.recyclerView.setAdapter(doctorListAdapter);
        // In pick mode the add button is hidden, so the screen can only pick an existing doctor.
        binding.fab.setVisibility(isFromRecommend ? View.GONE : View.VISIBLE);
        binding.fab.applyButtonState(true);
        binding.fab.setOnClickListener(new ClickListener(this, 1));
        // The query uses the session user id read now; a later change of that id does not change
        // this list. The observer is bound to this activity's lifecycle.
        viewModel.observeDoctors(DoctorQuery.INSTANCE.fetchAllDoctorData(SessionUtils.getUserId()))
                .observe(this, new CallbackDispatcher(this, 24));
    }

    @Override
    protected LifecycleAware presenter() {
        return actions;
    }

    @Override
    protected Class<DoctorSetupActivity> setupPage() {
        return DoctorSetupActivity.class;
    }

    @Override
    public void onDoctorClick(Doctor doctor) {
        pickOrOpen(doctor.getId());
    }

    @Override
    public void onDoctorCall(Doctor doctor) {
        // Both the main and the alternate number go to the base class's call, which decides what
        // to dial.
        call(doctor.getCountryCode(), doctor.getMobileNumber(), doctor.getAltCountryCode(), doctor.getAltPhone());
    }

    @Override
    public void onDoctorMore(Doctor doctor) {
        // The confirm listener gets the doctor, this activity and type 0.
        showMoreSheet(doctor.getId(), new DialogClickListener(doctor, this, 0));
    }

    @Override
    public void showResult(Doctor doctor, String msg, int status) {
        showSnackbar(msg);
    }

    @Override
    public void showSuccess(String message) {
        showSnackbar(message);
    }
}
