/*
 * Wires the hospital list together. A HospitalRepository view model backs a HospitalPresenter. Its
 * inner dao gives a LiveData of the session user's hospitals, whose updates go to a MultiCallback
 * built with this activity and type 28. The adapter reports row taps, call taps and more-icon taps
 * to the listener methods below, which pass them to the base class's pickOrOpen, call and
 * showMoreSheet. The base DirectoryListActivity learns the presenter and the form page through
 * presenter() and setupPage().
 */
package inc.techxonia.icemedicalreportsemergency.view.activity.hospital;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import app.callback2.MultiCallback;
import app.clicks.ClickRouter;
import app.data.queries.HospitalQueries;
import app.dialog.DeleteConfirmListener;
import app.viewmodel.HospitalRepository;
import base.LifecycleAware;
import data.session.SessionUtils;
import hospital.HospitalPresenter;
import hospital.ReportView;
import hospitals.HospitalListAdapter;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.DirectoryListActivity;
import model.hospital.HospitalEntity;
import ui.binding.ActivityHospitalListBinding;
import ui.binding.NoDataLayoutBinding;

/**
 * The user's hospitals from hospital_table (More > Hospital). The add button opens
 * HospitalSetupActivity (ClickRouter 2); a row's more icon offers edit and delete
 * (DeleteConfirmListener 0 confirms the delete); the call action dials the hospital. Opened with
 * "is_from_recommend" true, a tap on a hospital returns its id as "recommend_list_id" instead.
 */
public class HospitalListActivity extends DirectoryListActivity implements ReportView, HospitalListAdapter.HospitalActionListener {

    public ActivityHospitalListBinding binding;
    public HospitalListAdapter adapter;
    public HospitalRepository hospitalRepository;
    public ReportView.RecordCallbacks recordCallbacks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHospitalListBinding.inflate(getLayoutInflater(), showPage(R.string.hospitals), true);
        // The same view model instance returns after a configuration change; presenter and
        // observer are rebuilt around it.
        hospitalRepository = new ViewModelProvider(this).get(HospitalRepository.class);
        recordCallbacks = new HospitalPresenter(this, hospitalRepository);
        // Starts empty; rows arrive only through the observer below. isFromRecommend comes from
        // the base class.
        adapter = new HospitalListAdapter(this, new ArrayList<>(), this, isFromRecommend, true);
        binding.recyclerView.setAdapter(adapter);
        // In pick mode the add button is hidden, so the screen can only pick an existing hospital.
        binding.fab.setVisibility(isFromRecommend ? View.GONE : View.VISIBLE);
        binding.fab.applyButtonState(true);
        binding.fab.setOnClickListener(new ClickRouter(this, 2));
        // The query reaches the dao through the view model's repository field and uses the session
        // user id read now; the observer is bound to this activity's lifecycle.
        hospitalRepository.repository.dao.getAllDataWithLiveData(HospitalQueries.INSTANCE.fetchAllHospitalData(SessionUtils.getUserId()))
                .observe(this, new MultiCallback(this, 28));
    }

    /**
     * Passes the empty-state values and the panel binding unchanged to the base class's
     * showBanner.
     */
    public void showEmptyView(String message, int icon, boolean show, NoDataLayoutBinding panel) {
        showBanner(message, icon, show, panel);
    }

    @Override
    protected LifecycleAware presenter() {
        return recordCallbacks;
    }

    @Override
    protected Class<HospitalSetupActivity> setupPage() {
        return HospitalSetupActivity.class;
    }

    @Override
    public void onSectionChanged(HospitalEntity hospital) {
        pickOrOpen(hospital.getId());
    }

    @Override
    public void onCallClicked(HospitalEntity hospital) {
        // Both the main and the alternate number go to the base class's call.
        call(hospital.getCountryCode(), hospital.getMobileNumber(), hospital.getAltCountryCode(), hospital.getAltPhone());
    }

    @Override
    public void onMoreClicked(HospitalEntity hospital) {
        // The confirm listener gets the hospital, this activity and type 0.
        showMoreSheet(hospital.getId(), new DeleteConfirmListener(hospital, this, 0));
    }

    @Override
    public void showWarning(HospitalEntity hospital, String message, int code) {
        showSnackbar(message);
    }

    @Override
    public void showMessage(String message) {
        showSnackbar(message);
    }
}
