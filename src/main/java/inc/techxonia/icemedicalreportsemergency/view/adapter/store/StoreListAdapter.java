package inc.techxonia.icemedicalreportsemergency.view.adapter.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.data.queries.StoreQueries;
import app.ui.listeners.IconMapper;
import app.ui.listeners.ViewUtils;
import app.store.adapter.StoreListClickListener;
import app.util.AppUtils;
import data.session.SessionUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import details.DetailItem;
import inc.techxonia.icemedicalreportsemergency.R;
import store.StoreEntity;
import ui.genericlist.GenericListAdapter;
import util.image.ImageSaver;

/**
 * Binds each pharmacy to an item_hospital_list row: the name, a nested list of address, e-mail,
 * phones and opening hours, a photo, and call, more and open actions that go to the listener.
 */
public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.ViewHolder> {

    /**
     * The row itself, its more icon (StoreListClickListener's modes 0 and 1) and its call action.
     */
    public interface StoreActionListener {
        void onItemClick(StoreEntity store);

        void onItemOptionClick(StoreEntity store);

        void onStoreCall(StoreEntity store);
    }

    public final Context context;
    public final List<StoreEntity> items;
    public final StoreActionListener listener;
    public final boolean hideMoreIcon;

    /**
     * The last flag is not stored, as in DoctorListAdapter.
     */
    public StoreListAdapter(Context context, List<StoreEntity> items, StoreActionListener listener, boolean hideMoreIcon, boolean unused) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.hideMoreIcon = hideMoreIcon;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hospital_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StoreEntity store = items.get(position);
        holder.tvName.setText(AppUtils.orNotAvailable(store.getStoreName()));

        IconMapper.IconResolver resolver = IconMapper.DEFAULT_RESOLVER;
        List<DetailItem> details = new ArrayList<>();
        details.add(new DetailItem(resolver.resolveDrawable(1), context.getString(R.string.address),
                AppUtils.orNotAvailable(store.getAddress()), true, true, false));
        details.add(new DetailItem(resolver.resolveDrawable(18), context.getString(R.string.email),
                AppUtils.orNotAvailable(store.getEmail()), true, true, false));
        List<String> phones = AppUtils.joinNonEmpty(store.getCountryCode(), store.getMobileNumber(),
                store.getAltCountryCode(), store.getAltPhone());
        holder.tvCall.setVisibility(phones.isEmpty() ? View.GONE : View.VISIBLE);
        details.add(new DetailItem(resolver.resolveDrawable(2), context.getString(R.string.phone_number),
                phones.isEmpty() ? "N/A" : String.join(" / ", phones), true, true, false));
        details.add(new DetailItem(resolver.resolveDrawable(41), context.getString(R.string.open_time),
                AppUtils.orNotAvailable(store.getOpeningTime()) + " - " + AppUtils.orNotAvailable(store.getClosingTime()),
                true, true, false));

        GenericListAdapter detailAdapter = new GenericListAdapter(new ArrayList<>(), context);
        holder.rvDetails.setAdapter(detailAdapter);
        detailAdapter.items.addAll(details);
        detailAdapter.notifyDataSetChanged();
        detailAdapter.listener = () -> listener.onItemClick(store);

        String imageName = store.getStoreImage();
        String path = imageName == null || imageName.isEmpty() ? ""
                : SessionUtils.getAWSFullBaseURL() + SessionUtils.getUserId() + "/store/" + imageName;
        ViewUtils.loadImage(context, ImageSaver.saveImageOrDefault(store.getImage(), path, context),
                StoreQueries.getRespectiveIcon(), holder.image, store.getLastUpdateTime());

        holder.container.setOnClickListener(new StoreListClickListener(this, store, 0));
        holder.tvCall.setOnClickListener(v -> listener.onStoreCall(store));
        holder.icMore.setOnClickListener(new StoreListClickListener(this, store, 1));
        holder.icMore.setVisibility(hideMoreIcon ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View container;
        public final TextView tvName;
        public final RecyclerView rvDetails;
        public final TextView tvCall;
        public final CircleImageView image;
        public final ImageView icMore;

        public ViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.container);
            tvName = view.findViewById(R.id.tv_name);
            rvDetails = view.findViewById(R.id.rv_details);
            tvCall = view.findViewById(R.id.tv_call);
            image = view.findViewById(R.id.image);
            icMore = view.findViewById(R.id.ic_more);
        }
    }
}
