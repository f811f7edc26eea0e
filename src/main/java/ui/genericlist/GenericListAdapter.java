/*
 * Displays DetailItem rows in a RecyclerView. onCreateViewHolder inflates item_generic_list and
 * binds its four required children into an ItemInfoBinding held by a GenericViewHolder.
 * onBindViewHolder fills the title, description and tinted icon from the item at that position and
 * sets the description's line limit and visibility.
 */
package ui.genericlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.events.ClickListener;
import app.ui.listeners.ViewUtils;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

import java.util.List;

import ui.binding.ItemInfoBinding;

import details.DetailItem;

public final class GenericListAdapter extends RecyclerView.Adapter<GenericListAdapter.GenericViewHolder> {
    /**
     * The constructor stores the caller's list without copying it, so the rows follow that list;
     * getItemCount reads its size on every call.
     */
    public final List<DetailItem> items;
    public final Context context;
    public ItemActionListener listener;

    public interface ItemActionListener {
        void onAction();
    }

    public GenericListAdapter(List<DetailItem> items, Context context) {
        super();
        this.items = items;
        this.context = context;
    }

    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_generic_list, parent, false);
        // Id of the first required child that is missing, reported in the exception below
        int missingId = R.id.ic_icon;
        // As each lookup succeeds, missingId moves on, so the exception names the first required
        // child that is absent.
        ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_icon);
        if (infoIcon != null) {
            missingId = R.id.ll_container;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.ll_container);
            if (contentLayout != null) {
                missingId = R.id.tv_desc;
                MediumTextView description = (MediumTextView) ViewBindings.findChildViewById(view, R.id.tv_desc);
                if (description != null) {
                    missingId = R.id.tv_title;
                    SemiBoldTextView title = (SemiBoldTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (title != null) {
                        // The item layout's root must be a ConstraintLayout, because it is cast to
                        // one here.
                        return new GenericViewHolder(
                            new ItemInfoBinding((ConstraintLayout) view, infoIcon, contentLayout, description, title)
                        );
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onBindViewHolder(GenericViewHolder holder, int position) {
        DetailItem item = items.get(position);

        ItemInfoBinding binding = holder.binding;
        binding.title.setText(item.getTitle());

        binding.description.setText(item.getDesc());
        binding.infoIcon.setImageDrawable(
                ViewUtils.tintDrawable(
                        context,
                        item.getDrawable()
                )
        );

        // Both branches set the limit because holders are recycled: without the else, a row bound
        // earlier as a list item would keep its two-line clamp. Integer.MAX_VALUE removes the
        // limit.
        if (item.isForListItem()) {
            binding.description.setMaxLines(2);
        } else {
            binding.description.setMaxLines(Integer.MAX_VALUE);
        }

        // getDesc() is dereferenced here, so it must not be null. An empty description hides the
        // view; the VISIBLE branch restores a recycled row that was hidden before.
        if (item.getDesc().length() > 0) {
            binding.description.setVisibility(View.VISIBLE);
        } else {
            binding.description.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, replacing whatever a recycled row carried.
        binding.contentLayout.setOnClickListener(new ClickListener(this, 4));


    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public static final class GenericViewHolder extends RecyclerView.ViewHolder {
        public ItemInfoBinding binding;

        public GenericViewHolder(ItemInfoBinding binding) {
            // The holder's itemView is the binding's root, so RecyclerView measures and recycles
            // the whole row.
            super(binding.rootView);
            this.binding = binding;
        }


    }
}
