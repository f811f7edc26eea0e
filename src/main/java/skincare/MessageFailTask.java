/*
 * Runnable posted to the main thread that hands an error message, with a null response, to either
 * the delete or the update handler.
 */
package skincare;

import base.TaskRunner;

public final class MessageFailTask implements TaskRunner.Task {
   // Selects which result callback of the view receives the message.
   public final int kind;
   public final ViewRef ref;
   public final String message;

   public MessageFailTask(ViewRef ref, String message, int kind) {
      this.kind = kind;
      this.ref = ref;
      this.message = message;
   }

   @Override
   public final void run() {
      // Kind 0 goes to `showFailure`; every other value goes to `showUpdatedResult`.
      switch (kind) {
         case 0:
            ref.view.showFailure(null, message);
            return;
         default:
            ref.view.showUpdatedResult(null, message);
            return;
      }
   }
}
