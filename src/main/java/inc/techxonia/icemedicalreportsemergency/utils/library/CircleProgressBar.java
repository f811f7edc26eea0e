/*
 * Keeps one progress value, held within 0..100, and draws it as an arc over a full ring. The
 * animation passes every frame through setProgress, so each frame is clamped and redrawn the same
 * way.
 */
package inc.techxonia.icemedicalreportsemergency.utils.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;

import inc.techxonia.icemedicalreportsemergency.R;

/**
 * Circular progress of the profile set-up steps: a grey ring with a red arc of progress percent,
 * moved to a new value by a short animation.
 */
public class CircleProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both strokes are 4 dp, turned into pixels by the screen density.
        float stroke = getResources().getDisplayMetrics().density * 4;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0xFFE0E0E0);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.red_500));
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Out-of-range values are clamped: 120 becomes 100 and -5 becomes 0. invalidate() then
        // asks for a redraw.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /** Moves the arc from the current value to progress (0..100). */
    public void setProgressWithAnimation(float progress) {
        // Starts from the value shown now, so a call made mid-animation picks up where the arc is.
        // A target outside 0..100 is clamped frame by frame.
        ValueAnimator animator = ValueAnimator.ofFloat(this.progress, progress);
        animator.setDuration(500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> setProgress((Float) animation.getAnimatedValue()));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke straddles its path, so the oval is inset by half the stroke to keep the ring
        // inside the view: a 12 px stroke gives an inset of 6.
        float inset = trackPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, trackPaint);
        // Zero degrees points to 3 o'clock, so -90 starts the arc at 12 o'clock, and it sweeps
        // clockwise. Progress 25 sweeps 90 degrees, ending at 3 o'clock. Passing false draws only
        // the arc, with no wedge to the centre.
        canvas.drawArc(bounds, -90, 360 * progress / 100, false, progressPaint);
    }
}
