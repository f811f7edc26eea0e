/*
 * Receives request outcomes, each with an optional response and a fallback message.
 */
package app.settings2;

import base.BaseCallback;

import app.model.delete.ApiResponse;

public interface SettingsResultListener extends BaseCallback{
  void showSuccess(ApiResponse<?> result, String message);
  void showError(ApiResponse<?> result, String message);
}
