/*
 * Listener for skin-care create responses. Failure, error and success each end in
 * `showSavedResult`, either directly on the main thread or by posting a task through
 * `runOnMainThread`.
 */
package skincare;

import app.model.delete.ApiResponse;
import base.ResponseObserver;

public final class CreateCallback implements ResponseObserver.ApiResponseListener {
   public final ViewRef ref;

   public CreateCallback(ViewRef ref) {
      this.ref = ref;
   }

   @Override
   public void onFailure(String s) {
      // Failures carry no response object, so only the message reaches the view.
      if(this.ref.view.isOnMainThread()) {
         this.ref.view.showSavedResult(null, s);
      } else {
         ViewRef current = this.ref;
         // Kind 1 makes the task call `showSavedResult(null, s)` once it runs on the main thread.
         current.view.runOnMainThread(new MessageDispatchTask(current, s, 1));
      }

   }

   @Override
   public void onError(String s) {
      if(this.ref.view.isOnMainThread()) {
         this.ref.view.showSavedResult(null, s);
      } else {
         ViewRef current = this.ref;
         current.view.runOnMainThread(new MessageDispatchTask(current, s, 0));
      }

   }

   @Override
   public void onSuccess(Object response) {
      // The listener passes an untyped object, which is cast to `ApiResponse` before dispatch.
      ApiResponse result = (ApiResponse)response;
      if(this.ref.view.isOnMainThread()) {
         this.ref.view.showSavedResult(result, "");
      } else {
         ViewRef current = this.ref;
         current.view.runOnMainThread(new ResultDispatchTask(current, result, 0));
      }

   }
}
