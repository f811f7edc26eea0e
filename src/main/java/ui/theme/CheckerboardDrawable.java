/*
 * Draws a solid color over a grey and white checkerboard, so a translucent color shows the squares
 * through it. The constructor builds one checkerboard tile, keeps it in a static field shared by
 * all instances, and rebuilds it only when it is null or recycled. draw tiles it across the bounds
 * only when the fill alpha is below 255, then fills the bounds with the color.
 */
package ui.theme;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.collections2.CommonUtils;

public class CheckerboardDrawable extends Drawable {
    public static Bitmap patternTile;
    public Paint gridPaint;
    public Paint fillPaint;

    public CheckerboardDrawable(int defaultAccentColor) {
        // Side of one square in pixels, from 8 dp.
        int lines = CommonUtils.dpToPx(8.0F);
        gridPaint = new Paint();
        gridPaint.setColor(0xffcccccc);
        if (patternTile == null || patternTile.isRecycled()) {
            // The tile is four squares on each side.
            patternTile = Bitmap.createBitmap(lines * 4, lines * 4, Bitmap.Config.RGB_565);

            Canvas tempCanvas = new Canvas(patternTile);
            tempCanvas.drawColor(0xffffffff);
            for (int i = 0; i < tempCanvas.getWidth(); i += lines) {
                // Columns alternate their first row; with 16 px squares, column x=0 is painted at
                // y 0 and 32, and column x=16 at y 16 and 48.
                int start = (i % (lines * 2) == 0) ? 0 : lines;
                for (int j = start; j < tempCanvas.getWidth(); j += lines * 2) {
                    tempCanvas.drawRect(i, j, i + lines, j + lines, gridPaint);
                }
            }
        }

        fillPaint = new Paint();
        fillPaint.setColor(defaultAccentColor);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // An opaque fill would hide the tiles, so they are skipped then.
        if (fillPaint.getAlpha() < 0xff) {
            // Tiles start at the top-left of the bounds; the last row and column can extend past
            // the right and bottom edges.
            for (int x = bounds.left; x < bounds.right; x += patternTile.getWidth()) {
                for (int y = bounds.top; y < bounds.bottom; y += patternTile.getHeight()) {
                    canvas.drawBitmap(patternTile, x, y, gridPaint);
                }
            }
        }
        canvas.drawRect(bounds.left, bounds.top, bounds.right, bounds.bottom, fillPaint);
    }

    @Override
    public void setAlpha(int i) {
        // Changes only the alpha of gridPaint, which is the paint used to draw the tiles, so it
        // fades the checkerboard and not the fill color.
        int previousColor = gridPaint.getColor();
        gridPaint.setColor(
                android.graphics.Color.argb(i, android.graphics.Color.red(previousColor),
                        android.graphics.Color.green(
                                previousColor
                        ), android.graphics.Color.blue(previousColor))
        );
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
