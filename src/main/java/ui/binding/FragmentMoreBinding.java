package ui.binding;

import android.view.View;

/**
 * Binding shared by several small layouts; layoutType tells which one. For item_category_icon
 * (layoutType 7) categoryIcon and iconCheck are its ImageViews and rootLayout its root.
 */
public final class FragmentMoreBinding {
    public final int layoutType;
    public final View root;
    public final Object categoryIcon;
    public final Object rootLayout;
    public final Object iconCheck;
    /** fragment_closest_contact (layoutType 4): the empty state, the add button and the list. */
    public final Object emptyLayout;
    public final Object fabAdd;
    public final Object rvNearestContact;
    /** The SMS charge row of fragment_sms_feature (layoutType 3): its icon and text. */
    public final Object ivInfo;
    public final Object tvDesc;
    /** fragment_more (layoutType 5): the root ScrollView, its TabLayout and its ViewPager2. */
    public final Object tabLayout;
    public final Object viewPager;
    public final Object image;

    public FragmentMoreBinding(Object root, Object first, Object second, Object third, int layoutType) {
        this.layoutType = layoutType;
        this.root = (View) root;
        this.categoryIcon = first;
        this.rootLayout = second;
        this.iconCheck = third;
        this.emptyLayout = first;
        this.fabAdd = this.ivInfo = second;
        this.rvNearestContact = this.tvDesc = third;
        this.tabLayout = second;
        this.viewPager = third;
        this.image = third;
    }

    public View getRoot() {
        return root;
    }
}
