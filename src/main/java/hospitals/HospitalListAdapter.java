package hospitals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.data.queries.HospitalQueries;
import app.ui.listeners.IconMapper;
import app.ui.listeners.ViewUtils;
import app.util.AppUtils;
import data.session.SessionUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import details.DetailItem;
import inc.techxonia.icemedicalreportsemergency.R;
import model.hospital.HospitalEntity;
import ui.genericlist.GenericListAdapter;
import util.image.ImageSaver;

/**
 * Binds each hospital to an item_hospital_list row: the name, a nested list of address, e-mail,
 * phones and opening hours, a photo, and call, more and open actions that go to the listener.
 */
public class HospitalListAdapter extends RecyclerView.Adapter<HospitalListAdapter.ViewHolder> {

    /**
     * The row itself (onSectionChanged), its call action and its more icon.
     */
    public interface HospitalActionListener {
        void onCallClicked(HospitalEntity hospital);

        void onSectionChanged(HospitalEntity hospital);

        void onMoreClicked(HospitalEntity hospital);
    }

    public final Context context;
    public final List<HospitalEntity> items;
    public final HospitalActionListener listener;
    public final boolean hideMoreIcon;

    /**
     * The last flag is not stored, as in DoctorListAdapter.
     */
    public HospitalListAdapter(Context context, List<HospitalEntity> hospitals, HospitalActionListener listener, boolean hideMoreIcon, boolean unused) {
        this.context = context;
        this.items = hospitals;
        this.listener = listener;
        this.hideMoreIcon = hideMoreIcon;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hospital_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HospitalEntity hospital = items.get(position);
        holder.tvName.setText(AppUtils.orNotAvailable(hospital.getHospitalName()));

        IconMapper.IconResolver resolver = IconMapper.DEFAULT_RESOLVER;
        List<DetailItem> details = new ArrayList<>();
        details.add(new DetailItem(resolver.resolveDrawable(1), context.getString(R.string.address),
                AppUtils.orNotAvailable(hospital.getAddress()), true, true, false));
        details.add(new DetailItem(resolver.resolveDrawable(18), context.getString(R.string.email),
                AppUtils.orNotAvailable(hospital.getEmail()), true, true, false));
        List<String> phones = AppUtils.joinNonEmpty(hospital.getCountryCode(), hospital.getMobileNumber(),
                hospital.getAltCountryCode(), hospital.getAltPhone());
        holder.tvCall.setVisibility(phones.isEmpty() ? View.GONE : View.VISIBLE);
        details.add(new DetailItem(resolver.resolveDrawable(2), context.getString(R.string.phone_number),
                phones.isEmpty() ? "N/A" : String.join(" / ", phones), true, true, false));
        details.add(new DetailItem(resolver.resolveDrawable(41), context.getString(R.string.open_time),
                AppUtils.orNotAvailable(hospital.getOpeningTime()) + " - " + AppUtils.orNotAvailable(hospital.getClosingTime()),
                true, true, false));

        GenericListAdapter detailAdapter = new GenericListAdapter(new ArrayList<>(), context);
        holder.rvDetails.setAdapter(detailAdapter);
        detailAdapter.items.addAll(details);
        detailAdapter.notifyDataSetChanged();
        detailAdapter.listener = () -> listener.onSectionChanged(hospital);

        String imageName = hospital.getHospitalImage();
        String path = imageName == null || imageName.isEmpty() ? ""
                : SessionUtils.getAWSFullBaseURL() + SessionUtils.getUserId() + "/hospital/" + imageName;
        ViewUtils.loadImage(context, ImageSaver.saveImageOrDefault(hospital.getImage(), path, context),
                HospitalQueries.INSTANCE.getRespectiveIcon(), holder.image, hospital.getLastUpdateTime());

        holder.container.setOnClickListener(v -> listener.onSectionChanged(hospital));
        holder.tvCall.setOnClickListener(v -> listener.onCallClicked(hospital));
        holder.icMore.setOnClickListener(v -> listener.onMoreClicked(hospital));
        holder.icMore.setVisibility(hideMoreIcon ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View container;
        public final TextView tvName;
        public final RecyclerView rvDetails;
        public final TextView tvCall;
        public final CircleImageView image;
        public final ImageView icMore;

        public ViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.container);
            tvName = view.findViewById(R.id.tv_name);
            rvDetails = view.findViewById(R.id.rv_details);
            tvCall = view.findViewById(R.id.tv_call);
            image = view.findViewById(R.id.image);
            icMore = view.findViewById(R.id.ic_more);
        }
    }
}
