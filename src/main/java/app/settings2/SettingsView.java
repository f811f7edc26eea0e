/*
 * Declares the screen's result callbacks, each given an optional response, a message and a code
 * that the presenter sets to 0 when no response came back, plus the actions the screen can
 * request.
 */
package app.settings2;

import base.BaseView;
import base.LifecycleAware;

import app.model.delete.ApiResponse;

public interface SettingsView extends BaseView {
  public interface SettingsActions extends LifecycleAware{
    void updateLanguage(final String language);
    void changePassword(final String oldPassword, final String newPassword);
  }

  void onRequestResult(final ApiResponse<?> result, final String message, final int code);

  void onRequestError(final ApiResponse<?> result, final String message, final int code);
}
