/*
 * Shows the settings screen: a grouped list of basic and support items, a version line, and a
 * payment area that observes the signed-in user's payment record. onCreateView only binds the
 * layout. onViewCreated reads the dataReadType argument, fills the adapter with items flagged
 * where each group starts, wires the click area and attaches a PaymentInfoObserver to the payment
 * query. Item taps come back through onItemSelected, which first turns the item's tag into a
 * numeric code and then, for that code, starts an activity, shares, sends mail or opens a web
 * page. dataReadType is set in onViewCreated before any tap can arrive, and two of the targets
 * pass it on.
 */
package app.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;
import inc.techxonia.icemedicalreportsemergency.view.activity.doctor.DoctorListActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.hospital.HospitalListActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.lastWish.LastWishListActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.store.StoreListActivity;
import inc.techxonia.icemedicalreportsemergency.view.activity.sync.FetchDataFromServerActivity;
import inc.techxonia.icemedicalreportsemergency.view.adapter.SettingAdapter;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.base.BaseUserDataFragment;
import app.clicks.ClickRouter;
import app.data.queries.PaymentQueries;
import androidx.sqlite.db.SimpleSQLiteQuery;
import app.data.repository.PaymentRepository;
import ui.binding.BottomBarBinding;
import app.ui.listeners.ViewUtils;
import kotlin.text.StringsKt;
import androidx.viewbinding.ViewBindings;
import app.viewmodel.SessionViewModel;
import data.session.SessionUtils;
import kotlin.jvm.internal.Intrinsics;
import settings.model.SettingsItemFactory;
import subscription.ui.SettingItem;

public final class SettingFragment extends BaseUserDataFragment implements SettingAdapter.OnSettingClickListener {
    /**
     * Null until onCreateView binds it; onViewCreated and PaymentInfoObserver both use this
     * instance.
     */
    public BottomBarBinding binding;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Created in onViewCreated; its settings list is then refilled in place rather than replaced.
     */
    public SettingAdapter adapter;
    /**
     * Copied from the arguments in onViewCreated and passed unchanged to the vital/medical and
     * profile-sharing screens. It is null if the arguments lack the key.
     */
    public String dataReadType;

