/*
 * Shows a two-step PIN screen: the user types a PIN, then types it again to confirm it.
 * onCreateView inflates the layout and binds its views. onViewCreated connects the custom keyboard
 * to the PIN field's input connection and attaches a PinTextWatcher. That watcher reads and writes
 * pin, confirmPin and step on this fragment and calls updateStep to swap the title and
 * description. Those texts come from the fragment arguments, so arguments must be set before the
 * view is created, since requireArguments throws without them.
 */
package app.applock;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.constraintlayout.widget.ConstraintLayout;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.PinEdittext.SquarePinField;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;
import inc.techxonia.icemedicalreportsemergency.utils.library.CustomPinKeyboard;

import app.base.SortableListFragment;
import ui.binding.ScreenDetailsBinding;
import androidx.viewbinding.ViewBindings;

public final class PinResetFragment extends SortableListFragment {
    /**
     * The two values step takes; PinTextWatcher moves from STEP_ENTER to STEP_CONFIRM once four
     * digits are entered.
     */
    public static final int STEP_ENTER = 0;
    static final int STEP_CONFIRM = 1;

    /**
     * pin holds the first entry and confirmPin the second; PinTextWatcher fills both and compares
     * them.
     */
    public String pin;
    public String confirmPin;
    public int step;
    public PinSetListener listener;
    public ScreenDetailsBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_pin_reset, container, false);
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.desc;
        // missingId is updated before each lookup, so the exception below names the first view not
        // found, checked in the order desc, keyboard, otp_pin, title.
        SemiBoldTextView descView = (SemiBoldTextView) ViewBindings.findChildViewById(view, R.id.desc);
        if (descView != null) {
            missingId = R.id.keyboard;
            CustomPinKeyboard keyboard = (CustomPinKeyboard) ViewBindings.findChildViewById(view, R.id.keyboard);
            if (keyboard != null) {
                missingId = R.id.otp_pin;
                SquarePinField pinField = (SquarePinField) ViewBindings.findChildViewById(view, R.id.otp_pin);
                if (pinField != null) {
                    // The title id is taken from the ucrop library's resource class, not the app's
                    // own.
                    missingId = com.yalantis.ucrop.R.id.title;
                    SemiBoldTextView titleView = (SemiBoldTextView) ViewBindings.findChildViewById(view, com.yalantis.ucrop.R.id.title);
                    if (titleView != null) {
                        binding = new ScreenDetailsBinding(rootLayout, rootLayout, descView, keyboard, pinField, titleView, 1);
                        return binding.getRoot();
                    }
                }
            }
        }
        // Turns the id into its resource name so the message reads as a readable id instead of a
        // number.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireArguments().getBoolean("isForLockScreen", false);
        // step is 0 on a new fragment, so this shows the enter-PIN texts.
        updateStep(step);
        // The keyboard writes its keys through this input connection, so key presses land in the
        // PIN field rather than going through the system keyboard.
        InputConnection inputConnection = ((SquarePinField) binding.pinField).onCreateInputConnection(new EditorInfo());
        ((CustomPinKeyboard) binding.keyboard).setInputConnection(inputConnection);
        ((CustomPinKeyboard) binding.keyboard).setListener(new PinKeyboardListener(this));
        ((CustomPinKeyboard) binding.keyboard).backView.setVisibility(View.INVISIBLE);
        ((SquarePinField) binding.pinField).setTextIsSelectable(false);
        ((SquarePinField) binding.pinField).setRawInputType(InputType.TYPE_CLASS_NUMBER);
        ((SquarePinField) binding.pinField).requestFocus();
        new Handler(Looper.myLooper()).postDelayed(new PinFieldAction(this, 0), 100);
        ((SquarePinField) binding.pinField).addTextChangedListener(new PinTextWatcher(this));
        // setOnClickListener makes the view clickable even with a null listener, so taps on empty
        // parts of the root are used here instead of passing to views behind it.
        binding.getRoot().setOnClickListener(null);
    }

    /**
     * Sets the title and description for the given step from the arguments, using "" when a key is
     * missing; any other step value changes nothing.
     */
    public void updateStep(int step) {
        switch (step) {
            case STEP_ENTER:
                ((SemiBoldTextView) binding.titleView).setText(requireArguments().getString("new_pin", ""));
                ((SemiBoldTextView) binding.descView).setText(requireArguments().getString("new_pin_desc", ""));
                break;
            case STEP_CONFIRM:
                // The confirm texts are applied 20 ms later on the current thread's looper, not at
                // once.
                new Handler(Looper.myLooper()).postDelayed(() -> {
                    ((SemiBoldTextView) binding.titleView).setText(requireArguments().getString("confirm_pin", ""));
                    ((SemiBoldTextView) binding.descView).setText(requireArguments().getString("confirm_pin_desc", ""));
                }, 20);
                break;
        }
    }

    /**
     * A null listener is allowed; PinTextWatcher checks for null before calling it.
     */
    public void setListener2(PinSetListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the confirmed PIN together with the profile id read from the fragment's
     * profileEntity.
     */
    public interface PinSetListener {
        public void onPinSet(String pin, String profileId);
    }
}
