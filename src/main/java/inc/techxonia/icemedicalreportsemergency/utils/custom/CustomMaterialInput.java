/*
 * A compound input field that inflates an outlined form layout, keeps references to its
 * TextInputLayout and edit text, and adds the inflated tree as a child of itself. Callers then
 * pick a mode with configureEditText, configureMultiLine, showClearIcon or setEndIconAndFocus.
 * Each of these changes the same shared edit text or its holder layout, so a later call can
 * override settings from an earlier one. Text can also be set later on the main thread through
 * runDelayed.
 */
package inc.techxonia.icemedicalreportsemergency.utils.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import inc.techxonia.icemedicalreportsemergency.R;


public class CustomMaterialInput extends LinearLayout {

    /**
     * root layout for material input
     */
    public LinearLayout rootLayout;

    /**
     * control/holder for input edit text
     */
    public CustomTextInputLayout controlInputLayout;

    /**
     * input edit view for material input
     */
    public TextInputEditText editText;

    public static final int DEFAULT_FLAG = 0;

    public CustomMaterialInput ( @NonNull Context context, @Nullable AttributeSet attrs ) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated with no parent and left unattached; it becomes a child of this
        // view only at the addView call at the end of the constructor.
        View layout = inflater.inflate(R.layout.custom_material_outine_form,
                null, false);

        this.rootLayout = layout.findViewById(R.id.linear_layout);
        this.rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        this.controlInputLayout = layout.findViewById(R.id.input_layout);
        this.editText = layout.findViewById(R.id.input_edittext);

        // Finds the prefix text view inside the TextInputLayout and makes it fill the field's
        // height with centered gravity, so prefix text lines up vertically with the input.
        TextView prefixTextView = controlInputLayout.findViewById(R.id.textinput_prefix_text);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT);
        prefixTextView.setLayoutParams(params);
        prefixTextView.setGravity(Gravity.CENTER);
        addView(layout);
        
    }

    /**
     * configure edittext single line input
     */
    public void configureEditText(int inputType, int maxLength, int imeAction, boolean withClearText) {
        getEditText().setSingleLine(true);
        getEditText().setEnabled(true);
        // A zero or negative maxLength leaves the current filters alone. A positive one replaces
        // all filters with a single length cap, so 10 stops input at ten characters.
        if (maxLength > 0) {
            getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        getEditText().setInputType(inputType);
        getEditText().setImeOptions(imeAction);
        // Passing false does not remove an end icon that was set earlier.
        if (withClearText) {
            getControlInputLayout().setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT);
        }
    }

    /**
     * configure edittext multi line input
     */
    public void configureMultiLine(int inputType, int imeAction) {
        // Unlike configureEditText, this touches no length filter or end icon, so any left from an
        // earlier call remain in place.
        getEditText().setSingleLine(false);
        getEditText().setEnabled(true);
        getEditText().setInputType(inputType);
        getEditText().setImeOptions(imeAction);
    }

    public void logEvent(String eventName, String eventMessage) {
        // The first argument becomes helper text under the field and the second becomes the hint.
        getControlInputLayout().setHelperText(eventName);
        getControlInputLayout().setHint(eventMessage);
    }

    /**
     * show password visibility toggle
     */
    public void showClearIcon() {getControlInputLayout().setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);}

    /**
     * show custom endicon for edit text
     */
    public void setEndIconAndFocus ( @DrawableRes int resId,
                                                  boolean focusable,
                                                  boolean clickable ) {
        // The focusable and clickable flags apply to the edit text, not to the icon; the icon is
        // tinted with black_opacity_100.
        controlInputLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM);
        controlInputLayout.setEndIconTintList(ColorStateList.valueOf(getResources().getColor(R.color.black_opacity_100)));
        controlInputLayout.setEndIconDrawable(ResourcesCompat.getDrawable(getResources(), resId, null));
        editText.setFocusable(focusable);
        editText.setClickable(clickable);
    }

    /**
     * Run a task on the UI thread after a short delay
     */
    public void runDelayed(final CustomMaterialInput materialInput, final String dateTime) {
        // Posting to the main looper lets this be called from any thread. The task runs after 150
        // ms and sets dateTime as the text of materialInput.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> materialInput.getEditText().setText(dateTime), 150);

    }

    /**
     * These getters return the same objects as the public fields.
     */
    public CustomTextInputLayout getControlInputLayout() {
        return controlInputLayout;
    }

    public TextInputEditText getEditText() {
        return editText;
    }

    public LinearLayout getRootLinearLayout() {
        return rootLayout;
    }
}
