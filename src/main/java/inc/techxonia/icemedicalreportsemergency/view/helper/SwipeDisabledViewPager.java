/*
 * ViewPager with touch handling switched off, so pages change only from code such as
 * setCurrentItem.
 */
package inc.techxonia.icemedicalreportsemergency.view.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SwipeDisabledViewPager extends ViewPager {

    // Touch events are neither intercepted nor handled, so swiping does nothing
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also leaves the gesture unconsumed, so it is passed back to the parent
        // views.
        return false;
    }

    protected SwipeDisabledViewPager() {
        super(null, null);
    }

    public SwipeDisabledViewPager(Context context) {
        super(context);
    }

    /**
     * Used when the pager is inflated from a layout, where the attributes come from XML.
     */
    public SwipeDisabledViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
