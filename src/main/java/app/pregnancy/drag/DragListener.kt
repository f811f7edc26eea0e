/*
 * Handles drag events on a drop target for ConfigureWallpaperFragment and moves the dragged view
 * into that target on drop. The dragged view arrives as the event's local state, so the drag must
 * be started with that view. On drop, the view is removed from its parent and added to the target,
 * centred on the drop point, and the owner's container alpha is set back to 1.
 */
package app.pregnancy.drag

import android.content.ClipDescription
import android.view.DragEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class DragListener(private val owner: ConfigureWallpaperFragment) : View.OnDragListener {
    /**
     * Returning true for ACTION_DRAG_STARTED keeps this view receiving the later events of the
     * same drag; only unlisted actions return false.
     */
    override fun onDrag(view: View, event: DragEvent): Boolean {
        val tv = event.localState as View
        when (event.action) {
            DragEvent.ACTION_DRAG_ENTERED -> owner.binding!!.container.alpha = 1F
            DragEvent.ACTION_DRAG_EXITED -> {
                owner.binding!!.container.alpha = 1F
                // The dragged view is made visible again both on exit and when the drag ends.
                tv.visibility = View.VISIBLE
                view.invalidate()
            }
            DragEvent.ACTION_DRAG_LOCATION -> {
            }
            DragEvent.ACTION_DRAG_STARTED -> {
                //do nothing
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                tv.visibility = View.VISIBLE
                view.invalidate()
            }
            DragEvent.ACTION_DROP -> {
                owner.binding!!.container.alpha = 1F
                if (event.clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                    println("draggedData ${event.clipData.getItemAt(0).text}")
                }
                // Centres the view on the drop point using integer halves; e.g. a drop at x 300
                // with a width of 101 puts the left edge at 250.
                tv.x = event.x - (tv.getWidth() / 2)
                tv.y = event.y - (tv.getHeight() / 2)
                (tv.getParent() as ConstraintLayout).removeView(tv)
                (view as ConstraintLayout).addView(tv)
            }
            else -> return false
        }
        return true
    }
}
