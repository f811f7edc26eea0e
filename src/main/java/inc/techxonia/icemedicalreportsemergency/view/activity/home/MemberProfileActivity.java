/*
 * Shows a member's profile screen. onCreate inflates the layout, hides or reveals parts of the
 * shared bottom bar and toolbar, and attaches a ViewPager2 whose ProfileTabsAdapter receives a
 * bundle with dataReadType set to MEMBER. selectTab moves the pager, resets all four tab tints,
 * sets the toolbar title through setToolbarTitle and highlights the chosen tab with applyTabTint.
 * onCreate also scopes a TagViewModel to the activity and observes tags for the session user's
 * main profile. Every method reads the binding field, so none of them may run before onCreate has
 * assigned it.
 */
package inc.techxonia.icemedicalreportsemergency.view.activity.home;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseActivity;
import ui.binding.BottomBarBinding;
import ui.binding.NotificationMainBinding;
import ui.binding.SearchBarBinding;
import app.camera.CallbackDispatcher;
import androidx.core.content.ContextCompat;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.listeners.IconMapper;
import app.ui.listeners.ViewUtils;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

import java.util.Locale;

import app.listeners2.MemberProfileClickListener;
import app.listeners2.MemberProfileTabListener;

import app.data.queries.ProfileQueries;

import data.session.SessionUtils;

import ui.ProfileTabsAdapter;

import app.viewmodel.TagViewModel;

public final class MemberProfileActivity extends BaseActivity {

    /**
     * defaultTab is the index onCreate selects first; DEFAULT_VALUE is an alias with the same
     * value.
     */
    public static final int defaultTab = 0;
    public static final int DEFAULT_VALUE = defaultTab;
    /**
     * Assigned in onCreate; every method below dereferences it, so calling any of them earlier
     * throws a NullPointerException.
     */
    public NotificationMainBinding binding;
    public ProfileTabsAdapter pagerAdapter;

    // Index 0: selected tab tint, index 1: unselected tab tint
    public final int[] tabColors = new int[]{R.color.red_500, R.color.black_opacity_87};

    /**
     * tabNumber serves as both the pager index and the bottom-bar index, and values 0 to 3 each
     * map to one icon and label. The pager jumps without smooth scrolling. For any other value the
     * pager is still asked to move, but the default branch returns before applyTabTint, leaving
     * all four tabs in the unselected tint and the title unchanged.
     */
    public final void selectTab(int tabNumber) {

        // Hidden on every selection; nothing in this class makes it visible again.
        binding.floatingButton.setVisibility(View.GONE);
        ((ViewPager2) binding.viewPager).setCurrentItem(tabNumber, false);
        ((BottomBarBinding) binding.tabBar).tabImageView1.setColorFilter(ContextCompat.getColor(this, tabColors[1]), PorterDuff.Mode.SRC_IN);
        ((BottomBarBinding) binding.tabBar).tabImageView2.setColorFilter(ContextCompat.getColor(this, tabColors[1]), PorterDuff.Mode.SRC_IN);
        ((ImageView) ((BottomBarBinding) binding.tabBar).tabImageView3).setColorFilter(ContextCompat.getColor(this, tabColors[1]), PorterDuff.Mode.SRC_IN);
        ((ImageView) ((BottomBarBinding) binding.tabBar).tabImageView4).setColorFilter(ContextCompat.getColor(this, tabColors[1]), PorterDuff.Mode.SRC_IN);
        ((BottomBarBinding) binding.tabBar).tabTextView1.setTextColor(getResources().getColor(tabColors[1], null));
        ((BottomBarBinding) binding.tabBar).tabTextView2.setTextColor(getResources().getColor(tabColors[1], null));
        ((BottomBarBinding) binding.tabBar).tabTextView3.setTextColor(getResources().getColor(tabColors[1], null));
        ((TextView) ((BottomBarBinding) binding.tabBar).tabTextView4).setTextColor(getResources().getColor(tabColors[1], null));
        // Declared without a value: every case assigns both before its break, and the default
        // branch returns, so both are set whenever applyTabTint is reached.
        ImageView tabImageView;
        TextView tabTextView;

        switch (tabNumber) {

            case 0: {
                // Tab 0's title comes from ViewUtils.getWishMessage; the other three use fixed
                // string resources.
                String message = ViewUtils.getWishMessage(this);
                setToolbarTitle(message);
                tabImageView = ((BottomBarBinding) binding.tabBar).tabImageView1;
                tabTextView = ((BottomBarBinding) binding.tabBar).tabTextView1;
                break;
            }
            case 1: {
                String message = getString(R.string.tab_contact);
                setToolbarTitle(message);
                tabImageView = ((BottomBarBinding) binding.tabBar).tabImageView2;
                tabTextView = ((BottomBarBinding) binding.tabBar).tabTextView2;
                break;
            }
            case 2: {
                String message = getString(R.string.tab_alert);
                setToolbarTitle(message);
                tabImageView = (ImageView) ((BottomBarBinding) binding.tabBar).tabImageView3;
                tabTextView = ((BottomBarBinding) binding.tabBar).tabTextView3;
                break;
            }
            case 3: {
                String message = getString(R.string.tab_medical);
                setToolbarTitle(message);
                tabImageView = (ImageView) ((BottomBarBinding) binding.tabBar).tabImageView4;
                tabTextView = (TextView) ((BottomBarBinding) binding.tabBar).tabTextView4;
                break;
            }
            default:
                return;
        }

        // Resetting all four tints first and then tinting one keeps exactly one tab highlighted.
        // For example, selectTab(2) greys icons and labels 1 to 4, then colours tabImageView3 and
        // tabTextView3 with tabColors[0].
        applyTabTint(tabImageView, tabTextView);
    }

