package inc.techxonia.icemedicalreportsemergency.view.activity.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.base.UserDataBaseActivity;
import app.data.queries.ProfileQueries;
import app.listeners2.DashboardClickListener;
import app.listeners2.LogoutDialogListener;
import app.ui.listeners.ViewUtils;
import app.viewmodel.TagViewModel;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import data.session.SessionUtils;
import profile.model.ProfileEntity;
import ui.ProfileTabsAdapter;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.CustomFloatingButton;
import inc.techxonia.icemedicalreportsemergency.view.activity.ProfileSetupActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;

/**
 * Home of a signed-in user: the main profile's name and picture on top, five tabs below (profile,
 * emergency contacts, SOS alert, medical-record folders, more) and a menu button that offers a new
 * member profile or editing the main one. A free-trial account sees an upgrade banner on the first
 * tab until it is dismissed.
 */
public class DashboardActivity extends UserDataBaseActivity {

    public static final int DEFAULT_TAB_INDEX = 0;
    public static final int DEFAULT_VALUE = 0;

    public RelativeLayout rootContainer;
    public ViewPager2 viewPager;
    public ConstraintLayout tabOneView, tabTwoView, tabThreeView, tabFourView, tabFiveView;
    public ImageView tabImageView1, tabImageView2, tabImageView3, tabImageView4, tabImageView5;
    public TextView tabTextView1, tabTextView2, tabTextView3, tabTextView4, tabTextView5;
    public TextView tvProfileName;
    public ImageView ivProfileImage;
    public ImageView ivLogout;
    public ImageView ivNotification;
    public CustomFloatingButton fabScan;
    public TextView tvNotificationCount;
    public View fullView;
    public ConstraintLayout ctOptionOverlay;
    public ConstraintLayout clPremiumLayout;
    public TextView tvCancel, tvUpgrade, tvPremiumText;

    public Unbinder unbinder;
    public ProfileTabsAdapter pagerAdapter;
    public TagViewModel tagViewModel;
    /**
     * The main profile, filled in by the profile observer.
     */
    public ProfileEntity profile;
    public String profileImage;
    /**
     * Set by a refresh from the profile name; the next loadDashboard rebuilds the tab pages.
     */
    public boolean isManualRefresh;
    /**
     * Set once the upgrade banner was dismissed or followed; it is not shown again while the
     * dashboard lives.
     */
    public boolean tabOneSelected;

    public final int[] tabColors = {
            R.color.red_500,
            R.color.black_opacity_87
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        unbinder = ButterKnife.bind(this);
        setFullScreen(true);
        SessionUtils.setUserId(SessionUtils.getAuthUserId());

        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setUserInputEnabled(false);
        viewPager.setOffscreenPageLimit(4);
        // The button starts disabled (CustomFloatingButton); here it always opens the option menu.
        fabScan.applyButtonState(true);

        ivProfileImage.setOnClickListener(new DashboardClickListener(this, 1));
        tvProfileName.setOnClickListener(new DashboardClickListener(this, 0));
        tvUpgrade.setOnClickListener(view -> {
            Intent intent = new Intent(this, GenericPageActivity.class);
            intent.putExtra("fragmentLayoutId", R.layout.fragment_premium_page);
            intent.putExtra("fragmentTitle", getString(R.string.payment));
            intent.putExtra("isShowToolbar", true);
            Bundle bundle = new Bundle();
            bundle.putString("dataReadType", "OWN");
            bundle.putString("enter_mode", "SETTING");
            intent.putExtras(bundle);
            startActivity(intent);
            tabOneSelected = true;
            updatePremiumBanner(false);
        });
        tvCancel.setOnClickListener(view -> {
            tabOneSelected = true;
            updatePremiumBanner(false);
        });
        fullView.setOnClickListener(view -> showOptions(false));

        tagViewModel = new ViewModelProvider(this).get(TagViewModel.class);
        tagViewModel.observeTags(ProfileQueries.fetchDataWithUserIdAndProfileTypeQuery(SessionUtils.getUserId(), "main"))
                .observe(this, profileEntity -> {
                    // A null profile leaves every dashboard field unchanged.
                    if (profileEntity != null) {
                        profile = profileEntity;
                        // The SOS message's default text names the main profile.
                        MainApplication.getSessionManager().setString("PROFILE_NAME", profileEntity.getFullName());
                        updateProfileViews();
                        profileImage = profileEntity.getProfileImage();
                    }
                });

        loadDashboard(true);
    }

