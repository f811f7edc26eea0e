/*
 * Shows a list of profile entities as RecyclerView rows, each with a photo, full name, relation, a
 * tappable container and a delete icon. onCreateViewHolder inflates the row layout and builds the
 * binding by hand, throwing if a required child view is absent. onBindViewHolder fills the row
 * from the entity at the holder's position and builds the remote image path from session values.
 * The adapter reads the caller's own list, so changes to it appear once the caller notifies the
 * adapter.
 */
package app.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.search.ClickActionListener;

import bindings.ItemSubProfileBinding;

import app.ui.listeners.IconTypeValues;
import app.ui.listeners.ViewClickListener;
import app.ui.listeners.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import inc.techxonia.icemedicalreportsemergency.R;

import kotlin.jvm.internal.Intrinsics;

import profile.model.ProfileEntity;

import data.session.SessionUtils;

import java.util.List;

public final class SubProfileAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List<ProfileEntity> items;
    public OnProfileActionListener listener;

    public SubProfileAdapter(List<ProfileEntity> items, Context context) {
        // Stores the caller's list itself, not a copy; getItemCount and binding read it live.
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(context).inflate(R.layout.item_sub_profile_list, parent, false);
        // missingId is moved ahead of each lookup, so when one returns null the exception names
        // the first absent view; for example, a layout with a container but no iv_delete fails
        // naming iv_delete.
        int missingId = R.id.container;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.container);
        if (container != null) {
            missingId = R.id.iv_delete;
            ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_delete);
            if (ivDelete != null) {
                missingId = R.id.iv_profile_image;
                CircleImageView ivProfileImage = (CircleImageView) ViewBindings.findChildViewById(view, R.id.iv_profile_image);
                if (ivProfileImage != null) {
                    missingId = R.id.tv_profile_name;
                    TextView tvProfileName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_profile_name);
                    if (tvProfileName != null) {
                        missingId = R.id.tv_relationship;
                        TextView tvRelationship = (TextView) ViewBindings.findChildViewById(view, R.id.tv_relationship);
                        if (tvRelationship != null) {
                            // Reached only when all five child views exist; the inflated root
                            // itself becomes the binding root.
                            ItemSubProfileBinding binding = new ItemSubProfileBinding((ConstraintLayout) view, container,
                                    ivDelete, ivProfileImage, tvProfileName, tvRelationship, 4);
                            return new SubProfileViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name so the error message is readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SubProfileViewHolder holder = (SubProfileViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        // Reads the entity by the holder's adapter position rather than by the position argument.
        ProfileEntity data = items.get(holder.getAdapterPosition());
        String profileImage = data != null ? data.getProfileImage() : null;

        String profileImagePath = "";
        // When the image name is null or empty the path stays empty, and that empty path is what
        // loadImage receives.
        if (profileImage != null && profileImage.length() != 0) {
            String valueOf = SessionUtils.getUserId();
            String aWSFullBaseURL = SessionUtils.getAWSFullBaseURL();
            String str4;
            // The first entry of the shared icon type table picks a folder segment; any value
            // outside 1 to 7 gives no segment.
            switch (IconTypeValues.ICON_TYPES[0]) {
                case 1:
                    str4 = "profile/";
                    break;
                case 2:
                    str4 = "doctor/";
                    break;
                case 3:
                    str4 = "hospital/";
                    break;
                case 4:
                    str4 = "store/";
                    break;
                case 5:
                    str4 = "contacts/";
                    break;
                case 6:
                    str4 = "documents/";
                    break;
                case 7:
                    str4 = "scan_qrcode/";
                    break;
                default:
                    str4 = "";
                    break;
            }
            // For a table value of 1 and an image name pic.jpg this yields base URL + user id +
            // "/profile/images/pic.jpg"; for an unmatched value the folder drops out, giving
            // "/images/pic.jpg".
            profileImagePath = aWSFullBaseURL + valueOf + "/" + str4 + "images/" + profileImage;
        }

        Long lastUpdateTime = data != null ? data.getLastUpdateTime() : null;
        Context context = this.context;

        int placeholder = ViewUtils.getPlaceholder(data);
        CircleImageView img = (CircleImageView) holder.binding.ivProfileImage;
        // Binding needs a last-update time: a null entity or a null time throws
        // NullPointerException here, before the image loads.
        Intrinsics.checkNotNull(lastUpdateTime);
        ViewUtils.loadImage(context, profileImagePath, placeholder, img, lastUpdateTime);

        ((TextView) holder.binding.tvProfileName).setText(data != null ? data.getFullName() : null);
        String relation = data != null ? data.getRelation() : null;
        ((TextView) holder.binding.tvRelationship).setText(relation);

        ((ConstraintLayout) holder.binding.container).setOnClickListener(new ViewClickListener(this, data, 11));

        ((ImageView) holder.binding.ivDelete).setOnClickListener(new ClickActionListener(this, data, 18));
    }

    @Override
    public int getItemCount() {
        // The count follows the current size of the shared list.
        return items.size();
    }


    /**
     * Callback pair that carries the affected entity for edit and for delete actions.
     */
    public interface OnProfileActionListener {
        void onEditProfile(ProfileEntity edit);

        void onDeleteProfile(ProfileEntity delete);
    }


    /**
     * Keeps the row binding so onBindViewHolder reaches the child views without repeated lookups.
     */
    public static final class SubProfileViewHolder extends RecyclerView.ViewHolder {

        public ItemSubProfileBinding binding;

        public SubProfileViewHolder(ItemSubProfileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