    /**
     * The label uses Resources.getColor with a null theme and the icon uses
     * ContextCompat.getColor; both resolve the same color resource. It does not clear other tabs,
     * so callers reset them first, as selectTab does.
     */
    public final void applyTabTint(ImageView tabImageView, TextView textView) {
        textView.setTextColor(getResources().getColor(tabColors[0], null));
        tabImageView.setColorFilter(ContextCompat.getColor(this, tabColors[0]), PorterDuff.Mode.SRC_IN);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be inflated and set as content before the bar, toolbar and pager setup
        // below, since all of that goes through this object.
        binding = NotificationMainBinding.inflate(getLayoutInflater());
        ConstraintLayout rootView = binding.rootView;
        this.setContentView(rootView);
        setFullScreen(true);
        ((BottomBarBinding) binding.tabBar).topDivider.setVisibility(View.GONE);
        ((ConstraintLayout) ((BottomBarBinding) binding.tabBar).tabTwoContainer).setVisibility(View.GONE);
        ((SearchBarBinding) binding.toolbarBinding).searchIcon.setVisibility(View.GONE);
        ((ImageView) ((SearchBarBinding) binding.toolbarBinding).reorderIcon).setVisibility(View.VISIBLE);
        ((CircleImageView) ((SearchBarBinding) binding.toolbarBinding).searchEditText).setVisibility(View.VISIBLE);
        // The adapter receives this bundle; what its pages do with dataReadType is decided in
        // ProfileTabsAdapter.
        Bundle memberBundle = new Bundle();
        memberBundle.putString("dataReadType", "MEMBER");
        pagerAdapter = new ProfileTabsAdapter(getSupportFragmentManager(), getLifecycle(), memberBundle);



        ((ViewPager2) binding.viewPager).setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        ((ViewPager2) binding.viewPager).setAdapter(pagerAdapter);
        ((ViewPager2) binding.viewPager).setUserInputEnabled(false);
        ((ViewPager2) binding.viewPager).setOffscreenPageLimit(1);
        // Runs after the adapter is attached, so setCurrentItem has pages to move to. It also sets
        // the initial title and highlight.
        selectTab(defaultTab);

        // ViewModelProvider(this) scopes the view model to this activity, so the same instance is
        // returned across configuration changes instead of a new one.
        TagViewModel tagViewModel = new ViewModelProvider(this).get(TagViewModel.class);
        String userId = SessionUtils.getUserId();
        Locale locale = Locale.ROOT;
        // Lower-cased with the root locale, so the query value is "main" whatever the device
        // locale.
        String profileType = "MAIN".toLowerCase(locale);
        // With this activity as lifecycle owner, results are delivered only while it is started,
        // and the observer is removed when it is destroyed. Each result is handed to a
        // CallbackDispatcher created with this activity.
        tagViewModel.observeTags(ProfileQueries.fetchDataWithUserIdAndProfileTypeQuery(userId, profileType)).observe(this, new CallbackDispatcher(this, 26));


        ((ConstraintLayout) ((BottomBarBinding) binding.tabBar).tabOneContainer).setOnClickListener(new MemberProfileTabListener(this, 0));
        ((ConstraintLayout) ((BottomBarBinding) binding.tabBar).actionContainer).setOnClickListener(new MemberProfileClickListener(this, 1));
        ((ConstraintLayout) ((BottomBarBinding) binding.tabBar).tabTwoContainer).setOnClickListener(new MemberProfileTabListener(this, 1));
        ((BottomBarBinding) binding.tabBar).extraButton.setOnClickListener(new MemberProfileClickListener(this, 2));
        ((ImageView) ((SearchBarBinding) binding.toolbarBinding).reorderIcon).setImageDrawable(ViewUtils.resolveDrawable(this, IconMapper.DEFAULT_RESOLVER.resolveDrawable(127)));
        ((ImageView) ((SearchBarBinding) binding.toolbarBinding).reorderIcon).setOnClickListener(new MemberProfileClickListener(this, 0));
    }

    /**
     * Only delegates to the base class. The tag observer needs no removal here because its
     * lifecycle owner is this activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The title is written into the toolbar binding's searchContainer, cast to SemiBoldTextView.
     * selectTab is the caller shown here, and it needs binding already assigned.
     */
    public final void setToolbarTitle(String title) {
        ((SemiBoldTextView) ((SearchBarBinding) binding.toolbarBinding).searchContainer).setText(title);
    }


}
