package field;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.functions.Function0;

/**
 * Stands in for the base field of the pin-field library that the app used (the library is not
 * served): a single-line number field of numberOfFields characters (4) that tells its
 * OnTextCompleteListener the entry once every field is filled. Subclasses draw the fields with the
 * paints, sizes and blink state kept here.
 */
public class PinField extends AppCompatEditText {

    public interface OnTextCompleteListener {
        /** The entry, once it has numberOfFields characters; true when it was taken. */
        boolean onTextComplete(String enteredText);
    }

    private int numberOfFields = 4;
    private OnTextCompleteListener onTextCompleteListener;

    private final float density;
    private final Paint fieldPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fieldBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Which fields a focused view outlines in the highlight paint. */
    public FieldScope fieldScope = FieldScope.CURRENT_FIELD;
    /** Whether the caret line is drawn in the current field. */
    public boolean showHighlight = true;
    /** Caret blink: when it last changed, whether it shows, how often to redraw. */
    public long lastBlinkTime;
    public boolean blinkVisible = true;
    public long blinkInterval = 500L;

    public PinField(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setSingleLine(true);
        setCursorVisible(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(numberOfFields)});
        fieldPaint.setStyle(Paint.Style.STROKE);
        fieldPaint.setStrokeWidth(getLineThickness());
        fieldPaint.setColor(Color.DKGRAY);
        fieldBgPaint.setStyle(Paint.Style.FILL);
        fieldBgPaint.setColor(Color.TRANSPARENT);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeWidth(getHighLightThickness());
        highlightPaint.setColor(getHighlightColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getCurrentTextColor());
        hintPaint.setTextAlign(Paint.Align.CENTER);
        hintPaint.setTextSize(getTextSize());
        hintPaint.setColor(getCurrentHintTextColor());
    }

    public int getNumberOfFields() {
        return numberOfFields;
    }

    public void setOnTextCompleteListener(OnTextCompleteListener listener) {
        this.onTextCompleteListener = listener;
    }

    /** Width of one field, spacing included. */
    public int getSingleFieldWidth() {
        return getWidth() / numberOfFields;
    }

    /** Space between two fields; -1 asks for the default. */
    public float getDistanceInBetween() {
        return -1f;
    }

    public int getDefaultDistanceInBetween() {
        return (int) (8 * density);
    }

    public float getLineThickness() {
        return 1 * (density == 0 ? 1 : density);
    }

    public float getHighLightThickness() {
        return 2 * (density == 0 ? 1 : density);
    }

    public Paint getFieldPaint() {
        return fieldPaint;
    }

    public Paint getFieldBgPaint() {
        return fieldBgPaint;
    }

    public Paint getHighlightPaint() {
        return highlightPaint;
    }

    public Paint getTextPaint() {
        return textPaint;
    }

    public Paint getHintPaint() {
        return hintPaint;
    }

    /** The character typed into field index, or null when that field is still empty. */
    public Character getCharacterAt(int index) {
        Editable text = getText();
        return text != null && index < text.length() ? text.charAt(index) : null;
    }

    /**
     * Calls highlight for field position when a focused view outlines it, as fieldScope says: every
     * field, the field where the next character goes, the filled fields, or none.
     */
    public void runFieldAction(int position, Integer textLength, Function0<?> highlight) {
        if (!hasFocus()) {
            return;
        }
        int length = textLength == null ? 0 : textLength;
        boolean outlined;
        switch (fieldScope) {
            case ALL_FIELDS:
                outlined = true;
                break;
            case CURRENT_FIELD:
                outlined = position == length;
                break;
            case COMPLETED_FIELDS:
                outlined = position < length;
                break;
            default:
                outlined = false;
                break;
        }
        if (outlined) {
            highlight.invoke();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (text != null && text.length() == numberOfFields && onTextCompleteListener != null) {
            onTextCompleteListener.onTextComplete(text.toString());
        }
    }
}
