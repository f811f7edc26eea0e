/*
 * Settings screen with a switch that turns the SMS feature on or off, plus an info block and a
 * note. onCreateView inflates the layout and assembles ScreenDetailsBinding by hand, throwing if
 * any required child is absent. onViewCreated then reads the saved SMS_FEATURE flag, shows it on
 * the switch, and hands later toggles to SmsCheckListener, which writes the same key back. The
 * binding field links the two calls, so onViewCreated depends on onCreateView having returned
 * normally.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.base.BaseFragment;

import ui.binding.ItemInfoBinding;
import ui.binding.ScreenDetailsBinding;

import com.kyleduo.switchbutton.SwitchButton;

import app.ui.listeners.IconMapper;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.FragmentMoreBinding;
import androidx.core.content.ContextCompat;

public final class SmsFeatureFragment extends BaseFragment {

    public static final int NO_RESULT;

    static {
        NO_RESULT = 0;
    }

    /**
     * Set only by a successful onCreateView; onViewCreated reads it.
     */
    public ScreenDetailsBinding binding;


    /**
     * Called to have the fragment instantiate its user interface view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.fragment_sms_feature, container, false);
        // cl_info tracks the id of the view currently being looked up on the root, so each throw
        // below names the one that was missing.
        int cl_info = R.id.cl_info;

        LinearLayout infoLinear = (LinearLayout) ViewBindings.findChildViewById(view, cl_info);
        if (infoLinear != null) {
            cl_info = R.id.cl_member_access_layout;

            ConstraintLayout memberLinear = (ConstraintLayout) ViewBindings.findChildViewById(view, cl_info);
            if (memberLinear != null) {
                cl_info = R.id.ll_sms_charge;

                View ll_sms_charge = ViewBindings.findChildViewById(view, cl_info);
                if (ll_sms_charge != null) {
                    ConstraintLayout volumeinfo = (ConstraintLayout) ll_sms_charge;
                    // i tracks the lookups inside the sms charge block; it is kept apart from
                    // cl_info because those ids are searched under ll_sms_charge, not under the
                    // root.
                    int i = R.id.iv_info;

                    ImageView info = (ImageView) ViewBindings.findChildViewById(ll_sms_charge, i);
                    if (info != null) {
                        i = R.id.tv_desc;

                        MediumTextView desc = (MediumTextView) ViewBindings.findChildViewById(ll_sms_charge, i);
                        if (desc != null) {
                            // The sms charge block serves as both the root and the container of
                            // this nested binding.
                            FragmentMoreBinding moreBinding = new FragmentMoreBinding(volumeinfo, volumeinfo, info, desc, 3);
                            cl_info = R.id.ll_sms_feature;

                            View llSmsFeature = ViewBindings.findChildViewById(view, cl_info);
                            if (llSmsFeature != null) {
                                // The feature info block gets its own generated binding, built
                                // from the view that was found.
                                ItemInfoBinding infobinding = ItemInfoBinding.bind(llSmsFeature);
                                cl_info = R.id.sb_is_sms_enable;

                                SwitchButton Switch = (SwitchButton) ViewBindings.findChildViewById(view, cl_info);
                                if (Switch != null) {
                                    // Stored in the field so onViewCreated can fill in the switch
                                    // and the text views.
                                    binding = new ScreenDetailsBinding((ConstraintLayout) view, infoLinear, memberLinear, moreBinding, infobinding, Switch);
                                    ScreenDetailsBinding screenDetailsBinding = binding;
                                    ConstraintLayout constraintLayout = screenDetailsBinding.getRoot();
                                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                    return constraintLayout;
                                }
                            }

                            // A view of the root layout is missing
                            String missingName = view.getResources().getResourceName(cl_info);
                            // Reached when ll_sms_feature or sb_is_sms_enable is absent; cl_info
                            // holds whichever one failed.
                            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
                        }
                    }

                    // Reached when iv_info or tv_desc is missing inside the sms charge block, so
                    // the name is taken from i and that block's resources.
                    String resourceName = ll_sms_charge.getResources().getResourceName(i);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }

        // Reached when cl_info, cl_member_access_layout or ll_sms_charge is missing from the root.
        String string = view.getResources().getResourceName(cl_info);
        throw new NullPointerException("Missing required view with ID: ".concat(string));

    }

    /**
     * Called immediately after [onCreateView] has returned - but before any saved state has been restored in to the view.
     *
     * @param view - view
     * @param bundle - bundle with previously saved state, as supplied
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, bundle);

        ScreenDetailsBinding screenDetailsBinding = binding;
        // Throws if onCreateView did not store a binding.
        Intrinsics.checkNotNull(screenDetailsBinding);

        // A flag that was never saved reads as false. The state is restored before
        // SmsCheckListener is attached, so setting the initial value does not trigger a write
        // back.
        boolean isSmsFeatureEnable = MainApplication.Providers.createSessionManager().getBoolean("SMS_FEATURE", false);
        ((SwitchButton) screenDetailsBinding.third).setChecked(isSmsFeatureEnable);
        ((SwitchButton) screenDetailsBinding.third).setOnCheckedChangeListener(SmsCheckListener.INSTANCE);

        ((ItemInfoBinding) screenDetailsBinding.second).title.setText(getSafeContext().getString(R.string.sms_feature_info));
        ((ItemInfoBinding) screenDetailsBinding.second).description.setText(getSafeContext().getString(R.string.enable_sms_feature));

        ((MediumTextView) ((FragmentMoreBinding) screenDetailsBinding.first).tvDesc).setText(getSafeContext().getString(R.string.sms_feature_note));

        // The info icon's drawable comes from the shared IconMapper resolver rather than from a
        // fixed resource.
        ImageView ivInfo = (ImageView) ((FragmentMoreBinding) screenDetailsBinding.first).ivInfo;
        Context requireContext = getSafeContext();
        ivInfo.setImageDrawable(ContextCompat.getDrawable(requireContext, IconMapper.DEFAULT_RESOLVER.resolveDrawable(126)));

    }



}
