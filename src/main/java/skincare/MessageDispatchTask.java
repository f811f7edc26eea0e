/*
 * Runnable posted to the main thread that hands an error message, with a null response, to one of
 * the three result handlers.
 */
package skincare;

import base.TaskRunner;

public final class MessageDispatchTask implements TaskRunner.Task {
   // Selects which result callback of the view receives the message.
   public final int kind;
   public final ViewRef ref;
   public final String message;

   public MessageDispatchTask(ViewRef ref, String message, int kind) {
      this.kind = kind;
      this.ref = ref;
      this.message = message;
   }

   @Override
   public final void run() {
      // Kinds 0 and 1 both go to the saved-result handler and kind 2 to the delete handler. Every
      // other value, such as 3, goes to the update handler.
      switch (kind) {
         case 0:
            ref.view.showSavedResult(null, message);
            return;
         case 1:
            ref.view.showSavedResult(null, message);
            return;
         case 2:
            ref.view.showFailure(null, message);
            return;
         default:
            ref.view.showUpdatedResult(null, message);
            return;
      }
   }
}
