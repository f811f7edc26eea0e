/*
 * Fills the five view fields of a GeneralPractitionerAdapter row holder when that holder's
 * constructor calls ButterKnife.bind. It finds each view by resource id in the row layout and
 * casts it to its widget type.
 */
package inc.techxonia.icemedicalreportsemergency.view.adapter.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import inc.techxonia.icemedicalreportsemergency.R;

public class GeneralPractitionerAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * A missing id, or a view of the wrong type, makes the lookup throw with the quoted field
     * named, so the row fails as soon as it is created.
     */
    public GeneralPractitionerAdapter$ViewHolder_ViewBinding(GeneralPractitionerAdapter.ViewHolder holder, View view) {
        holder.tvDoctorName = Utils.castView(Utils.findRequiredView(view, R.id.tv_doctor_name, "field 'tvDoctorName'"), R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
        holder.tvDoctorDetails = Utils.castView(Utils.findRequiredView(view, R.id.tv_doctor_details, "field 'tvDoctorDetails'"), R.id.tv_doctor_details, "field 'tvDoctorDetails'", TextView.class);
        holder.ivDoctorImage = Utils.castView(Utils.findRequiredView(view, R.id.iv_doctor_image, "field 'ivDoctorImage'"), R.id.iv_doctor_image, "field 'ivDoctorImage'", CircleImageView.class);
        holder.tvCallDoctor = Utils.castView(Utils.findRequiredView(view, R.id.tv_call_doctor, "field 'tvCallDoctor'"), R.id.tv_call_doctor, "field 'tvCallDoctor'", TextView.class);
        holder.tvEmailDoctor = Utils.castView(Utils.findRequiredView(view, R.id.tv_email_doctor, "field 'tvEmailDoctor'"), R.id.tv_email_doctor, "field 'tvEmailDoctor'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
