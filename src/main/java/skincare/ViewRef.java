/*
 * Holds the result view for the response listeners and inherits the language lookup used when
 * building requests.
 */
package skincare;

import base.BaseContext;

public final class ViewRef extends BaseContext {
   public final SkinCareResultView view;

   public ViewRef(SkinCareResultView view) {
      this.view = view;
   }
}
