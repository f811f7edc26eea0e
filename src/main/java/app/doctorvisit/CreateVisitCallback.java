/*
 * Forwards the outcome of the create-visit API call to handleCreateResponse on the main thread.
 * When already on that thread the handler runs directly; otherwise a task with kind 0 is posted,
 * and ShowErrorTask, ShowMessageTask and ShowResponseTask each route kind 0 to
 * handleCreateResponse. Failure and error both pass a null response with the message.
 */
package app.doctorvisit;

import base.ResponseObserver;
import app.model.delete.ApiResponse;

public final class CreateVisitCallback implements ResponseObserver.ApiResponseListener {
   public final RequestContext owner;

   @Override
   public void onFailure(String message) {
      if (this.owner.view.isMainThread()) {
         this.owner.view.handleCreateResponse(null, message);
      } else {
         RequestContext context = this.owner;
         context.view.runOnMainThread(new ShowErrorTask(context, message, 0));
      }

   }

   @Override
   public void onError(String message) {
      if (this.owner.view.isMainThread()) {
         this.owner.view.handleCreateResponse(null, message);
      } else {
         RequestContext context = this.owner;
         context.view.runOnMainThread(new ShowMessageTask(context, message, 0));
      }

   }

   @Override
   public void onSuccess(Object response) {
      // Unchecked cast of the observer's payload; the empty message passed with it leaves the
      // handler to read the server's own message from the response.
      ApiResponse apiResponse = (ApiResponse)response;
      if (this.owner.view.isMainThread()) {
         this.owner.view.handleCreateResponse(apiResponse, "");
      } else {
         RequestContext context = this.owner;
         context.view.runOnMainThread(new ShowResponseTask(context, apiResponse, 0));
      }

   }

   public CreateVisitCallback(RequestContext owner) {
      this.owner = owner;
   }
}
