package app.ui.tooltip;

import android.graphics.RectF;
import android.view.View;

/** Screen bounds of a view, as TooltipOverlayView uses them to place the overlay hole. */
public final class ProfileWithPasswordDeleteCallback {

    private ProfileWithPasswordDeleteCallback() {
    }

    public static RectF getViewBounds(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getMeasuredWidth(),
                location[1] + view.getMeasuredHeight());
    }
}
