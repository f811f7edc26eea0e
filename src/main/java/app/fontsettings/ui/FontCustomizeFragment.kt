/*
 * Lets the user turn custom fonts on or off and set a color and a size for the bold, medium and
 * regular text styles, all stored in MedicalCardPrefs. onCreateView builds the binding.
 * onViewCreated then loads preferences and fills the switch, color swatches and sliders from
 * stored values before wiring click listeners. setupFontSlider and the later steps use
 * preferences!!, so they depend on that order. Each slider writes its size back to preferences on
 * every position change, while switch and swatch clicks go to separate listener objects built with
 * this fragment and an int.
 */
package app.fontsettings.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import app.prefs.MedicalCardPrefs
import colorpicker.ColorPickerDialog
import com.kyleduo.switchbutton.SwitchButton
import com.ramotion.fluidslider.FluidSlider
import inc.techxonia.icemedicalreportsemergency.R
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import ui.binding.FontCustomizeBinding

class FontCustomizeFragment : BaseFragment() {

    /**
     * Set in onCreateView and read with !! from onViewCreated onward.
     */
    @JvmField
    var binding: FontCustomizeBinding? = null
    @JvmField
    var preferences: MedicalCardPrefs? = null

    companion object {
        const val DEFAULT_SELECTION = 0
    }

    @JvmField
    val requestCodeBold = 1254
    @JvmField
    val requestCodeMedium = 1298
    @JvmField
    val requestCodeRegular = 1324

