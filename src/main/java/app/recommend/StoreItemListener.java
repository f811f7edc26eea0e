/*
 * Turns store-list events into actions. The options click goes to ItemActionListener with the
 * store's id. The call button either dials a number or offers all of them, using the fragment's
 * context and child fragment manager.
 */
package app.recommend;

import android.os.Bundle;

import inc.techxonia.icemedicalreportsemergency.view.adapter.store.StoreListAdapter;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.CallOptionsBottomSheetFragment;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.ViewUtils;
import app.util.AppUtils;
import store.StoreEntity;

/**
 * Routes store-list events like DoctorItemListener: calls are handled here, the options click asks
 * to delete.
 */
public final class StoreItemListener implements StoreListAdapter.StoreActionListener {
    public final RecommendListFragment.ItemActionListener listener;
    public final RecommendListFragment fragment;

    public StoreItemListener(RecommendListFragment.ItemActionListener itemActionListener, RecommendListFragment recommendListFragment) {
        this.listener = itemActionListener;
        this.fragment = recommendListFragment;
    }

    /**
     * Taps on a store card are ignored.
     */
    @Override
    public void onItemClick(StoreEntity store) {
    }

    @Override
    public void onItemOptionClick(StoreEntity store) {
        // A null store is passed on with a null id rather than rejected.
        this.listener.onItemAction(store, store != null ? store.getId() : null);
    }

    @Override
    public void onStoreCall(StoreEntity store) {
        // Each of the four values falls back to null for a null store, and joinNonEmpty builds the
        // list of numbers from them.
        List numbers = AppUtils.joinNonEmpty(store != null ? store.getCountryCode() : null, store != null ? store.getMobileNumber() : null, store != null ? store.getAltCountryCode() : null, store != null ? store.getAltPhone() : null);
        // One number is dialled at once; otherwise the call-options sheet lists them.
        if (numbers.size() == 1) {
            ViewUtils.initTests(this.fragment.getSafeContext(), (String) numbers.get(0), false);
            return;
        }
        // With zero numbers, or several, the sheet receives the whole list under the
        // "phoneNumbers" key.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("phoneNumbers", (ArrayList) numbers);
        CallOptionsBottomSheetFragment callOptionsBottomSheetFragment = new CallOptionsBottomSheetFragment();
        callOptionsBottomSheetFragment.setArguments(bundle);
        // The sheet is shown on the fragment's child fragment manager, so it belongs to
        // RecommendListFragment. Its tag comes from the new sheet's own getTag(), which is null
        // before it is added.
        callOptionsBottomSheetFragment.show(this.fragment.getChildFragmentManager(), callOptionsBottomSheetFragment.getTag());
    }
}
