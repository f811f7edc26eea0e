/*
 * Passes a failure outcome, a null response plus the message, to one of the three result handlers
 * once posted to the main thread. CreateVisitCallback uses kind 0 and DeleteVisitCallback uses 1
 * for failure and 2 for error. UpdateVisitCallback uses 3, which lands in the default branch.
 */
package app.doctorvisit;

import base.TaskRunner;

public final class ShowErrorTask implements TaskRunner.Task {
   public final int kind;
   public final RequestContext owner;
   public final String message;

   public ShowErrorTask(RequestContext owner, String message, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.message = message;
   }

   // kind selects which response handler receives the message
   @Override
   public final void run() {
      switch(this.kind) {
         case 0:
            this.owner.view.handleCreateResponse(null, this.message);
            break;
         case 1:
            this.owner.view.handleDeleteResponse(null, this.message);
            break;
         case 2:
            this.owner.view.handleDeleteResponse(null, this.message);
            break;
         default:
            this.owner.view.handleUpdateResponse(null, this.message);
      }

   }
}
