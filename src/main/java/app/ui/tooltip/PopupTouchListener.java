/*
 * Handles touches on the tooltip popup. When the popup is not touchable, it swallows presses
 * outside the content's measured size and outside-window events. When dismissOnTouchOutside is
 * set, any remaining press dismisses the popup once.
 */
package app.ui.tooltip;

import android.view.MotionEvent;
import android.view.View;

public class PopupTouchListener implements View.OnTouchListener {
    public final Tooltip popup;

    public PopupTouchListener(Tooltip popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        if (!popup.touchable && event.getAction() == MotionEvent.ACTION_DOWN
                && (x < 0 || x >= popup.contentView.getMeasuredWidth() || y < 0 || y >= popup.contentView
                .getMeasuredHeight())) {
            return true;
        }

        if (!popup.touchable && event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (popup.dismissOnTouchOutside) {
                // The dismissing flag stops a later press from calling dismiss again while the
                // first dismissal is in progress.
                if (!popup.dismissing) {
                    popup.dismissing = true;
                    if (popup.popupWindow != null) {
                        popup.popupWindow.dismiss();
                    }
                }

                return true;
            }
        }

        // Returning false lets the view handle the event normally.
        return false;
    }
}
