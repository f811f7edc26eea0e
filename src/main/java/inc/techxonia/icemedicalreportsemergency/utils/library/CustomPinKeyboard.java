/*
 * A numeric on-screen PIN pad that writes digits straight into an InputConnection and reports
 * other events to a PinKeyboardListener. The constructor inflates the pad into itself, makes this
 * class the click listener of every key and maps each digit view id to its digit. onClick reports
 * each press to the listener first, then either edits text through the input connection or
 * forwards back and biometrics presses. A long press on the cancel key also goes to the listener.
 * The listener has to be set before any key is pressed, since onClick calls it with no null check.
 */
package inc.techxonia.icemedicalreportsemergency.utils.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import inc.techxonia.icemedicalreportsemergency.R;

public class CustomPinKeyboard extends ConstraintLayout implements View.OnClickListener, View.OnLongClickListener {

    public interface PinKeyboardListener {
        void onKeyClicked();

        void onBackClicked();

        void onBiometricsClicked();

        void onCancelLongPressed();
    }

    public TextView digit1View, digit2View, digit3View, digit4View, digit5View, digit6View, digit7View, digit8View, digit9View, digit0View, backView;
    public ImageView cancelView, biometricsView;

    /**
     * Maps a digit view's id to the text it inserts; back, cancel and biometrics have no entry
     * here.
     */
    public SparseArray<String> keyLabels = new SparseArray<>();

    public PinKeyboardListener listener;
    public InputConnection inputConnection;

    public CustomPinKeyboard ( Context context, AttributeSet attrs ) {
        super(context, attrs, 0);


        // Attaching to this view makes the pad's views children of this ConstraintLayout, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.pin_keyboard, this, true);

        digit1View = findViewById(R.id.textView1);
        digit2View = findViewById(R.id.textView2);
        digit3View = findViewById(R.id.textView3);
        digit4View = findViewById(R.id.textView4);
        digit5View = findViewById(R.id.textView5);
        digit6View = findViewById(R.id.textView6);
        digit7View = findViewById(R.id.textView7);
        digit8View = findViewById(R.id.textView8);
        digit9View = findViewById(R.id.textView9);
        digit0View = findViewById(R.id.textView0);
        backView = findViewById(R.id.ivViewBack);
        cancelView = findViewById(R.id.ivViewCancel);
        biometricsView = findViewById(R.id.iv_biometrics);

        digit1View.setOnClickListener(this);
        digit2View.setOnClickListener(this);
        digit3View.setOnClickListener(this);
        digit4View.setOnClickListener(this);
        digit5View.setOnClickListener(this);
        digit6View.setOnClickListener(this);
        digit7View.setOnClickListener(this);
        digit8View.setOnClickListener(this);
        digit9View.setOnClickListener(this);
        digit0View.setOnClickListener(this);
        backView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        biometricsView.setOnClickListener(this);

        // Only the cancel key handles long presses.
        cancelView.setOnLongClickListener(this);

        keyLabels.put(R.id.textView1, "1");
        keyLabels.put(R.id.textView2, "2");
        keyLabels.put(R.id.textView3, "3");
        keyLabels.put(R.id.textView4, "4");
        keyLabels.put(R.id.textView5, "5");
        keyLabels.put(R.id.textView6, "6");
        keyLabels.put(R.id.textView7, "7");
        keyLabels.put(R.id.textView8, "8");
        keyLabels.put(R.id.textView9, "9");
        keyLabels.put(R.id.textView0, "0");

    }

    @Override
    public void onClick ( View v ) {

        // Every press of any key is reported here first, even when no input connection is set.
        listener.onKeyClicked();

        // With no input connection, digit and cancel presses stop here. Back and biometrics
        // presses still reach the listener, since they do not touch text.
        if ( inputConnection == null && v.getId() != R.id.ivViewBack && v.getId() != R.id.iv_biometrics ) {
            return;
        }

        if ( v.getId() == R.id.ivViewCancel ) {
            // If text is selected, committing empty text replaces the selection; otherwise one
            // character before the cursor is deleted.
            if ( !TextUtils.isEmpty(inputConnection.getSelectedText(0)) ) {
                inputConnection.commitText("", 1);
            } else {
                inputConnection.deleteSurroundingText(1, 0);
            }
        } else if ( v.getId() == R.id.ivViewBack ) {
            listener.onBackClicked();
        } else if ( v.getId() == R.id.iv_biometrics ) {
            listener.onBiometricsClicked();
        } else {
            String label = keyLabels.get(v.getId());
            // The cursor position label.length() is 1 for a digit, which places the cursor right
            // after the inserted digit.
            inputConnection.commitText(label, label.length());
        }

    }

    @Override
    public boolean onLongClick ( View v ) {
        // Returning true consumes the long press, so no click follows it.
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        v.setHapticFeedbackEnabled(true);
        listener.onCancelLongPressed();
        return true;
    }

    public void setBiometricsVisible ( boolean visible ) {
        // INVISIBLE rather than GONE keeps the hidden view's space, so the rest of the pad does
        // not shift; exactly one of the biometrics and back keys is shown.
        if ( visible ) {
            biometricsView.setVisibility(View.VISIBLE);
            backView.setVisibility(View.INVISIBLE);
        } else {
            biometricsView.setVisibility(View.INVISIBLE);
            backView.setVisibility(View.VISIBLE);
        }
    }

    public void setListener ( PinKeyboardListener listener ) {
        this.listener = listener;
    }

    public void setInputConnection ( InputConnection inputConnection ) {
        System.out.println("set input connection");
        this.inputConnection = inputConnection;
    }
}
