/*
 * Builds and manages the start area of a text input layout: a start icon button followed by a
 * prefix text view in one horizontal row. The constructor reads the icon drawable, tint, content
 * description and prefix styling from the given attribute array, then adds both children. The
 * container is shown when the icon is visible or a prefix is set and not suppressed, and each
 * visibility update ends by calling the layout's u method. Prefix padding is recomputed on every
 * measure pass, following the EditText read from the layout.
 */
package app.ui.textinput;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;

import app.ui.resources.ThemeResources;
import app.ui.tint.TintModes;
import app.ui.viewsupport.MarginSupport;
import app.ui.viewsupport.ViewPropertyAnimation;
import app.ui.viewsupport.ViewSupport;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import inc.techxonia.icemedicalreportsemergency.R;

import java.util.WeakHashMap;

public class TextInputPrefixView extends LinearLayout {

    public final TextInputLayout inputLayout;

    public final CheckableImageButton startIconView;
    public final TextView prefixTextView;

    /**
     * Null for null or empty input, while the text view still receives the raw argument;
     * updateVisibility tests this field, not the view's text.
     */
    public CharSequence prefixText;

    /**
     * Both tint fields are filled only in the constructor, before the drawable is set, so
     * setStartIconDrawable applies them from the first drawable onward.
     */
    @Nullable
    public ColorStateList startIconTintList;
    @Nullable
    public PorterDuff.Mode startIconTintMode;
    @Nullable
    public OnLongClickListener startIconLongClickListener;
    public boolean prefixSuppressed;

    public TextInputPrefixView(@NonNull TextInputLayout inputLayout, @NonNull TintTypedArray attributes) {
        super(inputLayout.getContext());
        this.inputLayout = inputLayout;

        setVisibility(GONE);
        setOrientation(HORIZONTAL);
        // FrameLayout params with START gravity: the row fills the parent's height, wraps its
        // width and sits at the start edge.
        setLayoutParams(
                new FrameLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.MATCH_PARENT,
                        Gravity.START));

        // Create the views
        startIconView =
                (CheckableImageButton)
                        LayoutInflater.from(getContext())
                                .inflate(R.layout.design_text_input_start_icon, this, false);

        prefixTextView = new AppCompatTextView(getContext());

        // At large font scales the icon's end margin becomes 0; its layout params are cast to
        // MarginLayoutParams for this.
        if (ThemeResources.isLargeFontScale(getContext())) {
            ViewGroup.LayoutParams params = startIconView.getLayoutParams();
            MarginSupport.setMarginEnd((ViewGroup.MarginLayoutParams) params, 0);
        }

        setStartIconOnClickListener(null);
        setStartIconOnLongClickListener(null);

        if (attributes.hasValue(62)) {
            startIconTintList = ThemeResources.getColorStateList(getContext(), attributes, 62);
        }
        if (attributes.hasValue(63)) {
            startIconTintMode =
                    TintModes.parseTintMode(attributes.getInt(63, -1), null);
        }

        // The content description and checkable flag are applied only when a drawable value
        // exists; checkable defaults to true when its index has no value.
        if (attributes.hasValue(61)) {
            setStartIconDrawable(attributes.getDrawable(61));
            if (attributes.hasValue(60)) {
                setStartIconContentDescription(
                        attributes.getText(60));
            }
            startIconView.setCheckable(attributes.getBoolean(59, true));
        }

        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        WeakHashMap<View, ViewPropertyAnimation> animators = ViewSupport.animators;
        ViewSupport.Accessibility.setLiveRegion(prefixTextView, 1);
        prefixTextView.setTextAppearance(
                attributes.getResourceId(55, 0));
        if (attributes.hasValue(56)) {
            prefixTextView.setTextColor(
                    attributes.getColorStateList(56));
        }

        // Called once both children exist, because the visibility update it triggers reads the
        // icon's visibility and sets the prefix view's visibility.
        setPrefixText(attributes.getText(54));

