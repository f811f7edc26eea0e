/*
 * Shows a list of doctors in a RecyclerView, one card per Doctor. For each row, onBindViewHolder
 * fills the name, designation and speciality texts. It builds a nested list of detail rows shown
 * through a fresh GenericListAdapter, resolves the doctor's photo and loads it into the round
 * image. It then wires the card, call and more controls to the DoctorActionListener. The list,
 * listener and hide flag are fixed at construction, and the adapter only reads the list by
 * position.
 */
package inc.techxonia.icemedicalreportsemergency.view.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import app.util.AppUtils;

import inc.techxonia.icemedicalreportsemergency.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.IconMapper;
import app.ui.listeners.IconTypeValues;
import app.ui.listeners.ViewUtils;

import app.data.queries.DoctorQuery;

import doctor.Doctor;
import details.DetailItem;

import data.session.SessionUtils;
import util.image.ImageSaver;
import ui.genericlist.GenericListAdapter;

public class DoctorListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<Doctor> items;
    /**
     * When true, every row hides the overflow icon; it is set once for the whole list.
     */
    public final boolean hideMoreIcon;

    public final DoctorActionListener listener;

    /**
     * The list is kept by reference, so the caller's later changes show once the adapter is
     * notified.
     */
    public DoctorListAdapter(Context context, List<Doctor> doctors, DoctorActionListener listener, boolean hideIcon, boolean unused) {
        this.context = context;
        this.items = doctors;
        this.listener = listener;
        this.hideMoreIcon = hideIcon;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself; the parent is
        // passed so the item layout's params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_doctor_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        Doctor doctor = items.get(position);

        vh.tvDoctorName.setText(AppUtils.orNotAvailable(doctor.getFullName()));
        vh.tvDesignation.setText(AppUtils.orNotAvailable(doctor.getDesignation()) + " , " + AppUtils.orNotAvailable(doctor.getMedicalSchool()));
        vh.tvSpeciality.setText(AppUtils.orNotAvailable(doctor.getSpeciality()));

        // Detail rows are added in a fixed order, which is the order they appear in: address,
        // email, phone, languages, hospital, experience. The number given to resolveDrawable picks
        // each row's icon.
        ArrayList<DetailItem> detailItems = new ArrayList<>();
        IconMapper.IconResolver resolver = IconMapper.DEFAULT_RESOLVER;

        detailItems.add(new DetailItem(resolver.resolveDrawable(1),
                context.getString(R.string.address),
                AppUtils.orNotAvailable(doctor.getAddress()), true, true, false));

        detailItems.add(new DetailItem(resolver.resolveDrawable(18),
                context.getString(R.string.email),
                AppUtils.orNotAvailable(doctor.getEmail()),
                true, true, false));

        List<String> phones = AppUtils.joinNonEmpty(
                doctor.getCountryCode(), doctor.getMobileNumber(),
                doctor.getAltCountryCode(), doctor.getAltPhone());

        // With no phone numbers, the call button is hidden and the phone row shows "N/A".
        // Visibility is set in both branches because holders are reused, and a button hidden for
        // an earlier row would otherwise stay hidden.
        if (phones.size() == 0) {
            vh.tvCall.setVisibility(View.GONE);
            detailItems.add(new DetailItem(resolver.resolveDrawable(2),
                    context.getString(R.string.phone_number),
                    "N/A",
                    true, true, false));
        } else {
            vh.tvCall.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            // Each number is followed by " / ", and the substring drops the last two characters,
            // "/ ". For phones A and B the builder holds "A / B / " and the row shows "A / B ".
            for (String phone : phones) {
                sb.append(phone).append(" / ");
            }
            detailItems.add(new DetailItem(IconMapper.DEFAULT_RESOLVER.resolveDrawable(2),
                    context.getString(R.string.phone_number),
                    sb.substring(0, sb.length() - 2),
                    true, true, false));
        }

        detailItems.add(new DetailItem(resolver.resolveDrawable(19),
                context.getString(R.string.languages),
                AppUtils.orNotAvailable(doctor.getLanguages()),
                true, true, false));

        detailItems.add(new DetailItem(resolver.resolveDrawable(11),
                context.getString(R.string.hospital),
                AppUtils.orNotAvailable(doctor.getHospitalName()),
                true, true, false));

        detailItems.add(new DetailItem(resolver.resolveDrawable(20),
                context.getString(R.string.experience),
                AppUtils.orNotAvailable(doctor.getWorkExperience()) + context.getString(R.string.years),
                true, true, false));

        // A new nested adapter is made on every bind, so the previous doctor's detail rows in this
        // holder are replaced, not appended to. Its list is cleared and refilled, then
        // notifyDataSetChanged redraws it.
        GenericListAdapter adapter = new GenericListAdapter(new ArrayList<>(), context);
        vh.rvDetails.setAdapter(adapter);
        adapter.items.clear();
        adapter.items.addAll(detailItems);
        adapter.notifyDataSetChanged();
        // A tap on a nested detail row reports the same doctor as a tap on the card.
        adapter.listener = () -> listener.onDoctorClick(doctor);

        // The photo source is the stored bytes plus, when the doctor has an image name, a remote
        // path built below; with no name the path stays empty. Both go to
        // ImageSaver.saveImageOrDefault, whose result is the path given to the loader.
        byte[] imgBytes = doctor.getImage();
        String doctorImage = doctor.getDoctorImage();
        String path = "";
        if (doctorImage != null && !doctorImage.isEmpty()) {
            String userId = SessionUtils.getUserId();
            String awsFullBaseURL = SessionUtils.getAWSFullBaseURL();
            String folder = "";
            // The folder comes from the fixed entry ICON_TYPES[1], so every row uses the same
            // folder. If that entry is 2, the path is base + userId + "/doctor/" + name. An
            // unmatched value leaves the folder empty, and the file then sits directly under the
            // user id.
            switch (IconTypeValues.ICON_TYPES[1]) {
                case 1:
                    folder = "profile/";
                    break;
                case 2:
                    folder = "doctor/";
                    break;
                case 3:
                    folder = "hospital/";
                    break;
                case 4:
                    folder = "store/";
                    break;
                case 5:
                    folder = "contacts/";
                    break;
                case 6:
                    folder = "documents/";
                    break;
                case 7:
                    folder = "scan_qrcode/";
                    break;
                default:
                    break;
            }
            // Remote location: base URL, user id, folder, file name
            path = awsFullBaseURL + userId + '/' + folder + doctorImage;
        }
        String savedPath = ImageSaver.saveImageOrDefault(imgBytes, path, context);
        long timestamp = doctor.getLastUpdateTime();

        // Passes the icon from DoctorQuery.getRespectiveIcon and the doctor's last update time to
        // the loader along with the path.
        ViewUtils.loadImage(context, savedPath, DoctorQuery.getRespectiveIcon(),
                vh.image, timestamp);

        // Listeners are replaced on every bind, so each lambda captures the doctor now at this
        // position rather than the holder's previous row.
        vh.icMore.setOnClickListener(v -> listener.onDoctorMore(doctor));
        vh.clBasicDetails.setOnClickListener(v -> listener.onDoctorClick(doctor));

        if (hideMoreIcon) vh.icMore.setVisibility(View.GONE);
        else vh.icMore.setVisibility(View.VISIBLE);

        vh.tvCall.setOnClickListener(v -> listener.onDoctorCall(doctor));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * This is an inner, non-static holder; ButterKnife.bind in the constructor fills the annotated
     * fields before any bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_doctor_name)
        public TextView tvDoctorName;

        @BindView(R.id.container)
        public ConstraintLayout container;

        @BindView(R.id.cl_basic_details)
        public ConstraintLayout clBasicDetails;

        @BindView(R.id.tv_designation)
        public TextView tvDesignation;

        @BindView(R.id.tv_speciality)
        public TextView tvSpeciality;

        @BindView(R.id.rv_details)
        public RecyclerView rvDetails;

        @BindView(R.id.tv_call)
        public TextView tvCall;

        @BindView(R.id.image)
        public CircleImageView image;

        @BindView(R.id.ic_more)
        public ImageView icMore;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Callbacks for row actions: a tap on the card or on a detail row, the call button, and the
     * more icon. Each receives the doctor of the row that was tapped.
     */
    public interface DoctorActionListener {
        void onDoctorClick(Doctor doctor);

        void onDoctorCall(Doctor doctor);

        void onDoctorMore(Doctor doctor);
    }
}
