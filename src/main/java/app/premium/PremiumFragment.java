/*
 * Runs the premium purchase screen over the RevenueCat SDK and a SubscriptionPresenter.
 * onCreateView must run first, since it fills binding, which the later view code reads.
 * onViewCreated wires the click listeners, makes the presenter the callback and requests
 * offerings. On success the packages are stored and, 200 ms later, selectPlan writes the price for
 * the current productId and planType and rebuilds the frequency texts through updatePlanFrequency.
 * purchase looks up the loaded package by SKU and hands the store outcome to a PurchaseHandler,
 * and the presenter, built with this fragment as its SubscriptionView, reports back through
 * showProgress, showError and showResult.
 */
package app.premium;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import app.base.BaseFragment;
import app.data.queries.PaymentQueries;
import app.dialogs.DialogClickListener;
import app.ui.listeners.ViewUtils;
import app.viewmodel.SessionViewModel;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.revenuecat.purchases.ListenerConversionsKt;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;

import data.session.SessionUtils;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import payment.PaymentEntity;

import subscription.presenter.SubscriptionPresenter;
import subscription.presenter.SubscriptionView;

import ui.binding.PremiumPageBinding;
import kotlin.text.StringsKt;

/**
 * Premium page: loads the RevenueCat packages, lets the user pick a plan and
 * frequency and starts the purchase.
 */

public final class PremiumFragment extends BaseFragment implements SubscriptionView {

    /**
     * Activity-scoped through ViewModelProvider(requireActivity()), so other fragments of the same
     * activity get this same instance; it is also given to the presenter and used by showResult
     * for the delete query.
     */
    public SessionViewModel viewModel;
    /**
     * Starts at 1 and is replaced in onViewCreated from the enter_mode argument when arguments
     * exist.
     */
    public int enterMode = 1;
    /**
     * SKU of the selected package. selectPlan overwrites it, and the offerings handler passes it
     * back into selectPlan, so this default is the plan selected once packages load.
     */
    public String productId = "ice_medical_reports_single_user_monthly";
    /**
     * Last value given to updatePlanFrequency; every selectPlan call sets it back to MONTHLY.
     */
    public String frequency = "MONTHLY";
    /**
     * SINGLE picks the single-user texts in selectPlan; any other value, null included, picks the
     * multi-user ones.
     */
    public String planType = "SINGLE";
    /**
     * Result of the payment fetch query for the signed-in user, read once in onViewCreated.
     */
    public PaymentEntity userData;
    /**
     * Starts empty and is replaced by the current offering's package list only when that list is
     * non-empty; selectPlan and findPackage search it by SKU.
     */
    public List<Package> packages = new ArrayList<>();
    /**
     * The presenter created in onViewCreated, null until then, which is why onPause, onResume and
     * PurchaseHandler check it before use.
     */
    public SubscriptionCallbacks callback;
    /**
     * Set in onCreateView and read by the view updates here, including the offerings handlers,
     * which run later and asynchronously.
     */
    public PremiumPageBinding binding;


