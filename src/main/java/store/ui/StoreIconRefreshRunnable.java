/*
 * Resets the store photo placeholder to the icon from StoreQueries.getRespectiveIcon, unless the
 * fragment is in edit mode with an image path; in that case run does nothing.
 */
package store.ui;

import inc.techxonia.icemedicalreportsemergency.view.fragment.store.StoreFragment;

import app.data.queries.StoreQueries;

public class StoreIconRefreshRunnable implements Runnable {

    public final StoreFragment fragment;

    public StoreIconRefreshRunnable(StoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!this.fragment.isEdit || this.fragment.imagePath == null) {
            this.fragment.photoFragment.setPlaceholder(StoreQueries.getRespectiveIcon());
            return;
        }
    }
}
