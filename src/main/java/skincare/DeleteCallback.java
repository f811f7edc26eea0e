/*
 * Listener for skin-care update responses. Failure and error reach `showUpdatedResult` with a null
 * response, directly on the main thread or through a posted task. Success calls
 * `showUpdatedResult` on the main thread and otherwise posts a `DispatchTask`.
 */
package skincare;

import app.model.delete.ApiResponse;
import base.ResponseObserver;
import recommend.DispatchTask;

public final class DeleteCallback implements ResponseObserver.ApiResponseListener {
   public final ViewRef ref;

   public DeleteCallback(ViewRef ref) {
      this.ref = ref;
   }

   @Override
   public void onFailure(String s) {
      if(this.ref.view.isOnMainThread()) {
         this.ref.view.showUpdatedResult(null, s);
      } else {
         ViewRef current = this.ref;
         // Kind 1 falls to the default case of `MessageFailTask`, which calls `showUpdatedResult`.
         current.view.runOnMainThread(new MessageFailTask(current, s, 1));
      }

   }

   @Override
   public void onError(String s) {
      if(this.ref.view.isOnMainThread()) {
         this.ref.view.showUpdatedResult(null, s);
      } else {
         ViewRef current = this.ref;
         // Kind 3 falls to the default case of `MessageDispatchTask`, which calls
         // `showUpdatedResult`.
         current.view.runOnMainThread(new MessageDispatchTask(current, s, 3));
      }

   }

   @Override
   public void onSuccess(Object response) {
      ApiResponse result = (ApiResponse)response;
      if(this.ref.view.isOnMainThread()) {
         this.ref.view.showUpdatedResult(result, "");
      } else {
         ViewRef current = this.ref;
         current.view.runOnMainThread(new DispatchTask(current, result, 7));
      }

   }
}
