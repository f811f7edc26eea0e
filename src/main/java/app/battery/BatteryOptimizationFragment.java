/*
 * Shows the battery optimization setup screen. It inflates the layout, builds the view binding by
 * hand, fills the info card's title and description, and wires three buttons. The static intent
 * and the manufacturer URL map are built once when the class loads, and BatteryClickListener reads
 * them. That listener handles the guide button with action 0 and the optimize button with action
 * 1. onCreateView must run before onViewCreated, because the latter reads the binding that the
 * former stores.
 */
package app.battery;

import androidx.viewbinding.ViewBindings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseFragment;
import app.collections2.MapUtils;
import app.events.ClickListener;

import com.google.android.material.button.MaterialButton;

import inc.techxonia.icemedicalreportsemergency.R;

import java.util.Map;

import kotlin.Pair;

import ui.binding.BatteryOptimizationBinding;
import ui.binding.ItemInfoBinding;

public final class BatteryOptimizationFragment extends BaseFragment {
    /**
     * Intent for the system per-app battery settings screen of this package. BatteryClickListener
     * only checks whether it resolves, then starts a separately built intent.
     */
    public static final Intent batteryIntent;
    /**
     * Read-only after class loading; a lookup miss returns null, and the listener then falls back
     * to a general page.
     */
    public static final Map<String, String> oemSettingsUrls;
    /**
     * Set in onCreateView and read without a null check in onViewCreated.
     */
    public BatteryOptimizationBinding binding;

    static {
        Intent intent = new Intent("android.settings.APP_BATTERY_SETTINGS");
        intent.setData(Uri.parse("package:inc.techxonia.icemedicalreportsemergency"));
        // NEW_TASK lets the intent be started from a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        batteryIntent = intent;
        // Manufacturer-specific guides, keyed by the lower-cased Build.MANUFACTURER
        oemSettingsUrls = MapUtils.mapOf(new Pair("oneplus", "https://dontkillmyapp.com/oneplus"), new Pair("huawei", "https://dontkillmyapp.com/huawei"), new Pair("samsung", "https://dontkillmyapp.com/samsung"), new Pair("xiaomi", "https://dontkillmyapp.com/xiaomi"), new Pair("meizu", "https://dontkillmyapp.com/meizu"), new Pair("asus", "https://dontkillmyapp.com/asus"), new Pair("wiko", "https://dontkillmyapp.com/wiko"), new Pair("lenovo", "https://dontkillmyapp.com/lenovo"), new Pair("oppo", "https://dontkillmyapp.com/oppo"), new Pair("nokia", "https://dontkillmyapp.com/nokia"), new Pair("sony", "https://dontkillmyapp.com/sony"));
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_battery_optimization, viewGroup, false);
        // i always holds the ID being looked up, so when a view is absent the exception below
        // names the first missing ID.
        int i = R.id.bt_oem_battery_setting;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.bt_oem_battery_setting);
        if (materialButton != null) {
            i = R.id.bt_optimize_battery;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.bt_optimize_battery);
            if (materialButton2 != null) {
                i = R.id.cl_info;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.cl_info);
                if (linearLayout != null) {
                    i = R.id.ll_battery;
                    View findViewByIdRecursive = ViewBindings.findChildViewById(inflate, R.id.ll_battery);
                    if (findViewByIdRecursive != null) {
                        // The ll_battery view is bound as a nested ItemInfoBinding, whose title
                        // and description views onViewCreated fills.
                        ItemInfoBinding bind = ItemInfoBinding.bind(findViewByIdRecursive);
                        i = R.id.setup_battery_button;
                        MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.setup_battery_button);
                        if (materialButton3 != null) {
                            i = R.id.setup_battery_title;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.setup_battery_title);
                            if (textView != null) {
                                BatteryOptimizationBinding batteryOptimizationBinding = new BatteryOptimizationBinding((ConstraintLayout) inflate, materialButton, materialButton2, linearLayout, bind, materialButton3, textView, 1);
                                this.binding = batteryOptimizationBinding;
                                ConstraintLayout constraintLayout = batteryOptimizationBinding.getRoot();
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns the int ID into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        BatteryOptimizationBinding batteryOptimizationBinding = this.binding;
        ((ItemInfoBinding) batteryOptimizationBinding.itemInfo).title.setText(getSafeContext().getString(R.string.setup_battery_title));
        BatteryOptimizationBinding batteryOptimizationBinding2 = this.binding;
        ((ItemInfoBinding) batteryOptimizationBinding2.itemInfo).description.setText(getSafeContext().getString(R.string.setup_battery_content));
        BatteryOptimizationBinding batteryOptimizationBinding3 = this.binding;
        ((MaterialButton) batteryOptimizationBinding3.oemSettingButton).setOnClickListener(new BatteryClickListener(this, 0));
        BatteryOptimizationBinding batteryOptimizationBinding4 = this.binding;
        ((MaterialButton) batteryOptimizationBinding4.setupButton).setOnClickListener(new ClickListener(this, 18));
        BatteryOptimizationBinding batteryOptimizationBinding5 = this.binding;
        ((MaterialButton) batteryOptimizationBinding5.optimizeButton).setOnClickListener(new BatteryClickListener(this, 1));
    }
}
