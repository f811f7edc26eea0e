/*
 * Lists a member's last wishes in one of two styles, chosen for the whole list at construction.
 * getItemViewType returns that one value for every position. onCreateViewHolder then inflates a
 * plain title row for 1 or a row with a more icon for 2, and onBindViewHolder tells the two apart
 * by holder class. Only the detailed style reports taps, through LastWishListener.
 */
package inc.techxonia.icemedicalreportsemergency.view.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import inc.techxonia.icemedicalreportsemergency.R;

import java.util.List;

import model.member.MemberRecord;

public class LastWishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<MemberRecord> wishes;
    public final LastWishListener listener;
    /**
     * Same for every row; 1 and 2 are the only values that yield a holder.
     */
    public final int viewType;

    public LastWishAdapter(Context context, List<MemberRecord> wishes, int viewType, LastWishListener listener) {
        this.context = context;
        this.wishes = wishes;
        this.viewType = viewType;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View v = LayoutInflater.from(context).inflate(R.layout.last_wish_list, parent, false);
            return new HomeViewHolder(v);
        } else if (viewType == 2) {
            View v = LayoutInflater.from(context).inflate(R.layout.last_wish_details_list, parent, false);
            return new DetailsViewHolder(v);
        }
        // Any view type other than 1 or 2 reaches here and gets null.
        return null;
    }

    @Override
    public int getItemCount() {
        return wishes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both styles show the wish message. The else branch casts, so any holder that is not a
        // HomeViewHolder is taken as a DetailsViewHolder.
        MemberRecord wish = wishes.get(position);

        if (holder instanceof HomeViewHolder) {
            final HomeViewHolder vh = (HomeViewHolder) holder;
            vh.tvLastWishTitle.setText(wish.getWishMessage());

        } else {
            final DetailsViewHolder vh = (DetailsViewHolder) holder;
            vh.tvLastWishTitle.setText(wish.getWishMessage());
            // Set on each bind so the captured wish matches this row after the holder is reused.
            vh.ivMore.setOnClickListener(v -> listener.onWishMore(wish));
        }
    }

    public interface LastWishListener {
        void onWishMore(MemberRecord wish);
    }

    public static class HomeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_last_wish_title)
        public TextView tvLastWishTitle;

        public HomeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class DetailsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_last_wish_title)
        public TextView tvLastWishTitle;

        @BindView(R.id.iv_more)
        public ImageView ivMore;

        public DetailsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
