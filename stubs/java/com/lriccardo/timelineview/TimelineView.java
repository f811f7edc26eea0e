package com.lriccardo.timelineview;

/**
 * Stand-in for TimelineView of the TimelineView library (com.lriccardo.timelineview; not served by
 * the registry this build uses): the styles the track-progress list asks for per row.
 */
public final class TimelineView {

    private TimelineView() {
    }

    public enum ViewType { FIRST, MIDDLE, LAST, SPACER }

    public enum IndicatorStyle { Filled, Empty, Checked }

    public enum LineStyle { Normal, Dashed }
}
