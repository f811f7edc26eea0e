/*
 * Draws a PIN entry view as one square box per field, laid side by side across the view's width
 * and centred vertically. For each field, onDraw draws the background, then the outline, the
 * entered character or the hint character, and a blinking caret in the next empty field. It
 * finally lets the parent decide, through runFieldAction, whether to draw a highlighted outline.
 * Every box goes through drawField, which rounds the corners when cornerRadius is positive. The
 * constructor reads cornerRadius from XML attributes.
 */
package inc.techxonia.icemedicalreportsemergency.utils.PinEdittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.util.AttributeSet;

import inc.techxonia.icemedicalreportsemergency.R;

import field.PinField;
import field.FieldScope;

import kotlin.text.StringsKt;

import kotlin.Unit;

import app.ui.listeners.ViewUtils;

import kotlin.jvm.functions.Function0;

public final class SquarePinField extends PinField {
    public static final int DEFAULT_FLAG;
    /**
     * Space in pixels, equal to 12dp, that is trimmed from the top and bottom of the caret
     * together with the highlight thickness.
     */
    public final float highlightInset;
    /**
     * When zero or negative, boxes are drawn as plain rectangles.
     */
    public float cornerRadius;

    private final void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        // invalidate is needed so a new radius is redrawn without waiting for another change.
        this.invalidate();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        final int fieldsCount = this.getNumberOfFields();

