/*
 * Shows and edits the lock screen icon settings: four colors, the floating size, the lock position
 * and single tap toggles, and the label. onCreateView builds the SettingsBinding. onViewCreated
 * then attaches the click listeners, fills in missing color defaults and finally calls
 * applyColors, which paints the stored hex strings into the swatches and sets up the size slider.
 * Every setting is kept in MedicalCardPrefs, and the slider's listener writes the size back there
 * whenever it reports a new position. binding stays null until onCreateView runs, so every other
 * method must be called after it.
 */
package app.lockscreen

import androidx.viewbinding.ViewBindings

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.google.android.material.checkbox.MaterialCheckBox
import com.ramotion.fluidslider.FluidSlider
import app.base.BaseFragment
import app.allergy.SwitchCheckedListener
import app.prefs.MedicalCardPrefs
import colorpicker.ColorPickerDialog
import inc.techxonia.icemedicalreportsemergency.R
import inc.techxonia.icemedicalreportsemergency.R.id as ViewId
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import ui.binding.SettingsBinding

class LockScreenIconSettingsFragment : BaseFragment() {
    /**
     * Set in onCreateView; FloatingSizeListener reaches the slider through it, so it must be
     * non-null before any position is reported.
     */
    @JvmField
    var binding: SettingsBinding? = null

    @JvmField
    val firstRequestCode = 1234
    @JvmField
    val secondRequestCode = 1254
    @JvmField
    val thirdRequestCode = 1298
    @JvmField
    val fourthRequestCode = 1324

    /**
     * Each color key must hold a string that Color.parseColor accepts, or it throws; this is why
     * onViewCreated writes the defaults before calling this.
     */
    fun applyColors() {
        binding!!.labelColor.setBackgroundColor(Color.parseColor(MedicalCardPrefs.getInstance(requireContext()).getString("lock_icon_label_color", "")))
        binding!!.heartColor.setBackgroundColor(Color.parseColor(MedicalCardPrefs.getInstance(requireContext()).getString("lock_icon_heart_color", "")))
        binding!!.circleColor.setBackgroundColor(Color.parseColor(MedicalCardPrefs.getInstance(requireContext()).getString("lock_icon_circle_color", "")))
        binding!!.liningColor.setBackgroundColor(Color.parseColor(MedicalCardPrefs.getInstance(requireContext()).getString("LOCK_ICON_STETHESCOPE_COLOR", "")))
        // A scale of 0.1 plus the listener's fixed 0.1 maps position 0 to size 0.1 and position 1
        // to size 0.2, matching the start and end text below.
        binding!!.slider.positionListener = FloatingSizeListener(0.1f, 0.1f.toDouble(), this)

        //Handle Size Slider
        binding!!.slider.startText = 0.1f.toString()
        binding!!.slider.endText = 0.2f.toString()
        val slidePosition = MedicalCardPrefs.getInstance(requireContext()).getFloat("LOCK_SCREEN_FLOATING_SIZE", 0.15f)
        // This inverts the listener's formula: the default size 0.15 gives (0.15 - 0.1) * 10 =
        // 0.5, which is the position the listener turns back into 0.15.
        binding!!.slider.position = (slidePosition - 0.1f) * 10

        // This uses the same US-locale, two-decimal format as FloatingSizeListener, so the bubble
        // shows the stored size the same way it does after the user moves the slider.
        val decimalFormat = NumberFormat.getNumberInstance(Locale("en", "US")) as DecimalFormat

        decimalFormat.applyPattern("##.##")
        val format = decimalFormat.format(slidePosition)
        binding!!.slider.bubbleText = format


    }

    /**
     * Both toggles show as unchecked when their keys have never been saved.
     */
    fun applyCheckboxStates() {
        binding!!.checkbox.isChecked = MedicalCardPrefs.getInstance(requireContext()).getBoolean("lock_position", false)
        binding!!.singleTapCheckbox.isChecked = MedicalCardPrefs.getInstance(requireContext()).getBoolean("SINGLE_TAP", false)
    }

    /**
     * The request code and this fragment are handed to ColorPickedListener; the dialog starts from
     * the given color and opens on the child fragment manager.
     */
    fun showColorPicker(requestCode: Int, color: Int) {
        val colorPickerDialog = ColorPickerDialog()
        colorPickerDialog.color = color
        colorPickerDialog.listener = ColorPickedListener(requestCode, this@LockScreenIconSettingsFragment)
        colorPickerDialog.show(childFragmentManager, "colorPicker")
    }

