/*
 * Shows a non-cancelable bottom sheet with the session user name, a profile image and a tabbed
 * pager of relation pages. onCreate sets the dialog style before any view exists. onCreateView
 * then binds the layout by hand, reads the image arguments, and builds a FollowPagerAdapter whose
 * pages change only through tabs. When a page is selected, pageChangeListener looks up that page's
 * fragment and hands it a callback object bound to this sheet. That callback lets a
 * SubProfileFragment page dismiss the dialog.
 */
package app.relation;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import app.medical.ui.ClickDispatcher;
import app.medical.ui.ClickHandler;
import app.ui.callback.CurrencyResultCallback;
import app.ui.listener.SubProfileFragment;
import app.ui.listeners.ViewUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import data.session.SessionUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.relation.FollowingFragment;

import pregnancy.CallbackDispatcher;

import ui.FollowPagerAdapter;
import ui.binding.RelationViewBottomsheetBinding;

public final class RelationBottomSheet extends BottomSheetDialogFragment {
    /**
     * Created in onCreateView; every later view access goes through it.
     */
    public RelationViewBottomsheetBinding binding;
    /**
     * Built with the child fragment manager, so the pages are nested inside this sheet's fragment.
     */
    public FollowPagerAdapter pagerAdapter;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.relation_view_bottomsheet, viewGroup, false);
        // i tracks the view ID currently being looked up, so the exception at the end names the
        // first one that is missing.
        int i = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.appBarLayout);
        if (appBarLayout != null) {
            i = R.id.closeBtn;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.closeBtn);
            if (imageButton != null) {
                i = R.id.iv_edit_profile;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_edit_profile);
                if (imageView != null) {
                    i = R.id.iv_profile_image;
                    CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(inflate, R.id.iv_profile_image);
                    if (circleImageView != null) {
                        i = R.id.tabs;
                        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(inflate, R.id.tabs);
                        if (tabLayout != null) {
                            i = R.id.transparentRegion;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.transparentRegion);
                            if (linearLayout != null) {
                                i = R.id.tv_user_name;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_user_name);
                                if (textView != null) {
                                    i = R.id.viewPager;
                                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.viewPager);
                                    if (viewPager2 != null) {
                                        this.binding = new RelationViewBottomsheetBinding((CoordinatorLayout) inflate, appBarLayout, imageButton, imageView, circleImageView, tabLayout, linearLayout, textView, viewPager2);
                                        imageButton.setOnClickListener(new ClickHandler(this, 4));
                                        RelationViewBottomsheetBinding fontCustomizeBinding = this.binding;
                                        ((ImageView) fontCustomizeBinding.editProfile).setOnClickListener(new ClickDispatcher(this, 6));
                                        RelationViewBottomsheetBinding fontCustomizeBinding2 = this.binding;
                                        ((TextView) fontCustomizeBinding2.userName).setText(SessionUtils.getUserName());
                                        // requireArguments throws IllegalStateException when the
                                        // sheet was shown without arguments. Missing keys fall
                                        // back to the gender_male_active drawable, an updatedTime
                                        // of 0 and an empty image string.
                                        int i2 = requireArguments().getInt("defaultIcon", R.drawable.gender_male_active);
                                        long j = requireArguments().getLong("updatedTime", 0L);
                                        String string = requireArguments().getString("profileImage", "");
                                        Context requireContext = requireContext();
                                        RelationViewBottomsheetBinding fontCustomizeBinding3 = this.binding;
                                        // The default icon, image string and timestamp all go to
                                        // ViewUtils.loadImage, which fills the circular profile
                                        // view.
                                        ViewUtils.loadImage(requireContext, string, i2, (CircleImageView) fontCustomizeBinding3.profileImage, j);
                                        FragmentManager childFragmentManager = getChildFragmentManager();
                                        Lifecycle lifecycle = getLifecycle();
                                        // The adapter is tied to this fragment's own lifecycle
                                        // rather than to its view's lifecycle.
                                        this.pagerAdapter = new FollowPagerAdapter(childFragmentManager, lifecycle, 0);
                                        RelationViewBottomsheetBinding fontCustomizeBinding4 = this.binding;
                                        ((ViewPager2) fontCustomizeBinding4.viewPager).setOrientation(0);
                                        RelationViewBottomsheetBinding fontCustomizeBinding5 = this.binding;
                                        ((ViewPager2) fontCustomizeBinding5.viewPager).setAdapter(this.pagerAdapter);
                                        RelationViewBottomsheetBinding fontCustomizeBinding6 = this.binding;
                                        ((ViewPager2) fontCustomizeBinding6.viewPager).setUserInputEnabled(false);
                                        RelationViewBottomsheetBinding fontCustomizeBinding7 = this.binding;
                                        ((ViewPager2) fontCustomizeBinding7.viewPager).setCurrentItem(DEFAULT_TAB_INDEX);
                                        RelationViewBottomsheetBinding fontCustomizeBinding8 = this.binding;
                                        // The CallbackDispatcher is the mediator's tab
                                        // configuration strategy, called for each position to set
                                        // up its tab. attach also keeps the tab selection and the
                                        // pager position in sync.
                                        new TabLayoutMediator((TabLayout) fontCustomizeBinding8.tabs, (ViewPager2) fontCustomizeBinding8.viewPager, new CallbackDispatcher(this, 4)).attach();
                                        RelationViewBottomsheetBinding fontCustomizeBinding9 = this.binding;
                                        ((ViewPager2) fontCustomizeBinding9.viewPager).registerOnPageChangeCallback(this.pageChangeListener);
                                        RelationViewBottomsheetBinding fontCustomizeBinding10 = this.binding;
                                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) fontCustomizeBinding10.rootView;
                                        return coordinatorLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL, and the theme sets the sheet's look. setStyle
        // must run before the dialog is created, which is why it sits in onCreate.
        setStyle(0, R.style.FullBottomSheetDialogTheme);
        // Back presses and touches outside the sheet no longer dismiss it, so dismissal depends on
        // the sheet's own handlers, such as RelationDismissListener.
        setCancelable(false);
    }

    /**
     * Page index the pager opens on.
     */
    public static final int DEFAULT_TAB_INDEX = 0;
    // Wires the shown page's fragment back to this sheet; pages are tagged "f" + position
    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int i) {
            int i2 = RelationBottomSheet.DEFAULT_TAB_INDEX;
            // Returns null when the page's fragment has not been added yet; then neither branch
            // runs, and that page stays unwired until it is selected again.
            Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + i);
            // Each selection replaces the callback with a fresh object bound to this sheet; a
            // fragment of any other type is left untouched.
            if (fragment instanceof FollowingFragment) {
                ((FollowingFragment) fragment).dialogHost = new CurrencyResultCallback(RelationBottomSheet.this, 29);
            } else if (fragment instanceof SubProfileFragment) {
                ((SubProfileFragment) fragment).dismissListener = new RelationDismissListener(RelationBottomSheet.this);
            }
        }
    };
}
