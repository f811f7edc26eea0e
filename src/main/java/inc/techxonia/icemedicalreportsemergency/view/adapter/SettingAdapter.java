/*
 * Renders SettingItem entries as rows of item_setting_list with a title, header, description, icon
 * and optional switch. onBindViewHolder sets every text and the icon, then decides visibility per
 * item: the description only when it is non-empty, tvHeader and viewHeader only at the start of a
 * group, and the switch only when the item offers one. A tap on the row container is forwarded to
 * an optional listener.
 */
package inc.techxonia.icemedicalreportsemergency.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.ui.listeners.ViewUtils;

import inc.techxonia.icemedicalreportsemergency.R;

import java.util.List;

import subscription.ui.SettingItem;

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.ViewHolder> {

    public final List<SettingItem> settings;
    public final Context context;
    /**
     * Optional: taps are dropped while it is null, and it can be set or replaced at any time
     * because the handler reads it on each tap.
     */
    public OnSettingClickListener listener;

    public SettingAdapter(List<SettingItem> items, Context context) {
        this.settings = items;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_setting_list, parent, false);
        return new SettingAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SettingItem setting = settings.get(position);

        holder.tvTitle.setText(setting.getTitle());
        holder.tvHeader.setText(setting.getHeader());
        holder.tvDesc.setText(setting.getDesc());
        holder.icIcon.setImageDrawable(ViewUtils.getDrawable(context, setting.getDrawable()));
        // getDesc must not return null, since isEmpty is called on it; an empty string hides
        // tvDesc with GONE, so it takes no space.
        if (!setting.getDesc().isEmpty()) {
            holder.tvDesc.setVisibility(View.VISIBLE);
        } else {
            holder.tvDesc.setVisibility(View.GONE);
        }

        // Every visibility here is set in both branches because holders are recycled; for example,
        // a holder that showed a group start and is rebound to a mid-group item must hide its
        // header again.
        if (!setting.getGroupStart()) {
            holder.tvHeader.setVisibility(View.GONE);
            holder.viewHeader.setVisibility(View.GONE);
        } else {
            holder.tvHeader.setVisibility(View.VISIBLE);
            holder.viewHeader.setVisibility(View.VISIBLE);
        }

        // Only the switch's visibility is bound here; its checked state is not set.
        if (setting.isSwitchButtonAvailable()) {
            holder.smToggleButton.setVisibility(View.VISIBLE);
        } else {
            holder.smToggleButton.setVisibility(View.GONE);
        }

        holder.llContainer.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemSelected(setting);
            }
        });
    }


    @Override
    public int getItemCount() {
        return settings.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ic_icon)
        public ImageView icIcon;
        @BindView(R.id.ll_container)
        public ConstraintLayout llContainer;
        @BindView(R.id.sm_toggle_button)
        public SwitchMaterial smToggleButton;
        @BindView(R.id.tv_desc)
        public TextView tvDesc;
        @BindView(R.id.tv_header)
        public TextView tvHeader;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.view_header)
        public View viewHeader;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnSettingClickListener {
        void onItemSelected(SettingItem settingItem);
    }
}
