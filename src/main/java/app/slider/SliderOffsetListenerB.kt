/*
 * Per frame, places slider.u at the animated top and slider.x offset below it, keeping both left
 * values, then redraws.
 */
package app.slider

import android.animation.ValueAnimator

import com.ramotion.fluidslider.FluidSlider

class SliderOffsetListenerB(val slider: FluidSlider, val offset: Float) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Throws unless the animator produces Float values.
        val top = animator.animatedValue as Float

        slider.u.offsetTo(
            slider.u.left,
            top
        )
        slider.x.offsetTo(
            slider.x.left,
            top + offset
        )

        slider.invalidate()
    }
}
