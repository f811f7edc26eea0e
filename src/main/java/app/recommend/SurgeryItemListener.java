package app.recommend;

import app.wish.listeners.SurgeryAdapter;
import surgery.SurgeryEntity;

/**
 * Maps surgery-list events onto ItemActionListener: the remove icon asks to delete, a tap on the
 * row opens the details.
 */
public final class SurgeryItemListener implements SurgeryAdapter.SurgeryActionListener {
    public final RecommendListFragment.ItemActionListener listener;

    public SurgeryItemListener(RecommendListFragment.ItemActionListener itemActionListener) {
        this.listener = itemActionListener;
    }

    @Override // the row
    public void onEditClick(SurgeryEntity surgery) {
        this.listener.onItemSelected(surgery);
    }

    @Override // the remove icon
    public void onDeleteClick(SurgeryEntity surgery) {
        this.listener.onItemAction(surgery, surgery.getId());
    }

    /**
     * Not sent by the list.
     */
    @Override
    public void onMoreClick(SurgeryEntity surgery) {
    }
}
