/*
 * Routes a click on a store list row to the adapter's listener with the row's StoreEntity. The
 * mode fixed at construction picks which callback fires, so one class serves both the row and its
 * options control.
 */
package app.store.adapter;

import android.view.View;

import inc.techxonia.icemedicalreportsemergency.view.adapter.store.StoreListAdapter;

import store.StoreEntity;

public final class StoreListClickListener implements View.OnClickListener {
    public final int mode;
    public final StoreListAdapter adapter;
    public final StoreEntity item;

    public StoreListClickListener(StoreListAdapter adapter, StoreEntity item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                adapter.listener.onItemClick(item);
                break;
            }
            // Any mode other than 0 is treated as the options click.
            default: {
                adapter.listener.onItemOptionClick(item);
                break;
            }
        }
    }
}
