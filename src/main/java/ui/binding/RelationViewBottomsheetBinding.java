/*
 * Holds the profile bottom sheet's views as public final fields, set once by the constructor from
 * views the caller has already found. No argument is checked, so a null passed in stays null in
 * its field.
 */
package ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of relation_view_bottomsheet: the profile sheet's header, tabs and pages.
 */
public final class RelationViewBottomsheetBinding {
    /**
     * rootView is public and is also returned by getRoot, so either reaches the same
     * CoordinatorLayout.
     */
    public final CoordinatorLayout rootView;
    public final AppBarLayout appBarLayout;
    public final ImageButton closeBtn;
    public final ImageView editProfile;
    public final CircleImageView profileImage;
    public final TabLayout tabs;
    public final LinearLayout transparentRegion;
    public final TextView userName;
    public final ViewPager2 viewPager;

    /**
     * Stores each argument unchanged, in field order. Nothing is inflated or looked up here.
     */
    public RelationViewBottomsheetBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, ImageButton closeBtn,
                                          ImageView editProfile, CircleImageView profileImage, TabLayout tabs,
                                          LinearLayout transparentRegion, TextView userName, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.closeBtn = closeBtn;
        this.editProfile = editProfile;
        this.profileImage = profileImage;
        this.tabs = tabs;
        this.transparentRegion = transparentRegion;
        this.userName = userName;
        this.viewPager = viewPager;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
