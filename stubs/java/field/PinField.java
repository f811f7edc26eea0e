package field;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stands in for the base field of the pin-field library that the app used (the library is not
 * served): a single-line number field of numberOfFields characters (4) that tells its
 * OnTextCompleteListener the entry once every field is filled. Subclasses draw the fields.
 */
public class PinField extends AppCompatEditText {

    public interface OnTextCompleteListener {
        /** The entry, once it has numberOfFields characters; true when it was taken. */
        boolean onTextComplete(String enteredText);
    }

    private int numberOfFields = 4;
    private OnTextCompleteListener onTextCompleteListener;

    public PinField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setCursorVisible(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(numberOfFields)});
    }

    public int getNumberOfFields() {
        return numberOfFields;
    }

    public void setOnTextCompleteListener(OnTextCompleteListener listener) {
        this.onTextCompleteListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (text != null && text.length() == numberOfFields && onTextCompleteListener != null) {
            onTextCompleteListener.onTextComplete(text.toString());
        }
    }
}
