package field;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stands in for the one-time-code entry field of the pin-field library that the app used (the
 * library is not served). A plain single-line number field of six characters: OTPFragment reads its
 * text, focuses it and watches its changes.
 */
public class PinEntryView extends AppCompatEditText {

    public PinEntryView(Context context) {
        this(context, null);
    }

    public PinEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }
}
