/*
 * Shows general practitioners as a RecyclerView list, one Doctor per row. onBindViewHolder puts
 * the name and a two-line speciality and designation text on the row. It resolves the photo from
 * stored bytes or a remote path and loads it into the round image. It also attaches email and call
 * click handlers that receive this adapter and the row's doctor. The doctor list and listener are
 * set once in the constructor.
 */
package inc.techxonia.icemedicalreportsemergency.view.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import inc.techxonia.icemedicalreportsemergency.R;

import java.util.List;

import app.ui.listeners.ViewClickListener;
import app.ui.listeners.ViewUtils;

import app.search.ClickActionListener;

import app.data.queries.DoctorQuery;

import doctor.Doctor;

import data.session.SessionUtils;
import util.image.ImageSaver;
import app.ui.listeners.IconTypeValues;

public class GeneralPractitionerAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Kept by reference; getItemCount and onBindViewHolder read it directly.
     */
    public final List<Doctor> doctors;
    public final GeneralPractitionerListener listener;

    public GeneralPractitionerAdapter(Context context, List<Doctor> doctors, GeneralPractitionerListener listener) {
        this.context = context;
        this.doctors = doctors;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.general_parctitioner_item_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ViewHolder vh = (ViewHolder) holder;
        Doctor d = doctors.get(pos);
        vh.tvDoctorName.setText(d.getFullName());
        // Unlike DoctorListAdapter, these texts are set as they come, with no not-available
        // substitute.
        vh.tvDoctorDetails.setText(d.getSpeciality() + "\n" + d.getDesignation());

        byte[] imgBytes = d.getImage();
        String rel = d.getDoctorImage();
        String imgPath = "";
        // Built the same way as in DoctorListAdapter. The fixed entry ICON_TYPES[1] picks one
        // folder for every row, and an unmatched value leaves it empty.
        if (rel != null && !rel.isEmpty()) {
            String userId = SessionUtils.getUserId();
            String awsFullBaseURL = SessionUtils.getAWSFullBaseURL();
            String folder = "";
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
            imgPath = awsFullBaseURL + userId + '/' + folder + rel;
        }
        // An empty imgPath means the doctor has no image name. ImageSaver.saveImageOrDefault gets
        // the bytes and the path and returns the source that is passed to the loader with the
        // update time.
        String savedImg = ImageSaver.saveImageOrDefault(imgBytes, imgPath, context);
        long ts = d.getLastUpdateTime();

        ViewUtils.loadImage(context, savedImg, DoctorQuery.getRespectiveIcon(), vh.ivDoctorImage, ts);

        // The handlers are rebuilt on each bind so they carry this row's doctor. The email handler
        // gets code 8 and the call handler gets code 9.
        vh.tvEmailDoctor.setOnClickListener(new ViewClickListener(this, d, 8));
        vh.tvCallDoctor.setOnClickListener(new ClickActionListener(this, d, 9));
    }

    @Override
    public int getItemCount() {
        return doctors.size();
    }

    public interface GeneralPractitionerListener {
    }

    /**
     * Static holder; ButterKnife.bind fills its five annotated views in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_doctor_name)
        public TextView tvDoctorName;

        @BindView(R.id.tv_doctor_details)
        public TextView tvDoctorDetails;

        @BindView(R.id.iv_doctor_image)
        public CircleImageView ivDoctorImage;

        @BindView(R.id.tv_call_doctor)
        public TextView tvCallDoctor;

        @BindView(R.id.tv_email_doctor)
        public TextView tvEmailDoctor;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
