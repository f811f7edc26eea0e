/*
 * Builds the five priority tiles by hand from the inflated layout, marks the current choice with a
 * single visible indicator, and records each new choice both locally and in the parent fragment.
 * The starting value comes from the "priority" argument and defaults to 3. Tile taps go through
 * PriorityClickListener and PriorityTileClickListener, which each pass the matching tile from the
 * binding to onViewClicked. That method maps the tile id to a value from 1 to 5, redraws the
 * indicator and copies the value up. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.account.ui;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.base.BaseFragment;

import inc.techxonia.icemedicalreportsemergency.R;

import ui.binding.PriorityBinding;

/**
 * Lets the user pick a priority from 1 (very low) to 5 (very high) and writes it into the
 * parent fragment.
 */
public final class PriorityFragment extends BaseFragment {

    /**
     * Holds the inflated views. It is set in onCreateView and cleared in onDestroyView, so it must
     * not be read outside that span.
     */
    public PriorityBinding binding;
    public PriorityListener callback;
    /**
     * The current choice, from 1 for very low up to 5 for very high; it stays 3 until the
     * arguments or a tap change it.
     */
    public int priority2 = 3;

    /**
     * Hides all five indicators first, so at most one is visible at a time.
     */
    public final void showPriorityIcon(int i) {
        PriorityBinding priorityBinding = this.binding;
        priorityBinding.viewVeryLowPriority.setVisibility(View.INVISIBLE);
        PriorityBinding priorityBinding2 = this.binding;
        priorityBinding2.viewLowPriority.setVisibility(View.INVISIBLE);
        PriorityBinding priorityBinding3 = this.binding;
        priorityBinding3.viewMediumPriority.setVisibility(View.INVISIBLE);
        PriorityBinding priorityBinding4 = this.binding;
        priorityBinding4.viewHighPriority.setVisibility(View.INVISIBLE);
        PriorityBinding priorityBinding5 = this.binding;
        priorityBinding5.viewVeryHighPriority.setVisibility(View.INVISIBLE);
        View selected;
        if (i == 1) {
            selected = this.binding.viewVeryLowPriority;
        } else if (i == 2) {
            selected = this.binding.viewLowPriority;
        } else if (i == 3) {
            selected = this.binding.viewMediumPriority;
        } else if (i == 4) {
            selected = this.binding.viewHighPriority;
        } else if (i == 5) {
            selected = this.binding.viewVeryHighPriority;
        } else {
            // Any value outside 1 to 5 leaves every indicator hidden.
            return;
        }
        selected.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_priority, viewGroup, false);
        // missingId is advanced before each lookup, so when a lookup returns null it already names
        // that view. For example, if rl_low_priority is absent, the exception reports
        // rl_low_priority. The lookups must stay in this order for the message to be right.
        int missingId = R.id.rl_high_priority;
        RelativeLayout rlHighPriority = ((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_high_priority));
        if (rlHighPriority != null) {
            missingId = R.id.rl_low_priority;
            RelativeLayout rlLowPriority = ((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_low_priority));
            if (rlLowPriority != null) {
                missingId = R.id.rl_medium_priority;
                RelativeLayout rlMediumPriority = ((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_medium_priority));
                if (rlMediumPriority != null) {
                    missingId = R.id.rl_very_high_priority;
                    RelativeLayout rlVeryHighPriority = ((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_very_high_priority));
                    if (rlVeryHighPriority != null) {
                        missingId = R.id.rl_very_low_priority;
                        RelativeLayout rlVeryLowPriority = ((RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rl_very_low_priority));
                        if (rlVeryLowPriority != null) {
                            missingId = R.id.view_high_priority;
                            View viewHighPriority = ViewBindings.findChildViewById(inflate, R.id.view_high_priority);
                            if (viewHighPriority != null) {
                                missingId = R.id.view_low_priority;
                                View viewLowPriority = ViewBindings.findChildViewById(inflate, R.id.view_low_priority);
                                if (viewLowPriority != null) {
                                    missingId = R.id.view_medium_priority;
                                    View viewMediumPriority = ViewBindings.findChildViewById(inflate, R.id.view_medium_priority);
                                    if (viewMediumPriority != null) {
                                        missingId = R.id.view_very_high_priority;
                                        View viewVeryHighPriority = ViewBindings.findChildViewById(inflate, R.id.view_very_high_priority);
                                        if (viewVeryHighPriority != null) {
                                            missingId = R.id.view_very_low_priority;
                                            View viewVeryLowPriority = ViewBindings.findChildViewById(inflate, R.id.view_very_low_priority);
                                            if (viewVeryLowPriority != null) {
                                                // The cast requires the layout's top view to be a
                                                // LinearLayout.
                                                LinearLayout root = (LinearLayout) inflate;
                                                this.binding = new PriorityBinding(
                                                        root, rlHighPriority,
                                                        rlLowPriority, rlMediumPriority, rlVeryHighPriority,
                                                        rlVeryLowPriority, viewHighPriority, viewLowPriority,
                                                        viewMediumPriority, viewVeryHighPriority, viewVeryLowPriority);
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

        String resourceName = inflate.getResources().getResourceName(missingId);
        // A layout lacking any of the ten required views fails here at inflation, naming that
        // view's resource.
        throw (new NullPointerException("Missing required view with ID: ".concat(resourceName)));
    }

    public interface PriorityListener {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the views are gone; the tile listeners read binding, so
        // they must not fire after this.
        this.binding = null;
    }

    public final void onViewClicked(View view) {
        // An unrecognised id keeps the previous priority2, but the indicator is still redrawn and
        // the value is still copied to the parent.
        switch (view.getId()) {
            case R.id.rl_high_priority:
                priority2 = 4;
                break;
            case R.id.rl_low_priority:
                priority2 = 2;
                break;
            case R.id.rl_medium_priority:
                priority2 = 3;
                break;
            case R.id.rl_very_high_priority:
                priority2 = 5;
                break;
            case R.id.rl_very_low_priority:
                priority2 = 1;
                break;
            default:
                break;
        }
        showPriorityIcon(priority2);
        // The fragment is shown in a BaseFragment's child manager. The chosen priority is stored
        // in that fragment's priority field.
        PriorityListener priorityListener = callback;
        // Requires a parent that is a BaseFragment. With no parent, the null cast leads to a
        // NullPointerException on the field write, and any other parent type throws
        // ClassCastException.
        int priority = priority2;
        ((BaseFragment) getParentFragment()).priority = priority;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A missing "priority" argument falls back to 3; requireArguments throws if the fragment
        // was given no arguments at all.
        priority2 = requireArguments().getInt("priority", 3);
        showPriorityIcon(priority2);
        PriorityBinding binding = this.binding;
        // Very low, medium and very high use PriorityTileClickListener with types 0, 1 and 2; low
        // and high use PriorityClickListener with types 0 and 1.
        binding.rlVeryLowPriority.setOnClickListener((new PriorityTileClickListener(this, 0)));
        PriorityBinding binding2 = this.binding;
        binding2.rlLowPriority.setOnClickListener((new PriorityClickListener(this, 0)));
        PriorityBinding binding3 = this.binding;
        binding3.rlMediumPriority.setOnClickListener((new PriorityTileClickListener(this, 1)));
        PriorityBinding binding4 = this.binding;
        binding4.rlHighPriority.setOnClickListener((new PriorityClickListener(this, 1)));
        PriorityBinding binding5 = this.binding;
        binding5.rlVeryHighPriority.setOnClickListener((new PriorityTileClickListener(this, 2)));
    }
}
