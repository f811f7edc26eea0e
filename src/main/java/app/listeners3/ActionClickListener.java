/*
 * Handles clicks on a skin-care row by passing its item to the owning adapter's listener, with the
 * mode choosing which callback is called.
 */
package app.listeners3;

import android.view.View;

import app.skincare.SkinCareEntity;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final SkinCareEntity item;
    public final SkinCareAdapter owner ;
    public final int mode ;
    public ActionClickListener(SkinCareAdapter owner, SkinCareEntity item, int code) {
        this.mode = code ;
        this.owner = owner ;
        this.item = item ;
    }
    @Override
    public final void onClick(View view) {
        // Mode 0 calls onMoreClick; every other mode, not only 1, calls onRemoveClick. The
        // adapter's listener must be set before any click, or checkNotNull throws.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                SkinCareAdapter.SkinCareListener actionListener2 = owner.listener;
                Intrinsics.checkNotNull(actionListener2);
                actionListener2.onMoreClick(item);
                break;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                SkinCareAdapter.SkinCareListener actionListener = owner.listener;
                Intrinsics.checkNotNull(actionListener);
                actionListener.onRemoveClick(item);
                break;
        }
    }

}
