/*
 * Covers its area with a translucent colour and cuts a clear hole around an anchor view, as the
 * dimmed backdrop behind a tooltip. The overlay is painted once into a cached bitmap and then
 * copied on each draw. Layout passes and anchor changes set needsRedraw, so the next dispatchDraw
 * rebuilds the bitmap. The hole is grown by radius on every side and is a rectangle or an oval,
 * depending on shape.
 */
package app.ui.tooltip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import inc.techxonia.icemedicalreportsemergency.R;

public class TooltipOverlayView extends View {

    public View anchorView;
    public Bitmap overlayBitmap;
    /**
     * Starts true so that the first draw builds the bitmap.
     */
    public boolean needsRedraw = true;
    public final float radius;
    public final int overlayColor;
    public final int shape;

    public TooltipOverlayView(Context context, View anchorView, int shape, float radius, int overlayColor) {
        super(context);
        this.anchorView = anchorView;
        this.radius = radius;
        this.shape = shape;
        this.overlayColor = overlayColor;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        needsRedraw = true;
        invalidate();
    }

    public View getAnchorView() {
        return anchorView;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        needsRedraw = true;
    }

    @Override
    public void dispatchDraw(Canvas  canvas) {
        if (needsRedraw || overlayBitmap == null || overlayBitmap.isRecycled()) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();

            // With no measured size yet, the rebuild is skipped and needsRedraw stays true, so it
            // is retried on the next draw.
            if (width > 0 && height > 0) {
                // The old bitmap is recycled before a new one replaces it, which frees its pixel
                // memory.
                if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
                    overlayBitmap.recycle();
                }

                overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas overlayCanvas = new Canvas(overlayBitmap);

                RectF overlayRect = new RectF(0, 0, width, height);
                Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                overlayPaint.setColor(overlayColor);
                overlayPaint.setAntiAlias(true);
                overlayPaint.setAlpha(getResources().getInteger(R.integer.simpletooltip_overlay_alpha));
                overlayCanvas.drawRect(overlayRect, overlayPaint);

                overlayPaint.setColor(Color.TRANSPARENT);
                // SRC_OUT with a transparent source leaves zero alpha wherever the shape is drawn,
                // erasing the dimmed colour there.
                overlayPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

                RectF anchorRect = ProfileWithPasswordDeleteCallback.getViewBounds(anchorView);
                RectF rect = ProfileWithPasswordDeleteCallback.getViewBounds(this);

                // Subtracting this view's bounds moves the anchor into this view's coordinates.
                // For example, anchor left 100, overlay left 20 and radius 8 give a hole running
                // from x 72 to 80 plus the anchor width plus 8.
                float anchorLeft = anchorRect.left - rect.left;
                float anchorTop = anchorRect.top - rect.top;
                RectF targetRect = new RectF(anchorLeft - radius, anchorTop - radius,
                        anchorLeft + anchorView.getMeasuredWidth() + radius, anchorTop + anchorView.getMeasuredHeight() + radius);

                // shape 1 cuts out a rectangle, any other value an oval
                if (shape == 1) {
                    overlayCanvas.drawRect(targetRect, overlayPaint);
                } else {
                    overlayCanvas.drawOval(targetRect, overlayPaint);
                }

                needsRedraw = false;
            }
        }

        if (overlayBitmap != null && !overlayBitmap.isRecycled()) {
            canvas.drawBitmap(overlayBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }
}
