/*
 * Holds the views of three layouts under one type. The public constructor stores the alert page's
 * two views. bindTabs and inflate each look up two children by id and pass them to the private
 * constructor, which stores each view under three names. The group a factory does not fill is left
 * null, so callers read only the names of the layout they bound.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import inc.techxonia.icemedicalreportsemergency.R;

/**
 * Binding shared by two layouts. fragment_emergency_alert (EmergencyAlertFragment): clAlert and
 * sendSosButton. item_custom_tab (inflate, the custom view of a tab): the icon is ivIcon, icon and
 * contentView, the BoldTextView label is tvTitle, title and titleView.
 */
public final class EmergencyAlertBinding {
    @NonNull
    public final ConstraintLayout root;

    public final Object clAlert;
    public final Object sendSosButton;

    public final Object ivIcon;
    public final Object icon;
    public final Object contentView;
    public final Object tvTitle;
    public final Object title;
    public final Object titleView;

    public EmergencyAlertBinding(@NonNull ConstraintLayout root, @NonNull Object clAlert, @NonNull Object sendSosButton) {
        this.root = root;
        this.clAlert = clAlert;
        this.sendSosButton = sendSosButton;
        // The tab-related fields are final, so this constructor sets them to null explicitly.
        this.ivIcon = this.icon = this.contentView = null;
        this.tvTitle = this.title = this.titleView = null;
    }

    private EmergencyAlertBinding(@NonNull ConstraintLayout root, @NonNull View icon, @NonNull View title) {
        this.root = root;
        this.clAlert = this.sendSosButton = null;
        // Chained assignment: ivIcon, icon and contentView reference one view, and the three title
        // names reference the other.
        this.ivIcon = this.icon = this.contentView = icon;
        this.tvTitle = this.title = this.titleView = title;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Binds fragment_profile_tabs (ProfileTabsFragment): the TabLayout is contentView, the
     * ViewPager2 is titleView.
     */
    @NonNull
    public static EmergencyAlertBinding bindTabs(@NonNull View root) {
        // Lookups run in order and id keeps the last one tried, so the exception names the first
        // missing view. For example, if tabs is found but viewPager is not, the message names
        // viewPager.
        int id = R.id.tabs;
        View tabs = ViewBindings.findChildViewById(root, id);
        if (tabs != null) {
            id = R.id.viewPager;
            View pager = ViewBindings.findChildViewById(root, id);
            if (pager != null) {
                // The cast requires fragment_profile_tabs to have a ConstraintLayout root.
                return new EmergencyAlertBinding((ConstraintLayout) root, tabs, pager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Inflates item_custom_tab, the icon and label that a tab shows.
     */
    @NonNull
    public static EmergencyAlertBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added by hand afterwards, so root is the layout itself
        // rather than parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_custom_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id = R.id.iv_icon;
        View icon = ViewBindings.findChildViewById(root, id);
        if (icon != null) {
            id = R.id.tv_title;
            View title = ViewBindings.findChildViewById(root, id);
            if (title != null) {
                // The cast requires item_custom_tab's root to be a ConstraintLayout.
                return new EmergencyAlertBinding((ConstraintLayout) root, icon, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