    /**
     * Each view is looked up by ID, and a missing one fails at once with a NullPointerException
     * naming the resource; the root is cast to NestedScrollView, so the layout's top view must be
     * one.
     */
    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = layoutInflater.inflate(R.layout.fragment_floating_widget_settings, viewGroup, false)
        val checkbox = ViewBindings.findChildViewById(inflate, com.yalantis.ucrop.R.id.checkbox) as MaterialCheckBox?
                ?: throw missingView(inflate, com.yalantis.ucrop.R.id.checkbox)
        val circleColor = ViewBindings.findChildViewById<View>(inflate, ViewId.circle_color)
                ?: throw missingView(inflate, ViewId.circle_color)
        val circleColorLayout = ViewBindings.findChildViewById(inflate, ViewId.circle_color_layout) as LinearLayout?
                ?: throw missingView(inflate, ViewId.circle_color_layout)
        val heartColor = ViewBindings.findChildViewById<View>(inflate, ViewId.heart_color)
                ?: throw missingView(inflate, ViewId.heart_color)
        val heartColorLayout = ViewBindings.findChildViewById(inflate, ViewId.heart_color_layout) as LinearLayout?
                ?: throw missingView(inflate, ViewId.heart_color_layout)
        val label = ViewBindings.findChildViewById(inflate, ViewId.label) as MediumTextView?
                ?: throw missingView(inflate, ViewId.label)
        val labelColor = ViewBindings.findChildViewById<View>(inflate, ViewId.label_color)
                ?: throw missingView(inflate, ViewId.label_color)
        val labelColorLayout = ViewBindings.findChildViewById(inflate, ViewId.label_color_layout) as LinearLayout?
                ?: throw missingView(inflate, ViewId.label_color_layout)
        val labelingLayout = ViewBindings.findChildViewById(inflate, ViewId.labeling_layout) as LinearLayout?
                ?: throw missingView(inflate, ViewId.labeling_layout)
        val liningColor = ViewBindings.findChildViewById<View>(inflate, ViewId.lining_color)
                ?: throw missingView(inflate, ViewId.lining_color)
        val liningColorLayout = ViewBindings.findChildViewById(inflate, ViewId.lining_color_layout) as LinearLayout?
                ?: throw missingView(inflate, ViewId.lining_color_layout)
        val lockPositionLayout = ViewBindings.findChildViewById(inflate, ViewId.lock_position_layout) as LinearLayout?
                ?: throw missingView(inflate, ViewId.lock_position_layout)
        val reset = ViewBindings.findChildViewById(inflate, ViewId.reset) as SemiBoldTextView?
                ?: throw missingView(inflate, ViewId.reset)
        val singleTapCheckbox = ViewBindings.findChildViewById(inflate, ViewId.single_tap_checkbox) as MaterialCheckBox?
                ?: throw missingView(inflate, ViewId.single_tap_checkbox)
        val singleTapLayout = ViewBindings.findChildViewById(inflate, ViewId.single_tap_layout) as LinearLayout?
                ?: throw missingView(inflate, ViewId.single_tap_layout)
        val slider = ViewBindings.findChildViewById(inflate, ViewId.slider) as FluidSlider?
                ?: throw missingView(inflate, ViewId.slider)

        // The same root view becomes the binding's root and is returned as the fragment's view.
        val nestedScrollView = inflate as NestedScrollView
        binding = SettingsBinding(nestedScrollView, checkbox,
                circleColor,
                circleColorLayout,
                heartColor,
                heartColorLayout,
                label,
                labelColor,
                labelColorLayout,
                labelingLayout,
                liningColor,
                liningColorLayout,
                lockPositionLayout,
                reset,
                singleTapCheckbox,
                singleTapLayout,
                slider)

        return nestedScrollView
    }

    // Error for a view of the layout that could not be found
    private fun missingView(view: View, id: Int): NullPointerException {
        // getResourceName turns the numeric ID into its full resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The same listener classes serve several views, and the second argument selects which
        // action each instance runs.
        binding!!.lockPositionLayout.setOnClickListener(LockScreenOptionClickListener(this, 0))

        binding!!.reset.setOnClickListener(LockScreenColorClickListener(this, 0))

        binding!!.checkbox.setOnClickListener(LockScreenOptionClickListener(this, 1))

        binding!!.singleTapCheckbox.setOnCheckedChangeListener(SwitchCheckedListener(this, 4))

        // Clicks on the labeling row are taken by a listener that does nothing.
        binding!!.labelingLayout.setOnClickListener(NoOpClickListener.INSTANCE)

        binding!!.labelColorLayout.setOnClickListener(LockScreenColorClickListener(this, 1))

        binding!!.circleColorLayout.setOnClickListener(LockScreenOptionClickListener(this, 2))

        binding!!.heartColorLayout.setOnClickListener(LockScreenColorClickListener(this, 2))

        binding!!.liningColorLayout.setOnClickListener(LockScreenOptionClickListener(this, 3))

        binding!!.label.text = MedicalCardPrefs.getInstance(requireContext()).getString("lock_icon_label", "")

        applyCheckboxStates()


        // A null or empty label color is replaced with white, so applyColors can parse it.
        if (MedicalCardPrefs.getInstance(requireContext()).getString("lock_icon_label_color", "") != null) {
            if (MedicalCardPrefs.getInstance(requireContext()).getString("lock_icon_label_color", "")!!.isEmpty()) {
                MedicalCardPrefs.getInstance(requireContext()).setString("lock_icon_label_color", "#FFFFFF")
            }
        } else {
            MedicalCardPrefs.getInstance(requireContext()).setString("lock_icon_label_color", "#FFFFFF")
        }

        // The stethoscope color acts as the marker for the whole set: if it is null or empty, all
        // four defaults are written, which also replaces any label color kept above.
        if (MedicalCardPrefs.getInstance(requireContext()).getString("LOCK_ICON_STETHESCOPE_COLOR", "") != null) {
            if (MedicalCardPrefs.getInstance(requireContext()).getString("LOCK_ICON_STETHESCOPE_COLOR", "")!!.isEmpty()) {
                this.saveDefaultColors()
            }
        } else {
            this.saveDefaultColors()
        }
        // This runs last so that every key applyColors parses has already been filled in.
        this.applyColors()
    }

    /**
     * This writes all four color keys unconditionally, overwriting any colors chosen earlier.
     */
    fun saveDefaultColors() {
        MedicalCardPrefs.getInstance(requireContext()).setString("lock_icon_label_color", "#FFFFFF")
        MedicalCardPrefs.getInstance(requireContext()).setString("lock_icon_heart_color", "#FFFFFF")
        MedicalCardPrefs.getInstance(requireContext()).setString("lock_icon_circle_color", "#f0f0f0")
        MedicalCardPrefs.getInstance(requireContext()).setString("LOCK_ICON_STETHESCOPE_COLOR", "#FFFFFF")
    }

    companion object {
        const val initialIndex = 0
    }
}
