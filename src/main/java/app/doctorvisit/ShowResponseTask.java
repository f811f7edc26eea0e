/*
 * Delivers a successful API response, with an empty message, to a result handler on the main
 * thread. Kind 0 comes from CreateVisitCallback and 1 from DeleteVisitCallback. Any other kind,
 * such as the 2 from UpdateVisitCallback, reaches handleUpdateResponse.
 */
package app.doctorvisit;

import base.TaskRunner;
import app.model.delete.ApiResponse;

public final class ShowResponseTask implements TaskRunner.Task {
   public final int kind;
   public final RequestContext owner;
   public final ApiResponse response;

   public ShowResponseTask(RequestContext owner, ApiResponse response, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.response = response;
   }

   // kind selects which response handler receives the response
   @Override
   public final void run() {
      switch(this.kind) {
         case 0:
            this.owner.view.handleCreateResponse(this.response, "");
            break;
         case 1:
            this.owner.view.handleDeleteResponse(this.response, "");
            break;
         default:
            this.owner.view.handleUpdateResponse(this.response, "");
      }

   }
}
