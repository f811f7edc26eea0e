/*
 * Shows a PIN entry screen that takes input from a CustomPinKeyboard instead of the system
 * keyboard. onViewCreated binds the views, applies the texts for the current step and points the
 * keyboard at an InputConnection from the CirclePinField. It also attaches listeners: keyboard
 * back and the back arrow call the host's onBackPressed, a long press on cancel clears the field,
 * a TextWatcher rejects a PIN that starts with 0, and completed input goes to PinInputListener.
 * The host must be a ProfileSetupActivity, because the fragment casts its activity to that type.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.profile;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.PinEdittext.CirclePinField;
import inc.techxonia.icemedicalreportsemergency.utils.library.CustomPinKeyboard;
import inc.techxonia.icemedicalreportsemergency.view.activity.ProfileSetupActivity;

import app.ui.listeners.ViewUtils;

import app.ui.listener.PinEntryRunnable;
import app.ui.listener.PinInputListener;

public class CreatePinFragment extends BaseFragment {

  @BindView(R.id.keyboard)
  public CustomPinKeyboard keyboard;
  @BindView(R.id.title)
  public TextView title;
  @BindView(R.id.desc)
  public TextView desc;
  @BindView(R.id.blank_view)
  public View blankView;
  @BindView(R.id.appPinEditText)
  public CirclePinField pinEdTxt;
  @BindView(R.id.root_layout)
  public ConstraintLayout rootLayout;
  @BindView(R.id.ct_pin_entry_layout)
  public ConstraintLayout ctPinEntryLayout;
  /**
   * Starts at defaultStep, which is 0; onViewCreated passes this value to setStep.
   */
  public int step = defaultStep;
  public static final int defaultStep = 0;
  public ProfileSetupActivity activity;
  public String pin;


  /**
   * Only steps 0 and 1 do anything. Step 0 sets the create-PIN title and description, and step 1
   * posts a PinEntryRunnable with argument 2 to the main thread after 20 ms; other values are
   * ignored. The method updates views only and does not store step, so title and desc must already
   * be bound.
   */
  public final void setStep(int step) {
    switch (step) {
      case 0:
        title.setText(getString(R.string.create_app_pin));
        desc.setText(getString(R.string.enter_new_pin));
        break;
      case 1:
        Handler pinEntryDelay = new Handler(Looper.getMainLooper());
        pinEntryDelay.postDelayed(new PinEntryRunnable(this, 2), 20);
        break;
      default:
        break;
    }

  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_create_pin, container, false);
    return view;
  }

  @OnClick(R.id.iv_back)
  public void onViewClicked() {
    activity.onBackPressed();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Keeps the soft keyboard closed, so input comes only from the custom keyboard below.
    requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    // Must run before setStep, which writes to title and desc.
    ButterKnife.bind(this, view);
    // Throws ClassCastException if the host is not a ProfileSetupActivity.
    activity = (ProfileSetupActivity) getActivity();
    setStep(step);
    pinEdTxt.setTextIsSelectable(false);
    pinEdTxt.setRawInputType(InputType.TYPE_CLASS_NUMBER);
    pinEdTxt.requestFocus();

    // Posts a PinEntryRunnable with argument 0 to the main looper 100 ms later, in addition to the
    // immediate requestFocus above.
    Handler RequestFocuseDelay = new Handler(Looper.getMainLooper());
    RequestFocuseDelay.postDelayed(new PinEntryRunnable(this, 0), 100);

    // The keyboard writes its keys through this connection into pinEdTxt, so the field receives
    // digits without a system IME.
    InputConnection ic = pinEdTxt.onCreateInputConnection(new EditorInfo());
    keyboard.setInputConnection(ic);
    keyboard.setListener(new CustomPinKeyboard.PinKeyboardListener() {
      @Override
      public void onBackClicked() {
        activity.onBackPressed();
      }

      @Override
      public void onKeyClicked() {
        pinEdTxt.requestFocus();
      }

      @Override
      public void onBiometricsClicked() {

      }

      @Override
      public void onCancelLongPressed() {
        pinEdTxt.setText("");
      }
    });

    pinEdTxt.setOnTextCompleteListener(new PinInputListener(this));

    pinEdTxt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Example: typing 0 first gives "0", which starts with "0", so a message is shown and the
        // field is cleared. That setText("") calls this method again with empty text, which the
        // length check skips, so the clearing does not loop.
        String pinString = charSequence.toString();
        if (pinString.length() > 0) {
          if (pinString.startsWith("0")) {
            ViewUtils.showMessage(getString(R.string.pin_cannot_start_with_zero), rootLayout);
            pinEdTxt.setText("");
          }
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
    rootLayout.setOnClickListener(null);
  }

}
