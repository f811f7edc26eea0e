/*
 * A RecyclerView adapter for TitledActionItem rows. Each row has a title plus download and delete
 * icons, each shown only when the item's flag is set, and even rows use a different background
 * from odd ones. View holders are bound by hand and throw with the name of the first missing child
 * view. Icon clicks get a listener object built from this adapter and the row's item.
 */
package app.deactivate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.search.ClickActionListener;
import app.ui.listeners.ViewClickListener;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

import java.util.List;

import subscription.ui.TitledActionItem;

import ui.binding.ItemSosContactBinding;

import androidx.viewbinding.ViewBindings;

public final class DeactivateAccountAdapter extends RecyclerView.Adapter<DeactivateAccountAdapter.ItemViewHolder> {

    public DeactivateAccountAdapter.OnItemActionListener listener;
    /**
     * Kept by reference as given; changes to this list appear only after the adapter is notified.
     */
    public final List<TitledActionItem> items;
    public final Context context;

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemSosContactBinding binding;

        public ItemViewHolder(ItemSosContactBinding binding) {
            // Every layout variant of this binding uses its ConstraintLayout as root
            super(binding.layoutType == 0 ? (ConstraintLayout) binding.root : (ConstraintLayout) binding.root);
            this.binding = binding;
        }
    }

    /**
     * Callbacks for the two per-row actions, each receiving the row's item.
     */
    public interface OnItemActionListener {
        void onDownloadItem(TitledActionItem item);
        void onDeleteItem(TitledActionItem item);
    }

    @androidx.annotation.NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_deactivate_account, parent, false);
        // Remember which view is looked up so a missing one can be reported
        int missingId = R.id.iv_delete;
        ImageView deleteIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_delete);
        if (deleteIcon != null) {
            missingId = R.id.iv_download;
            ImageView downloadIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_download);
            if (downloadIcon != null) {
                ConstraintLayout container = (ConstraintLayout) view;
                missingId = R.id.tv_title;
                SemiBoldTextView title = (SemiBoldTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                if (title != null) {
                    // The root layout is both the binding's root and its container. ItemViewHolder
                    // takes the root as its itemView.
                    ItemSosContactBinding binding = new ItemSosContactBinding(container, deleteIcon, downloadIcon, container, title, 1);
                    return new ItemViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull ItemViewHolder holder, int position) {
        // Rows map one-to-one onto items, so the position must be a valid index into the current
        // list.
        TitledActionItem currentItem = items.get(position);
        ((SemiBoldTextView) holder.binding.title).setText(currentItem.getTitle());

        // Holders are recycled, so both branches set visibility explicitly; otherwise a reused row
        // could keep the previous item's icon state.
        if (currentItem.isDownloadButton()) ((ImageView) holder.binding.downloadIcon).setVisibility(View.VISIBLE);
        else ((ImageView) holder.binding.downloadIcon).setVisibility(View.GONE);

        // Same explicit two-way setting as the download icon, for the same reason.
        if (currentItem.isDeleteButton()) ((ImageView) holder.binding.deleteIcon).setVisibility(View.VISIBLE);
        else ((ImageView) holder.binding.deleteIcon).setVisibility(View.GONE);

        //For styling
        if (position % 2 == 0) {
            ((ConstraintLayout) holder.binding.container).setBackgroundColor(context.getColor(R.color.language_background));
        }else ((ConstraintLayout) holder.binding.container).setBackgroundColor(context.getColor(R.color.white));

        ((ImageView) holder.binding.deleteIcon).setOnClickListener(new ViewClickListener(this, currentItem, 5));

        ((ImageView) holder.binding.downloadIcon).setOnClickListener(new ClickActionListener(this, currentItem, 4));

    }

    public DeactivateAccountAdapter(List<TitledActionItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The item count is exactly the list size, so an empty list shows no rows.
        return items.size();
    }
}
