/*
 * Turns a slider position into the floating icon size, rounds it to two decimals, saves it under
 * LOCK_SCREEN_FLOATING_SIZE and shows it in the slider's bubble.
 */
package app.lockscreen

import app.prefs.MedicalCardPrefs
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlin.jvm.internal.Lambda

class FloatingSizeListener(startPosition: Float, private val sizeScale: Double, private val fragment: LockScreenIconSettingsFragment) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(position: Any?) {
        val sizePosition = (position as Number).toFloat()
        // With a scale of 0.1, position 0.5 gives 0.1 * 0.5 + 0.1 = 0.15; the US locale keeps '.'
        // as the separator, so toFloat can parse the formatted text.
        val scaleFactor = (sizeScale * sizePosition) + 0.1f
        val decimalFormat = NumberFormat.getNumberInstance(Locale("en", "US")) as DecimalFormat
        decimalFormat.applyPattern("##.##")
        val format = decimalFormat.format(scaleFactor)
        MedicalCardPrefs.getInstance(fragment.requireContext()).setFloat("LOCK_SCREEN_FLOATING_SIZE", format.toFloat())
        fragment.binding!!.slider.bubbleText = format
    }
}
