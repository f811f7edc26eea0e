/*
 * Result callbacks through which create, update and delete outcomes reach the presenter; a null
 * response means the request failed.
 */
package app.norlerix;

import base.BaseCallback;
import app.dental.NorleRixEntity;
import app.model.delete.ApiResponse;

public interface NorleRixResultView extends BaseCallback {
    void onUpdated(ApiResponse<NorleRixEntity> response, String message);

    void onCreated(ApiResponse<NorleRixEntity> response, String message);

    /**
     * The wildcard type lets delete responses carry data of any kind.
     */
    void onDeleted(ApiResponse<?> response, String message);
}
