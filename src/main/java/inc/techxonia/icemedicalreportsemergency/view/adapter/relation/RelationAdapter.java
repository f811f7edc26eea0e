/*
 * Lists relation requests in swipeable rows. Each row shows a profile image or up to two initials
 * on a colored background, the name, the relationship, an accepted or pending status, and how long
 * ago the request was made. onBindViewHolder fills a recycled holder from the RelationEntity at
 * that position and resets every view it may have changed for an earlier row. It also attaches
 * row, negative and positive click listeners built from this adapter, the holder and the entity.
 * The swipe actions can be turned off for the whole list through swipeDisabled.
 */
package inc.techxonia.icemedicalreportsemergency.view.adapter.relation;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.res.ResourcesCompat;
import app.model2.RelationEntity;
import app.filelist.RelationClickListener;
import app.ui.listeners.IconTypeValues;
import app.ui.listeners.ViewClickListener;
import app.ui.listeners.ViewUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import data.session.SessionUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import inc.techxonia.icemedicalreportsemergency.R;

import java.util.List;

import ui.ItemClickListener;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public class RelationAdapter extends RecyclerView.Adapter {
    public final List<RelationEntity> relations;

    public final Context context;
    public RelationActionListener listener;
    /**
     * Four initials backgrounds, chosen by row position modulo 4.
     */
    public int avatarDrawables[] = {
            R.drawable.initial_icon_blue,
            R.drawable.initial_icon_red,
            R.drawable.initial_icon_yellow,
            R.drawable.initial_icon_green,
    };

    /**
     * When true, swiping is disabled on every row, which keeps the negative and positive actions
     * out of reach.
     */
    public final boolean swipeDisabled;

    public interface RelationActionListener {

        void onRelationClicked(RelationEntity relation);

        void onRelationAction(RelationEntity relation, String id);

        void onRelationEdit(RelationEntity relation, String text);

        /** The row click as the adapter's click handler names it. */
        default void onRelationClick(RelationEntity relation) {
            onRelationClicked(relation);
        }
    }


    /**
     * The listener field is not set here.
     */
    public RelationAdapter(List<RelationEntity> relations, Context context, boolean swipeDisabled) {
        this.relations = relations;
        this.context = context;
        this.swipeDisabled = swipeDisabled;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_relation_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        RelationEntity relationEntity = relations.get(position);

        String positionNumberAlpha;

        // A non-null profile image name shows the image and hides the initials. A null name does
        // the reverse.
        if (relationEntity.getRelationProfileImage() != null) {
            holder.tvContactTwoAlpha.setVisibility(View.INVISIBLE);
            holder.ivContact.setVisibility(View.VISIBLE);

            // The stored image name gets the "images/" prefix before it is placed in the remote
            // path.
            String relativeFileName = "images/";
            relativeFileName = relativeFileName + relationEntity.getRelationProfileImage();
            String friendUserId = relationEntity.getRelationUserId();

            String imageName = relativeFileName;
            String finalType;
            if (imageName == null || imageName.length() == 0) {
                finalType = "";
            } else {
                String imgType = "";
                // Only an ICON_TYPES[0] value of 1 gives a folder ("profile/"); any other value
                // leaves it empty.
                switch (IconTypeValues.ICON_TYPES[0]) {

                    case 1:
                        imgType = "profile/";
                        break;
                }
                String baseURL;

                if (friendUserId == null)
                    baseURL = SessionUtils.getAWSFullBaseURL();
                else
                    baseURL = SessionUtils.getAWSFullBaseURL();

                // For example, base "B/", user "f9", folder "profile/" and name "p.png" give
                // "B/f9/profile/images/p.png".
                finalType = baseURL + friendUserId + '/' + imgType + imageName;
            }

            // buildImageUrl turns the path into what Glide loads into the avatar view.
            Object url = ViewUtils.buildImageUrl(finalType, context);
            Glide.with(context).load(url).into(holder.ivContact);

        } else {

            holder.tvContactTwoAlpha.setVisibility(View.VISIBLE);
            holder.ivContact.setVisibility(View.INVISIBLE);

            // Up to two initials of the name are shown in place of the image
            String alphabet = relationEntity.getRelationFullName();


            // A null or empty name shows a single space.
            positionNumberAlpha = " ";
            if (alphabet != null && !alphabet.isEmpty()) {
                alphabet = alphabet.trim();


                // The name is trimmed first, so a space here means at least two words. For
                // example, "  mary ann lee " becomes "mary ann lee", and the loop gives "MA".
                if (alphabet.contains(" ")) {
                    String[] result = alphabet.split(" ");

                    if (result != null && result.length > 1) {


                        alphabet = "";

                        for (String element : result) {
                            element = element.trim();
                            // Runs of spaces split into empty pieces, and those are skipped.
                            if (element.length() == 0)
                                continue;
                            alphabet += (element.toCharArray()[0] + "").toUpperCase();

                            // The loop stops once two initials are collected.
                            if (alphabet.length() > 1)
                                break;

                        }
                    }

                } else {
                    // A single word gives one letter, so "bob" shows as "B".
                    alphabet = (alphabet.toCharArray()[0] + "").toUpperCase();
                }

                positionNumberAlpha = alphabet;
            }

            holder.tvContactTwoAlpha.setText(positionNumberAlpha);
        }
        holder.tvName.setText(relationEntity.getRelationFullName());
        holder.tvRelationship.setText(relationEntity.getRelationType());

        if (relationEntity.isApproved()) {
            holder.tvStatus.setText(context.getText(R.string.accepted));
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.accept_color));
        } else {
            holder.tvStatus.setText(context.getText(R.string.pending));
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.pending_color));
        }


        // The request time is shown relative to now, in steps of at least a second.
        long time = relationEntity.getRequestedTime();

        CharSequence relativeDate = DateUtils.getRelativeTimeSpanString(
                time,
                System.currentTimeMillis(),
                DateUtils.SECOND_IN_MILLIS
        );


        holder.tvDateTime.setText(relativeDate);


        int drawable;

        // Position 0 uses index 0, the same as any other multiple of 4. Position 6, for example,
        // gives 6 % 4 = 2 and so the third background.
        if (position == 0)
            drawable = avatarDrawables[0];
        else {
            int modLen = position % 4;

            if (modLen == 1)
                drawable = avatarDrawables[1];
            else if (modLen == 2)
                drawable = avatarDrawables[2];
            else if (modLen == 3)
                drawable = avatarDrawables[3];
            else
                drawable = avatarDrawables[0];

        }


        // The background is set even when the initials view is invisible, so it is ready if a
        // later bind shows it.
        holder.tvContactTwoAlpha.setBackground(ResourcesCompat.getDrawable(context.getResources(), drawable, null));


        // Only approved requests in "send" mode get a row tap. Other rows have the listener
        // cleared so that a recycled holder drops the one from its earlier row. The mode must be
        // non-null here and in the switch below.
        if (relationEntity.isApproved() && relationEntity.getMode().equals("send")) {
            holder.rootContainer.setOnClickListener(new ViewClickListener(this, relationEntity, 13));
        } else {
            holder.rootContainer.setOnClickListener(null);
        }

        // The negative and positive areas get new listeners holding this row's holder and entity,
        // with the codes 2 and 1.
        holder.llNegative.setOnClickListener(new RelationClickListener(this, holder, relationEntity, 2));

        holder.llPositive.setOnClickListener(new ItemClickListener(this, holder, relationEntity, 1));

        // Made visible again on every bind because the "received" case below hides it.
        holder.tvRelationship.setVisibility(View.VISIBLE);

        holder.slSwipeLayout.setSwipeEnabled(!swipeDisabled);
        // "send" shows Edit, and "received" shows Accept until the request is approved, then Edit.
        // Any other mode leaves the positive text as it was.
        switch (relationEntity.getMode()) {

            case "send":
                holder.tvPositiveText.setText(context.getString(R.string.edit));
                break;

            case "received":
                holder.tvPositiveText.setText(context.getString(R.string.accept));
                holder.tvRelationship.setVisibility(View.INVISIBLE);
                if (!relationEntity.isApproved())
                    break;
                holder.tvPositiveText.setText(context.getString(R.string.edit));
                break;
        }
    }


    @Override
    public int getItemCount() {
        return relations.size();
    }


    /**
     * Static, so holders keep no reference to the adapter. ButterKnife fills the annotated fields
     * in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sl_swipe_layout)
        public SwipeLayout slSwipeLayout;

        @BindView(R.id.iv_contact)
        public CircleImageView ivContact;

        @BindView(R.id.tv_contact_twoAlpha)
        public TextView tvContactTwoAlpha;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_dateTime)
        public TextView tvDateTime;
        @BindView(R.id.tv_relationship)
        public TextView tvRelationship;
        @BindView(R.id.tv_status)
        public TextView tvStatus;
        @BindView(R.id.tv_positive_text)
        public TextView tvPositiveText;

        @BindView(R.id.iv_positive_icon)
        public ImageView ivPositiveIcon;

        @BindView(R.id.rootContainer)
        public ConstraintLayout rootContainer;

        @BindView(R.id.ll_negative)
        public LinearLayout llNegative;
        @BindView(R.id.ll_positive)
        public LinearLayout llPositive;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
