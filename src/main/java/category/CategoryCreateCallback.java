/*
 * Delivers the outcome of a category-create request to the result view's onCreated on the main
 * thread. Each handler calls onCreated directly when isOnMainThread reports true, and otherwise
 * posts a task through runOnMainThread.
 */
package category;

import base.ResponseObserver;

import app.model.delete.ApiResponse;

public final class CategoryCreateCallback implements ResponseObserver.ApiResponseListener {

    public final CategoryContext context;

    public CategoryCreateCallback( CategoryContext context) {
        this.context = context;
    }

    @Override
    public void onSuccess(Object result) {
      // The result is cast without a check, so a payload of any other type throws
      // ClassCastException here.
      ApiResponse response = (ApiResponse) result;
      if (this.context.view.isOnMainThread()) {
         this.context.view.onCreated(response,"");
      } else {
          this.context.view.runOnMainThread(new CategoryResultTask(this.context,response,0));
      }
    }

    @Override
    public void onFailure(String message) {
      if (this.context.view.isOnMainThread()) {
         this.context.view.onCreated(null,message);
      } else {
        // ToastMessageTask variant 1 here and variant 0 in onError both end in onCreated with a
        // null response.
        this.context.view.runOnMainThread(new ToastMessageTask(this.context,message,1));
      }
    }

    @Override
    public void onError(String message) {
        if (this.context.view.isOnMainThread()) {
        this.context.view.onCreated(null,message);
      } else {
        this.context.view.runOnMainThread(new ToastMessageTask(this.context,message,0));
      }
    }
}
