/*
 * Handles hospital row actions in the recommended list. A call click gathers the hospital's
 * primary and alternate numbers, then dials directly when there is exactly one or opens
 * CallOptionsBottomSheetFragment to choose among them. The more action is forwarded to the shared
 * ItemActionListener with the hospital's id, and section changes do nothing.
 */
package app.recommend;

import android.os.Bundle;

import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.CallOptionsBottomSheetFragment;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import model.hospital.HospitalEntity;
import hospitals.HospitalListAdapter;
import app.ui.listeners.ViewUtils;

public final class CallOptionsListener implements HospitalListAdapter.HospitalActionListener {
    public final RecommendListFragment.ItemActionListener listener;
    /**
     * Supplies the context for dialling and the child fragment manager that the bottom sheet is
     * shown with.
     */
    public final RecommendListFragment fragment;

    public CallOptionsListener(RecommendListFragment.ItemActionListener itemActionListener, RecommendListFragment recommendListFragment) {
        this.listener = itemActionListener;
        this.fragment = recommendListFragment;
    }

    @Override // hospitals.HospitalListAdapter.HospitalActionListener
    public void onCallClicked(HospitalEntity hospital) {
        // Country code and number pairs go to AppUtils.joinNonEmpty, and a null hospital passes
        // four nulls. The ArrayList cast below needs the result to actually be an ArrayList.
        List numbers = AppUtils.joinNonEmpty(hospital != null ? hospital.getCountryCode() : null, hospital != null ? hospital.getMobileNumber() : null, hospital != null ? hospital.getAltCountryCode() : null, hospital != null ? hospital.getAltPhone() : null);
        if (numbers.size() == 1) {
            ViewUtils.initTests(this.fragment.getSafeContext(), (String) numbers.get(0), false);
            return;
        }
        // Any count other than one, zero included, reaches this branch and opens the chooser sheet
        // with the numbers under "phoneNumbers".
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("phoneNumbers", (ArrayList) numbers);
        CallOptionsBottomSheetFragment callOptionsBottomSheetFragment = new CallOptionsBottomSheetFragment();
        callOptionsBottomSheetFragment.setArguments(bundle);
        callOptionsBottomSheetFragment.show(this.fragment.getChildFragmentManager(), callOptionsBottomSheetFragment.getTag());
    }

    @Override // hospitals.HospitalListAdapter.HospitalActionListener
    public void onSectionChanged(HospitalEntity hospital) {
    }

    @Override // hospitals.HospitalListAdapter.HospitalActionListener
    public void onMoreClicked(HospitalEntity hospital) {
        this.listener.onItemAction(hospital, hospital != null ? hospital.getId() : null);
    }
}
