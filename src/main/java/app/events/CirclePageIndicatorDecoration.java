/*
 * Draws a row of page-indicator dots below a RecyclerView's items and slides a highlighted dot as
 * the list scrolls. getItemOffsets reserves a band under each item. onDrawOver paints one faint
 * dot per adapter item, centered in that band. It then draws the active dot at the first visible
 * item's slot, shifted toward the next slot by the eased fraction that item has scrolled off to
 * the left. Sizes are dp values scaled by the system density, which is read once when the class
 * loads.
 */
package app.events;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CirclePageIndicatorDecoration extends RecyclerView.ItemDecoration {
    /**
     * Screen density from system resources, so the 16, 4 and 8 below are dp converted to pixels.
     */
    public static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;
    public final int bottomOffset;
    public final float dotDiameter;
    public final float dotSpacing;
    public final Interpolator interpolator;
    public final Paint paint;

    public CirclePageIndicatorDecoration() {
        this.bottomOffset = (int) (DENSITY * 16.0f);
        this.dotDiameter = DENSITY * 4.0f;
        this.dotSpacing = DENSITY * 8.0f;
        this.interpolator = new AccelerateDecelerateInterpolator();
        this.paint = new Paint();
        // The stroke is as wide as the diameter and is drawn around a circle of half-diameter
        // radius, so each dot is filled solid out to a radius of one diameter.
        this.paint.setStrokeWidth(this.dotDiameter);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Clearing first leaves only the bottom band reserved, and the dots are drawn into that
        // band.
        rect.set(0, 0, 0, 0);
        rect.bottom = this.bottomOffset;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        int itemCount = parent.getAdapter().getItemCount();

        int dotCount = itemCount;
        int activePos;

        // width of item indicator including padding
        final float itemWidth = dotDiameter + dotSpacing;

        // total width of indicator
        float dotsWidth = dotDiameter * dotCount + Math.max(0, (dotCount - 1)) * dotSpacing;

        // center align indicator
        float x = (parent.getWidth() - dotsWidth) / 2f;
        float y = parent.getHeight() - (bottomOffset / 2f);

        // draw the default indicator items
        paint.setColor(0x33CC0000);
        float dotX = x;
        for (int p = 0; p < dotCount; p++) {
            c.drawCircle(dotX, y, dotDiameter / 2f, paint);
            dotX += itemWidth;
        }

        // The cast requires a LinearLayoutManager. When no item is visible (NO_POSITION), only the
        // faint dots are drawn.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        activePos = layoutManager.findFirstVisibleItemPosition();

        if (activePos == RecyclerView.NO_POSITION) {
            return;
        }

        // view of the active item
        View activeChild = layoutManager.findViewByPosition(activePos);
        int left = activeChild.getLeft();
        int width = activeChild.getWidth();
        activeChild.getRight();

        // left is zero or negative while the item scrolls away to the left, so the raw fraction
        // runs from 0 toward 1. A 200 px item at left -50 gives 0.25 before easing.
        float progress = interpolator.getInterpolation(left * -1 / (float) width);

        // draw active position indicator
        paint.setColor(0xDECC0000);

        float activeX = itemWidth * activePos + x;
        if (progress == 0f)
        {
            c.drawCircle(activeX, y, dotDiameter/2f, paint);
        }
        else
        {
            // Moves the active dot by that fraction of one slot (diameter plus spacing) toward the
            // next dot, so at progress 1 it sits on the next item's slot.
            c.drawCircle(dotSpacing * progress + dotDiameter * progress + activeX, y, dotDiameter/2f, paint);
        }
    }
}
