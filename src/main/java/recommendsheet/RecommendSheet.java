package recommendsheet;

import app.model.recommend.RecommendEntity;

/**
 * The recommendation picker's hand-off: RecommendResultCallback builds the recommendation from
 * the picked record and gives it to the recommendations tab's callback, which sends it.
 */
public final class RecommendSheet {

    private RecommendSheet() {
    }

    public interface Callback {
        void onRecommendAdded(RecommendEntity recommend);
    }
}
