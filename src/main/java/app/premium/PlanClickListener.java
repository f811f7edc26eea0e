/*
 * Sends a click on the premium screen to one of several fragment actions, chosen by the id given
 * at construction. The actions are: pick the family monthly plan, switch the shown frequency to
 * monthly, restore a subscription, open the subscription policy page, or start account
 * deactivation. Each branch reads only the held fragment and calls into it, so the listener keeps
 * no state beyond the id and that fragment.
 */
package app.premium;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.LinkOpener;

import inc.techxonia.icemedicalreportsemergency.view.activity.sync.FetchDataFromServerActivity;

import app.base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import app.ui.listeners.ViewUtils;
import subscription.presenter.SubscriptionView;

public final class PlanClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 3 each have their own branch, and any other
     * value, negative ones included, takes the deactivation branch.
     */
    public final int actionId;
    public final PremiumFragment fragment;

    public PlanClickListener(PremiumFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The action id picks which click this listener handles.
        switch (actionId) {
            case 0: {
                PremiumFragment fragment = this.fragment;
                int mode = PremiumFragment.defaultMode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.selectPlan("ice_medical_reports_multi_user_monthly", "FAMILY");
                return;
            }

            case 1: {
                PremiumFragment fragment = this.fragment;
                int mode = PremiumFragment.defaultMode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.updatePlanFrequency("MONTHLY");
                return;
            }

            case 2: {
                PremiumFragment fragment = this.fragment;
                int mode = PremiumFragment.defaultMode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The callbacks may be unset, and then the restore click does nothing.
                SubscriptionView.SubscriptionCallbacks subscriptionCallbacks = fragment.callback;
                if (subscriptionCallbacks != null) {
                    subscriptionCallbacks.restoreSubscription();
                    return;
                }
                return;
            }

            case 3: {
                BaseFragment fragment = this.fragment;
                int mode = PremiumFragment.defaultMode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Uses the fragment's appContext field, not the clicked view's context, and the
                // check below throws if that field is null.
                Context context = fragment.appContext;
                Intrinsics.checkNotNullExpressionValue(context, "context");
                LinkOpener.openUrl(context, "https://policy.example/view/subscription-policy");
                return;
            }

            default: {
                PremiumFragment fragment = this.fragment;
                int mode = PremiumFragment.defaultMode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The fragment's own deactivation flow runs when sync should be skipped for this
                // context, or when the arguments mark the profile as incomplete. A missing flag
                // counts as complete, so with no flag and sync not skipped the data-fetch screen
                // opens instead.
                if (ViewUtils.shouldSkipSync(fragment.getSafeContext()) || !fragment.requireArguments().getBoolean("is_profile_complete", true)) {
                    fragment.openDeactivateAccount();
                    return;
                } else {
                    Intent intent = new Intent(fragment.getSafeContext(), FetchDataFromServerActivity.class);
                    // Tells the fetch screen, through this extra, that it was opened for
                    // deactivation.
                    intent.putExtra("enter_mode", "DEACTIVATE");
                    fragment.startActivity(intent);
                    return;
                }
            }
        }
    }
}
