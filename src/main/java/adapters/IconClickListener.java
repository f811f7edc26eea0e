/*
 * Handles a tap on an icon row by making that icon the only selected one. It then tells the
 * adapter's listener and redraws the list.
 */
package adapters;

import android.view.View;

import app.category.CategoryIcon;

import kotlin.jvm.internal.Intrinsics;

public final class IconClickListener implements View.OnClickListener {
    public final IconAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        IconAdapter iconAdapter = this.adapter;
        int clickedPosition = this.position;
        Intrinsics.checkNotNullParameter(iconAdapter, "this$0");
        // Clearing every flag first keeps at most one item selected.
        for (CategoryIcon select : iconAdapter.items) {
            select.setSelect(false);
        }
        iconAdapter.items.get(clickedPosition).setSelect(true);
        iconAdapter.listener.onIconSelected(iconAdapter.items.get(clickedPosition));
        // A full refresh is needed because both the old and the new check marks change.
        iconAdapter.notifyDataSetChanged();
    }

    public IconClickListener(IconAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
