/*
 * View contract for skin-care screens, with the create, update and delete entry points it may call
 * on the presenter.
 */
package skincare;

import app.skincare.SkinCareEntity;
import base.BaseView;
import base.LifecycleAware;

public interface SkinCareView extends BaseView {
   /**
    * Reports both outcomes: a stored item with code 100, or null with 0, 101 or a server code.
    */
   void showItemError(SkinCareEntity item, String message, int code);

   default void showSuccess(String message) {
      // By default a success is shown like any other message.
      showMessage(message);
   }

   public interface SkinCareCallback extends LifecycleAware {
      void onCreated(SkinCareEntity item);

      void onUpdated(SkinCareEntity item);

      void onDeleted(SkinCareEntity item);
   }
}
