/*
 * Carries an API response onto the main thread so that run can hand it to the result view with an
 * empty message.
 */
package category;

import base.TaskRunner;

import app.model.delete.ApiResponse;

public final class CategoryResultTask implements TaskRunner.Task {
  public final int variant;

  public final CategoryContext context;

  public final ApiResponse response;

  public CategoryResultTask(final CategoryContext context,
      final ApiResponse response, final int variant) {
    this.variant = variant;
    this.context = context;
    this.response = response;
  }

  // Variant 0 delivers a create result, any other an update result.
  @Override
  public void run() {
    switch (this.variant) {
      case 0: {
          context.view.onCreated(response,"");
        }
        // Without this break, case 0 would fall through and also deliver the response to
        // onUpdated.
        break;
      default: {
          context.view.onUpdated(response,"");
      }
    }
  }
}
