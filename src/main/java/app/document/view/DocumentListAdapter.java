/*
 * Shows medical category entries in a RecyclerView, one row per entity with its title, and sends
 * row taps to a click handler. onCreateViewHolder inflates the row layout and checks that the icon
 * and name views exist before it wraps them in a binding. onBindViewHolder then fills in the name
 * from the entity at that position and attaches the tap handler. The adapter keeps the list
 * reference the caller passed in.
 */
package app.document.view;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.category.MedicalCategoryEntity;
import app.search.ClickActionListener;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;
import ui.binding.FragmentReportSummaryBinding;

import java.util.List;

public final class DocumentListAdapter extends RecyclerView.Adapter {
    /**
     * Must not be null, because getItemCount calls size() on it without a check.
     */
    public final List<MedicalCategoryEntity> items;
    public final Context context;
    /**
     * Callers set this after construction; nothing in the adapter assigns it.
     */
    public OnDocumentClickListener listener;

    // Define a functional interface for handling document click events
    public interface OnDocumentClickListener {
        void onDocumentClick(MedicalCategoryEntity moduleModel);
    }

    // Create an instance of DocumentListAdapter
    public DocumentListAdapter(Context context, List<MedicalCategoryEntity> items) {
        this.context = context;
        this.items = items;
    }

    // Return the size of your item list
    @Override
    public int getItemCount() {
        return items.size();
    }

    // Create ViewHolder for each item in the RecyclerView
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView can add the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_document_list, parent, false);
        // i holds the ID of the view being looked up, so the exception below names whichever view
        // was missing first.
        int i = R.id.iv_medical_icon;
        ImageView imageViewModuleIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_medical_icon);
        FragmentReportSummaryBinding binding;
        if (imageViewModuleIcon != null) {
            i = R.id.tv_module_name;
            SemiBoldTextView tv_module_name = (SemiBoldTextView) ViewBindings.findChildViewById(view, R.id.tv_module_name);
            if (tv_module_name != null) {
                // The root of item_document_list is cast here, so it must be a ConstraintLayout;
                // it is passed both as the root and as the layout root.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                binding = new FragmentReportSummaryBinding(constraintLayout, constraintLayout, imageViewModuleIcon, tv_module_name, 4);
                return new DocumentViewHolder(binding);
            }
        }
        // Reached only when a child view is absent; for example, a layout without tv_module_name
        // reports that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    // Bind data to ViewHolder's views
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Stays null if items is null; the title is then cleared and the click listener receives a
        // null entity.
        MedicalCategoryEntity item = null;
        DocumentViewHolder viewHolder = (DocumentViewHolder) holder;
        if (items != null) {
            item = items.get(position);
        }
        ((SemiBoldTextView) viewHolder.binding.textView).setText(item != null ? item.getTitle() : null);

        // Handle click event for the whole item
        ((ConstraintLayout) viewHolder.binding.layoutRoot).setOnClickListener(new ClickActionListener(this, item, 2));
    }

    // ViewHolder class to hold your views
    public static final class DocumentViewHolder extends RecyclerView.ViewHolder {
        /**
         * onBindViewHolder casts this binding's textView to SemiBoldTextView and its layoutRoot to
         * ConstraintLayout.
         */
        public FragmentReportSummaryBinding binding;

        public DocumentViewHolder(FragmentReportSummaryBinding binding) {
            // The binding's root view becomes the holder's itemView.
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