    /**
     * Runs after onCreateView, so binding is already set. The presenter must be stored as callback
     * before any purchase can complete, and fetchOfferings starts the asynchronous load whose
     * handlers fill packages and select the default plan.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // If arguments exist but carry no enter_mode, requireNonNull throws NullPointerException;
        // with no arguments at all enterMode keeps its default of 1.
        if (getArguments() != null) {
            String mode = getArguments() != null ? getArguments().getString("enter_mode") : null;
            enterMode = androidx.activity.PageHelpers.enterModeValueOf(Objects.requireNonNull(mode));
        }

        viewModel = new ViewModelProvider(requireActivity()).get(SessionViewModel.class);
        // Runs the payment fetch query for the auth user id through the view model; userData is
        // null only when viewModel is null or the query yields null.
        userData = viewModel != null ? viewModel.querySession(PaymentQueries.INSTANCE.fetchDataWithUserIdQuery(SessionUtils.getAuthUserId())) : null;

        // checkNotNull throws NullPointerException on a null viewModel, so the presenter below
        // never receives one.
        Intrinsics.checkNotNull(viewModel);
        // The presenter receives this fragment as its SubscriptionView and is also kept as
        // callback, so lifecycle events and completed purchases reach it.
        SubscriptionPresenter presenter = new SubscriptionPresenter(this, viewModel);
        callback = presenter;
        fetchOfferings();

        // Listeners come in pairs sharing one index from 0 through 4, one
        // SubscriptionClickListener and one PlanClickListener each, and every listener holds this
        // fragment.
        binding.e.setOnClickListener(new SubscriptionClickListener(this, 0));
        binding.d.setOnClickListener(new PlanClickListener(this, 0));

        binding.b.setOnClickListener(new SubscriptionClickListener(this, 1));
        binding.c.setOnClickListener(new PlanClickListener(this, 1));

        binding.s.setOnClickListener(new SubscriptionClickListener(this, 2));
        // binding.s is hidden when the session user id equals this fixed id and shown for every
        // other value, a null id included, since areEqual(null, text) is false.
        if (Intrinsics.areEqual(SessionUtils.getUserId(), "62778ed7b108cb1970e6b815")) {
            binding.s.setVisibility(View.GONE);
        } else {
            binding.s.setVisibility(View.VISIBLE);
        }
        binding.t.setOnClickListener(new PlanClickListener(this, 2));

        binding.u.setOnClickListener(new SubscriptionClickListener(this, 3));
        binding.o.setOnClickListener(new PlanClickListener(this, 3));

        binding.v.setOnClickListener(new SubscriptionClickListener(this, 4));
        binding.l.setOnClickListener(new PlanClickListener(this, 4));

        // binding.l is visible only on the main device with profile setup complete; if either
        // check fails it is hidden.
        if (!SessionUtils.isMainDevice()) {
            binding.l.setVisibility(View.GONE);
        } else if (SessionUtils.isProfileSetupComplete()) {
            binding.l.setVisibility(View.VISIBLE);
        } else {
            binding.l.setVisibility(View.GONE);
        }

        // The ten_days format string is filled with the FREE_TRIAL_DAY session value, with an
        // empty string as the default.
        binding.m.setText(String.format(getSafeContext().getString(R.string.ten_days), MainApplication.getSessionManager().getString("FREE_TRIAL_DAY", "")));
    }

    /**
     * Records the chosen product and plan, writes its price and switches the plan views.
     * updatePlanFrequency runs with MONTHLY after the price is written, so the monthly text built
     * there uses the new price.
     */
    public final void selectPlan(String productId, String planType) {
        this.productId = productId;

        // Price of the first package whose SKU matches the product id
        String price = null;
        // With a null productId or no packages loaded the loop is skipped and price stays null.
        // The SKU match is case-sensitive. Example: a match with currency code USD and price 4.99
        // gives the text USD 4.99.
        if (productId != null && !packages.isEmpty()) {
            for (Package aPackage : packages) {
                if (StringsKt.equals(productId, aPackage.getProduct().getSku(), false)) {
                    price = aPackage.getProduct().getPriceCurrencyCode() + " " + aPackage.getProduct().getPrice();
                    break;
                }
            }
        }
        // A null price clears the text, since TextView shows null as empty.
        binding.p.setText(price);

        // Called with MONTHLY whatever the previous frequency was, so picking a plan returns the
        // frequency views to the monthly state.
        updatePlanFrequency("MONTHLY");
        this.planType = planType;
        binding.i.setVisibility(View.GONE);
        binding.g.setVisibility(View.GONE);
        // binding.i and binding.g were both hidden just above, so exactly one ends visible:
        // binding.i for SINGLE, binding.g for anything else.
        if (Intrinsics.areEqual(planType, "SINGLE")) {
            binding.i.setVisibility(View.VISIBLE);
            binding.r.setText(getSafeContext().getString(R.string.single_user_plan));
        } else {
            binding.g.setVisibility(View.VISIBLE);
            binding.r.setText(getSafeContext().getString(R.string.multi_user_plan));
        }
        updatePlanFrequency("MONTHLY");
    }

