package com.lriccardo.timelineview;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for TimelineAdapter of the TimelineView library: what a RecyclerView adapter tells
 * TimelineDecorator about each row. A null answer keeps the decorator's own setting.
 */
public interface TimelineAdapter {
    default TimelineView.ViewType getTimelineViewType(int position) {
        return null;
    }

    default TimelineView.IndicatorStyle getIndicatorStyle(int position) {
        return null;
    }

    default Integer getIndicatorColor(int position) {
        return null;
    }

    default Integer getCheckedIndicatorColor(int position) {
        return null;
    }

    default Drawable getIndicatorDrawable(int position) {
        return null;
    }

    default Integer getLineColor(int position) {
        return null;
    }

    default TimelineView.LineStyle getLineStyle(int position) {
        return null;
    }

    default Float getLinePadding(int position) {
        return null;
    }
}
