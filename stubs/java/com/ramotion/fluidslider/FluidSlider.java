// Stand-in for com.ramotion.fluidslider.FluidSlider (Ramotion fluid-slider; not served). A plain slider: a bar
// with startText and endText at its ends and a round thumb showing bubbleText at position (0 to 1). Dragging
// moves the thumb; every change of position, by touch or by code, is reported to positionListener.
package com.ramotion.fluidslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FluidSlider extends View {

    private final float density = getResources().getDisplayMetrics().density;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubbleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();

    private float position = 0.5f;
    private Function1<? super Float, Unit> positionListener;
    private String bubbleText;
    private String startText;
    private String endText;

    public FluidSlider(Context context) {
        this(context, null);
    }

    public FluidSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The AttributeSet goes only to View, so the colours and text sizes set here stay fixed,
     * unlike the library's slider, which reads them and its texts from layout attributes.
     */
    public FluidSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barPaint.setColor(Color.rgb(0x67, 0x3A, 0xB7));
        thumbPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        bubbleTextPaint.setColor(Color.BLACK);
        bubbleTextPaint.setTextSize(12 * density);
        bubbleTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public float getPosition() {
        return position;
    }

    public void setPosition(float value) {
        position = Math.max(0f, Math.min(1f, value));
        invalidate();
        if (positionListener != null) {
            positionListener.invoke(position);
        }
    }

    public Function1<? super Float, Unit> getPositionListener() {
        return positionListener;
    }

    public void setPositionListener(Function1<? super Float, Unit> listener) {
        positionListener = listener;
    }

    public String getBubbleText() {
        return bubbleText;
    }

    public void setBubbleText(String text) {
        bubbleText = text;
        invalidate();
    }

    public String getStartText() {
        return startText;
    }

    public void setStartText(String text) {
        startText = text;
        invalidate();
    }

    public String getEndText() {
        return endText;
    }

    public void setEndText(String text) {
        endText = text;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(Math.round(48 * density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float thumbRadius() {
        return bar.height() / 2 - 3 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float barHeight = Math.min(getHeight(), 40 * density);
        float top = (getHeight() - barHeight) / 2;
        bar.set(0, top, getWidth(), top + barHeight);
        canvas.drawRoundRect(bar, barHeight / 2, barHeight / 2, barPaint);
        float textY = bar.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        if (startText != null) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(startText, barHeight / 2, textY, textPaint);
        }
        if (endText != null) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(endText, getWidth() - barHeight / 2, textY, textPaint);
        }
        float radius = thumbRadius();
        float x = bar.left + bar.height() / 2 + position * (bar.width() - bar.height());
        canvas.drawCircle(x, bar.centerY(), radius, thumbPaint);
        if (bubbleText != null) {
            canvas.drawText(bubbleText, x, bar.centerY() - (bubbleTextPaint.descent() + bubbleTextPaint.ascent()) / 2, bubbleTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || bar.width() <= bar.height()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                setPosition((event.getX() - bar.left - bar.height() / 2) / (bar.width() - bar.height()));
                return true;
            case MotionEvent.ACTION_UP:
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
