/*
 * Shows RenleZaEntity conditions in a RecyclerView using one of two row layouts, chosen for the
 * whole list by the viewType given to the constructor. getItemViewType returns that fixed value
 * for every position, and onCreateViewHolder inflates a plain text row for 1 and a row with a more
 * icon for any other value. onBindViewHolder tells the holders apart by class, sets the condition
 * text, and for the icon row attaches a click listener. The list is kept by reference, so the
 * caller must notify the adapter after changing it.
 */
package app.renleza.ui;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.f0_2;
import androidx.recyclerview.widget.RecyclerView;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;

import java.util.List;

import app.medical.RenleZaEntity;
import app.search.ClickActionListener;
import kotlin.jvm.internal.Intrinsics;
import bindings.ListBinding;

public final class RenleZaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * The caller's list itself, not a copy; entries may be null, in which case the row text is set
     * to null.
     */
    public final List<RenleZaEntity> conditions;
    public final OnConditionClickListener listener;
    /**
     * Fixed for the adapter's lifetime; 1 selects the plain row layout and any other value the row
     * with the more icon.
     */
    public final int viewType;

    public interface OnConditionClickListener {
        void onConditionClick(RenleZaEntity renleZaEntity);
    }

    public static final class ListHolder extends RecyclerView.ViewHolder {
        public ListBinding binding;
        public ListHolder(ListBinding binding) {
            // The binding's root is cast to ConstraintLayout, matching the root of the plain row
            // layout.
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }
    }
    public static final class DetailsHolder extends RecyclerView.ViewHolder{
        public f0_2 binding;
        public DetailsHolder(f0_2 binding) {
            super(binding.k());
            this.binding = binding;
        }
    }
    public RenleZaAdapter(Context context, List<RenleZaEntity> conditions, int viewType, OnConditionClickListener listener) {
        super();
        this.context = context;
        this.conditions = conditions;
        this.viewType = viewType;
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return conditions.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Starts on the text view's ID because in the icon layout it is the second lookup; it
        // switches to iv_more only when the icon is missing. For example, icon found but text
        // missing gives a message naming tv_vital_medical_condition.
        int missingId = R.id.tv_vital_medical_condition;
        // View type 1 is the plain list row, anything else the row with the "more" icon
        if (viewType == 1) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.vital_medical_list, parent, false);
            MediumTextView conditionText = (MediumTextView) ViewBindings.findChildViewById(view, R.id.tv_vital_medical_condition);
            if (conditionText == null) {
                String resourceName = view.getResources().getResourceName(R.id.tv_vital_medical_condition);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            ListBinding binding = new ListBinding((ConstraintLayout) view, conditionText, 7);
            return new ListHolder(binding);
        }
        // Reached for every viewType other than 1.
        View view = LayoutInflater.from(this.context).inflate(R.layout.vital_medical_details_list, parent, false);
        ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_more);
        if (moreIcon != null) {
            MediumTextView conditionText = (MediumTextView) ViewBindings.findChildViewById(view, R.id.tv_vital_medical_condition);
            if (conditionText != null) {
                f0_2 binding2 = new f0_2((ConstraintLayout) view, moreIcon, conditionText, 9);
                return new DetailsHolder(binding2);
            }
        } else {
            missingId = R.id.iv_more;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Reached when either view of the icon row is missing; a complete row returns a
        // DetailsHolder before this.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        RenleZaEntity condition = this.conditions.get(position);
        // Any holder that is not a ListHolder is cast to DetailsHolder, which holds because
        // onCreateViewHolder creates only these two types.
        if (holder instanceof ListHolder) {
            ((MediumTextView) ((ListHolder) holder).binding.firstView).setText(condition != null ? condition.getCondition() : null);
        } else {
            ((MediumTextView) ((DetailsHolder) holder).binding.j).setText(condition != null ? condition.getCondition() : null);
            ((ImageView) ((DetailsHolder) holder).binding.i).setOnClickListener(new ClickActionListener(this, condition, 22));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same type for every position, so all rows share one layout and RecyclerView
        // never mixes holder kinds in this list.
        return this.viewType;
    }
}