    /**
     * Opens the picker dialog under childFragmentManager, preset to color; currentColor and this
     * fragment go into the ColorPickedListener the dialog is given.
     */
    fun showColorPicker(currentColor: Int, color: Int) {
        val colorPicker = ColorPickerDialog()
        colorPicker.color = color
        colorPicker.listener = ColorPickedListener(currentColor, this)
        colorPicker.show(childFragmentManager, "colorPicker")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Returns only if all eight views checked below are found, in that order. The root must be
        // a ConstraintLayout for the cast when the binding is built.
        val view = inflater.inflate(R.layout.fragment_font_customize, container, false)
        // Look up every required child view; the first missing one is reported by its resource name
        var missingId = R.id.bold_fluid_slider
        val boldFluidSlider = ViewBindings.findChildViewById<FluidSlider>(view, R.id.bold_fluid_slider)
        if (boldFluidSlider != null) {
            missingId = R.id.bold_label_color
            val boldLabelColor = ViewBindings.findChildViewById<View>(view, R.id.bold_label_color)
            if (boldLabelColor != null) {
                missingId = R.id.include1
                val include1 = ViewBindings.findChildViewById<View>(view, R.id.include1)
                if (include1 != null) {
                    missingId = R.id.medium_fluid_slider
                    val mediumFluidSlider = ViewBindings.findChildViewById<FluidSlider>(view, R.id.medium_fluid_slider)
                    if (mediumFluidSlider != null) {
                        missingId = R.id.medium_label_color
                        val mediumLabelColor = ViewBindings.findChildViewById<View>(view, R.id.medium_label_color)
                        if (mediumLabelColor != null) {
                            missingId = R.id.on_off_font_setting
                            val onOffFontSetting = ViewBindings.findChildViewById<SwitchButton>(
                                view,
                                R.id.on_off_font_setting
                            )
                            if (onOffFontSetting != null) {
                                missingId = R.id.regular_fluid_slider
                                val regularFluidSlider = ViewBindings.findChildViewById<FluidSlider>(
                                    view,
                                    R.id.regular_fluid_slider
                                )
                                if (regularFluidSlider != null) {
                                    missingId = R.id.regular_label_color
                                    val regularLabelColor = ViewBindings.findChildViewById<View>(
                                        view,
                                        R.id.regular_label_color
                                    )
                                    if (regularLabelColor != null) {
                                        binding = FontCustomizeBinding(
                                            view as ConstraintLayout, boldFluidSlider, boldLabelColor,
                                            include1, mediumFluidSlider, mediumLabelColor, onOffFontSetting,
                                            regularFluidSlider, regularLabelColor
                                        )
                                        return binding!!.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id of the first lookup that returned null, and its resource name
        // goes into the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before everything below, all of which reads preferences with !!.
        preferences = MedicalCardPrefs.getInstance(safeContext)

        // If the switch has never been saved, the false default leaves it unchecked.
        val alreadySaved = preferences?.getBoolean("is_font_setting_enable", false)!!
        binding!!.onOffFontSetting.setChecked(alreadySaved)

        binding!!.onOffFontSetting.setOnClickListener(
            SettingsClickListener(
                this,
                DEFAULT_SELECTION
            )
        )

        // Color.parseColor throws IllegalArgumentException for a stored string it cannot parse;
        // when nothing is stored, each swatch uses the default string given in its call.
        binding!!.boldLabelColor.setBackgroundColor(
            Color.parseColor(
                preferences!!.getString(
                    "bold_font_color", "#DD000000"
                )
            )
        )

        binding!!.mediumLabelColor.setBackgroundColor(
            Color.parseColor(
                preferences!!.getString(
                    "medium_font_color", "#A3000000"
                )
            )
        )

        binding!!.regularLabelColor.setBackgroundColor(
            Color.parseColor(
                preferences!!.getString(
                    "regular_font_color", "#99000000"
                )
            )
        )



        // When nothing is stored, the sizes default to 22 for bold, 18 for medium and 16 for
        // regular.
        setupFontSlider(binding!!.boldFluidSlider, "bold_font_size", 22F)
        setupFontSlider(binding!!.mediumFluidSlider, "medium_font_size", 18F)
        setupFontSlider(binding!!.regularFluidSlider, "regular_font_size", 16F)

        // The swatch listeners differ per swatch: bold and regular use FontColorClickListener with
        // 0 and 1, while medium uses SettingsClickListener with 1.
        binding!!.boldLabelColor.setOnClickListener(
            FontColorClickListener(
                this,
                DEFAULT_SELECTION
            )
        )
        binding!!.mediumLabelColor.setOnClickListener(
            SettingsClickListener(
                this, 1
            )
        )
        binding!!.regularLabelColor.setOnClickListener(
            FontColorClickListener(
                this,
                1
            )
        )

        // The callback is tied to the fragment view's lifecycle. It stays registered until the
        // view is destroyed or the callback removes itself.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner, FontSettingsBackCallback(this)
        )
    }

    /**
     * Ties one slider to the float preference named by id over the range 8 to 24, where position 0
     * means 8 and position 1 means 24. Any exception is caught and printed, so a failure leaves
     * the slider only partly set up.
     */
    fun setupFontSlider(fluidSlider: FluidSlider, id: String, defValue: Float) {
        try {
            // On each move, value = 8 + pos × 16, rounded to a whole number by the "##" pattern;
            // e.g. pos 0.53 gives 16.48, which is stored and shown as 16. The en-US locale keeps
            // the formatted text parseable by toFloat.
            fluidSlider.positionListener = { pos ->

                val value = 8F + pos * 16.0

                val numberFormat: NumberFormat = NumberFormat.getNumberInstance(Locale("en", "US"))
                val decimalFormat = numberFormat as DecimalFormat
                decimalFormat.applyPattern("##")
                val formattedValue: String = decimalFormat.format(value)


                preferences!!.setFloat(id, formattedValue.toFloat())

                fluidSlider.bubbleText = formattedValue
            }
            fluidSlider.startText = 8F.toString()
            fluidSlider.endText = 24F.toString()

            val alreadySaved = preferences!!.getFloat(id, defValue).toDouble()
            // This inverts the listener's mapping. The factors 1, 100 and 100 cancel out, leaving
            // (saved − 8) / 16; e.g. a saved 22 gives 14 / 16 = 0.875.
            val position: Float = (1 * (alreadySaved - 8F) * 100 / 16.0 / 100).toFloat()

            fluidSlider.position = position


            val numberFormat: NumberFormat = NumberFormat.getNumberInstance(Locale("en", "US"))
            val decimalFormat = numberFormat as DecimalFormat
            decimalFormat.applyPattern("##")
            // The bubble shows the saved size rounded with the same pattern the listener uses,
            // e.g. 18.0 shows as 18.
            val formattedValue: String = decimalFormat.format(alreadySaved)
            fluidSlider.bubbleText = formattedValue
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
