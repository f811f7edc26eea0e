/*
 * Delivers the outcome of a category-update request to the result view's onUpdated, calling it
 * directly on the main thread and otherwise posting a task through runOnMainThread.
 */
package category;

import base.ResponseObserver;

import app.model.delete.ApiResponse;

public final class CategoryUpdateCallback implements ResponseObserver.ApiResponseListener {

    public final CategoryContext context;

    public CategoryUpdateCallback( CategoryContext context) {
        this.context = context;
    }

    @Override
    public void onSuccess(Object result) {
      ApiResponse response = (ApiResponse) result;
      if (this.context.view.isOnMainThread()) {
         this.context.view.onUpdated(response,"");
      } else {
          // Variant 1 makes CategoryResultTask call onUpdated rather than onCreated.
          this.context.view.runOnMainThread(new CategoryResultTask(this.context,response,1));
      }
    }

    @Override
    public void onFailure(String message) {
      if (this.context.view.isOnMainThread()) {
         this.context.view.onUpdated(null,message);
      } else {
        // ToastMessageTask and ErrorMessageTask with variant 2 both reach their default case,
        // which calls onUpdated with a null response.
        this.context.view.runOnMainThread(new ToastMessageTask(this.context,message,2));
      }
    }

    @Override
    public void onError(String message) {
        if (this.context.view.isOnMainThread()) {
        this.context.view.onUpdated(null,message);
      } else {
        this.context.view.runOnMainThread(new ErrorMessageTask(this.context,message,2));
      }
    }
}
