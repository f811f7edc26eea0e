/*
 * Routes disease list callbacks to RecommendListFragment.ItemActionListener. onItemAction passes
 * the disease and its id (null for a null disease), onItemSelected passes only the disease, and
 * onItemInfo does nothing.
 */
package app.recommend;

import disease.DiseasesEntity;
import app.ui.click.ListActionHost;

public final class DiseaseItemListener implements ListActionHost.ActionListener {
    /**
     * Shared handler that every forwarded call reaches, fixed at construction.
     */
    public final RecommendListFragment.ItemActionListener listener;

    public DiseaseItemListener(RecommendListFragment.ItemActionListener itemActionListener) {
        this.listener = itemActionListener;
    }

    @Override // app.ui.click.ListActionHost.ActionListener
    public void onItemAction(DiseasesEntity disease) {
        this.listener.onItemAction(disease, disease != null ? disease.getId() : null);
    }

    @Override // app.ui.click.ListActionHost.ActionListener
    public void onItemInfo(DiseasesEntity disease) {
    }

    @Override // app.ui.click.ListActionHost.ActionListener
    public void onItemSelected(DiseasesEntity disease) {
        this.listener.onItemSelected(disease);
    }
}