        // Each field gets an equal slot; the box inside it is narrowed by half the spacing on each
        // side and made square.
        final int fieldWidth = this.getSingleFieldWidth();
        for (int i = 0; i < fieldsCount; ++i) {
            final int x0 = fieldWidth * i;
            // -1 is the sentinel for "use the default spacing".
            final boolean isDefaultInBetween = this.getDistanceInBetween() == -1.0F;
            float inbetweenSpacing = (float) (isDefaultInBetween ? (float) this.getDefaultDistanceInBetween() : this.getDistanceInBetween());
            inbetweenSpacing /= (float) 2;
            final float left = (float) (x0) + inbetweenSpacing;
            final float right = (float) x0 + (float) fieldWidth - inbetweenSpacing;
            // Worked example: fieldWidth 100, i 2, spacing 10 and height 120 give left 205, right
            // 295, a side of 90, top 15, bottom 105 and centerX 250. The height is halved and
            // truncated to an int, so a height of 121 also centres on 60.
            final float top = (float) ((int) ((float) this.getHeight() / (float) 2) - (right - left) / 2.0F);
            final float bottom = (float) ((float) ((int) ((float) this.getHeight() / (float) 2)) + (right - left) / 2.0F);
            final float centerX = left + (right - left) / 2.0F;
            // Baseline is the box centre pushed down by the line thickness and a quarter of the
            // text size; with thickness 2 and size 40 in the example above it is 60 + 2 + 10 = 72.
            final float baseY = top + (bottom - top) / 2.0F + this.getLineThickness() + this.getTextPaint().getTextSize() / 4;
            final Character character = this.getCharacterAt(i);
            if (canvas != null) {
                this.drawField(canvas, left, top, right, bottom, this.getFieldBgPaint());
            }

            // With the ALL_FIELDS scope, every box outline uses the highlight paint while the view
            // has focus.
            final boolean isPreferredFiller = this.fieldScope == FieldScope.ALL_FIELDS && this.hasFocus();
            this.drawField(canvas, left, top, right, bottom, isPreferredFiller ? this.getHighlightPaint() : this.getFieldPaint());

            if (character != null) {
                if (canvas != null) {
                    canvas.drawText(character.toString(), centerX, baseY, this.getTextPaint());
                }
            }

            // the hint shows only while the text is blank and the field is not focused
            final boolean showHint;
            hintCheck:
            {
                CharSequence currentText = this.getText();
                // Text that is non-empty and not blank skips the hint; empty or whitespace-only
                // text goes on to the hint test.
                if (!(currentText != null && currentText.length() == 0)) {
                    if (!StringsKt.isBlank(this.getText())) {
                        showHint = false;
                        break hintCheck;
                    }
                }

                if (!this.isFocused() && this.getHint() != null) {
                    CharSequence hint = this.getHint();
                    if (!StringsKt.isBlank(hint)) {
                        hint = this.getHint();
                        if (hint.length() > 0) {
                            showHint = true;
                            break hintCheck;
                        }
                    }
                }

                showHint = false;
            }

            if (showHint) {
                CharSequence hintText = this.getHint();
                // The hint is spread one character per field, and getOrNull yields null past its
                // end, so a hint shorter than the field count leaves the later boxes empty.
                Character hintCharacter = StringsKt.getOrNull(hintText, i);
                if (hintCharacter != null) {
                    if (canvas != null) {
                        canvas.drawText(hintCharacter.toString(), centerX, baseY, this.getHintPaint());
                    }
                }
            }

            boolean isCaretPosition = false;
            if (this.hasFocus()) {
                Editable focusedText = this.getText();
                int textLength = focusedText != null ? focusedText.length() : 0;
                // The caret sits in the field whose index equals the text length; with "12"
                // entered it is in the third box, and once every field is filled no box matches.
                if (i == textLength) {
                    isCaretPosition = true;
                }

                if (isCaretPosition && this.showHighlight) {
                    final float inset = this.highlightInset + this.getHighLightThickness();
                    final float caretTop = top + inset;
                    final float caretBottom = bottom - inset;
                    final Paint highlightPaint = this.getHighlightPaint();
                    // toggle the blinking caret every 500 ms
                    if (System.currentTimeMillis() - this.lastBlinkTime > 500L) {
                        this.blinkVisible = this.blinkVisible != true;
                        this.lastBlinkTime = System.currentTimeMillis();
                    }

                    if (this.blinkVisible) {
                        if (canvas != null) {
                            canvas.drawLine(centerX, caretTop, centerX, caretBottom, highlightPaint);
                        }
                    }
                    // Scheduling a delayed redraw keeps the blink running for as long as the caret
                    // field is drawn with focus.
                    this.postInvalidateDelayed(this.blinkInterval);
                }
            }

            Editable currentEditable = this.getText();
            // Passes the field index and the current text length, or null when the text is null,
            // to runFieldAction. The callback redraws this box's outline in the highlight paint,
            // and the parent decides whether to invoke it.
            this.runFieldAction(i, currentEditable != null ? Integer.valueOf(currentEditable.length()) : null, new Function0() {
                @Override
                public Object invoke() {
                    SquarePinField.this.drawField(canvas, left, top, right, bottom, SquarePinField.this.getHighlightPaint());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * The null canvas checks here mean callers can pass the canvas from onDraw unchecked.
     */
    public final void drawField(Canvas canvas, float left, float top, float right, float bottom, Paint fillPaint) {
        float cornerRadius = this.cornerRadius;
        if (cornerRadius > 0.0F) {
            if (canvas != null) {
                canvas.drawRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, fillPaint);
            }
        } else {
            if (canvas != null) {
                canvas.drawRect(left, top, right, bottom, fillPaint);
            }
        }

    }

    public SquarePinField(Context context, AttributeSet attr) {
        super(context, attr);
        // Set before the attributes are read, because onDraw uses it whenever the view is redrawn.
        this.highlightInset = ViewUtils.dpToPx(12.0F);
        // Index 0 of the attribute array is the corner radius, and it defaults to the current value of
        // 0. The finally block recycles the TypedArray even if reading it throws.
        TypedArray styledAttrs = this.getContext().getTheme().obtainStyledAttributes(attr, new int[]{R.attr.cornerRadius}, 0, 0);

        try {
            this.setCornerRadius(styledAttrs.getDimension(0, this.cornerRadius));
        } finally {
            styledAttrs.recycle();
        }

    }

    static {
        // DEFAULT_FLAG is assigned here rather than at its declaration, and is fixed at 0.
        DEFAULT_FLAG = 0;
    }
}
