/*
 * Forwards the outcome of the delete-visit API call to handleDeleteResponse on the main thread,
 * calling it directly when already there and otherwise posting a task. Failure posts ShowErrorTask
 * kind 1 and error posts kind 2, and both reach handleDeleteResponse with a null response; success
 * posts ShowResponseTask kind 1.
 */
package app.doctorvisit;

import base.ResponseObserver;
import app.model.delete.ApiResponse;

public final class DeleteVisitCallback implements ResponseObserver.ApiResponseListener {
   public final RequestContext owner;

   @Override
   public void onFailure(String message) {
      if (this.owner.view.isMainThread()) {
         this.owner.view.handleDeleteResponse(null, message);
      } else {
         RequestContext context = this.owner;
         context.view.runOnMainThread(new ShowErrorTask(context, message, 1));
      }

   }

   @Override
   public void onError(String message) {
      if (this.owner.view.isMainThread()) {
         this.owner.view.handleDeleteResponse(null, message);
      } else {
         RequestContext context = this.owner;
         context.view.runOnMainThread(new ShowErrorTask(context, message, 2));
      }

   }

   @Override
   public void onSuccess(Object response) {
      // Unchecked cast of the observer's payload; the empty message marks a response-bearing call,
      // and the handler takes the text from the response instead.
      ApiResponse apiResponse = (ApiResponse)response;
      if (this.owner.view.isMainThread()) {
         this.owner.view.handleDeleteResponse(apiResponse, "");
      } else {
         RequestContext context = this.owner;
         context.view.runOnMainThread(new ShowResponseTask(context, apiResponse, 1));
      }

   }

   public DeleteVisitCallback(RequestContext owner) {
      this.owner = owner;
   }
}
