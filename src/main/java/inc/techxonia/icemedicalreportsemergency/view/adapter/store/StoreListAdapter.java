package inc.techxonia.icemedicalreportsemergency.view.adapter.store;

import android.content.Context;

import java.util.List;

import app.data.queries.StoreQueries;
import app.store.adapter.StoreListClickListener;
import app.util.AppUtils;
import inc.techxonia.icemedicalreportsemergency.view.adapter.PlaceListAdapter;
import store.StoreEntity;

/**
 * Binds each pharmacy to an item_hospital_list row (PlaceListAdapter); its open, call and more actions go to the
 * listener.
 */
public class StoreListAdapter extends PlaceListAdapter<StoreEntity> {

    /**
     * The row itself, its more icon (StoreListClickListener's modes 0 and 1) and its call action.
     */
    public interface StoreActionListener {
        void onItemClick(StoreEntity store);

        void onItemOptionClick(StoreEntity store);

        void onStoreCall(StoreEntity store);
    }

    public final StoreActionListener listener;

    /**
     * The last flag is not stored, as in DoctorListAdapter.
     */
    public StoreListAdapter(Context context, List<StoreEntity> items, StoreActionListener listener, boolean hideMoreIcon, boolean unused) {
        super(context, items, hideMoreIcon);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StoreEntity store = items.get(position);
        showPlace(holder, store.getStoreName(), store.getAddress(), store.getEmail(),
                AppUtils.joinNonEmpty(store.getCountryCode(), store.getMobileNumber(), store.getAltCountryCode(), store.getAltPhone()),
                store.getOpeningTime(), store.getClosingTime(), store.getImage(), "store", store.getStoreImage(),
                StoreQueries.getRespectiveIcon(), store.getLastUpdateTime(), () -> listener.onItemClick(store));
        holder.container.setOnClickListener(new StoreListClickListener(this, store, 0));
        holder.tvCall.setOnClickListener(v -> listener.onStoreCall(store));
        holder.icMore.setOnClickListener(new StoreListClickListener(this, store, 1));
    }
}
