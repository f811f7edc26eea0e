package app.recommend;

import app.ui.click3.VaccineAdapter;
import vaccine2.VaccineEntity;

/**
 * Maps vaccine-list events onto ItemActionListener: the remove icon asks to delete, a tap on the
 * row opens the details.
 */
public final class VaccineItemListener implements VaccineAdapter.VaccineListener {
    public final RecommendListFragment.ItemActionListener listener;

    public VaccineItemListener(RecommendListFragment.ItemActionListener itemActionListener) {
        this.listener = itemActionListener;
    }

    @Override // the remove icon
    public void onDetailsClick(VaccineEntity vaccine) {
        this.listener.onItemAction(vaccine, vaccine != null ? vaccine.getId() : null);
    }

    /**
     * The more icon is not used here.
     */
    @Override
    public void onRemoveClick(VaccineEntity vaccine) {
    }

    @Override // the row
    public void onMoreClick(VaccineEntity vaccine) {
        this.listener.onItemSelected(vaccine);
    }
}