    /**
     * SubscriptionView hook for the presenter; forwards both arguments unchanged to
     * showProgressBar.
     */
    @Override
    public void showProgress(boolean showLoader, @NonNull String loaderText) {
        showProgressBar(showLoader, loaderText);
    }

    /**
     * Only shows the message; unlike showResult it neither clears loading nor runs any query.
     */
    @Override
    public void showError(@NonNull String message) {
        showEditNameDialog(message);
    }

    /**
     * The delete step runs first, loading is then cleared for every status code, and only after
     * that is the outcome shown.
     */
    @Override
    public void showResult(@Nullable PaymentEntity result, @NonNull String message, int statusCode) {
        // Status 101 runs the payment delete query for the auth user id through the view model; a
        // null viewModel skips it without any message.
        if (statusCode == 101) {
            SessionViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                String userId = SessionUtils.getAuthUserId();
                Intrinsics.checkNotNullExpressionValue(userId, "getAuthUserId()");
                viewModel.querySession(PaymentQueries.deleteQuery(userId));
            }
        }

        setLoading(false, "");

        // A non-null result shows a dialog titled with premium_info and carrying the message. A
        // null result sends the message through showEditNameDialog, the same path showError uses.
        if (result != null) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getSafeContext(), R.style.CustomMaterialDialog);
            String premiumInfo = getResources().getString(R.string.premium_info);
            builder.setTitle(premiumInfo);
            builder.setCancelable(false);
            builder.setMessage(message);
            // setCancelable(false) blocks back and outside taps, leaving OK, handled by
            // DialogClickListener with index 4, as the user's way to close the dialog.
            builder.setPositiveButton(getString(R.string.ok), new DialogClickListener(this, 4));
            builder.show();
        } else {
            showEditNameDialog(message);
        }
    }

    /**
     * Opens GenericPageActivity with extras naming the deactivate-account layout, its title, a
     * shown toolbar and dataReadType OWN.
     */
    public final void openDeactivateAccount() {
        Intent intent = new Intent(getSafeContext(), GenericPageActivity.class);
        intent.putExtra("fragmentLayoutId", R.layout.fragment_deactivate_account);
        // a_2.a is given the intent and two key/value pairs; the Bundle it returns gets
        // dataReadType added before it is attached as extras.
        Bundle bundle = com.revenuecat.purchases.a_2.a(intent, "fragmentTitle", getString(R.string.deactivate_account), "isShowToolbar", true);
        bundle.putString("dataReadType", "OWN");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Starts a store purchase for the package whose SKU equals productId; the two type strings are
     * only carried into PurchaseHandler for the ChannelInfo sent on success. Precondition:
     * packages must already hold a matching package, or checkNotNull throws NullPointerException.
     */
    public final void purchase(String productId, String subscriptionType, String packageType) {

        String msg = MainApplication.getAppResources().getString(R.string.processing_payment);
        Intrinsics.checkNotNullExpressionValue(msg, "MainApplication.configRe\u2026tring.processing_payment)");
        // Loading is switched on before the purchase flow; PurchaseHandler.onError and showResult
        // both switch it off.
        setLoading(true, msg);

        Purchases purchases = MainApplication.getPurchases();
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        Package aPackage = this.findPackage(productId);
        Intrinsics.checkNotNull(aPackage);
        // purchasePackage reports back asynchronously to PurchaseHandler, which keeps this
        // fragment to reach callback and setLoading.
        purchases.purchasePackage(activity, aPackage, new PurchaseHandler(subscriptionType, packageType, productId, this));
    }

    /**
     * Inflates fragment_premium_page and builds PremiumPageBinding by hand, requiring every listed
     * child view; a missing one ends in NullPointerException rather than a binding with null
     * fields.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View root = inflater.inflate(R.layout.fragment_premium_page, container, false);


        // id is set before each lookup, so when a lookup returns null the nesting falls through
        // with id naming that view. Example: if tv_info is absent, id still holds R.id.tv_info
        // when the throw below runs.
        int id = R.id.cl_free_trail;
        ConstraintLayout clFreeTrail = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cl_free_trail);
        if (clFreeTrail != null) {
            id = R.id.cl_monthly_subscription;
            ConstraintLayout clMonthlySubscription = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cl_monthly_subscription);
            if (clMonthlySubscription != null) {
                id = R.id.cl_plan_family;
                ConstraintLayout clPlanFamily = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cl_plan_family);
                if (clPlanFamily != null) {
                    id = R.id.cl_plan_individual;
                    ConstraintLayout clPlanIndividual = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cl_plan_individual);
                    if (clPlanIndividual != null) {
                        id = R.id.error_container;
                        ConstraintLayout errorContainer = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.error_container);
                        if (errorContainer != null) {
                            id = R.id.guideline3;
                            Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(root, R.id.guideline3);
                            if (guideline3 != null) {
                                id = R.id.imageView4;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(root, R.id.imageView4);
                                if (imageView4 != null) {
                                    id = R.id.iv_family;
                                    ImageView ivFamily = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_family);
                                    if (ivFamily != null) {
                                        id = R.id.iv_free_trial;
                                        ImageView ivFreeTrial = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_free_trial);
                                        if (ivFreeTrial != null) {
                                            id = R.id.iv_monthly_subscription;
                                            ImageView ivMonthlySubscription = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_monthly_subscription);
                                            if (ivMonthlySubscription != null) {
                                                id = R.id.iv_no_data_image;
                                                ImageView ivNoDataImage = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_no_data_image);
                                                if (ivNoDataImage != null) {
                                                    id = R.id.iv_tick_family;
                                                    ImageView ivTickFamily = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_tick_family);
                                                    if (ivTickFamily != null) {
                                                        id = R.id.iv_tick_free_trial;
                                                        ImageView ivTickFreeTrial = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_tick_free_trial);
                                                        if (ivTickFreeTrial != null) {
                                                            id = R.id.iv_tick_individual;
                                                            ImageView ivTickIndividual = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_tick_individual);
                                                            if (ivTickIndividual != null) {
                                                                id = R.id.iv_tick_monthly_subscription;
                                                                ImageView ivTickMonthlySubscription = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_tick_monthly_subscription);
                                                                if (ivTickMonthlySubscription != null) {
                                                                    id = R.id.root_container;
                                                                    ConstraintLayout rootContainer = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.root_container);
                                                                    if (rootContainer != null) {
                                                                        id = R.id.success_container;
                                                                        ScrollView successContainer = (ScrollView) ViewBindings.findChildViewById(root, R.id.success_container);
                                                                        if (successContainer != null) {
                                                                            id = R.id.tv_deactivate_account;
                                                                            TextView tvDeactivateAccount = (TextView) ViewBindings.findChildViewById(root, R.id.tv_deactivate_account);
                                                                            if (tvDeactivateAccount != null) {
                                                                                id = R.id.tv_free_trial_desc;
                                                                                TextView tvFreeTrialDesc = (TextView) ViewBindings.findChildViewById(root, R.id.tv_free_trial_desc);
                                                                                if (tvFreeTrialDesc != null) {
                                                                                    id = R.id.tv_free_trial_title;
                                                                                    TextView tvFreeTrialTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tv_free_trial_title);
                                                                                    if (tvFreeTrialTitle != null) {
                                                                                        id = R.id.tv_frequency_details;
                                                                                        TextView tvFrequencyDetails = (TextView) ViewBindings.findChildViewById(root, R.id.tv_frequency_details);
                                                                                        if (tvFrequencyDetails != null) {
                                                                                            id = R.id.tv_info;
                                                                                            TextView tvInfo = (TextView) ViewBindings.findChildViewById(root, R.id.tv_info);
                                                                                            if (tvInfo != null) {
                                                                                                id = R.id.tv_monthly_subscription_desc;
                                                                                                TextView tvMonthlySubscriptionDesc = (TextView) ViewBindings.findChildViewById(root, R.id.tv_monthly_subscription_desc);
                                                                                                if (tvMonthlySubscriptionDesc != null) {
                                                                                                    id = R.id.tv_monthly_subscription_title;
                                                                                                    TextView tvMonthlySubscriptionTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tv_monthly_subscription_title);
                                                                                                    if (tvMonthlySubscriptionTitle != null) {
                                                                                                        id = R.id.tv_no_data_text;
                                                                                                        MediumTextView tvNoDataText = (MediumTextView) ViewBindings.findChildViewById(root, R.id.tv_no_data_text);
                                                                                                        if (tvNoDataText != null) {
                                                                                                            id = R.id.tv_plan_details;
                                                                                                            TextView tvPlanDetails = (TextView) ViewBindings.findChildViewById(root, R.id.tv_plan_details);
                                                                                                            if (tvPlanDetails != null) {
                                                                                                                id = R.id.tv_plan_family_desc;
                                                                                                                TextView tvPlanFamilyDesc = (TextView) ViewBindings.findChildViewById(root, R.id.tv_plan_family_desc);
                                                                                                                if (tvPlanFamilyDesc != null) {
                                                                                                                    id = R.id.tv_plan_family_title;
                                                                                                                    TextView tvPlanFamilyTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tv_plan_family_title);
                                                                                                                    if (tvPlanFamilyTitle != null) {
                                                                                                                        id = R.id.tv_plan_individual_desc;
                                                                                                                        TextView tvPlanIndividualDesc = (TextView) ViewBindings.findChildViewById(root, R.id.tv_plan_individual_desc);
                                                                                                                        if (tvPlanIndividualDesc != null) {
                                                                                                                            id = R.id.tv_plan_individual_title;
                                                                                                                            TextView tvPlanIndividualTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tv_plan_individual_title);
                                                                                                                            if (tvPlanIndividualTitle != null) {
                                                                                                                                id = R.id.tv_proceed;
                                                                                                                                TextView tvProceed = (TextView) ViewBindings.findChildViewById(root, R.id.tv_proceed);
                                                                                                                                if (tvProceed != null) {
                                                                                                                                    id = R.id.tv_restore;
                                                                                                                                    TextView tvRestore = (TextView) ViewBindings.findChildViewById(root, R.id.tv_restore);
                                                                                                                                    if (tvRestore != null) {
                                                                                                                                        id = R.id.tv_retry;
                                                                                                                                        SemiBoldTextView tvRetry = (SemiBoldTextView) ViewBindings.findChildViewById(root, R.id.tv_retry);
                                                                                                                                        if (tvRetry != null) {
                                                                                                                                            id = R.id.tv_select_frequency;
                                                                                                                                            TextView tvSelectFrequency = (TextView) ViewBindings.findChildViewById(root, R.id.tv_select_frequency);
                                                                                                                                            if (tvSelectFrequency != null) {
                                                                                                                                                id = R.id.tv_select_plan;
                                                                                                                                                TextView tvSelectPlan = (TextView) ViewBindings.findChildViewById(root, R.id.tv_select_plan);
                                                                                                                                                if (tvSelectPlan != null) {
                                                                                                                                                    id = R.id.tv_subscription_policy;
                                                                                                                                                    TextView tvSubscriptionPolicy = (TextView) ViewBindings.findChildViewById(root, R.id.tv_subscription_policy);
                                                                                                                                                    if (tvSubscriptionPolicy != null) {
                                                                                                                                                        id = R.id.tv_whats_include;
                                                                                                                                                        TextView tvWhatsInclude = (TextView) ViewBindings.findChildViewById(root, R.id.tv_whats_include);
                                                                                                                                                        if (tvWhatsInclude != null) {
                                                                                                                                                            // The inflated root must be a ConstraintLayout for
                                                                                                                                                            // this cast to succeed.
                                                                                                                                                            ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                                                                                                                            // Arguments are positional and must follow
                                                                                                                                                            // PremiumPageBinding's constructor order; swapping
                                                                                                                                                            // two views of the same type would still compile but
                                                                                                                                                            // bind the wrong views.
                                                                                                                                                            this.binding = new PremiumPageBinding(rootLayout, clFreeTrail, clMonthlySubscription, clPlanFamily, clPlanIndividual, errorContainer, guideline3, imageView4, ivFamily, ivFreeTrial, ivMonthlySubscription, ivNoDataImage, ivTickFamily, ivTickFreeTrial, ivTickIndividual, ivTickMonthlySubscription, rootContainer, successContainer, tvDeactivateAccount, tvFreeTrialDesc, tvFreeTrialTitle, tvFrequencyDetails, tvInfo, tvMonthlySubscriptionDesc, tvMonthlySubscriptionTitle, tvNoDataText, tvPlanDetails, tvPlanFamilyDesc, tvPlanFamilyTitle, tvPlanIndividualDesc, tvPlanIndividualTitle, tvProceed, tvRestore, tvRetry, tvSelectFrequency, tvSelectPlan, tvSubscriptionPolicy, tvWhatsInclude);
                                                                                                                                                            Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");
                                                                                                                                                            return (View) rootLayout;
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the id into its
        // package:type/name form for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Constant 0, distinct from the enterMode default of 1.
     */
    public static final int defaultMode = 0;

    /**
     * Stores the frequency and switches the frequency views. binding.h and binding.j are hidden
     * first, so at most one is visible afterwards: j for MONTHLY, h for FREE. Any other value
     * leaves both hidden and the remaining views as they were.
     */
    public final void updatePlanFrequency(String frequency) {
        this.frequency = frequency;
        binding.h.setVisibility(View.GONE);
        binding.j.setVisibility(View.GONE);

        if (Intrinsics.areEqual(frequency, "MONTHLY")) {
            binding.t.setVisibility(View.VISIBLE);
            binding.j.setVisibility(View.VISIBLE);
            // Builds on whatever binding.p holds, so the price must be written first, as
            // selectPlan does. Example: binding.p showing USD 4.99 gives USD 4.99, a space, then
            // the per_month string.
            binding.s.setText(String.valueOf(binding.p.getText()) + ' ' + getSafeContext().getString(R.string.per_month));
            binding.o.setVisibility(View.VISIBLE);
            binding.n.setText(getSafeContext().getString(R.string.subscription_details));
        } else if (Intrinsics.areEqual(frequency, "FREE")) {
            binding.t.setVisibility(View.VISIBLE);

            binding.s.setText(String.format(getSafeContext().getString(R.string.ten_days_trials), MainApplication.getSessionManager().getString("FREE_TRIAL_DAY", "")));
            binding.h.setVisibility(View.VISIBLE);
            binding.o.setVisibility(View.VISIBLE);
            binding.n.setText(getSafeContext().getString(R.string.trials_details));
        }
    }

    /**
     * Shows the progress bar, then asks RevenueCat for offerings through getOfferingsWith; exactly
     * one of the two handlers runs, and each hides the bar again.
     */
    public final void fetchOfferings() {
        showProgressBar(true, getSafeContext().getString(R.string.fetching_premium_package));
        OfferingsErrorHandler error = new OfferingsErrorHandler();
        OfferingsLoadedHandler loaded = new OfferingsLoadedHandler();
        ListenerConversionsKt.getOfferingsWith(MainApplication.getPurchases(), error, loaded);
    }

    /**
     * Returns the first package whose SKU equals newPackageProductId, compared case-sensitively,
     * or null when none match or packages is empty.
     */
    public final Package findPackage(String newPackageProductId) {
        Collection<Package> packages = this.packages;
        if (packages != null && !packages.isEmpty()) {
            for (Package aPackage : this.packages) {
                if (StringsKt.equals(newPackageProductId, aPackage.getProduct().getSku(), false)) {
                    return aPackage;
                }
            }
        }
        return null;
    }

    /**
     * Forwards the pause to the presenter once it exists; before onViewCreated callback is null
     * and nothing is forwarded.
     */
    @Override
    public void onPause() {
        super.onPause();
        SubscriptionCallbacks callback = this.callback;
        if (callback != null) {
            callback.onPause();
        }
    }

    /**
     * Forwards the resume to the presenter under the same null check as onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        SubscriptionCallbacks callback = this.callback;
        if (callback != null) {
            callback.onResume();
        }
    }

    /**
     * Success handler for getOfferingsWith. As an inner class it reads and writes the fragment's
     * binding, packages, productId and planType directly.
     */
    final class OfferingsLoadedHandler extends Lambda implements Function1 {

        OfferingsLoadedHandler() {
            super(1);
        }

        /**
         * Bridge for the Kotlin function type, which takes Object: it casts, delegates to the
         * typed invoke and returns Unit.
         */
        public Object invoke(Object offerings) {
            this.invoke((Offerings) offerings);
            return Unit.INSTANCE;
        }

        public final void invoke(@NonNull Offerings offerings) {
            Intrinsics.checkNotNullParameter(offerings, "offerings");

            // The success container is shown and the error one hidden before the data is checked,
            // so an offering with no packages still shows the success view.
            showProgressBar(false, "");
            final ScrollView successContainer = binding.k;

            successContainer.setVisibility(View.VISIBLE);
            final ConstraintLayout errorContainer = binding.f;
            errorContainer.setVisibility(View.GONE);
            Offering current = offerings.getCurrent();
            // packages is replaced only when a current offering exists with a non-empty package
            // list; otherwise the previous list stays and no plan is selected.
            if (current != null) {
                List<Package> pkg = current.getAvailablePackages();
                if (pkg != null) {
                    List<Package> available = pkg.isEmpty() ? null : pkg;
                    if (available != null) {
                        packages = available;
                        // selectPlan is posted 200 ms later on binding.e's message queue and uses
                        // the productId and planType held at the moment it runs.
                        binding.e.postDelayed((Runnable) (new Runnable() {
                            public void run() {
                                selectPlan(productId, planType);
                            }
                        }), 200L);
                    }
                }
            }
            // The restore tooltip is requested only after profile setup; the call gets
            // restoreButton, the title and details strings, the premium_restore key and the value
            // 80.
            if (SessionUtils.isProfileSetupComplete()) {
                final TextView restoreButton = binding.t;
                ViewUtils.showTooltipOnce((View) restoreButton, requireContext().getString(R.string.restore_purchase), requireContext().getString(R.string.restore_details), "premium_restore", 80, requireContext());
            }
        }

    }


    /**
     * Failure handler for getOfferingsWith: hides progress, swaps to the error container and
     * writes a message into binding.q.
     */
    final class OfferingsErrorHandler extends Lambda implements Function1 {

        OfferingsErrorHandler() {
            super(1);
        }

        public Object invoke(Object error) {
            this.invoke((PurchasesError) error);
            return Unit.INSTANCE;
        }

        public final void invoke(@NonNull PurchasesError error) {
            Intrinsics.checkNotNullParameter(error, "it");
            // Reverses the success handler's container swap: the success view is hidden and the
            // error view shown.
            showProgressBar(false, "");
            final ScrollView successContainer = binding.k;
            successContainer.setVisibility(View.GONE);
            final ConstraintLayout errorContainer = binding.f;

            errorContainer.setVisibility(View.VISIBLE);
            // The numeric error code 10 selects the no_internet text; every other code gets
            // cant_fetch_premium_package.
            if (error.getCode().getCode() == 10) {
                final TextView errorWhileFetching = binding.q;
                errorWhileFetching.setText(getSafeContext().getString(R.string.no_internet));
            } else {
                final TextView errorWhileFetching = binding.q;
                errorWhileFetching.setText(getSafeContext().getString(R.string.cant_fetch_premium_package));
            }
        }
    }
}
