/*
 * On each animation frame, moves slider.u to the animated top and slider.x to that top plus
 * offset, keeping both left values, then redraws.
 */
package app.slider

import android.animation.ValueAnimator

import com.ramotion.fluidslider.FluidSlider

class SliderOffsetListenerA(val slider: FluidSlider, val offset: Float) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Float values, or this cast throws.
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
