/*
 * Runs the one-time code screen: it shows the email the code went to, reads the code from a
 * PinEntryView, and reports resend and submit taps to an OtpCallbacks listener. A countdown timer
 * starts when the view is created and starts again on each resend. updateResendState shows either
 * a red countdown message or the resend link, taking the minutes and seconds as ready-made
 * strings. A ToggleGroup holding only the pin entry enables the submit button. The timer is
 * cancelled in onDestroyView.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.base.BaseFragment;

import app.account.ui.OtpCountDownTimer;
import app.account.ui.OtpTextWatcher;

import app.toggle.ToggleGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import field.PinEntryView;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;

import java.util.Locale;

public class OTPFragment extends BaseFragment implements ToggleGroup.AllToggledListener {

    @BindView(R.id.tv_helper_text)
    public TextView tvHelperText;
    @BindView(R.id.tv_resend)
    public TextView tvResend;
    @BindView(R.id.tv_timer_text)
    public TextView tvTimerText;
    @BindView(R.id.tv_timer)
    public TextView tvTimer;
    @BindView(R.id.fab)
    public CustomFloatingButton fab;
    @BindView(R.id.otp_pin_entry)
    public PinEntryView otpPinEntry;

    public Context context;
    /**
     * The host must set this before any click, because both branches of onClick call it directly.
     */
    public OtpCallbacks listener;

    public ToggleGroup inputValidator;

    /**
     * Timer length in seconds; with 300 each timer runs 301000 ms and ticks every 1000 ms.
     */
    public int timeoutSeconds = 300;

    /**
     * Each new timer is created only after the previous one has been cancelled, so at most one
     * runs at a time.
     */
    private CountDownTimer countdown;


    /**
     * Static and given the fragment explicitly; each branch makes exactly one of the timer text
     * and the resend link visible.
     */
    public static void updateResendState(OTPFragment otpFragment,
                                         String minutes, String seconds, boolean isTimerVisible) {
        if (isTimerVisible) {
            otpFragment.tvResend.setVisibility(View.GONE);
            otpFragment.tvTimerText.setVisibility(View.VISIBLE);

            // Both values are wrapped in red font tags, and Html.fromHtml turns the markup into
            // styled text; with "04" and "59" the text reads "You can retry in 04 mins 59 secs."
            String mMinutes = "<font color='#CC0000'>" + minutes + "</font>";
            String mSeconds = "<font color='#CC0000'>" + seconds + "</font>";

            otpFragment.tvTimerText.setText(Html.fromHtml(
                    "You can retry in " + mMinutes + " mins " + mSeconds + " secs."));

        } else {
            otpFragment.tvTimerText.setVisibility(View.GONE);
            otpFragment.tvResend.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.tv_resend, R.id.fab})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_resend:
                // The listener is told first; the countdown then starts over from the full
                // timeout, whatever time was left.
                listener.onResendRequested();
                // Cancelling the old timer stops two timers from updating the same views.
                if (countdown != null) {
                    countdown.cancel();
                }
                countdown = new OtpCountDownTimer(this,
                        (timeoutSeconds * 1000) + 1000, 1000);
                countdown.start();
                break;
            case R.id.fab:
                String otp = otpPinEntry.getText().toString();
                // An empty entry is ignored; the code's length is not checked here.
                if (!otp.isEmpty()) {
                    listener.onOtpSubmitted(otp);
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_otp, container, false);

        ButterKnife.bind(this, rootView);

        // Without arguments the helper text keeps the value from the layout.
        if (getArguments() != null) {
            // Inserts the email into the otp_desc format string; Locale.US keeps the formatting
            // the same on every device locale.
            String helperText =
                    String.format(
                            Locale.US,
                            context.getString(R.string.otp_desc),
                            getArguments().getString("email"));
            tvHelperText.setText(helperText);
        }
        // With a single toggle, the pin entry alone controls the button state.
        inputValidator = new ToggleGroup(this);
        inputValidator.addToggle(R.id.otp_pin_entry);

        // Any timer still held is cancelled before a new one starts.
        if (countdown != null) {
            countdown.cancel();
        }
        countdown =
                new OtpCountDownTimer(this, (timeoutSeconds * 1000) + 1000, 1000);
        countdown.start();

        // Posted to run 50 ms later, after onCreateView has returned; the activity check skips the
        // keyboard if the fragment has been detached by then.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            otpPinEntry.requestFocus();
            if (getActivity() != null) {
                InputMethodManager imm =
                        (InputMethodManager)
                                getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                assert imm != null;
                imm.showSoftInput(otpPinEntry, InputMethodManager.SHOW_IMPLICIT);
            }
        },
                50);
        otpPinEntry.addTextChangedListener(new OtpTextWatcher(this));
        return rootView;
    }

    @Override
    public void onAllToggled() {
        fab.applyButtonState(true);
    }

    @Override
    public void onNotAllToggled() {
        fab.applyButtonState(false);
    }

    @Override
    public void onDestroyView() {
        if (countdown != null) {
            countdown.cancel();
            countdown = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The host implements this and assigns it to listener; resend and submit are the only events
     * this screen reports.
     */
    public interface OtpCallbacks {
        void onResendRequested();

        void onOtpSubmitted(String otp);
    }

}
