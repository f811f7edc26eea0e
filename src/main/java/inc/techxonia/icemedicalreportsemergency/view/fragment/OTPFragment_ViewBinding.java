/*
 * Attaches OTPFragment's view fields from a root view and sends clicks on the submit button and
 * the resend link to the fragment's onClick, which switches on the view id. Each lookup throws,
 * naming the quoted description, if the id is missing or the view type does not match. unbind
 * nulls all six fields and detaches both listeners, and a second call throws because the target is
 * already cleared.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import field.PinEntryView;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;

public class OTPFragment_ViewBinding implements Unbinder {
    /**
     * A null value here means unbind has already run.
     */
    private OTPFragment target;

    /**
     * Kept so unbind can detach its click listener; it is the same view stored in target.fab.
     */
    public View fabView;

    /**
     * The same view stored in target.tvResend, kept for listener removal in unbind.
     */
    public View resendView;

    public OTPFragment_ViewBinding(final OTPFragment target, View source) {
        this.target = target;

        View view;
        target.tvHelperText = Utils.castView(Utils.findRequiredView(source, R.id.tv_helper_text, "field 'tvHelperText'"), R.id.tv_helper_text, "field 'tvHelperText'", TextView.class);
        // This view is both a bound field and a click source, so a single lookup serves both.
        view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onClick'");
        target.fab = Utils.castView(view, R.id.fab, "field 'fab'", CustomFloatingButton.class);
        fabView = view;
        // Debounced, so a burst of taps on submit results in a single onOtpSubmitted call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.otpPinEntry = Utils.castView(Utils.findRequiredView(source, R.id.otp_pin_entry, "field 'otpPinEntry'"), R.id.otp_pin_entry, "field 'otpPinEntry'", PinEntryView.class);
        view = Utils.findRequiredView(source, R.id.tv_resend, "field 'tvResend' and method 'onClick'");
        target.tvResend = Utils.castView(view, R.id.tv_resend, "field 'tvResend'", TextView.class);
        resendView = view;
        // Debounced as well, so a quick double tap does not ask for two resends and restart the
        // timer twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTimerText = Utils.castView(Utils.findRequiredView(source, R.id.tv_timer_text, "field 'tvTimerText'"), R.id.tv_timer_text, "field 'tvTimerText'", TextView.class);
        target.tvTimer = Utils.castView(Utils.findRequiredView(source, R.id.tv_timer, "field 'tvTimer'"), R.id.tv_timer, "field 'tvTimer'", TextView.class);
    }

    @Override
    public void unbind() {
        OTPFragment target = this.target;
        // The guard makes a repeated unbind fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHelperText = null;
        target.fab = null;
        target.otpPinEntry = null;
        target.tvResend = null;
        target.tvTimerText = null;
        target.tvTimer = null;

        // Detaching the listeners releases the views' references to the fragment.
        fabView.setOnClickListener(null);
        fabView = null;
        resendView.setOnClickListener(null);
        resendView = null;
    }
}
