/*
 * Adapter that shows disease cards from two lists: diseases is the full list and the lock, and
 * filteredDiseases is what is counted and bound. setItems refills the full list and resets the
 * visible one to it. The Filter builds a new visible list on its worker thread, and publishResults
 * swaps it in. Each bind sets the card's top margin and which action buttons show. It then
 * attaches fresh click listeners capturing that card's entity and fills a nested
 * GenericListAdapter with description and cause rows.
 */
package app.ui.click;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.search.ClickActionListener;
import app.ui.listeners.IconMapper;
import app.util.AppUtils;
import details.DetailItem;
import disease.DiseasesEntity;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.BoldTextView;
import ui.binding.ItemAllergyListBinding;
import ui.genericlist.GenericListAdapter;

/**
 * Shows disease cards with a title filter. A tap on a card selects it, the more button offers
 * edit and delete, and the remove button (shown only when removable) removes it.
 */
public final class ListActionHost extends RecyclerView.Adapter<ListActionHost.DiseaseViewHolder>
        implements Filterable {

    /**
     * onItemSelected: the card was tapped; onItemInfo: the more button; onItemAction: the remove
     * button.
     */
    public interface ActionListener {
        void onItemAction(DiseasesEntity disease);

        void onItemInfo(DiseasesEntity disease);

        void onItemSelected(DiseasesEntity disease);
    }

    /**
     * Keeps the binding built in onCreateView so binds reach the card's views without looking them
     * up again.
     */
    public static final class DiseaseViewHolder extends RecyclerView.ViewHolder {
        public final ItemAllergyListBinding binding;

        public DiseaseViewHolder(ItemAllergyListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final Context context;
    /**
     * Held by reference, not copied, so setItems also empties and refills the list the caller
     * passed in. It is also the monitor that setItems and the filter synchronize on.
     */
    public final List<DiseasesEntity> diseases;
    public final boolean removable;
    public final boolean readOnly;
    /**
     * Starts as the very same object as diseases. It only becomes a separate list after a filter
     * with a non-empty query publishes its results.
     */
    public List<DiseasesEntity> filteredDiseases;
    /**
     * Public and unset by this class; the owner assigns it after construction.
     */
    public ActionListener listener;

    public ListActionHost(Context context, List<DiseasesEntity> diseases, boolean removable,
            boolean readOnly) {
        this.context = context;
        this.diseases = diseases;
        this.removable = removable;
        this.readOnly = readOnly;
        this.filteredDiseases = diseases;
    }

    /**
     * Replaces the full list and the visible list with items.
     */
    public void setItems(List<DiseasesEntity> items) {
        // Locked because performFiltering copies this list on the filter's worker thread; the lock
        // keeps that copy from seeing a list halfway through clear and addAll.
        synchronized (diseases) {
            diseases.clear();
            diseases.addAll(items);
        }
        // Any active query is dropped: the visible list becomes the full list again and is not
        // re-filtered.
        filteredDiseases = diseases;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DiseaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item itself; parent only
        // supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_diseases_list, parent, false);
        // The order of these ids must match the indexes cast at 227. For example, views[2] must be
        // the RoundedImageView and views[5] the RecyclerView, or the cast throws
        // ClassCastException.
        int[] ids = {R.id.constraintLayout, R.id.guideline5, R.id.image, R.id.iv_more,
                R.id.iv_remove, R.id.rv_details, R.id.tv_title, R.id.view4, R.id.view5, R.id.view6,
                R.id.view7, R.id.view_container};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // A layout missing any of the twelve ids fails here at inflation, with the resource
            // name in the message, rather than later during a bind.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + view.getResources().getResourceName(ids[i]));
            }
        }
        // The layout's root must be a ConstraintLayout; it is passed to the binding twice.
        ConstraintLayout root = (ConstraintLayout) view;
        return new DiseaseViewHolder(new ItemAllergyListBinding(root, (ConstraintLayout) views[0],
                root, (Guideline) views[1], (RoundedImageView) views[2], (ImageView) views[3],
                (ImageView) views[4], (RecyclerView) views[5], (BoldTextView) views[6], views[7],
                views[8], views[9], views[10], (ConstraintLayout) views[11], 1));
    }

    @Override
    public void onBindViewHolder(@NonNull DiseaseViewHolder holder, int position) {
        // Positions index the filtered list, matching getItemCount; indexing diseases here would
        // show the wrong card while a query is active.
        DiseasesEntity disease = filteredDiseases.get(position);
        ItemAllergyListBinding binding = holder.binding;
        // Cards after the first overlap the one above, as in the other record lists.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.rootLayout.getLayoutParams();
        // Set on every bind because holders are recycled. A holder first bound at position 0 and
        // reused at position 3 must trade its _1sdp margin for the negative one.
        int top = position == 0 ? R.dimen._1sdp : R.dimen._minus15sdp;
        layoutParams.setMargins(0, context.getResources().getDimensionPixelSize(top), 0, 0);
        binding.rootLayout.setLayoutParams(layoutParams);

        // readOnly wins over removable: readOnly hides both buttons, not removable shows only
        // more, and removable shows only remove. For example, readOnly=true with removable=true
        // still hides the remove button.
        if (readOnly) {
            binding.ivRemove.setVisibility(View.GONE);
            binding.ivMore.setVisibility(View.GONE);
        } else if (!removable) {
            binding.ivRemove.setVisibility(View.GONE);
            binding.ivMore.setVisibility(View.VISIBLE);
        } else {
            binding.ivRemove.setVisibility(View.VISIBLE);
            binding.ivMore.setVisibility(View.GONE);
        }
        // Listeners are replaced on each bind so a recycled holder acts on its new disease, not
        // the one it showed before; a GONE button cannot be tapped even though it has a listener.
        binding.ivRemove.setOnClickListener(new ActionClickListener(this, disease, 0));
        binding.ivMore.setOnClickListener(new ActionClickListener(this, disease, 1));
        binding.viewContainer.setOnClickListener(new ClickActionListener(this, disease, 6));

        // A null entity, like a null title, goes through AppUtils.orNotAvailable instead of
        // throwing.
        binding.tvTitle.setText(AppUtils.orNotAvailable(disease != null ? disease.getDiseasesTitle() : null));
        binding.image.setImageDrawable(ContextCompat.getDrawable(context, IconMapper.DEFAULT_RESOLVER.resolveDrawable(97)));

        // Two detail rows per card, description then cause, each value passed through
        // orNotAvailable like the title.
        List<DetailItem> items = new ArrayList<>();
        items.add(new DetailItem(IconMapper.DEFAULT_RESOLVER.resolveDrawable(61),
                context.getString(R.string.diseases_description),
                AppUtils.orNotAvailable(disease != null ? disease.getDiseasesDescription() : null), true, true, true));
        items.add(new DetailItem(IconMapper.DEFAULT_RESOLVER.resolveDrawable(62),
                context.getString(R.string.diseases_cause),
                AppUtils.orNotAvailable(disease != null ? disease.getDiseasesCause() : null), true, true, true));
        // A new inner adapter per bind; items are added after setAdapter, so notifyDataSetChanged
        // is what makes them appear.
        GenericListAdapter adapter = new GenericListAdapter(new ArrayList<>(), context);
        binding.rvDetails.setAdapter(adapter);
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list so every position handed to onBindViewHolder exists in
        // filteredDiseases.
        return filteredDiseases.size();
    }

    /**
     * Matches the title, ignoring case; an empty query shows every disease.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Query and titles are both lowercased with the default locale, so "ASTHMA" and
                // "thm" both match a title "Asthma". A null constraint throws here at toString.
                String query = constraint.toString().toLowerCase(Locale.getDefault());
                List<DiseasesEntity> result = new ArrayList<>();
                // An empty query yields the diseases object itself, so the visible list becomes
                // the full list again, as after setItems.
                if (query.isEmpty()) {
                    result = diseases;
                } else {
                    // Copied under the lock, then scanned outside it, so setItems is held up only
                    // for the copy and not for the whole scan.
                    List<DiseasesEntity> snapshot;
                    synchronized (diseases) {
                        snapshot = new ArrayList<>(diseases);
                    }
                    for (DiseasesEntity disease : snapshot) {
                        if (String.valueOf(disease.getDiseasesTitle()).toLowerCase(Locale.getDefault()).contains(query)) {
                            result.add(disease);
                        }
                    }
                }
                // Only values is set; publishResults reads nothing else.
                FilterResults results = new FilterResults();
                results.values = result;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter runs publishResults on the main thread, so swapping the visible list and
                // notifying happen where binds read it.
                filteredDiseases = (List<DiseasesEntity>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
