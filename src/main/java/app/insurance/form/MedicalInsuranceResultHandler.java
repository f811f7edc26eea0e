/*
 * Serves MedicalInsuranceListFragment in two roles. As the LiveData observer it turns each query
 * result into either the empty state or a filled list in the fragment's adapter. As a bottom-sheet
 * dismiss listener it finishes the fragment's activity. It holds only the owning fragment, so both
 * roles act on that fragment's binding, adapter and activity, which must still exist when called.
 */
package app.insurance.form;

import androidx.lifecycle.Observer;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.FullSnackbarBottomSheetFragment;

import java.util.ArrayList;
import java.util.List;

import app.listeners.MedicalInsuranceAdapter;
import app.ui.listeners.IconMapper;
import kotlin.jvm.internal.Intrinsics;
import ui.binding.ListScreenBinding;

public final class MedicalInsuranceResultHandler implements Observer, FullSnackbarBottomSheetFragment.DismissListener {
    public final MedicalInsuranceListFragment owner;
    public MedicalInsuranceResultHandler(MedicalInsuranceListFragment medicalInsuranceListFragment) {
        super();
        this.owner = medicalInsuranceListFragment;
    }

    @Override
    public void onTimeout() {
        MedicalInsuranceListFragment medicalInsuranceListFragment = this.owner;
        int defaultValue = MedicalInsuranceListFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(medicalInsuranceListFragment, "this$0");
        medicalInsuranceListFragment.requireActivity().finish();
    }

    @Override
    public void onChanged(Object obj) {
        MedicalInsuranceListFragment medicalInsuranceListFragment = this.owner;
        List list = (List) obj;
        int defaultValue = MedicalInsuranceListFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(medicalInsuranceListFragment, "this$0");
        MedicalInsuranceAdapter medicalInsuranceAdapter;
        // An empty result shows the "nothing added" state and clears the list
        if (list != null ? list.isEmpty() : false) {
            String string = medicalInsuranceListFragment.getSafeContext().getString(R.string.no_medical_insurance_added);
            int icon = IconMapper.DEFAULT_RESOLVER.resolveDrawable(101);
            ListScreenBinding binding = medicalInsuranceListFragment.binding;
            Intrinsics.checkNotNull(binding);
            medicalInsuranceListFragment.showEmptyState(string, icon, true, binding.noDataLayout);
            medicalInsuranceAdapter = medicalInsuranceListFragment.adapter;
            Intrinsics.checkNotNull(medicalInsuranceAdapter);
            // A fresh empty list replaces the adapter's items, so previously shown records
            // disappear when the query comes back empty.
            list = new ArrayList();
        } else {
            // Hiding the empty state is wrapped so that any exception there, including the
            // NullPointerException from a null binding, is printed and the adapter is still
            // updated below.
            try {
                ListScreenBinding binding = medicalInsuranceListFragment.binding;
                Intrinsics.checkNotNull(binding);
                medicalInsuranceListFragment.showEmptyState("", -1, false, binding.noDataLayout);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            medicalInsuranceAdapter = medicalInsuranceListFragment.adapter;
            Intrinsics.checkNotNull(medicalInsuranceAdapter);
        }
        medicalInsuranceAdapter.replaceItems(list);
    }
}
