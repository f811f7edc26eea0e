/*
 * Lists notifications in a RecyclerView. Each row is inflated from item_notification_list, and its
 * children are found by id into a GenericDetailsBinding. onBindViewHolder fills the title, body,
 * formatted date and an optional image for the entity at each position. The adapter keeps the
 * caller's list reference and reports its size, so the caller must notify the adapter after
 * changing the list. Row taps go to a ClickActionListener built from this adapter, the entity and
 * kind 16.
 */
package app.notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

import java.util.List;

import app.search.ClickActionListener;
import app.ui.listeners.ViewUtils;
import notification.NotificationEntity;
import ui.binding.GenericDetailsBinding;

/**
 * RecyclerView adapter that lists the notifications.
 */
public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    public final Context context;
    public final List<NotificationEntity> notifications;
    public final OnNotificationClickListener listener;

    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public GenericDetailsBinding binding;

        public NotificationViewHolder(final GenericDetailsBinding binding) {
            super(binding.b());
            this.binding = binding;
        }
    }

    public NotificationAdapter(final Context context, final List<NotificationEntity> notifications, OnNotificationClickListener listener, boolean flag) {
        this.context = context;
        this.notifications = notifications;
        this.listener = listener;
    }

    @Override
    public NotificationAdapter.NotificationViewHolder onCreateViewHolder(final ViewGroup parent, int dataReadType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notification_list, parent, false);
        // id tracks the child being looked up, so the exception below names whichever one is
        // missing.
        int id = R.id.ic_icon;
        ImageView icIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_icon);
        if (icIcon != null) {
            id = R.id.iv_image;
            ImageView ivImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_image);
            if (ivImage != null) {
                // The root view must be a ConstraintLayout; it is passed to the binding twice.
                ConstraintLayout layout = (ConstraintLayout) view;
                id = R.id.tv_notification_date;
                MediumTextView tvDate = (MediumTextView) ViewBindings.findChildViewById(view, R.id.tv_notification_date);
                if (tvDate != null) {
                    id = R.id.tv_notification_desc;
                    MediumTextView tvDesc = (MediumTextView) ViewBindings.findChildViewById(view, R.id.tv_notification_desc);
                    if (tvDesc != null) {
                        id = R.id.tv_notification_title;
                        SemiBoldTextView tvTitle = (SemiBoldTextView) ViewBindings.findChildViewById(view, R.id.tv_notification_title);
                        if (tvTitle != null) {
                            GenericDetailsBinding binding = new GenericDetailsBinding(layout, icIcon, ivImage, layout, tvDate, tvDesc, tvTitle);
                            return new NotificationViewHolder(binding);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(NotificationAdapter.NotificationViewHolder holder, int position) {
        // Each field read checks for a null entity, so a null list item binds empty text and no
        // image.
        final NotificationEntity notification = notifications.get(position);
        String milliseconds = notification != null ? notification.getDate() : null;
        holder.binding.tvNotificationTitle.setText(notification != null ? notification.getTitle() : null);
        holder.binding.tvNotificationDesc.setText(notification != null ? notification.getBody() : null);
        // The date string is parsed with Long.parseLong, which throws NumberFormatException for
        // non-numeric text. The result goes to ViewUtils.formatDate with a day-month-year,
        // 12-hour-time pattern.
        holder.binding.tvNotificationDate.setText(milliseconds != null ? ViewUtils.formatDate(Long.parseLong(milliseconds), "dd MMM yyyy, hh:mm a") : null);
        // For a null entity the first test is already true, so || skips notification.getImage()
        // and no NullPointerException is thrown. An empty image string also counts as no image.
        boolean checkImage = (notification != null ? notification.getImage() : null) == null || notification.getImage().length() == 0;
        // Visibility is set in both branches because holders are recycled, so a row that showed an
        // image before must hide it for an entity without one.
        if (checkImage) {
            holder.binding.ivImage.setVisibility(View.GONE);
        } else {
            holder.binding.ivImage.setVisibility(View.VISIBLE);
            // Glide loads the URL built by ViewUtils.getImageUrl into ivImage, tied to the
            // adapter's context.
            Glide.with(context).load(ViewUtils.getImageUrl(notification != null ? notification.getImage() : null, context)).into(holder.binding.ivImage);
        }
        // A new listener is set on each bind, so a recycled row reports the entity it currently
        // shows.
        holder.binding.clMain.setOnClickListener(new ClickActionListener(this, notification, 16));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Callback for a tapped notification; it receives that row's entity.
     */
    public interface OnNotificationClickListener {
        void onItemClick(NotificationEntity notification);
    }

}
