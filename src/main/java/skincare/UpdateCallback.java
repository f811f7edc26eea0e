/*
 * Listener for skin-care delete responses. Every outcome reaches `showFailure`, directly on the
 * main thread or through a posted task.
 */
package skincare;

import app.model.delete.ApiResponse;
import base.ResponseObserver;

public final class UpdateCallback implements ResponseObserver.ApiResponseListener {
   public final ViewRef ref;

   public UpdateCallback(ViewRef ref) {
      this.ref = ref;
   }

   @Override
   public void onFailure(String s) {
      if(this.ref.view.isOnMainThread()) {
         this.ref.view.showFailure(null, s);
      } else {
         ViewRef current = this.ref;
         // Kind 2 makes `MessageDispatchTask` call `showFailure` with a null response.
         current.view.runOnMainThread(new MessageDispatchTask(current, s, 2));
      }

   }

   @Override
   public void onError(String s) {
      if(this.ref.view.isOnMainThread()) {
         this.ref.view.showFailure(null, s);
      } else {
         ViewRef current = this.ref;
         // Kind 0 makes `MessageFailTask` call `showFailure` with a null response.
         current.view.runOnMainThread(new MessageFailTask(current, s, 0));
      }

   }

   @Override
   public void onSuccess(Object response) {
      ApiResponse result = (ApiResponse)response;
      if(this.ref.view.isOnMainThread()) {
         this.ref.view.showFailure(result, "");
      } else {
         ViewRef current = this.ref;
         // Kind 1 falls to the default case of `ResultDispatchTask`, which calls `showFailure`
         // with the response.
         current.view.runOnMainThread(new ResultDispatchTask(current, result, 1));
      }

   }
}
