/*
 * Result entry points called by the progress callbacks, each with a response or null plus a
 * message. A null response means the request produced only a message.
 */
package app.progress;

import app.model.delete.ApiResponse;
import tracking.TrackProgressEntity;
import base.BaseCallback;

/**
 * Callback from network layer into the Progress boundary.
 */
public interface ProgressResultHandler extends BaseCallback {

    void onAddResult(ApiResponse<TrackProgressEntity> data, String message);

    void onDeleteResult(ApiResponse<?> data, String message);

    void onEditResult(ApiResponse<TrackProgressEntity> data, String message);
}
