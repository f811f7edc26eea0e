/*
 * Reacts to each new payment value by storing it on the fragment and then filling the payment row
 * of the binding. A null payment hides the row. Otherwise the row is shown and its text is built
 * from the payment_info_description format with three arguments: the subscription label, the
 * package label and the expiry date, each taken from decrypted server values. Any exception while
 * building the text is swallowed, which leaves the row visible with its earlier text.
 */
package app.fragments;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.Arrays;

import app.base.BaseUserDataFragment;
import app.ui.listeners.ViewUtils;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import payment.PaymentEntity;
import ui.binding.BottomBarBinding;

/**
 * Shows the user's payment (SettingFragment observes it): the payment info row is hidden when
 * there is none, else it tells the subscription, the package and the expiry date. R8 had merged
 * this observer into camera.control.CompositeCallback (kind 7), a library class that is not built.
 */
public final class PaymentInfoObserver implements Observer {
    /**
     * Receives the payment as userData and supplies the context for the strings. The later steps
     * read the payment back from it rather than from the local variable.
     */
    public final BaseUserDataFragment fragment;
    public final BottomBarBinding binding;

    /** kind is the case number CompositeCallback had for this observer (7); nothing reads it. */
    public PaymentInfoObserver(BaseUserDataFragment fragment, BottomBarBinding binding, int kind) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onChanged(Object t) {
        BaseUserDataFragment self = this.fragment;
        BottomBarBinding binding = this.binding;
        final PaymentEntity payment = (PaymentEntity) t;
        int i = BaseUserDataFragment.DEFAULT_TYPE;
        // This is stored before the null check, so a null payment also clears the fragment's
        // userData.
        self.userData = payment;
        if (payment == null) {
            binding.paymentInfoLayout.setVisibility(View.GONE);
        } else {
            binding.paymentInfoLayout.setVisibility(View.VISIBLE);
            try {
                TextView paymentText = (MediumTextView) binding.tvPaymentInfo;
                String format = self.getSafeContext().getString(R.string.payment_info_description);
                Object[] objArr = new Object[3];
                PaymentEntity payment1 = self.userData;
                int subscriptionRes = R.string.free;
                String expiresText = null;
                String subscriptionType;
                Context context;
                // Only a decrypted value of exactly "MONTHLY" picks the monthly label. "FREE", a
                // missing payment or any other value, for example "YEARLY", keeps R.string.free.
                if (payment1 != null
                        && !(subscriptionType = SessionUtils.decryptDataOfServerToFrontend(payment1.getSubscriptionType())).equals("FREE")
                        && subscriptionType.equals("MONTHLY")) {
                    context = self.getSafeContext();
                    subscriptionRes = R.string.monthly;
                } else {
                    context = self.getSafeContext();
                }
                objArr[0] = context.getString(subscriptionRes);
                PaymentEntity payment2 = self.userData;
                String packageText;
                if (payment2 != null) {
                    // SINGLE and FAMILY map to their own labels. Any other decrypted value, or a
                    // missing payment, leaves the second argument null.
                    String packageType = SessionUtils.decryptDataOfServerToFrontend(payment2.getPackageType());
                    if (packageType.equals("SINGLE")) {
                        packageText = self.getSafeContext().getString(R.string.single);
                    } else if (!packageType.equals("FAMILY")) {
                        packageText = null;
                    } else {
                        packageText = self.getSafeContext().getString(R.string.family);
                    }
                } else {
                    packageText = null;
                }
                objArr[1] = packageText;
                PaymentEntity payment3 = self.userData;
                if (payment3 != null) {
                    String expiresDate = SessionUtils.decryptDataOfServerToFrontend(payment3.getExpiresDate());
                    // A null decrypted value leaves the third argument null. Otherwise the value
                    // is parsed with the given pattern and, when that yields a non-zero time,
                    // reformatted in the display date format.
                    if (expiresDate != null) {
                        long timeInMillis = ViewUtils.parseDateToMillis(expiresDate, "yyyy-MM-dd'T'HH:mm:ss");
                        // Falls back to the raw value when it cannot be parsed.
                        expiresText = timeInMillis != 0L ? ViewUtils.formatMillis(timeInMillis, ViewUtils.getDisplayDateFormat()) : expiresDate;
                    }
                }
                objArr[2] = expiresText;
                // The copy keeps all three slots and is passed as the varargs array, so the
                // subscription, package and expiry values reach the format in that order, nulls
                // included.
                String text = String.format(format, Arrays.copyOf(objArr, 3));
                paymentText.setText(text);
            } catch (Exception unused) {
            }
        }
    }
}
