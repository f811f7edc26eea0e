/*
 * Draws a dimmed overlay with a transparent window in its middle. The whole canvas is filled with
 * a translucent color. A shape is then cleared inside it and outlined with a white 4dp stroke.
 * When cornerOnly is true the window is an oval, otherwise a rectangle with 5dp rounded corners.
 * setHeight changes the window height and triggers a redraw.
 */
package inc.techxonia.icemedicalreportsemergency.view.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import inc.techxonia.icemedicalreportsemergency.R;

import app.ui.listeners.ViewUtils;

public class CornerOnlyBGOverlay extends View {

    /**
     * Window height in pixels, used directly in the canvas coordinates around the vertical centre.
     */
    public int cutoutHeight = 400;
    public boolean cornerOnly = true;

    public CornerOnlyBGOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Corner radius of 5dp converted to pixels; only the rounded-rectangle branch uses it.
        int r = ViewUtils.dpToPx(5, getContext());
        float topleft = 16;
        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();
        RectF border = new RectF(0, 0, canvasWidth, canvasHeight);
        RectF center = new RectF(16, (canvas.getHeight() / 2 - cutoutHeight /2) + 16, canvas.getWidth() -16, (canvas.getHeight() / 2 + cutoutHeight /2) - 16);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setColor(getResources().getColor(R.color.scanner_black_transparent));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        paint.setAntiAlias(true);
        Paint paintTransparent = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintTransparent.setColor(android.graphics.Color.TRANSPARENT);
        // CLEAR makes the pixels under the shape fully transparent whatever the paint color, which
        // opens the window in the translucent fill.
        paintTransparent.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        Paint paintBorders = new Paint(Paint.DITHER_FLAG);
        paintBorders.setStyle(Paint.Style.STROKE);
        paintBorders.setStrokeWidth(ViewUtils.dpToPx(4, getContext()));
        paintBorders.setColor(Color.parseColor("#ffffff"));
        // Keeps the overlay square
        getLayoutParams().height = getLayoutParams().width;
        if (cornerOnly) {
            // Example: a 1000x1000 canvas with cutoutHeight 400 gives top 500-200+16=316, bottom
            // 500+200-16=684, left 16+inset and right 984-inset.
            center = new RectF(
                    topleft + inset,
                    (canvas.getHeight() / 2 - cutoutHeight /2) + topleft,
                    (canvas.getWidth() -topleft) - inset,
                    (canvas.getHeight() / 2 + cutoutHeight /2) - topleft);
            canvas.drawRect(border, paint);
            canvas.drawOval(center, paintTransparent);
            canvas.drawOval(center, paintBorders);
        } else {
            canvas.drawRect(border, paint);
            canvas.drawRoundRect(center, r, r, paintTransparent);
            canvas.drawRoundRect(center, r, r, paintBorders);
        }
    }

    /**
     * Extra horizontal padding in pixels on each side of the window, applied only in the oval
     * branch.
     */
    public int inset;
    public void setHeight(int height) {
        cutoutHeight = height;
        // invalidate schedules onDraw again, so the new height takes effect on the next frame.
        invalidate();
    }
}
