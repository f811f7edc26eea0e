/*
 * Shows each string in options as one row of item_call_option_list, with the string as the row's
 * title. onCreateViewHolder inflates a row and binds its views through ViewHolder.
 * onBindViewHolder then sets the text for that position and puts a click listener on the row
 * container.
 */
package inc.techxonia.icemedicalreportsemergency.view.adapter.callOptions;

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

import inc.techxonia.icemedicalreportsemergency.R;

import java.util.List;

public class CallOptionsBottomSheetAdapter extends RecyclerView.Adapter<CallOptionsBottomSheetAdapter.ViewHolder> {

    /**
     * Held by reference, so the caller's later changes to the list appear only after a notify
     * call; getItemCount reads its size each time.
     */
    public final List<String> options;
    public final OnCallOptionClickListener listener;
    public final Context context;

    public CallOptionsBottomSheetAdapter(Context context, List<String> options, OnCallOptionClickListener listener) {
        this.context = context;
        this.options = options;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_call_option_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String option = options.get(position);
        holder.tvTitle.setText(option);

        // The click listener is replaced on each bind, so a recycled row carries no handler from
        // its earlier position.
        holder.container.setOnClickListener(v -> {
            // OnCallOptionClickListener declares no callback to forward the click to.
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container)
        public ConstraintLayout container;
        @BindView(R.id.tv_title)
        public TextView tvTitle;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnCallOptionClickListener {
    }


}
