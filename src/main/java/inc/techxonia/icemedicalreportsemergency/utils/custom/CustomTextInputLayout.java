/*
 * A TextInputLayout subclass that adds nothing of its own; CustomMaterialInput finds one in its
 * inflated layout and exposes it through getControlInputLayout.
 */
package inc.techxonia.icemedicalreportsemergency.utils.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

public class CustomTextInputLayout extends TextInputLayout {

    public CustomTextInputLayout ( @NonNull Context context, @Nullable AttributeSet attrs ) {
        super(context, attrs);
    }
}
