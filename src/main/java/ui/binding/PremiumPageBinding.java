package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

/**
 * The views of fragment_premium_page that PremiumFragment reads, under the one-letter names it uses:
 * b free-trial card, c monthly card, d family plan, e individual plan, f error container, g..j the
 * ticks (family, free trial, individual, monthly), k the plans' scroll view, l deactivate account,
 * m free-trial text, n frequency details, o info / subscription policy, p monthly price, q error
 * text, r plan details, s proceed, t restore, u retry, v what's included.
 */
public final class PremiumPageBinding {
    public final ConstraintLayout a;
    public final ConstraintLayout b;
    public final ConstraintLayout c;
    public final ConstraintLayout d;
    public final ConstraintLayout e;
    public final ConstraintLayout f;
    public final ImageView g;
    public final ImageView h;
    public final ImageView i;
    public final ImageView j;
    public final ScrollView k;
    public final TextView l;
    public final TextView m;
    public final TextView n;
    public final TextView o;
    public final TextView p;
    public final TextView q;
    public final TextView r;
    public final TextView s;
    public final TextView t;
    public final TextView u;
    public final TextView v;

    public PremiumPageBinding(ConstraintLayout root, ConstraintLayout clFreeTrail, ConstraintLayout clMonthlySubscription,
            ConstraintLayout clPlanFamily, ConstraintLayout clPlanIndividual, ConstraintLayout errorContainer,
            Guideline guideline3, ImageView imageView4, ImageView ivFamily, ImageView ivFreeTrial,
            ImageView ivMonthlySubscription, ImageView ivNoDataImage, ImageView ivTickFamily, ImageView ivTickFreeTrial,
            ImageView ivTickIndividual, ImageView ivTickMonthlySubscription, ConstraintLayout rootContainer,
            ScrollView successContainer, TextView tvDeactivateAccount, TextView tvFreeTrialDesc, TextView tvFreeTrialTitle,
            TextView tvFrequencyDetails, TextView tvInfo, TextView tvMonthlySubscriptionDesc,
            TextView tvMonthlySubscriptionTitle, MediumTextView tvNoDataText, TextView tvPlanDetails,
            TextView tvPlanFamilyDesc, TextView tvPlanFamilyTitle, TextView tvPlanIndividualDesc,
            TextView tvPlanIndividualTitle, TextView tvProceed, TextView tvRestore, SemiBoldTextView tvRetry,
            TextView tvSelectFrequency, TextView tvSelectPlan, TextView tvSubscriptionPolicy, TextView tvWhatsInclude) {
        this.a = root;
        this.b = clFreeTrail;
        this.c = clMonthlySubscription;
        this.d = clPlanFamily;
        this.e = clPlanIndividual;
        this.f = errorContainer;
        this.g = ivTickFamily;
        this.h = ivTickFreeTrial;
        this.i = ivTickIndividual;
        this.j = ivTickMonthlySubscription;
        this.k = successContainer;
        this.l = tvDeactivateAccount;
        this.m = tvFreeTrialDesc;
        this.n = tvFrequencyDetails;
        this.o = tvInfo;
        this.p = tvMonthlySubscriptionDesc;
        this.q = tvNoDataText;
        this.r = tvPlanDetails;
        this.s = tvProceed;
        this.t = tvRestore;
        this.u = tvRetry;
        this.v = tvWhatsInclude;
    }

    public View getRoot() {
        return a;
    }
}
