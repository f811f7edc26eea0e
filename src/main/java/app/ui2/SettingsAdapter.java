/*
 * Binds each EmergencySettingItem to one row inflated from item_emergency_setting, with exactly
 * one row per list item and no extra cells. The header text is set on every row but shown only on
 * rows that start a group, so the other rows of a group collapse it. Taps reach the listener
 * field, which is read at click time, so a null listener makes taps do nothing.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import model.profile.EmergencySettingItem;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

/**
 * The rows of the emergency settings. A row that starts a group shows its header; a tap goes to
 * onSettingClick.
 */
public final class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.SettingViewHolder> {
    public final List<EmergencySettingItem> items;
    public final Context context;
    public OnSettingClickListener listener;

    public SettingsAdapter(List<EmergencySettingItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public interface OnSettingClickListener {
        void onSettingClick(@NonNull EmergencySettingItem setting);
    }

    public static final class SettingViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout container;
        public final SemiBoldTextView tvHeader;
        public final ImageView icIcon;
        public final SemiBoldTextView tvTitle;
        public final MediumTextView tvDesc;

        /**
         * The views are found once per holder, so binding does not search the layout again. If an
         * ID is absent, its field stays null and binding that row would fail.
         */
        public SettingViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.ll_container);
            tvHeader = view.findViewById(R.id.tv_header);
            icIcon = view.findViewById(R.id.ic_icon);
            tvTitle = view.findViewById(R.id.tv_title);
            tvDesc = view.findViewById(R.id.tv_desc);
        }
    }

    @NonNull
    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SettingViewHolder(LayoutInflater.from(context).inflate(R.layout.item_emergency_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SettingViewHolder holder, int position) {
        EmergencySettingItem setting = items.get(position);
        holder.tvHeader.setText(setting.getHeader());
        // GONE removes the header's space entirely. Visibility is set on every bind because
        // holders are recycled, so a holder that last showed a header could otherwise keep it on a
        // row inside a group.
        holder.tvHeader.setVisibility(setting.isGroupStart() ? View.VISIBLE : View.GONE);
        holder.icIcon.setImageResource(setting.getDrawable());
        holder.tvTitle.setText(setting.getTitle());
        holder.tvDesc.setText(setting.getDesc());
        // The lambda captures this position's item and replaces any listener left from the
        // holder's earlier bind.
        holder.container.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSettingClick(setting);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
