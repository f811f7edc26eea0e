/*
 * Receives add and delete results, a null response with a message on failure and a response on
 * success.
 */
package recommend;

import app.model.delete.ApiResponse;
import app.model.recommend.RecommendEntity;
import base.BaseCallback;

public interface RecommendResultView extends BaseCallback {

    void onAddResult(ApiResponse<RecommendEntity> response, String message);
    void onDeleteResult(ApiResponse<?> response, String message);

}
