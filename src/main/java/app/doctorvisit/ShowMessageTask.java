/*
 * Delivers an error message with a null response from the create or update callback's error path.
 * Kind 0 reaches handleCreateResponse; every other kind, including the 1 that UpdateVisitCallback
 * passes, reaches handleUpdateResponse.
 */
package app.doctorvisit;

import base.TaskRunner;

public final class ShowMessageTask implements TaskRunner.Task {
   public final int kind;
   public final RequestContext owner;
   public final String message;

   public ShowMessageTask(RequestContext owner, String message, int kind) {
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
         default:
            this.owner.view.handleUpdateResponse(null, this.message);
      }

   }
}