    /**
     * Handles item selection based on the SettingItem's tag.
     * Uses setting.getTag() to determine the appropriate action.
     */
    @Override
    public void onItemSelected(SettingItem setting) {
        Intrinsics.checkNotNullParameter(setting, "setting");

        // Compute the key from the tag
        SettingsItemFactory.SettingKey tag = setting.getTag();
        // Starts at -1, so a null tag skips the first switch and reaches the default branch of the
        // second one, which shows the module-not-available message.
        int id = -1;
        if (tag != null) {
            // The numbers are only keys for the second switch. Only 0 to 4, 7 and 16 to 27 are
            // produced, and any key not listed falls back to -1.
            switch (tag) {
                case LAST_WISH_MESSAGE:
                    id = 0;
                    break;
                case VITAL_MEDICAL:
                    id = 1;
                    break;
                case ADD_DOCTOR:
                    id = 2;
                    break;
                case ADD_STORE:
                    id = 3;
                    break;
                case ADD_HOSPITAL:
                    id = 4;
                    break;
                case MANAGE_PROFILE_SHARING:
                    id = 7;
                    break;
                case FAQ:
                    id = 19;
                    break;
                case SHARE_APP:
                    id = 18;
                    break;
                case FEEDBACK:
                    id = 20;
                    break;
                case ABOUT_US:
                    id = 16;
                    break;
                case PRIVACY_POLICY:
                    id = 22;
                    break;
                case YOUTUBE:
                    id = 21;
                    break;
                case TERMS_CONDITION:
                    id = 23;
                    break;
                case DISCLAIMER:
                    id = 24;
                    break;
                case SECURITY:
                    id = 25;
                    break;
                case SUBSCRIPTION:
                    id = 26;
                    break;
                case DELETE:
                    id = 27;
                    break;
                case RATE_US:
                    id = 17;
                    break;
                default:
                    id = -1;
                    break;
            }
        }

        // For example, a FAQ item maps to 19 and opens the FAQ page; an unlisted key maps to -1
        // and ends in the default message.
        switch (id) {
            case 0: {
                // Last Wish
                Intent intentLastWish = new Intent(appContext, LastWishListActivity.class);
                // appContext only names the target component; the fragment's own startActivity
                // launches it, so no new-task flag is needed.
                startActivity(intentLastWish);
                break;
            }

            case 1: {
                // Vital & Medical
                Intent intentMedical = new Intent(requireActivity(), GenericPageActivity.class);
                // GenericPageActivity is told which fragment layout to host, whether to show a
                // toolbar and what title to use. dataReadType passes through so the hosted screen
                // gets the same read type as this one.
                intentMedical.putExtra("dataReadType", dataReadType);
                intentMedical.putExtra("fragmentLayoutId", R.layout.fragment_vital_medical_list);
                intentMedical.putExtra("isShowToolbar", true);
                intentMedical.putExtra("fragmentTitle", getSafeContext().getString(R.string.vital_medical));
                startActivity(intentMedical);
                break;
            }

            case 2: {
                // Doctor
                Intent intentDoctor = new Intent(appContext, DoctorListActivity.class);
                startActivity(intentDoctor);
                break;
            }

            case 3: {
                // Pharmacy
                Intent intentPharmacy = new Intent(appContext, StoreListActivity.class);
                startActivity(intentPharmacy);
                break;
            }

            case 4: {
                // Hospital
                Intent intentHospital = new Intent(appContext, HospitalListActivity.class);
                startActivity(intentHospital);
                break;
            }

            case 7: {
                // Manage Profile Sharing
                Intent intentProfile = new Intent(requireActivity(), GenericPageActivity.class);
                intentProfile.putExtra("dataReadType", dataReadType);
                intentProfile.putExtra("fragmentLayoutId", R.layout.fragment_relation_settings);
                intentProfile.putExtra(
                        "fragmentTitle",
                        getSafeContext().getString(R.string.manage_profile_sharing)
                );
                startActivity(intentProfile);
                break;
            }

            case 18: {
                // Share App
                Intent sendIntent = new Intent();
                // A plain ACTION_SEND with no chooser; the system decides which app receives the
                // subject and body strings as plain text.
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.subject));
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.body));
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                break;
            }

            case 17: {
                // Rate Us
                String marketUrl = "market://details?id=" + getSafeContext().getPackageName();
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setData(Uri.parse(marketUrl));
                try {
                    startActivity(marketIntent);
                } catch (ActivityNotFoundException e) {
                    // No app on the device can open the market link.
                }
                break;
            }

            case 19:
                // Help / FAQ
                androidx.activity.LinkOpener.openUrl(appContext, "https://www.vendor.example/faq/");
                break;

            case 20:
                // Feedback
                ViewUtils.sendEmail(
                        getSafeContext(),
                        "support@vendor.example",
                        "Feedback from ICE - Medical Reports App"
                );
                break;

            case 21:
                // Video Tutorial
                androidx.activity.LinkOpener.openUrl(
                        appContext,
                        "https://www.youtube.com/watch?v=VIDEO_ID&list=PLAYLIST_ID"
                );
                break;

            case 16:
                // About Us
                androidx.activity.LinkOpener.openUrl(appContext, "https://www.vendor.example/about-us/");
                break;

            case 22:
                // Privacy Policy
                androidx.activity.LinkOpener.openUrl(appContext, "https://sites.google.com/view/vendor-privacy");
                break;

            case 23:
                // Terms & Conditions
                androidx.activity.LinkOpener.openUrl(appContext, "https://sites.google.com/view/vendor-terms");
                break;

            case 24:
                // Disclaimer
                androidx.activity.LinkOpener.openUrl(appContext, "https://sites.google.com/view/vendor-disclaimer");
                break;

            case 25:
                // Data Security
                androidx.activity.LinkOpener.openUrl(appContext, "https://sites.google.com/view/vendor-security");
                break;

            case 26:
                // Subscription Policy
                androidx.activity.LinkOpener.openUrl(appContext, "https://sites.google.com/view/vendor-subscription-policy");
                break;

            case 27: {
                // Deactivate Account
                if (ViewUtils.isAccountActive(getSafeContext())) {
                    Intent intentDeactivate = new Intent(getSafeContext(), GenericPageActivity.class);
                    intentDeactivate.putExtra("fragmentLayoutId", R.layout.fragment_deactivate_account);
                    Bundle bundle = new Bundle();
                    bundle.putString("fragmentTitle", getString(R.string.deactivate_account));
                    bundle.putBoolean("isShowToolbar", true);
                    bundle.putString("dataReadType", "OWN");
                    intentDeactivate.putExtras(bundle);
                    startActivity(intentDeactivate);
                } else {
                    Intent intentFetch = new Intent(getSafeContext(), FetchDataFromServerActivity.class);
                    intentFetch.putExtra("enter_mode", "DEACTIVATE");
                    startActivity(intentFetch);
                }
                break;
            }

            default:
                // Fallback: show module not available
                ViewUtils.showMessage(
                        appContext.getString(R.string.module_not_available),
                        appContext,
                        3
                );
                break;
        }
    }



    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflated fragment_basic root must be a NestedScrollView, because it is cast to one
        // further down.
        View view = inflater.inflate(R.layout.fragment_basic, container, false);
        // missingId is set to the next ID before each of the fourteen lookups, so the exception at
        // the end names the first view that was not found.
        int missingId = R.id.cl_payment;
        ConstraintLayout clPayment = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_payment);
        if (clPayment != null) {
            missingId = R.id.cl_payment_container;
            ConstraintLayout clPaymentContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_payment_container);
            if (clPaymentContainer != null) {
                missingId = R.id.constraintLayout2;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout2);
                if (constraintLayout2 != null) {
                    missingId = R.id.ic_icon;
                    ImageView icIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_icon);
                    if (icIcon != null) {
                        missingId = R.id.imageView2;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView2);
                        if (imageView2 != null) {
                            missingId = R.id.rv_setting;
                            RecyclerView rvSetting = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_setting);
                            if (rvSetting != null) {
                                // The root is cast in the middle of the chain, so a wrong root
                                // type throws ClassCastException before the remaining lookups run.
                                NestedScrollView root = (NestedScrollView) view;
                                missingId = R.id.textView10;
                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.textView10);
                                if (textView10 != null) {
                                    missingId = R.id.textView11;
                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.textView11);
                                    if (textView11 != null) {
                                        missingId = R.id.tv_desc_payment;
                                        MediumTextView tvDescPayment = (MediumTextView) ViewBindings.findChildViewById(view, R.id.tv_desc_payment);
                                        if (tvDescPayment != null) {
                                            missingId = R.id.tv_header;
                                            SemiBoldTextView tvHeader = (SemiBoldTextView) ViewBindings.findChildViewById(view, R.id.tv_header);
                                            if (tvHeader != null) {
                                                missingId = R.id.tv_title;
                                                SemiBoldTextView tvTitle = (SemiBoldTextView) ViewBindings.findChildViewById(view,
                                                        R.id.tv_title);
                                                if (tvTitle != null) {
                                                    missingId = R.id.tv_version;
                                                    TextView tvVersion = (TextView) ViewBindings.findChildViewById(view, R.id.tv_version);
                                                    if (tvVersion != null) {
                                                        missingId = R.id.view_header;
                                                        View viewHeader = ViewBindings.findChildViewById(view, R.id.view_header);
                                                        if (viewHeader != null) {
                                                            missingId = R.id.view_header_top;
                                                            View viewHeaderTop = ViewBindings.findChildViewById(view, R.id.view_header_top);
                                                            if (viewHeaderTop != null) {
                                                                this.binding = new BottomBarBinding(root, clPayment,
                                                                        clPaymentContainer, constraintLayout2, icIcon,
                                                                        imageView2, rvSetting, root, textView10, textView11,
                                                                        tvDescPayment, tvHeader, tvTitle, tvVersion,
                                                                        viewHeader, viewHeaderTop);
                                                                return root;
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
        // Reached when any of the fourteen looked-up views is missing from the layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // requireArguments throws if the fragment has no arguments; getString returns null if the
        // key is missing, and that null is kept as is.
        dataReadType = this.requireArguments().getString("dataReadType");

        // The adapter starts empty and is filled below. The list's own nested scrolling is turned
        // off, so it scrolls with the outer NestedScrollView instead of separately.
        adapter = new SettingAdapter(new ArrayList<>(), this.appContext);
        ((RecyclerView) binding.rvSetting).setLayoutManager(new LinearLayoutManager(this.appContext));
        ((RecyclerView) binding.rvSetting).setAdapter(adapter);

        ((RecyclerView) binding.rvSetting).setNestedScrollingEnabled(false);

        List<SettingItem> settingListNew = new ArrayList<>();
        // The factory is called once here for the count and again for every index in the loop. It
        // must therefore return the same items in the same order on every call, or an index could
        // point at a different item or go past the end.
        int listSizeBasicAndSupports = SettingsItemFactory.buildBasicAndSupportItems(
                getSafeContext()
        ).size();
        String previousChar = "";

        // An item starts a new group when its header differs from the previous one
        for (int i = 0; i < listSizeBasicAndSupports; i++) {
            SettingItem item = (SettingItem) ((ArrayList) SettingsItemFactory.buildBasicAndSupportItems(
                    getSafeContext()
            )).get(i);
            String currentChar = item.getHeader();
            // Headers are compared ignoring case. Headers Basic, basic, Support give group-start
            // flags true, false, true, and only the flagged items begin a new section.
            boolean isNewGroup = !StringsKt.equals(previousChar, currentChar, true);
            item.setGroupStart(isNewGroup);

            settingListNew.add(item);
            previousChar = currentChar;
        }


        // The adapter's own list is cleared and refilled in place, and notifyDataSetChanged then
        // redraws every row.
        adapter.settings.clear();
        adapter.settings.addAll(settingListNew);
        adapter.notifyDataSetChanged();
        // From here on, item taps reach onItemSelected.
        adapter.listener = this;

        String free = getString(R.string.free);
        // The version text is the resource label plus a fixed suffix; it is not read from the
        // installed package.
        String version = getString(R.string.version) + " 1.0.26 26";

        binding.tvVersion.setText(version);
        binding.clickArea.setOnClickListener(
                new ClickRouter(
                        this,
                        25
                )
        );
        // viewModel comes from the base class. When it is null, no payment observer is attached
        // and the payment views keep their layout defaults.
        SessionViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Builds a raw query for the payment record of the authenticated user.
            SimpleSQLiteQuery getPayment = PaymentQueries.INSTANCE.fetchDataWithUserIdQuery(SessionUtils.getAuthUserId());
            // Throws at once if the query builder returned null, instead of failing later inside
            // the DAO.
            Intrinsics.checkNotNullParameter(getPayment, "rawQuery");
            PaymentRepository repository = viewModel.repository;
            // requireNonNull throws NullPointerException if the view model's repository has not
            // been set.
            Objects.requireNonNull(repository);
            LiveData singleDataWithLiveData = repository.dao
                    .getSingleDataWithLiveData(getPayment);
            // The DAO may return null; in that case nothing is observed.
            if (singleDataWithLiveData != null) {
                // The fragment's view is the lifecycle owner here, so this observer is removed
                // when this fragment's view is destroyed.
                singleDataWithLiveData.observe(
                        getViewLifecycleOwner(),
                        new PaymentInfoObserver(
                                this,
                                binding,
                                7
                        )
                );
            }
        }
    }
}
