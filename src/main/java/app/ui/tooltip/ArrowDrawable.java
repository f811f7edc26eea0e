/*
 * Draws a filled, anti-aliased triangle that points toward one of four edges of its bounds, for
 * use as a tooltip arrow. The paint holds the colour, alpha and colour filter, so the setters and
 * getOpacity read or write the paint rather than the ColorDrawable state. The path is rebuilt from
 * the bounds each time they change, and draw builds it lazily if no bounds change has happened
 * yet.
 */
package app.ui.tooltip;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

public class ArrowDrawable extends ColorDrawable {

    public Path path;
    public final Paint paint;
    /**
     * Values 0 to 3 pick the edge that holds the tip; any other value leaves the path empty, so
     * nothing is drawn.
     */
    public final int direction;

    public ArrowDrawable(int color, int direction) {
        super();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);

        this.direction = direction;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        if (paint.getColorFilter() != null) {
            return PixelFormat.TRANSLUCENT;
        }

        // The top byte of the ARGB colour is its alpha: 0xFF0000FF gives 255 and OPAQUE, while
        // 0x80FF0000 gives 128 and TRANSLUCENT.
        switch (paint.getColor() >>> 24) {
            case 255:
                return PixelFormat.OPAQUE;
            case 0:
                return PixelFormat.TRANSPARENT;
        }
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        buildPath(bounds);
    }

    /**
     * Coordinates use only the width and height and start at 0,0, so the triangle sits at the
     * canvas origin, not at bounds.left and bounds.top. For a 21 by 10 box with its tip on the top
     * edge, the base runs along y 10 and the tip lands at (10, 0) after integer division.
     */
    public final synchronized void buildPath(Rect bounds) {
        path = new Path();

        switch (direction) {
            case 0: // tip on the left edge
                path.moveTo(bounds.width(), bounds.height());
                path.lineTo(0, bounds.height() / 2);
                path.lineTo(bounds.width(), 0);
                path.lineTo(bounds.width(), bounds.height());
                break;
            case 1: // tip on the top edge
                path.moveTo(0, bounds.height());
                path.lineTo(bounds.width() / 2, 0);
                path.lineTo(bounds.width(), bounds.height());
                path.lineTo(0, bounds.height());
                break;
            case 2: // tip on the right edge
                path.moveTo(0, 0);
                path.lineTo(bounds.width(), bounds.height() / 2);
                path.lineTo(0, bounds.height());
                path.lineTo(0, 0);
                break;
            case 3: // tip on the bottom edge
                path.moveTo(0, 0);
                path.lineTo(bounds.width() / 2, bounds.height());
                path.lineTo(bounds.width(), 0);
                path.lineTo(0, 0);
                break;
        }

        path.close();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(0);
        if (path == null) {
            buildPath(getBounds());
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public void setColor(int color) {
        paint.setColor(color);
    }
}
