/*
 * Sends a click on the premium screen to a fragment action chosen by the ordinal given at
 * construction. The actions are: select the single-user monthly plan, switch the shown frequency
 * to free, confirm the currently selected plan, reload offerings, or open a feature page. The
 * confirm branch reads the plan from the fragment's productId, frequency and planType fields, so
 * those must be set before it runs. For a monthly frequency it buys through the store package
 * found for the product, warning first when the server-recorded package type differs. Any other
 * frequency sends a free-trial request through the subscription callbacks.
 */
package app.premium;

import android.content.Context;
import android.view.View;

import androidx.activity.LinkOpener;
import androidx.appcompat.app.AlertDialog;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;

import java.util.Arrays;
import java.util.Locale;

import app.base.BaseFragment;
import app.listeners2.DialogActionListener;
import kotlin.jvm.internal.Intrinsics;
import app.ui.listeners.DialogButtonListener2;
import payment.ChannelInfo;
import payment.PaymentEntity;
import data.session.SessionUtils;
import subscription.presenter.SubscriptionView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class SubscriptionClickListener implements View.OnClickListener {

    /**
     * Values 0 to 3 each have a branch, and any other value opens the feature page.
     */
    public final int ordinal;
    public final PremiumFragment fragment;

    public SubscriptionClickListener(PremiumFragment fragment, int i) {
        this.ordinal = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The ordinal picks which click this listener handles.
        switch (ordinal) {
            case 0: {
                PremiumFragment fragment = this.fragment;
                int mode = PremiumFragment.defaultMode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.selectPlan("ice_medical_reports_single_user_monthly", "SINGLE");
                return;
            }

            case 1: {
                PremiumFragment fragment = this.fragment;
                int mode = PremiumFragment.defaultMode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.updatePlanFrequency("FREE");
                return;
            }

            case 2: {
                PremiumFragment fragment = this.fragment;
                int mode = PremiumFragment.defaultMode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                String productId = fragment.productId;
                String frequency = fragment.frequency;
                String planType = fragment.planType;
                fragment.productId = productId;
                fragment.frequency = frequency;
                fragment.planType = planType;

                // Only an exact "MONTHLY" takes the store path. Null or any other frequency,
                // "FREE" included, takes the free-trial path below.
                if (Intrinsics.areEqual(frequency, "MONTHLY")) {
                    // With no matching package loaded, offerings are requested again and this
                    // click ends without buying anything.
                    if (fragment.findPackage(productId) == null) {
                        fragment.fetchOfferings();
                        return;
                    } else {
                        PaymentEntity paymentEntity = fragment.userData;
                        // The stored package type is run through the decrypt call before
                        // comparing. When there is no user data, null is handed to that call.
                        String decryptDataOfServerToFrontend = SessionUtils.decryptDataOfServerToFrontend(paymentEntity != null ? paymentEntity.getPackageType() : null);
                        // The warning shows only when a non-empty stored type differs from the
                        // chosen plan. For example, a stored "FAMILY" against a chosen "SINGLE"
                        // opens the dialog, while an equal or empty stored value goes straight to
                        // purchase below.
                        if (decryptDataOfServerToFrontend != null && decryptDataOfServerToFrontend.length() > 0 && !decryptDataOfServerToFrontend.equals(planType)) {
                            AlertDialog.Builder materialDialogBuilder = new MaterialAlertDialogBuilder(fragment.getSafeContext(), R.style.CustomMaterialDialog);
                            String title = fragment.getResources().getString(R.string.premium_alert);
                            materialDialogBuilder.setTitle(title);
                            // Not cancelable, so the dialog closes only through one of its three
                            // buttons.
                            materialDialogBuilder.setCancelable(false);
                            String messageTemplate = fragment.getResources().getString(R.string.premium_alert_message);
                            Intrinsics.checkNotNullExpressionValue(messageTemplate, "resources.getString(R.st\u2026ng.premium_alert_message)");
                            // The template receives three arguments: the stored type twice, then
                            // the chosen plan type.
                            String message = String.format(messageTemplate, Arrays.copyOf(new Object[]{decryptDataOfServerToFrontend, decryptDataOfServerToFrontend, planType}, 3));
                            Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
                            materialDialogBuilder.setMessage(message);
                            String cancelSubscription = fragment.getString(R.string.cancel_subscription);
                            Intrinsics.checkNotNullExpressionValue(cancelSubscription, "getString(R.string.cancel_subscription)");
                            String cancelSubscriptionUpper = cancelSubscription.toUpperCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(cancelSubscriptionUpper, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                            // The positive button is labelled cancel subscription and is handled
                            // by a dialog listener built with action 3 on this fragment.
                            DialogActionListener listener = new DialogActionListener(fragment, 3);
                            materialDialogBuilder.setPositiveButton(cancelSubscriptionUpper, listener);
                            String cancel = fragment.getString(R.string.cancel);
                            Intrinsics.checkNotNullExpressionValue(cancel, "getString(R.string.cancel)");
                            String cancelUpper = cancel.toUpperCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(cancelUpper, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                            // The neutral cancel button uses a shared listener constant rather
                            // than a new instance.
                            DialogButtonListener2 buttonListener = DialogButtonListener2.ACTION_20;
                            materialDialogBuilder.setNeutralButton(cancelUpper, buttonListener);
                            String proceedPayment = fragment.getString(R.string.proceed_payment);
                            Intrinsics.checkNotNullExpressionValue(proceedPayment, "getString(R.string.proceed_payment)");
                            String proceedPaymentUpper = proceedPayment.toUpperCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(proceedPaymentUpper, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                            // Proceed sits on the negative button and runs the same purchase that
                            // the no-conflict path calls directly below.
                            PurchaseConfirmListener purchaseConfirmListener = new PurchaseConfirmListener(fragment, productId, frequency, planType);
                            materialDialogBuilder.setNegativeButton(proceedPaymentUpper, purchaseConfirmListener);
                            materialDialogBuilder.show();
                            return;
                        }
                        fragment.purchase(productId, frequency, planType);
                        return;
                    }
                } else {
                    // The loading state is switched on before the request and is not cleared
                    // anywhere in this method.
                    String loadingTimeouts = MainApplication.getAppResources().getString(R.string.processing_payment);
                    Intrinsics.checkNotNullExpressionValue(loadingTimeouts, "MainApplication.configRe\u2026tring.processing_payment)");
                    fragment.setLoading(true, loadingTimeouts);

                    ChannelInfo channelInfo = new ChannelInfo();
                    String userId = SessionUtils.getUserId();
                    Intrinsics.checkNotNullExpressionValue(userId, "getUserId()");
                    channelInfo.setUserId(userId);
                    // Frequency and planType must be non-null here, or these checks throw after
                    // loading has already been switched on.
                    Intrinsics.checkNotNull(frequency);
                    channelInfo.setSubscriptionType(frequency);
                    Intrinsics.checkNotNull(planType);
                    channelInfo.setPackageType(planType);
                    // The free-trial product identifier is sent whatever productId was selected.
                    channelInfo.setProductIdentifier("ice_medical_reports_free_trial");
                    SubscriptionView.SubscriptionCallbacks subscriptionCallbacks = fragment.callback;
                    // With no callbacks attached, no request is sent and the loading state stays
                    // on.
                    if (subscriptionCallbacks != null) {
                        subscriptionCallbacks.purchaseSubscription(channelInfo);
                        return;
                    }
                    return;
                }
            }

            case 3: {
                PremiumFragment fragment = this.fragment;
                int mode = PremiumFragment.defaultMode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Asks the fragment to load offerings again; nothing else happens on this click.
                fragment.fetchOfferings();
                return;
            }

            default: {
                BaseFragment fragment = this.fragment;
                int mode = PremiumFragment.defaultMode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The fragment's appContext field must be non-null, or this check throws before
                // the page opens.
                Context context = fragment.appContext;
                Intrinsics.checkNotNullExpressionValue(context, "context");
                LinkOpener.openUrl(context, "https://www.product.example/feature/");
                return;
            }
        }
    }
}
