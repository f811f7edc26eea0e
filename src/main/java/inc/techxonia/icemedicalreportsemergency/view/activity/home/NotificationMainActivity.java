/*
 * Shows a full-screen pager of profile pages in the EMERGENCY read type, with its own bottom tabs
 * and an optional PIN prompt. onCreate hides the floating icon, inflates the layout, builds the
 * pager, selects the first tab and wires the tab containers. selectTab moves the pager and
 * recolours the tabs, and onBackPressed also goes through it. While floatingIconActive is true,
 * the activity broadcasts a hide action when it comes to the front and a show action when it
 * pauses or leaves by Back, so the icon is hidden only while this screen is in front.
 */
package inc.techxonia.icemedicalreportsemergency.view.activity.home;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import ui.ProfileTabsAdapter;
import app.base.BaseActivity;
import ui.binding.NotificationMainBinding;
import app.listeners2.NotificationOtherTabListener;
import app.listeners2.NotificationTabListener;
import pin.dialog.PinDialogFragment;
import data.session.SessionUtils;
import app.ui.listeners.ViewUtils;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.services.emergency.FloatingIconService;

public final class NotificationMainActivity extends BaseActivity  {

    /**
     * Pager index opened first; page 0 is the one whose header is the greeting from
     * ViewUtils.wishMessage.
     */
    public static final int DEFAULT_TAB = 0;
    public NotificationMainBinding binding;
    /**
     * Set once in onCreate and not read again from the service later, so turning the accessibility
     * service on or off while this screen is open does not change which broadcasts it sends.
     */
    public boolean floatingIconActive;
    public ProfileTabsAdapter pagerAdapter;

    /**
     * Index 0 is the highlight colour for the selected tab; index 1 is the colour selectTab first
     * gives every tab.
     */
    public final int[] tabColors = {
            R.color.red_500,
            R.color.black_opacity_87
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copies the authenticated user id into the session before the pager and its pages are
        // created below.
        SessionUtils.setUserId(SessionUtils.getAuthUserId());
        allowShowOnLockScreen();

        floatingIconActive = FloatingIconService.isAccessibilityServiceEnabled(this, FloatingIconService.class);

        // Hiding here covers the time before the first onResume, which sends the same action
        // again.
        if (floatingIconActive){
            Intent intent = new Intent("inc.techxonia.icemedicalreportsemergency.ACTION_HIDE_FLOATING_ICON");
            sendBroadcast(intent);
        }


        binding = NotificationMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setFullScreen(true);
        binding.btBottomBar.btBottomNavigationContainer.setVisibility(View.GONE);
        binding.searchBinding.btTopAppBar.setVisibility(View.GONE);
        binding.searchBinding.btToolbarDrawerIcon.setVisibility(View.GONE);
        binding.searchBinding.emergencyImage.setVisibility(View.GONE);

        // The read type reaches the pager adapter in this bundle; SubProfileActivity builds the
        // same adapter with SUBPROFILE instead.
        Bundle bundle = new Bundle();
        bundle.putString("dataReadType", "EMERGENCY");
        pagerAdapter = new ProfileTabsAdapter(getSupportFragmentManager(), getLifecycle(), bundle);
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPager.setAdapter(pagerAdapter);
        // With swiping off, the page changes only through setCurrentItem calls, such as those in
        // selectTab and onBackPressed.
        binding.viewPager.setUserInputEnabled(false); // Optional swipe control
        // ViewPager2 keeps up to four pages on each side of the current one alive, so switching
        // tabs does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(4);

        // Default tab by id
        selectTab(DEFAULT_TAB);

        // Two containers lead to index 0 and two to index 1, one through each listener type; no
        // container here is wired to indexes 2 or 3.
        binding.btBottomBar.tabContainer1.setOnClickListener(new NotificationTabListener(this, 0));
        binding.btBottomBar.tabContainer5.setOnClickListener(new NotificationOtherTabListener(this, 0));

        binding.btBottomBar.tabContainer2.setOnClickListener(new NotificationTabListener(this, 1));
        binding.btBottomBar.tabContainer6.setOnClickListener(new NotificationOtherTabListener(this, 1));

        // The PIN prompt appears only when this stored flag is true; otherwise the pages are
        // usable at once.
        if (MainApplication.getSessionManager().getBoolean("IS_NOTIFICATION_PIN_ENABLE", false)) {
            PinDialogFragment pinDialog = new PinDialogFragment();
            pinDialog.useLockScreenPin = true;
            pinDialog.show(getSupportFragmentManager(), "AppPinFragment");
            // show() commits the dialog transaction asynchronously, so attaching the callback
            // right after still happens before the user can enter a PIN.
            pinDialog.setCallback(new PinDialogFragment.PinDialogCallback() {
                @Override
                public void onSuccess() {
                    // Success hides fullView and closes the dialog; cancel makes fullView visible
                    // and finishes the activity.
                    binding.fullView.setVisibility(View.GONE);
                    pinDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    binding.fullView.setVisibility(View.VISIBLE);
                    finish();
                    pinDialog.dismiss();
                }
            });
        }
    }

