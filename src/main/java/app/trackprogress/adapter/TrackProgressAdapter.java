/*
 * Binds TrackProgressEntity rows for a RecyclerView and answers the timeline view's per-position
 * style questions from the same list. The list is held by reference, so getItemCount and every
 * lookup see the caller's current contents. Each row shows the title, details, notes, and date
 * with time; its action icon hands the row's item to a ViewClickListener, and the host receives
 * taps through the public listener field. Status "COMPLETED" selects the solid line and checked
 * indicator; anything else selects the dashed line and empty indicator.
 */
package app.trackprogress.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.listeners.ViewClickListener;
import app.ui.listeners.ViewUtils;
import app.util.AppUtils;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;
import tracking.TrackProgressEntity;
import ui.binding.SearchBarBinding;

import java.util.List;
import com.lriccardo.timelineview.TimelineAdapter;
import com.lriccardo.timelineview.TimelineView;

public final class TrackProgressAdapter extends RecyclerView.Adapter implements TimelineAdapter {

    public final Context context;
    /**
     * Not copied; the caller's list is read on every bind and count.
     */
    public final List<TrackProgressEntity> items;
    /**
     * When true, each bound row hides its action icon.
     */
    public final boolean hideActions;
    /**
     * Set by the host after construction; null until then.
     */
    public TrackProgressAdapter.OnItemActionListener listener;

    public TrackProgressAdapter(Context context, List<TrackProgressEntity> items, boolean flag, boolean hideActions) {
        this.context = context;
        this.items = items;
        this.hideActions = hideActions;
    }

    public interface OnItemActionListener {
        void onItemAction(TrackProgressEntity item);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_track_progress_list,
                parent, false);
        // missingId tracks the lookup in progress, so the exception below names the first absent
        // id.
        int missingId = R.id.constraintLayout3;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout3);
        if (constraintLayout != null) {
            missingId = R.id.iv_more;
            ImageView ivMore = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_more);
            if (ivMore != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                missingId = R.id.tv_progress_date;
                MediumTextView tvProgressDate = (MediumTextView) ViewBindings.findChildViewById(view, R.id.tv_progress_date);
                if (tvProgressDate != null) {
                    missingId = R.id.tv_progress_desc;
                    MediumTextView tvProgressDesc = (MediumTextView) ViewBindings.findChildViewById(view, R.id.tv_progress_desc);
                    if (tvProgressDesc != null) {
                        missingId = R.id.tv_progress_note;
                        MediumTextView tvProgressNote = (MediumTextView) ViewBindings.findChildViewById(view, R.id.tv_progress_note);
                        if (tvProgressNote != null) {
                            missingId = R.id.tv_progress_title;
                            SemiBoldTextView tvProgressTitle = (SemiBoldTextView) ViewBindings.findChildViewById(view, R.id.tv_progress_title);
                            if (tvProgressTitle != null) {
                                return new ViewHolder(new SearchBarBinding(root, constraintLayout, ivMore, root,
                                        tvProgressDate, tvProgressDesc, tvProgressNote, tvProgressTitle));
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null entry is allowed: every read is guarded, so its text views get null text, and the
        // date line is formatted from null date and time.
        TrackProgressEntity item = items.get(position);

        ((SemiBoldTextView) viewHolder.binding.container).setText(item!=null?item.getTitle():null);
        ((MediumTextView) viewHolder.binding.searchLayout).setText(AppUtils.orNotAvailable(item!=null?item.getProgressDetails():null));
        ((MediumTextView) viewHolder.binding.rlSortLayout).setText(item!=null?item.getNotes():null);
        // Visibility is set both ways because recycled holders keep the last row's state; null or
        // empty notes hide the notes view. The date line joins the formatted date and time with ",
        // ".
        String notes = item != null ? item.getNotes() : null;
        if (notes == null || notes.length() == 0){
            ((View) viewHolder.binding.rlSortLayout).setVisibility(View.GONE);
        } else {
            ((View) viewHolder.binding.rlSortLayout).setVisibility(View.VISIBLE);
        }
        ((MediumTextView) viewHolder.binding.ivReorder).setText(ViewUtils.formatDate(
                (item!=null?item.getTrackDate():null), ViewUtils.getDefaultDatePattern())
                + ", "
                + ViewUtils.formatTime(
                (item!=null?item.getTrackTime():null)));
        // Set on every bind for the same recycling reason, even though hideActions is fixed for
        // the adapter's lifetime.
        if (hideActions){
            viewHolder.binding.ivCloseButton.setVisibility(View.GONE);
        } else {
            viewHolder.binding.ivCloseButton.setVisibility(View.VISIBLE);
        }
        // A fresh listener per bind carries this position's item, so a recycled row never acts on
        // the entity it showed before.
        viewHolder.binding.ivCloseButton.setOnClickListener(new ViewClickListener(this, item, 15));
    }

    /**
     * Holds only the binding; all text and visibility are reapplied in onBindViewHolder.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {
        SearchBarBinding binding;

        ViewHolder(SearchBarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    @Override
    public int getItemCount() {
        // Reads the live size of the shared list, so callers must notify the adapter after
        // changing that list.
        return items.size();
    }

    /**
     * Returns null for every position, as the drawable and the three colours below also do.
     */
    @Nullable
    @Override
    public Float getLinePadding(int i) {
        return null;
    }

    @NonNull
    @Override
    public TimelineView.LineStyle getLineStyle(int i) {
        TrackProgressEntity item = items.get(i);
        String status = item!=null?item.getTrackStatus():null;

        // Calling equals on the literal is null-safe: a null status, "ONGOING" or any other text
        // gives Dashed, and only "COMPLETED" gives Normal.
        return "COMPLETED".equals(status)
                ? TimelineView.LineStyle.Normal
                : TimelineView.LineStyle.Dashed;
    }

    @Nullable
    @Override
    public TimelineView.IndicatorStyle getIndicatorStyle(int i) {
        // Same rule as getLineStyle: "COMPLETED" gives Checked, and anything else, including null, gives
        // Empty.
        TrackProgressEntity item = items.get(i);
        String status = item!=null?item.getTrackStatus():null;

        return "COMPLETED".equals(status)
                ? TimelineView.IndicatorStyle.Checked
                : TimelineView.IndicatorStyle.Empty;
    }

    @Nullable
    @Override
    public Drawable getIndicatorDrawable(int i) {
        return null;
    }

    @Nullable
    @Override
    public Integer getIndicatorColor(int i) {
        return null;
    }

    @Nullable
    @Override
    public TimelineView.ViewType getTimelineViewType(int i) {
        // An empty or single-item list reports MIDDLE; with two or more items, every position
        // returns null.
        return items.size() <= 1
                ? TimelineView.ViewType.MIDDLE
                : null;
    }

    @Nullable
    @Override
    public Integer getCheckedIndicatorColor(int i) {
        return null;
    }

    @Nullable
    @Override
    public Integer getLineColor(int i) {
        return null;
    }
}
