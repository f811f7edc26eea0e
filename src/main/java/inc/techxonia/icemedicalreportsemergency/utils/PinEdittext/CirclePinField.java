/*
 * Draws the PIN as a row of equal cells across the view's width, each holding one centred circle,
 * and picks each circle's paint by comparing its index with the number of characters typed so far.
 */
package inc.techxonia.icemedicalreportsemergency.utils.PinEdittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import field.PinField;

import inc.techxonia.icemedicalreportsemergency.R;

/**
 * PIN input that draws one circle per field: filled for each digit entered, outlined for the
 * rest, so the digits themselves never show.
 */
public final class CirclePinField extends PinField {

    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
        int colour = ContextCompat.getColor(context, R.color.red_500);
        filledPaint.setColor(colour);
        filledPaint.setStyle(Paint.Style.FILL);
        emptyPaint.setColor(colour);
        emptyPaint.setStyle(Paint.Style.STROKE);
        // The ring is 2 dp thick, turned into pixels by the screen density: at density 3 it is 6
        // px.
        emptyPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 2);
        setBackground(null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int fields = getNumberOfFields();
        Editable text = getText();
        int entered = text == null ? 0 : text.length();
        // Every field gets an equal share of the width. With zero fields the loop below never
        // runs, so nothing is drawn.
        float cellWidth = (float) getWidth() / fields;
        // The radius is a quarter of the cell's shorter side: width 400, four fields and height 60
        // give cells of 100 and a radius of 15.
        float radius = Math.min(cellWidth, getHeight()) / 4f;
        for (int i = 0; i < fields; i++) {
            float cx = cellWidth * i + cellWidth / 2f;
            // Indices below the typed count use the solid paint, so circles fill from the left.
            canvas.drawCircle(cx, getHeight() / 2f, radius, i < entered ? filledPaint : emptyPaint);
        }
    }
}
