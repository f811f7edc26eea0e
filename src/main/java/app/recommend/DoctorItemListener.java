/*
 * Handles doctor card actions in the recommended doctors carousel, following the same flow as
 * CallOptionsListener. A call gathers the doctor's numbers and either dials the only one directly
 * or lets the user pick from CallOptionsBottomSheetFragment. The more action forwards the doctor
 * and its id to ItemActionListener, and a plain click does nothing.
 */
package app.recommend;

import android.os.Bundle;

import inc.techxonia.icemedicalreportsemergency.view.adapter.home.DoctorListAdapter;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.CallOptionsBottomSheetFragment;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import doctor.Doctor;
import app.ui.listeners.ViewUtils;

public final class DoctorItemListener implements DoctorListAdapter.DoctorActionListener {
    public final RecommendListFragment.ItemActionListener listener;
    public final RecommendListFragment fragment;

    public DoctorItemListener(RecommendListFragment.ItemActionListener itemActionListener, RecommendListFragment recommendListFragment) {
        this.listener = itemActionListener;
        this.fragment = recommendListFragment;
    }

    @Override // DoctorListAdapter.DoctorActionListener
    public void onDoctorCall(Doctor doctor) {
        // Primary and alternate country code and number pairs are joined by AppUtils.joinNonEmpty,
        // and with a null doctor all four are null. The ArrayList cast below depends on that
        // return type.
        List numbers = AppUtils.joinNonEmpty(doctor != null ? doctor.getCountryCode() : null, doctor != null ? doctor.getMobileNumber() : null, doctor != null ? doctor.getAltCountryCode() : null, doctor != null ? doctor.getAltPhone() : null);
        if (numbers.size() == 1) {
            ViewUtils.initTests(this.fragment.getSafeContext(), (String) numbers.get(0), false);
            return;
        }
        // Zero numbers and several numbers both reach this branch, which shows the sheet on the
        // fragment's child fragment manager.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("phoneNumbers", (ArrayList) numbers);
        CallOptionsBottomSheetFragment callOptionsBottomSheetFragment = new CallOptionsBottomSheetFragment();
        callOptionsBottomSheetFragment.setArguments(bundle);
        callOptionsBottomSheetFragment.show(this.fragment.getChildFragmentManager(), callOptionsBottomSheetFragment.getTag());
    }

    @Override // DoctorListAdapter.DoctorActionListener
    public void onDoctorClick(Doctor doctor) {
    }

    @Override // DoctorListAdapter.DoctorActionListener
    public void onDoctorMore(Doctor doctor) {
        this.listener.onItemAction(doctor, doctor != null ? doctor.getId() : null);
    }
}
