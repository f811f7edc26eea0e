/*
 * Forwards the outcome of the update-visit API call to handleUpdateResponse on the main thread,
 * calling it directly when already there. Otherwise it posts a task whose kind falls outside that
 * task's explicit cases, so the default branch selects the update handler: ShowErrorTask kind 3,
 * ShowMessageTask kind 1 and ShowResponseTask kind 2.
 */
package app.doctorvisit;

import base.ResponseObserver;
import app.model.delete.ApiResponse;

public final class UpdateVisitCallback implements ResponseObserver.ApiResponseListener {
   public final RequestContext owner;

   @Override
   public void onFailure(String message) {
      if (this.owner.view.isMainThread()) {
         this.owner.view.handleUpdateResponse(null, message);
      } else {
         RequestContext context = this.owner;
         // Kind 3 reaches ShowErrorTask's default branch; kind 1 or 2 there would route to the
         // delete handler instead.
         context.view.runOnMainThread(new ShowErrorTask(context, message, 3));
      }

   }

   @Override
   public void onError(String message) {
      if (this.owner.view.isMainThread()) {
         this.owner.view.handleUpdateResponse(null, message);
      } else {
         RequestContext context = this.owner;
         context.view.runOnMainThread(new ShowMessageTask(context, message, 1));
      }

   }

   @Override
   public void onSuccess(Object response) {
      ApiResponse apiResponse = (ApiResponse)response;
      if (this.owner.view.isMainThread()) {
         this.owner.view.handleUpdateResponse(apiResponse, "");
      } else {
         RequestContext context = this.owner;
         context.view.runOnMainThread(new ShowResponseTask(context, apiResponse, 2));
      }

   }

   public UpdateVisitCallback(RequestContext owner) {
      this.owner = owner;
   }
}