    /**
     * Builds the tab pages when there are none yet or a manual refresh asked for fresh ones, then
     * shows the default tab (showDefaultTab) or stays on the current one.
     */
    public void loadDashboard(boolean showDefaultTab) {
        int tab = showDefaultTab ? DEFAULT_TAB_INDEX : viewPager.getCurrentItem();
        if (pagerAdapter == null || isManualRefresh) {
            Bundle bundle = new Bundle();
            bundle.putString("dataReadType", "OWN");
            pagerAdapter = new ProfileTabsAdapter(getSupportFragmentManager(), getLifecycle(), bundle);
            viewPager.setAdapter(pagerAdapter);
            isManualRefresh = false;
        }
        selectTab(tab);
        updateNotificationCount();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tab_one_view) {
            selectTab(0);
        } else if (id == R.id.tab_two_view) {
            selectTab(1);
        } else if (id == R.id.tab_three_view) {
            selectTab(2);
        } else if (id == R.id.tab_four_view) {
            selectTab(3);
        } else if (id == R.id.tab_five_view) {
            selectTab(4);
        } else if (id == R.id.iv_logout) {
            new MaterialAlertDialogBuilder(this, R.style.CustomMaterialDialog)
                    .setTitle(R.string.logout)
                    .setMessage(R.string.logout_confirm)
                    .setPositiveButton(R.string.yes, new LogoutDialogListener(this, 0))
                    .setNegativeButton(R.string.no, null)
                    .show();
        } else if (id == R.id.iv_notification) {
            Intent intent = new Intent(this, GenericPageActivity.class);
            intent.putExtra("fragmentLayoutId", R.layout.fragment_notification);
            intent.putExtra("fragmentTitle", getString(R.string.notifications));
            intent.putExtra("isShowToolbar", true);
            intent.putExtra("dataReadType", "OWN");
            startActivity(intent);
        } else if (id == R.id.fab_scan) {
            showOptions(ctOptionOverlay.getVisibility() != View.VISIBLE);
        } else if (id == R.id.fab_create_sub_profile || id == R.id.tv_sub_profile) {
            showOptions(false);
            Intent intent = new Intent(this, ProfileSetupActivity.class);
            intent.putExtra("isMember", true);
            intent.putExtra("isEdit", false);
            startActivity(intent);
        } else if (id == R.id.fab_edit_main_profile || id == R.id.tv_edit_main_profile) {
            showOptions(false);
            if (profile != null) {
                Intent intent = new Intent(this, ProfileSetupActivity.class);
                intent.putExtra("isMember", false);
                intent.putExtra("isEdit", true);
                intent.putExtra("profile_id", profile.getId());
                startActivity(intent);
            }
        }
    }

    /**
     * The option menu covers the screen with fullView, which closes it on a tap.
     */
    public void showOptions(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        ctOptionOverlay.setVisibility(visibility);
        fullView.setVisibility(visibility);
    }

    /**
     * Highlights the chosen tab and moves the pager to it. An id outside 0 to 4 leaves every tab
     * plain.
     */
    public void selectTab(int id) {
        viewPager.setCurrentItem(id, false);
        ImageView[] icons = {tabImageView1, tabImageView2, tabImageView3, tabImageView4, tabImageView5};
        TextView[] labels = {tabTextView1, tabTextView2, tabTextView3, tabTextView4, tabTextView5};
        for (int i = 0; i < icons.length; i++) {
            int color = ContextCompat.getColor(this, tabColors[i == id ? 0 : 1]);
            icons[i].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            labels[i].setTextColor(color);
        }
        updatePremiumBanner(id == 0 && !tabOneSelected);
    }

    /**
     * The banner shows only for a free-trial subscription.
     */
    public void updatePremiumBanner(boolean show) {
        boolean freeTrial = "FREE".equals(fetchSubscriptionType());
        clPremiumLayout.setVisibility(show && freeTrial ? View.VISIBLE : View.GONE);
    }

    public void updateProfileViews() {
        if (profile == null) {
            return;
        }
        tvProfileName.setText(profile.getFullName());
        ivProfileImage.setImageDrawable(ViewUtils.getDrawable(this, ViewUtils.getDefaultIcon(profile)));
    }

    /**
     * Push messages count unread notifications in the preferences; the badge hides at zero.
     */
    public void updateNotificationCount() {
        int count = MainApplication.getSessionManager().getInteger("notificationCount", 0);
        tvNotificationCount.setText(String.valueOf(count));
        tvNotificationCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        super.onSharedPreferenceChanged(sharedPreferences, key);
        if ("notificationCount".equals(key)) {
            updateNotificationCount();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from a member's or a shared profile: the session takes the main profile again (once it has loaded).
        SessionUtils.setUserId(SessionUtils.getAuthUserId());
        if (profile != null) {
            SessionUtils.setProfileId(profile.getId());
        }
        updateNotificationCount();
    }

    /**
     * Back closes the option menu, then returns to the first tab, and on the first tab asks
     * before leaving the app.
     */
    @Override
    public void onBackPressed() {
        if (ctOptionOverlay.getVisibility() == View.VISIBLE) {
            showOptions(false);
        } else if (viewPager.getCurrentItem() != DEFAULT_TAB_INDEX) {
            selectTab(DEFAULT_TAB_INDEX);
        } else {
            new MaterialAlertDialogBuilder(this, R.style.CustomMaterialDialog)
                    .setTitle(R.string.exit_app)
                    .setMessage(R.string.exit_app_confirm)
                    .setPositiveButton(R.string.yes, new LogoutDialogListener(this, 1))
                    .setNegativeButton(R.string.no, null)
                    .show();
        }
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
