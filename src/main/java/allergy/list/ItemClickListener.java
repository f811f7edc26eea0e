package allergy.list;

import android.view.View;
import app.allergy2.AllergyEntity;

/**
 * One listener class for both row clicks. kind 0 calls onRemoveClick (the card) and any other value
 * calls onEditClick (the more button).
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final AllergyListAdapter owner;
    public final AllergyEntity item;

    public ItemClickListener(AllergyListAdapter owner, AllergyEntity item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The listener is read at click time, so it must be set on the adapter before the
                // user clicks.
                AllergyListAdapter.AllergyActionListener listener = owner.listener;
                listener.onRemoveClick(item);
                return;
            }
            default: {
                AllergyListAdapter.AllergyActionListener listener = owner.listener;
                listener.onEditClick(item);
                return;
            }
        }
    }
}
