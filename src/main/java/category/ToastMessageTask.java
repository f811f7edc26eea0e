/*
 * Carries a create or update failure message onto the main thread and reports it with a null
 * response.
 */
package category;

import base.TaskRunner;

public final class ToastMessageTask implements TaskRunner.Task {
  public final int variant;

  public final CategoryContext context;

  public final String message;

  public ToastMessageTask(final CategoryContext context,
      final String message, final int variant) {
    this.variant = variant;
    this.context = context;
    this.message = message;
  }

  // Variants 0 and 1 report a failed create, any other a failed update.
  @Override
  public void run() {
    switch (this.variant) {
      case 0: {
          context.view.onCreated(null,message);
        }
        // Without the breaks, variants 0 and 1 would fall through and also call onUpdated.
        break;
      case 1: {
          context.view.onCreated(null,message);
        }
        break;
      default: {
          context.view.onUpdated(null,message);
      }
    }
  }
}
