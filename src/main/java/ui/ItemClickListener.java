/*
 * Turns a row click into a listener call for one of two adapters. Kind 0 treats the adapter as a
 * contact adapter and reports the contact together with its holder's more icon. Any other kind
 * treats it as a relation adapter, closes the row's swipe layout and reports the relation.
 */
package ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.contacts.model.ContactsEntity;
import inc.techxonia.icemedicalreportsemergency.view.adapter.home.NearestContactAdapter;
import inc.techxonia.icemedicalreportsemergency.view.adapter.relation.RelationAdapter;
import app.model2.RelationEntity;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * Their meaning depends on kind. For kind 0, first is the contact and second is its holder.
     * For other kinds this order is swapped, so the caller must pass them in the order that
     * matches.
     */
    public final Object adapter, first, second;

    // Selects which adapter's click handling runs.
    public final int kind;

    public ItemClickListener(RecyclerView.Adapter adapter, Object first, Object second, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                NearestContactAdapter contactAdapter = (NearestContactAdapter) this.adapter;
                ContactsEntity contact = (ContactsEntity) this.first;
                NearestContactAdapter.ViewHolder holder = (NearestContactAdapter.ViewHolder) this.second;
                // The holder's icMore view goes to the listener along with the contact.
                contactAdapter.listener.onMoreClicked(contact, holder.icMore);
                return;
            }
            default: {
                RelationAdapter relationAdapter = (RelationAdapter) this.adapter;
                RelationAdapter.ViewHolder holder = (RelationAdapter.ViewHolder) this.first;
                RelationEntity relation = (RelationEntity) this.second;
                // The holder's swipe layout is closed before the listener is told. The relation's
                // own mode goes with it.
                holder.slSwipeLayout.reset();
                relationAdapter.listener.onRelationAction(relation, relation.getMode());
                return;
            }
        }
    }
}
