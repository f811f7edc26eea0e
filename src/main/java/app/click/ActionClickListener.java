/*
 * Routes a tap on a pregnancy list row to the adapter's callback for one entity. Each listener is
 * built with the adapter, the row's entity and an action type. onClick reads the adapter's
 * listener field at tap time, so that field must be set before any tap, or checkNotNull throws.
 */
package app.click;

import android.view.View;

import app.pregnancy.PregnancyEntity;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final PregnancyListAdapter callbackOwner;
    public final PregnancyEntity item;
    public final int actionType;

    public ActionClickListener(PregnancyListAdapter owner, PregnancyEntity entity, int action) {
        this.actionType = action;
        this.callbackOwner = owner;
        this.item = entity;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 calls onItemEdit. Every other value, such as 1, falls to the default and calls
        // onItemOpen.
        switch (this.actionType) {
            case 0:
                {
                    PregnancyListAdapter owner = this.callbackOwner;
                    PregnancyEntity entity = this.item;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    PregnancyListAdapter.PregnancyActionCallback listener = owner.listener;
                    Intrinsics.checkNotNull(listener);
                    listener.onItemEdit(entity);
                    return;
                }
            default:
                {
                    PregnancyListAdapter owner = this.callbackOwner;
                    PregnancyEntity entity = this.item;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    PregnancyListAdapter.PregnancyActionCallback listener = owner.listener;
                    Intrinsics.checkNotNull(listener);
                    listener.onItemOpen(entity);
                    return;
                }
        }
    }
}
