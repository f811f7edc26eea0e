/*
 * Defines the methods the request callbacks report into, one per operation. As the callbacks pass
 * them, a null response comes with an error message and a non-null one comes with an empty string.
 */
package app.medication.presenter;

import base.BaseCallback;
import app.model.delete.ApiResponse;

import medication.MedicationEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MedicationResponseView extends BaseCallback {
    void onCreateResult(@Nullable ApiResponse<MedicationEntity> apiResponse, @NotNull String str);

    void onUpdateResult(@Nullable ApiResponse<MedicationEntity> apiResponse, @NotNull String str);

    void onDeleteResult(@Nullable ApiResponse<?> apiResponse, @NotNull String str);
}
