/*
 * Routes a tap on a surgery row's action to the adapter's SurgeryActionListener, passing along the
 * SurgeryEntity captured when the listener was built.
 */
package app.wish.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import surgery.SurgeryEntity;

public final class WishActionClickListener implements View.OnClickListener {

    // 0 runs the primary action on the entity, any other value the secondary one
    public final int actionType;

    public final SurgeryAdapter adapter;

    public final SurgeryEntity entity;

    /**
     * The entity is fixed at construction, so each row needs its own instance bound to its own
     * entity.
     */
    public WishActionClickListener(SurgeryAdapter surgeryAdapter, SurgeryEntity surgeryEntity, int i) {
        this.actionType = i;
        this.adapter = surgeryAdapter;
        this.entity = surgeryEntity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.actionType) {
            case 0: {
                SurgeryAdapter surgeryAdapter = this.adapter;
                SurgeryEntity surgeryEntity = this.entity;
                Intrinsics.checkNotNullParameter(surgeryAdapter, "this$0");
                // The adapter's listener must be set before any tap; if it is null, the
                // checkNotNull call throws NullPointerException.
                SurgeryAdapter.SurgeryActionListener actionListener = surgeryAdapter.listener;
                Intrinsics.checkNotNull(actionListener);
                actionListener.onEditClick(surgeryEntity);
                return;
            }
            // Every non-zero actionType goes to onDeleteClick.
            default: {
                SurgeryAdapter surgeryAdapter = this.adapter;
                SurgeryEntity surgeryEntity = this.entity;
                Intrinsics.checkNotNullParameter(surgeryAdapter, "this$0");
                SurgeryAdapter.SurgeryActionListener actionListener = surgeryAdapter.listener;
                Intrinsics.checkNotNull(actionListener);
                actionListener.onDeleteClick(surgeryEntity);
                return;
            }
        }
    }
}
