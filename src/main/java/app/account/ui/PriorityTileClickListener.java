/*
 * Forwards a tile tap to the priority fragment for three of the five tiles. Type 0 is very low, 1
 * is medium, and any other value is very high, so an unexpected type selects priority 5.
 */
package app.account.ui;

import android.view.View;
import android.widget.RelativeLayout;

import ui.binding.PriorityBinding;

public final class PriorityTileClickListener implements View.OnClickListener {

    public final int type;
    public final PriorityFragment fragment;

    public PriorityTileClickListener(PriorityFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // Like PriorityClickListener, it passes the tile from the binding instead of the
                // clicked view, so the fragment's id switch sees one of its known tile ids.
                PriorityBinding binding = fragment.binding;
                RelativeLayout v = binding.rlVeryLowPriority;
                fragment.onViewClicked(v);
                return;
            }
            case 1: {
                PriorityBinding binding = fragment.binding;
                RelativeLayout v = binding.rlMediumPriority;
                fragment.onViewClicked(v);
                return;
            }
            default: {
                PriorityBinding binding = fragment.binding;
                RelativeLayout v = binding.rlVeryHighPriority;
                fragment.onViewClicked(v);
                return;
            }
        }
    }
}
