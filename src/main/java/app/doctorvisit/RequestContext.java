/*
 * Holds the VisitResultView that the callbacks and posted tasks deliver request outcomes to.
 */
package app.doctorvisit;

import base.BaseContext;

public final class RequestContext extends BaseContext {
   public final VisitResultView view;

   public RequestContext(VisitResultView view) {
      this.view = view;
   }
}
