/*
 * Forwards a tile tap to the priority fragment: type 0 stands for the low tile and any other type
 * for the high tile.
 */
package app.account.ui;

import android.view.View;
import android.widget.RelativeLayout;

import ui.binding.PriorityBinding;

public final class PriorityClickListener implements View.OnClickListener {

    public final int type;
    public final PriorityFragment fragment;

    public PriorityClickListener(PriorityFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // The tile from the binding is passed instead of the clicked view, so
                // onViewClicked matches on that tile's id. The binding is null after
                // onDestroyView.
                PriorityBinding binding = fragment.binding;
                RelativeLayout v = binding.rlLowPriority;
                fragment.onViewClicked(v);
                return;
            }
            default: {
                PriorityBinding binding = fragment.binding;
                RelativeLayout v = binding.rlHighPriority;
                fragment.onViewClicked(v);
                return;
            }
        }
    }
}