        addView(startIconView);
        addView(prefixTextView);
    }

    /**
     * Compares by reference, so an equal but distinct CharSequence is set again, while the same
     * instance or two nulls skip the call.
     */
    public void setStartIconContentDescription(@Nullable CharSequence startIconContentDescription) {
        if (startIconView.getContentDescription() != startIconContentDescription) {
            startIconView.setContentDescription(startIconContentDescription);
        }
    }

    public void setStartIconDrawable(@Nullable Drawable startIconDrawable) {
        startIconView.setImageDrawable(startIconDrawable);
        if (startIconDrawable != null) {
            TextInputIcons.applyIconTint(inputLayout, startIconView, startIconTintList, startIconTintMode);
            setStartIconVisible(true);
            TextInputIcons.refreshIconDrawableState(inputLayout, startIconView, startIconTintList);
        } else {
            setStartIconVisible(false);
            setStartIconOnClickListener(null);
            setStartIconOnLongClickListener(null);
            setStartIconContentDescription(null);
        }
    }

    @SuppressWarnings("SameParameterValue")
    public void setStartIconOnClickListener(
            @Nullable OnClickListener startIconOnClickListener) {
        startIconView.setOnClickListener(null);
        TextInputIcons.updateIconClickable(startIconView, startIconLongClickListener);
    }

    public void setStartIconOnLongClickListener(
            @Nullable OnLongClickListener startIconOnLongClickListener) {
        startIconLongClickListener = null;
        startIconView.setOnLongClickListener(null);
        TextInputIcons.updateIconClickable(startIconView, null);
    }

    /**
     * Nothing happens when the visibility already matches; otherwise padding and container
     * visibility are recomputed, since both depend on whether the icon shows.
     */
    public void setStartIconVisible(boolean visible) {
        if ((startIconView.getVisibility() == VISIBLE) != visible) {
            startIconView.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    /**
     * Pads the prefix text to line up with the EditText, taking the start padding of the EditText
     * only while the start icon is hidden.
     */
    public void updatePrefixPadding() {
        EditText editText = inputLayout.k;
        if (editText == null) {
            // Nothing to do if the editText is not yet set.
            return;
        }

        // E.g. with the icon visible, the prefix start padding is 0; with it hidden and the
        // EditText at 16 px start padding, the prefix gets 16 px.
        boolean startIconIsVisible = startIconView.getVisibility() == VISIBLE;
        int start =
                startIconIsVisible
                        ? 0
                        : ViewSupport.RelativePadding.getPaddingStart(editText);

        WeakHashMap<View, ViewPropertyAnimation> animators = ViewSupport.animators;
        // Top and bottom copy the EditText's compound padding, so the prefix sits at the same
        // vertical offset; the end padding is a fixed gap dimension.
        ViewSupport.RelativePadding.setPaddingRelative(
                prefixTextView,
                start,
                editText.getCompoundPaddingTop(),
                getContext()
                        .getResources()
                        .getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding),
                editText.getCompoundPaddingBottom());
    }

    public void setPrefixText(@Nullable CharSequence prefixTextArg) {
        // E.g. an empty string stores null and hides the prefix, while "$" is stored and shown
        // unless prefixSuppressed is true.
        this.prefixText =
                TextUtils.isEmpty(prefixTextArg) ? null : prefixTextArg;
        prefixTextView.setText(prefixTextArg);
        updateVisibility();
    }

    public final void updateVisibility() {
        // E.g. icon hidden with prefix "$" shows both container and prefix; icon visible with no
        // prefix shows only the container; neither hides the whole row.
        boolean prefixVisible = prefixText != null && !prefixSuppressed;
        boolean startIconVisible = (startIconView.getVisibility() == VISIBLE);
        boolean needsHidingPrefix = startIconVisible || prefixVisible;
        setVisibility(needsHidingPrefix ? VISIBLE : GONE);
        prefixTextView.setVisibility(prefixVisible ? VISIBLE : GONE);
        inputLayout.u();
    }

    /**
     * Recomputing after each measure keeps the prefix padding in step with later changes to the
     * EditText's padding or the icon's visibility.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updatePrefixPadding();
    }
}
