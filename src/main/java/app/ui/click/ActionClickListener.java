package app.ui.click;

import android.view.View;

import disease.DiseasesEntity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler bound to one list item; mode selects which of the host's item actions runs for
 * that item when it is tapped.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final ListActionHost owner;
    public final DiseasesEntity item;

    public ActionClickListener(ListActionHost owner, DiseasesEntity item, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ListActionHost owner = this.owner;
        DiseasesEntity item = this.item;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ListActionHost.ActionListener actions = owner.listener;
        // Throws if the host has no listener set when the click arrives, so the listener must be
        // assigned before rows become clickable.
        Intrinsics.checkNotNull(actions);
        // mode 0 is the remove button, any other mode the more button
        switch (mode) {
            case 0:
                actions.onItemAction(item);
                return;
            default:
                actions.onItemInfo(item);
                return;
        }
    }
}
