/*
 * Shows one sub-profile in the same pager layout as the emergency screen, with the profile taken
 * from the profile_id extra and the pages built for the SUBPROFILE read type. onCreate stores the
 * profile id in the session, sets which bars and buttons show, builds the pager, wires the click
 * listeners and starts observing tag data for the current user and profile. selectTab moves the
 * pager, toggles the add button and recolours the tabs.
 */
package inc.techxonia.icemedicalreportsemergency.view.activity.home;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import ui.ProfileTabsAdapter;
import app.base.BaseActivity;
import ui.binding.NotificationMainBinding;
import app.camera.CallbackDispatcher;
import app.listeners2.SubProfileClickListener;
import app.listeners2.SubProfileTabListener;
import app.data.queries.ProfileQueries;
import data.session.SessionUtils;
import app.ui.listeners.IconMapper;
import app.ui.listeners.ViewUtils;
import app.viewmodel.TagViewModel;

import inc.techxonia.icemedicalreportsemergency.R;

public final class SubProfileActivity extends BaseActivity  {

    public static final int DEFAULT_TAB = 0;
    public static final int DEFAULT_VALUE = DEFAULT_TAB;
    public NotificationMainBinding binding;
    public ProfileTabsAdapter pagerAdapter;

    public final int[] tabColors = {
            R.color.red_500,
            R.color.black_opacity_87
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before the tag query below is built, because that query reads the profile id back
        // from SessionUtils; if the extra is absent, getStringExtra returns null and null is
        // passed on.
        SessionUtils.setProfileId(getIntent().getStringExtra("profile_id"));

        binding = NotificationMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setFullScreen(true);
        // Same layout as NotificationMainActivity, but here tabContainer5 and tabContainer2 are
        // hidden while the drawer icon and emergency image are shown.
        binding.btBottomBar.btBottomNavigationContainer.setVisibility(View.GONE);
        binding.btBottomBar.tabContainer5.setVisibility(View.GONE);
        binding.btBottomBar.tabContainer2.setVisibility(View.GONE);
        binding.searchBinding.btTopAppBar.setVisibility(View.GONE);
        binding.searchBinding.btToolbarDrawerIcon.setVisibility(View.VISIBLE);
        binding.searchBinding.emergencyImage.setVisibility(View.VISIBLE);

        Bundle bundle = new Bundle();
        bundle.putString("dataReadType", "SUBPROFILE");
        pagerAdapter = new ProfileTabsAdapter(getSupportFragmentManager(), getLifecycle(), bundle);
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setUserInputEnabled(false); // Optional swipe control
        // Keeps up to two pages on each side of the current page alive.
        binding.viewPager.setOffscreenPageLimit(2);

        // Default tab by id
        selectTab(DEFAULT_TAB);
        // applyButtonState(true) is applied here and again each time selectTab returns to tab 0.
        binding.btAddButton.applyButtonState(true);
        binding.btAddButton.setOnClickListener(new SubProfileClickListener(this, 3));

        // The add button, tabContainer1, tabContainer2 and the drawer icon all use
        // SubProfileClickListener, told apart by the integer passed with this activity;
        // tabContainer5 and tabContainer6 use SubProfileTabListener with indexes 0 and 1.
        binding.btBottomBar.tabContainer1.setOnClickListener(new SubProfileClickListener(this, 1));
        binding.btBottomBar.tabContainer5.setOnClickListener(new SubProfileTabListener(this, 0));
        binding.btBottomBar.tabContainer2.setOnClickListener(new SubProfileClickListener(this, 2));
        binding.btBottomBar.tabContainer6.setOnClickListener(new SubProfileTabListener(this, 1));

        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        TagViewModel viewModel = viewModelProvider.get(TagViewModel.class);
        // The user id is read from the session as already stored, since this activity sets only
        // the profile id. With this activity as lifecycle owner, LiveData delivers updates only
        // while it is at least started and removes the observer on destroy.
        viewModel.observeTags(ProfileQueries.fetchDataWithUserIdAndProfileIdQuery(SessionUtils.getUserId(), SessionUtils.getProfileId()))
                .observe(SubProfileActivity.this, new CallbackDispatcher(this, 27));

        // The drawer icon's image is resolved through IconMapper's default resolver before its
        // click listener is attached.
        binding.searchBinding.btToolbarDrawerIcon.setImageDrawable(ViewUtils.getDrawable(this, IconMapper.DEFAULT_RESOLVER.resolveDrawable(127)));
        binding.searchBinding.btToolbarDrawerIcon.setOnClickListener(new SubProfileClickListener(this, 0));

    }

    /**
     * Same tab logic as NotificationMainActivity.selectTab, plus the add button: it is shown and
     * re-enabled only for tab 0 and hidden for every other id. An id outside 0 to 3 also leaves
     * all tabs inactive and the title unchanged.
     */
    public final void selectTab(int id) {
        binding.viewPager.setCurrentItem(id, false);
        if (id == 0){
            binding.btAddButton.setVisibility(View.VISIBLE);
            binding.btAddButton.applyButtonState(true);
        }else {
            binding.btAddButton.setVisibility(View.GONE);
        }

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
     * Highlights one tab with tabColors[0]; because selectTab resets all four first, at most one
     * tab is highlighted at a time.
     */
    public final void styleTab(ImageView icon, TextView label) {
        label.setTextColor(getResources().getColor(tabColors[0], null));
        icon.setColorFilter(ContextCompat.getColor(this, tabColors[0]), PorterDuff.Mode.SRC_IN);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
