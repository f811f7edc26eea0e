package app.recommend;

import medication.MedicationEntity;
import medication.list.MedicationListAdapter;

/**
 * Maps medication-list events onto ItemActionListener: the remove icon asks to delete, a tap on
 * the row opens the details.
 */
public final class MedicationItemListener implements MedicationListAdapter.MedicationActionListener {
    public final RecommendListFragment.ItemActionListener listener;

    public MedicationItemListener(RecommendListFragment.ItemActionListener itemActionListener) {
        this.listener = itemActionListener;
    }

    @Override
    public void onRemoveItem(MedicationEntity item) {
        this.listener.onItemAction(item, item != null ? item.getId() : null);
    }

    @Override // the row
    public void onEditItem(MedicationEntity item) {
        this.listener.onItemSelected(item);
    }

    /**
     * The more icon is not used here.
     */
    @Override
    public void onShowMore(MedicationEntity item) {
    }
}
