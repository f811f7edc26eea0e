/*
 * Feeds a RecyclerView with rows inflated from item_option_bottom_sheet_list, one per
 * GenericModel, each showing its title and reporting taps. onCreateViewHolder inflates a row, and
 * its ViewHolder binds container and tvTitle. onBindViewHolder then fills the title from items at
 * the given position and hooks the tap to the listener passed in at construction.
 */
package inc.techxonia.icemedicalreportsemergency.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.model.delete.GenericModel;

import inc.techxonia.icemedicalreportsemergency.R;

import java.util.List;

/**
 * Shows one row per GenericModel with its title. The list is kept by reference, so changes made to
 * it by the caller only appear after a notify call on this adapter.
 */
public class GenericBottomSheetAdapter extends RecyclerView.Adapter<GenericBottomSheetAdapter.ViewHolder> {

    public final List<GenericModel> items;
    /**
     * Called on every row tap without a null check, so it has to be non-null for taps to work.
     */
    public final OnOptionClickListener listener;
    public final Context context;

    public GenericBottomSheetAdapter(Context context, List<GenericModel> items, OnOptionClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false takes layout params from the RecyclerView without attaching
        // the row, which RecyclerView does itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_option_bottom_sheet_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GenericModel item = items.get(position);
        holder.tvTitle.setText(item.getTitle());

        // Set again on each bind so that a recycled row reports the item it now shows; for
        // example, a holder moved from position 0 to 3 sends items.get(3).
        holder.container.setOnClickListener(v -> listener.onOptionClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container)
        public ConstraintLayout container;
        @BindView(R.id.tv_title)
        public TextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
    public interface OnOptionClickListener{
        void onOptionClick(GenericModel option);
    }
}
