// Stand-in for ru.rambler.libs.swipe_layout.SwipeLayout (Rambler swipe-layout; not served). A row whose
// content child (the first child with width match_parent, else the first child) fills the width; children
// before it lie to its left and children after it to its right, shown by a horizontal swipe while swiping is
// enabled. reset() closes the row again.
package ru.rambler.libs.swipe_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    private final int touchSlop;
    private boolean swipeEnabled = true;
    private int leftExtent;
    private int rightExtent;
    private float downX;
    private float downY;
    private int downScrollX;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public void reset() {
        scrollTo(0, 0);
    }

    private int contentIndex() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        View content = getChildAt(contentIndex());
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                getChildMeasureSpec(heightMeasureSpec, 0, content.getLayoutParams().height));
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != content) {
                child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, child.getLayoutParams().width),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int c = contentIndex();
        int width = right - left;
        int height = bottom - top;
        leftExtent = 0;
        rightExtent = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i < c) {
                leftExtent += child.getMeasuredWidth();
            }
        }
        int x = -leftExtent;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = i == c ? width : child.getMeasuredWidth();
            child.layout(x, 0, x + childWidth, height);
            if (i > c) {
                rightExtent += childWidth;
            }
            x += childWidth;
        }
        scrollTo(Math.max(-leftExtent, Math.min(rightExtent, getScrollX())), 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downScrollX = getScrollX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                if (dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downScrollX = getScrollX();
                return true;
            case MotionEvent.ACTION_MOVE:
                int target = Math.round(downScrollX - (event.getX() - downX));
                scrollTo(Math.max(-leftExtent, Math.min(rightExtent, target)), 0);
                return true;
            // On release the row jumps at once to shut or fully open, picked by the half-way mark
            // (rightExtent 200: scrollX 120 opens to 200, 80 shuts to 0), with no settle
            // animation, unlike the library, which slides it there.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                int scrollX = getScrollX();
                if (scrollX > 0) {
                    scrollTo(scrollX > rightExtent / 2 ? rightExtent : 0, 0);
                } else if (scrollX < 0) {
                    scrollTo(-scrollX > leftExtent / 2 ? -leftExtent : 0, 0);
                }
                return true;
            default:
                return true;
        }
    }
}
