/*
 * Result entry points for the signin callbacks. Error paths pass a null response with a message;
 * successes pass the response with an empty message.
 */
package signin;

import java.util.List;

import app.model.delete.ApiResponse;

import base.BaseCallback;

import device.RegisteredDeviceEntity;

public interface LoginResultView extends BaseCallback {
    void onFailure(ApiResponse<?> apiResponse, String msg);

    void onListLoaded(ApiResponse<List<RegisteredDeviceEntity>> devices, String msg);

    void onResponse(ApiResponse<?> apiResponse, String msg);
}
