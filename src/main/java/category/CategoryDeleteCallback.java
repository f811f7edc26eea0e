/*
 * Delivers the outcome of a category-delete request to the result view's onDeleted, switching to
 * the main thread through runOnMainThread when called off it. Success passes the response with an
 * empty message; failure and error pass a null response and the message.
 */
package category;

import base.ResponseObserver;

import app.model.delete.ApiResponse;

public final class CategoryDeleteCallback implements ResponseObserver.ApiResponseListener {

    public final CategoryContext context;

    public CategoryDeleteCallback( CategoryContext context) {
        this.context = context;
    }

    @Override
    public void onSuccess(Object result) {
      ApiResponse response = (ApiResponse) result;
      if (this.context.view.isOnMainThread()) {
         this.context.view.onDeleted(response,"");
      } else {
          // A lambda does the main-thread hop here, because the result task classes only dispatch
          // to onCreated or onUpdated.
          this.context.view.runOnMainThread(() -> this.context.view.onDeleted(response,""));
      }
    }

    @Override
    public void onFailure(String message) {
      if (this.context.view.isOnMainThread()) {
         this.context.view.onDeleted(null,message);
      } else {
        // ErrorMessageTask variants 0 and 1 both call onDeleted, so failure and error take the
        // same route.
        this.context.view.runOnMainThread(new ErrorMessageTask(this.context,message,0));
      }
    }

    @Override
    public void onError(String message) {
        if (this.context.view.isOnMainThread()) {
        this.context.view.onDeleted(null,message);
      } else {
        this.context.view.runOnMainThread(new ErrorMessageTask(this.context,message,1));
      }
    }
}
