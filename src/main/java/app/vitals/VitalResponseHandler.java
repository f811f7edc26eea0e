/*
 * The callbacks that the create, update and delete paths end in, where a null response means the
 * message describes an error. isMainThread and runOnMainThread, which the callbacks also use, come
 * from BaseCallback.
 */
package app.vitals;

import base.BaseCallback;

import app.medical.RenleZaEntity;

import app.model.delete.ApiResponse;

public interface VitalResponseHandler extends BaseCallback {

    void handleCreated(ApiResponse<RenleZaEntity> response, String message);

    void handleUpdated(ApiResponse<RenleZaEntity> response, String message);

    void handleDeleted(ApiResponse<?> response, String message);
}