    /**
     * Moves the pager without animation, gives all four icons and labels the inactive colour, then
     * highlights the chosen tab and sets the header. For example, selectTab(1) shows page 1,
     * titles it with R.string.tab_contact and colours tabImageView2 and tabTextView2 with
     * tabColors[0]. An id outside 0 to 3 leaves every tab inactive and the title unchanged.
     */
    public final void selectTab(int id) {
        binding.viewPager.setCurrentItem(id, false);

        // Reset every tab to the inactive colour
        binding.btBottomBar.tabImageView1.setColorFilter(ContextCompat.getColor(this, tabColors[1]), PorterDuff.Mode.SRC_IN);
        binding.btBottomBar.tabImageView2.setColorFilter(ContextCompat.getColor(this, tabColors[1]), PorterDuff.Mode.SRC_IN);
        binding.btBottomBar.tabImageView3.setColorFilter(ContextCompat.getColor(this, tabColors[1]), PorterDuff.Mode.SRC_IN);
        binding.btBottomBar.tabImageView4.setColorFilter(ContextCompat.getColor(this, tabColors[1]), PorterDuff.Mode.SRC_IN);

        binding.btBottomBar.tabTextView1.setTextColor(getResources().getColor(tabColors[1], null));
        binding.btBottomBar.tabTextView2.setTextColor(getResources().getColor(tabColors[1], null));
        binding.btBottomBar.tabTextView3.setTextColor(getResources().getColor(tabColors[1], null));
        binding.btBottomBar.tabTextView4.setTextColor(getResources().getColor(tabColors[1], null));

        // Title and highlight for the selected tab
        switch (id) {
            case 0:
                setHeaderTitle(ViewUtils.wishMessage(this));
                styleTab(binding.btBottomBar.tabImageView1, binding.btBottomBar.tabTextView1);
                break;
            case 1:
                setHeaderTitle(getString(R.string.tab_contact));
                styleTab(binding.btBottomBar.tabImageView2, binding.btBottomBar.tabTextView2);
                break;
            case 2:
                setHeaderTitle(getString(R.string.tab_alert));
                styleTab(binding.btBottomBar.tabImageView3, binding.btBottomBar.tabTextView3);
                break;
            case 3:
                setHeaderTitle(getString(R.string.tab_medical));
                styleTab(binding.btBottomBar.tabImageView4, binding.btBottomBar.tabTextView4);
                break;
            default:
                break;
        }
    }


    public final void setHeaderTitle(String title) {
        binding.searchBinding.btDashboardTitle.setText(title);
    }



    /**
     * Applies the highlight colour to the label and, through SRC_IN, tints the icon's opaque
     * pixels to that same colour.
     */
    public final void styleTab(ImageView icon, TextView label) {
        label.setTextColor(getResources().getColor(tabColors[0], null));
        icon.setColorFilter(ContextCompat.getColor(this, tabColors[0]), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onBackPressed() {
        // From any tab other than 0, Back returns to tab 0 instead of closing; only on tab 0 does
        // it show the floating icon again and finish.
        if (binding.viewPager.getCurrentItem() != 0) {
            binding.viewPager.setCurrentItem(0);
            selectTab(0);
        } else {
            if (floatingIconActive){
                Intent intent = new Intent("inc.techxonia.icemedicalreportsemergency.ACTION_SHOW_FLOATING_ICON");
                sendBroadcast(intent);
            }
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, so the icon is shown whenever this screen goes to the background
        // and hidden when it returns.
        if (floatingIconActive){
            Intent intent = new Intent("inc.techxonia.icemedicalreportsemergency.ACTION_SHOW_FLOATING_ICON");
            sendBroadcast(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (floatingIconActive){
            Intent intent = new Intent("inc.techxonia.icemedicalreportsemergency.ACTION_HIDE_FLOATING_ICON");
            sendBroadcast(intent);
        }
    }


}
