/*
 * Runnable posted to the main thread that hands a successful response, with an empty message, to
 * the create or delete handler.
 */
package skincare;

import app.model.delete.ApiResponse;
import base.TaskRunner;

public final class ResultDispatchTask implements TaskRunner.Task {
   // Selects which result callback of the view receives the response.
   public final int kind;
   public final ViewRef ref;
   public final ApiResponse result;

   public ResultDispatchTask(ViewRef ref, ApiResponse result, int kind) {
      this.kind = kind;
      this.ref = ref;
      this.result = result;
   }

   @Override
   public final void run() {
      // Kind 0 goes to `showSavedResult`; every other value, such as 1, goes to `showFailure`.
      switch (kind) {
         case 0:
            ref.view.showSavedResult(result, "");
            return;
         default:
            ref.view.showFailure(result, "");
            return;
      }
   }
}
