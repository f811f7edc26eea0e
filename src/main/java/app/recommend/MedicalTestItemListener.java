package app.recommend;

import app.medical.entity.MedicalTestEntity;
import medicaltest2.MedicalTestAdapter;

/**
 * Maps medical-test-list events onto ItemActionListener: the remove icon asks to delete, a tap on
 * the row opens the details.
 */
public final class MedicalTestItemListener implements MedicalTestAdapter.MedicalTestListener {
    public final RecommendListFragment.ItemActionListener listener;

    public MedicalTestItemListener(RecommendListFragment.ItemActionListener itemActionListener) {
        this.listener = itemActionListener;
    }

    /**
     * The more icon is not used here.
     */
    @Override
    public void onEditClick(MedicalTestEntity medicalTest) {
    }

    @Override
    public void onRemoveClick(MedicalTestEntity medicalTest) {
        this.listener.onItemAction(medicalTest, medicalTest != null ? medicalTest.getId() : null);
    }

    @Override
    public void onDetailsClick(MedicalTestEntity medicalTest) {
        this.listener.onItemSelected(medicalTest);
    }
}
