/*
 * Adapts allergy row callbacks to RecommendListFragment.ItemActionListener: the more action
 * becomes onItemAction with the allergy's id, a remove click becomes onItemSelected, and edit
 * clicks are ignored.
 */
package app.recommend;

import app.allergy2.AllergyEntity;
import allergy.list.AllergyListAdapter;

public final class AllergyItemListener implements AllergyListAdapter.AllergyActionListener {
    /**
     * Receives every forwarded call; it is set once at construction.
     */
    public final RecommendListFragment.ItemActionListener listener;

    public AllergyItemListener(RecommendListFragment.ItemActionListener itemActionListener) {
        this.listener = itemActionListener;
    }

    @Override // allergy.list.AllergyListAdapter.AllergyActionListener
    public void onEditClick(AllergyEntity allergy) {
    }

    @Override // allergy.list.AllergyListAdapter.AllergyActionListener
    public void onMoreClick(AllergyEntity allergy) {
        // A null allergy is still forwarded, paired with a null id.
        this.listener.onItemAction(allergy, allergy != null ? allergy.getId() : null);
    }

    @Override // allergy.list.AllergyListAdapter.AllergyActionListener
    public void onRemoveClick(AllergyEntity allergy) {
        this.listener.onItemSelected(allergy);
    }
}
