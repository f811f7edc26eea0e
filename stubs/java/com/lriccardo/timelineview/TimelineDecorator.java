/*
 * Each row's indicator is drawn as a circle, filled or stroked. A Checked style is filled like
 * Filled, and the adapter's checked colour, drawable and line padding are never read, unlike the
 * library's decorator, which uses them.
 */
package com.lriccardo.timelineview;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for TimelineDecorator of the TimelineView library (not served by the registry this
 * build uses): draws a timeline beside a RecyclerView's rows, one indicator per row joined by a
 * line, with the styles the adapter (a TimelineAdapter) gives for each row.
 */
public class TimelineDecorator extends RecyclerView.ItemDecoration {

    public enum Position { Left, Right }

    private final float indicatorSize;
    private final float lineWidth;
    private final float padding;
    private final Position position;
    private final int indicatorColor;
    private final int lineColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimelineDecorator(float indicatorSize, float lineWidth, float padding, Position position,
                             int indicatorColor, int lineColor) {
        this.indicatorSize = indicatorSize;
        this.lineWidth = lineWidth;
        this.padding = padding;
        this.position = position;
        this.indicatorColor = indicatorColor;
        this.lineColor = lineColor;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int width = (int) (indicatorSize + padding * 2);
        if (position == Position.Left) {
            outRect.left = width;
        } else {
            outRect.right = width;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        TimelineAdapter timeline = adapter instanceof TimelineAdapter ? (TimelineAdapter) adapter : null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int row = parent.getChildAdapterPosition(child);
            if (row == RecyclerView.NO_POSITION) {
                continue;
            }
            float x = position == Position.Left
                    ? child.getLeft() - padding - indicatorSize / 2
                    : child.getRight() + padding + indicatorSize / 2;
            float y = (child.getTop() + child.getBottom()) / 2f;
            TimelineView.ViewType type = timeline != null ? timeline.getTimelineViewType(row) : null;
            if (type == null) {
                int count = adapter != null ? adapter.getItemCount() : 0;
                type = count <= 1 ? TimelineView.ViewType.MIDDLE
                        : row == 0 ? TimelineView.ViewType.FIRST
                        : row == count - 1 ? TimelineView.ViewType.LAST : TimelineView.ViewType.MIDDLE;
            }
            drawLine(canvas, timeline, row, x, type == TimelineView.ViewType.FIRST ? y : child.getTop(),
                    type == TimelineView.ViewType.LAST ? y : child.getBottom());
            drawIndicator(canvas, timeline, row, x, y);
        }
    }

    private void drawLine(Canvas canvas, TimelineAdapter timeline, int row, float x, float top, float bottom) {
        Integer color = timeline != null ? timeline.getLineColor(row) : null;
        TimelineView.LineStyle style = timeline != null ? timeline.getLineStyle(row) : null;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(color != null ? color : lineColor);
        paint.setPathEffect(style == TimelineView.LineStyle.Dashed ? new DashPathEffect(new float[]{lineWidth * 2, lineWidth}, 0) : null);
        canvas.drawLine(x, top, x, bottom, paint);
        paint.setPathEffect(null);
    }

    private void drawIndicator(Canvas canvas, TimelineAdapter timeline, int row, float x, float y) {
        Integer color = timeline != null ? timeline.getIndicatorColor(row) : null;
        TimelineView.IndicatorStyle style = timeline != null ? timeline.getIndicatorStyle(row) : null;
        paint.setColor(color != null ? color : indicatorColor);
        paint.setStyle(style == TimelineView.IndicatorStyle.Empty ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setStrokeWidth(lineWidth / 2);
        canvas.drawCircle(x, y, indicatorSize / 2, paint);
    }
}
