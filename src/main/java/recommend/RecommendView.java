/*
 * Screen contract for recommendations, covering success and error display. RecommendActions holds
 * the add and delete requests that the screen starts.
 */
package recommend;

import app.model.recommend.RecommendEntity;
import base.BaseView;
import base.LifecycleAware;

public interface RecommendView extends BaseView {

    void showSuccessMessage(String message);

    void showRecommendError(RecommendEntity medicalRecord, String message, int id);

    interface RecommendActions extends LifecycleAware {
        void deleteRecommend(RecommendEntity delete);
        void addRecommend(RecommendEntity record);
    }

}
