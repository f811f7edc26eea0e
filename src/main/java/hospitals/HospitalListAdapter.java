package hospitals;

import android.content.Context;

import java.util.List;

import app.data.queries.HospitalQueries;
import app.util.AppUtils;
import inc.techxonia.icemedicalreportsemergency.view.adapter.PlaceListAdapter;
import model.hospital.HospitalEntity;

/**
 * Binds each hospital to an item_hospital_list row (PlaceListAdapter); its open, call and more actions go to the
 * listener.
 */
public class HospitalListAdapter extends PlaceListAdapter<HospitalEntity> {

    /**
     * The row itself (onSectionChanged), its call action and its more icon.
     */
    public interface HospitalActionListener {
        void onCallClicked(HospitalEntity hospital);

        void onSectionChanged(HospitalEntity hospital);

        void onMoreClicked(HospitalEntity hospital);
    }

    public final HospitalActionListener listener;

    /**
     * The last flag is not stored, as in DoctorListAdapter.
     */
    public HospitalListAdapter(Context context, List<HospitalEntity> hospitals, HospitalActionListener listener, boolean hideMoreIcon, boolean unused) {
        super(context, hospitals, hideMoreIcon);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HospitalEntity hospital = items.get(position);
        showPlace(holder, hospital.getHospitalName(), hospital.getAddress(), hospital.getEmail(),
                AppUtils.joinNonEmpty(hospital.getCountryCode(), hospital.getMobileNumber(), hospital.getAltCountryCode(), hospital.getAltPhone()),
                hospital.getOpeningTime(), hospital.getClosingTime(), hospital.getImage(), "hospital", hospital.getHospitalImage(),
                HospitalQueries.INSTANCE.getRespectiveIcon(), hospital.getLastUpdateTime(), () -> listener.onSectionChanged(hospital));
        holder.container.setOnClickListener(v -> listener.onSectionChanged(hospital));
        holder.tvCall.setOnClickListener(v -> listener.onCallClicked(hospital));
        holder.icMore.setOnClickListener(v -> listener.onMoreClicked(hospital));
    }
}
