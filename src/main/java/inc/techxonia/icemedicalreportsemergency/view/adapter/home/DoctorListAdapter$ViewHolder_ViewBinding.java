/*
 * Fills the nine view fields of a DoctorListAdapter row holder from the row's inflated layout,
 * looking each one up by its resource id and casting it to the field's widget type. The adapter's
 * ViewHolder constructor starts this binding through ButterKnife.bind, so every field is set
 * before onBindViewHolder reads it.
 */
package inc.techxonia.icemedicalreportsemergency.view.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import inc.techxonia.icemedicalreportsemergency.R;

public class DoctorListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup uses ButterKnife's required-view check. If an id is missing from the layout or
     * its view has another type, the call throws with the quoted field name in its message. A
     * layout change that drops or retypes a view therefore fails as soon as the row is created.
     */
    public DoctorListAdapter$ViewHolder_ViewBinding(DoctorListAdapter.ViewHolder holder, View view) {
        holder.tvDoctorName = Utils.castView(Utils.findRequiredView(view, R.id.tv_doctor_name, "field 'tvDoctorName'"), R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
        holder.container = Utils.castView(Utils.findRequiredView(view, R.id.container, "field 'container'"), R.id.container, "field 'container'", ConstraintLayout.class);
        holder.clBasicDetails = Utils.castView(Utils.findRequiredView(view, R.id.cl_basic_details, "field 'clBasicDetails'"), R.id.cl_basic_details, "field 'clBasicDetails'", ConstraintLayout.class);
        holder.tvDesignation = Utils.castView(Utils.findRequiredView(view, R.id.tv_designation, "field 'tvDesignation'"), R.id.tv_designation, "field 'tvDesignation'", TextView.class);
        holder.tvSpeciality = Utils.castView(Utils.findRequiredView(view, R.id.tv_speciality, "field 'tvSpeciality'"), R.id.tv_speciality, "field 'tvSpeciality'", TextView.class);
        holder.rvDetails = Utils.castView(Utils.findRequiredView(view, R.id.rv_details, "field 'rvDetails'"), R.id.rv_details, "field 'rvDetails'", RecyclerView.class);
        holder.tvCall = Utils.castView(Utils.findRequiredView(view, R.id.tv_call, "field 'tvCall'"), R.id.tv_call, "field 'tvCall'", TextView.class);
        holder.image = Utils.castView(Utils.findRequiredView(view, R.id.image, "field 'image'"), R.id.image, "field 'image'", CircleImageView.class);
        holder.icMore = Utils.castView(Utils.findRequiredView(view, R.id.ic_more, "field 'icMore'"), R.id.ic_more, "field 'icMore'", ImageView.class);
    }

    /**
     * Leaves the holder's fields as they are; nothing is cleared.
     */
    @Override
    public void unbind() {
    }
}
