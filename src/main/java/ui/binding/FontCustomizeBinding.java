package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kyleduo.switchbutton.SwitchButton;
import com.ramotion.fluidslider.FluidSlider;

/**
 * One binding class for three layouts: fragment_question_answer (the security questions),
 * dialog_app_pin_fragment (the PIN prompt) and fragment_font_customize (the font settings). Each
 * constructor fills the fields of its own layout; the others stay null.
 */
public final class FontCustomizeBinding {
    public View root;

    // fragment_question_answer
    public View inputAnswerOne;
    public View inputAnswerTwo;
    public View inputAnswerThree;
    public View proceed;
    public View rootLayout;
    public View tvQNo1;
    public View tvQNo2;
    public View tvQNo3;

    // dialog_app_pin_fragment
    public View pinField;
    public View blankView;
    public View pinEntryLayout;
    /** desc: the greeting with the profile's name. */
    public View subtitle;
    /** iv_close: reports cancel; hidden where biometrics are off. */
    public View biometricIcon;
    public View profileImage;
    public View keyboard;
    /** tv_error: which PIN is asked for, or that the entry was wrong. */
    public View title;

    // fragment_font_customize
    public FluidSlider boldFluidSlider;
    public View boldLabelColor;
    public View include1;
    public FluidSlider mediumFluidSlider;
    public View mediumLabelColor;
    public SwitchButton onOffFontSetting;
    /** The same switch as onOffFontSetting. */
    public SwitchButton fontSettingSwitch;
    public FluidSlider regularFluidSlider;
    public View regularLabelColor;
    /** The colour swatches again, under the names ColorPickedListener uses. */
    public View boldColorView;
    public View mediumColorView;
    public View regularColorView;

    public FontCustomizeBinding(ConstraintLayout root, View inputAnswerOne, View inputAnswerThree, View inputAnswerTwo,
            View proceed, ConstraintLayout rootLayout, View tvQNo1, View tvQNo2, View tvQNo3) {
        this.root = root;
        this.inputAnswerOne = inputAnswerOne;
        this.inputAnswerThree = inputAnswerThree;
        this.inputAnswerTwo = inputAnswerTwo;
        this.proceed = proceed;
        this.rootLayout = rootLayout;
        this.tvQNo1 = tvQNo1;
        this.tvQNo2 = tvQNo2;
        this.tvQNo3 = tvQNo3;
    }

    public FontCustomizeBinding(RelativeLayout root, View pinField, View blankView, View pinEntryLayout, View desc,
            View ivClose, View profileImage, View keyboard, View tvError) {
        this.root = root;
        this.pinField = pinField;
        this.blankView = blankView;
        this.pinEntryLayout = pinEntryLayout;
        this.subtitle = desc;
        this.biometricIcon = ivClose;
        this.profileImage = profileImage;
        this.keyboard = keyboard;
        this.title = tvError;
    }

    public FontCustomizeBinding(ConstraintLayout root, FluidSlider boldFluidSlider, View boldLabelColor, View include1,
            FluidSlider mediumFluidSlider, View mediumLabelColor, SwitchButton onOffFontSetting,
            FluidSlider regularFluidSlider, View regularLabelColor) {
        this.root = root;
        this.boldFluidSlider = boldFluidSlider;
        this.boldLabelColor = boldLabelColor;
        this.include1 = include1;
        this.mediumFluidSlider = mediumFluidSlider;
        this.mediumLabelColor = mediumLabelColor;
        this.onOffFontSetting = onOffFontSetting;
        this.fontSettingSwitch = onOffFontSetting;
        this.regularFluidSlider = regularFluidSlider;
        this.regularLabelColor = regularLabelColor;
        this.boldColorView = boldLabelColor;
        this.mediumColorView = mediumLabelColor;
        this.regularColorView = regularLabelColor;
    }

    /** The root of the two ConstraintLayout screens (questions and fonts). */
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) root;
    }
}
