/*
 * Binds registered devices into rows that show the model, the platform, the OS version and the
 * brand, a platform icon, an M or S marker for main or other devices, and Delete and Accept
 * buttons. onCreateViewHolder builds a FormBinding from the row layout and wraps it in
 * DeviceViewHolder; onBindViewHolder fills it from the device at that position. Which buttons
 * appear depends on the device's main and active flags together with showActions. The row for the
 * device running the app gets a marker and a highlighted background. Button taps go to listener
 * objects built with this adapter and the row's device.
 */
package devicelist;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.text.StringsKt;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

import java.util.List;

import app.ui.listeners.IconMapper;
import app.ui.listeners.ViewClickListener;
import app.ui.listeners.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.FormBinding;

import app.util.CoroutineUtils;

import app.search.ClickActionListener;

import device.RegisteredDeviceEntity;
import androidx.core.content.ContextCompat;

public final class RegisteredDeviceAdapter extends RecyclerView.Adapter {

    /**
     * The constructor keeps this exact list, so later changes to it only appear after the adapter
     * is notified.
     */
    public final List<RegisteredDeviceEntity> devices;
    public final Context context;
    public final OnDeviceActionListener listener;
    /**
     * Not final: a change takes effect as each row is next bound.
     */
    public boolean showActions;

    public interface OnDeviceActionListener {
        void onDeviceDeleted(RegisteredDeviceEntity device, boolean isDeleted);
        void onDeviceAccepted(RegisteredDeviceEntity device, boolean isDeleted);
    }

    public RegisteredDeviceAdapter(Context context, List<RegisteredDeviceEntity> devices, OnDeviceActionListener listener, boolean isAdmin, boolean showActions) {
        this.context = context;
        this.devices = devices;
        this.listener = listener;
        this.showActions = showActions;
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflated against the parent with attachToRoot false, because RecyclerView attaches item
        // views itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_registered_device_list, viewGroup, false);

        // Look up every required view; the id of the first missing one is reported
        int missingId = R.id.cl_basic_details;
        ConstraintLayout clBasicDetails = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_basic_details);
        if (clBasicDetails != null) {
            missingId = R.id.container;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.container);
            if (container != null) {
                missingId = R.id.iv_icon;
                ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
                if (ivIcon != null) {
                    missingId = R.id.iv_own_device;
                    ImageView ivOwnDevice = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_own_device);
                    if (ivOwnDevice != null) {
                        missingId = R.id.tv_accept;
                        SemiBoldTextView tvAccept = (SemiBoldTextView) ViewBindings.findChildViewById(view, R.id.tv_accept);
                        if (tvAccept != null) {
                            missingId = R.id.tv_brand;
                            MediumTextView tvBrand = (MediumTextView) ViewBindings.findChildViewById(view, R.id.tv_brand);
                            if (tvBrand != null) {
                                missingId = R.id.tv_delete;
                                SemiBoldTextView tvDelete = (SemiBoldTextView) ViewBindings.findChildViewById(view, R.id.tv_delete);
                                if (tvDelete != null) {
                                    missingId = R.id.tv_device_model;
                                    SemiBoldTextView tvDeviceModel = (SemiBoldTextView) ViewBindings.findChildViewById(view, R.id.tv_device_model);
                                    if (tvDeviceModel != null) {
                                        missingId = R.id.tv_os_version;
                                        MediumTextView tvOsVersion = (MediumTextView) ViewBindings.findChildViewById(view, R.id.tv_os_version);
                                        if (tvOsVersion != null) {
                                            missingId = R.id.tv_platform;
                                            MediumTextView tvPlatform = (MediumTextView) ViewBindings.findChildViewById(view, R.id.tv_platform);
                                            if (tvPlatform != null) {
                                                missingId = R.id.tv_user_type;
                                                SemiBoldTextView tvUserType = (SemiBoldTextView) ViewBindings.findChildViewById(view,
                                                        R.id.tv_user_type);
                                                if (tvUserType != null) {
                                                    FormBinding binding = new FormBinding((ConstraintLayout) view, clBasicDetails, container, ivIcon,
                                                            ivOwnDevice, tvAccept, tvBrand, tvDelete, tvDeviceModel, tvOsVersion, tvPlatform, tvUserType);
                                                    // Reached only when all eleven child views are
                                                    // found.
                                                    return new DeviceViewHolder(binding);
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
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        DeviceViewHolder holder = (DeviceViewHolder) viewHolder;
        // Entries may be null. Every read below guards against that: a null entry shows an empty
        // model, label lines ending in null, no icon and the S marker.
        RegisteredDeviceEntity device = devices.get(position);

        ((SemiBoldTextView) holder.binding.tvDeviceModel).setText(device != null ? device.getDeviceModel() : null);

        ((MediumTextView) holder.binding.tvPlatform).setText(this.context.getText(R.string.platform) + "  :  " + (device != null ? device.getPlatform() : null));
        ((MediumTextView) holder.binding.tvOsVersion).setText(this.context.getText(R.string.os_version) + "  :  " + (device != null ? device.getOsVersion() : null));
        ((MediumTextView) holder.binding.tvBrand).setText(this.context.getText(R.string.brand) + "  :  " + (device != null ? device.getBrand() : null));

        // Only the three listed platforms set an icon. Any other value clears ivIcon.
        if (StringsKt.equals(device != null ? device.getPlatform() : null, "android", true)) {
            holder.binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(this.context, IconMapper.DEFAULT_RESOLVER.resolveDrawable(36)));
        } else if (StringsKt.equals(device != null ? device.getPlatform() : null, "ios", true)) {
            holder.binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(this.context, IconMapper.DEFAULT_RESOLVER.resolveDrawable(35)));
        } else if (StringsKt.equals(device != null ? device.getPlatform() : null, "web", true)) {
            holder.binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(this.context, IconMapper.DEFAULT_RESOLVER.resolveDrawable(37)));
        } else {
            // Holders are recycled, so without this a row would keep the icon of the device it
            // showed before.
            holder.binding.ivIcon.setImageDrawable(null);
        }

        // The flag is compared with Boolean.TRUE, so a null flag counts as not main. Final cases:
        // a main device hides both buttons; any other device hides both when showActions is false,
        // and when it is true shows Delete and shows Accept only while inactive.
        if (device != null ? Intrinsics.areEqual(device.isMainDevice(), Boolean.TRUE) : false) {
            ((SemiBoldTextView) holder.binding.tvUserType).setText("M");
            holder.binding.tvAccept.setVisibility(View.GONE);
            holder.binding.tvDelete.setVisibility(View.GONE);
        } else {
            ((SemiBoldTextView) holder.binding.tvUserType).setText("S");
            if (showActions) {
                holder.binding.tvAccept.setVisibility(View.VISIBLE);
                holder.binding.tvDelete.setVisibility(View.VISIBLE);
            } else {
                holder.binding.tvAccept.setVisibility(View.GONE);
                holder.binding.tvDelete.setVisibility(View.GONE);
            }
        }

        // This runs after the block above. An inactive device shows Accept only when showActions
        // is true and it is not the main device. An active device never shows it.
        if (device != null ? Intrinsics.areEqual(device.isActive(), Boolean.TRUE) : false) {
            holder.binding.tvAccept.setVisibility(View.GONE);
        } else if (showActions && !(device != null ? Intrinsics.areEqual(device.isMainDevice(), Boolean.TRUE) : false)) {
            holder.binding.tvAccept.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on every bind, so a recycled row acts on the device it now
        // shows.
        holder.binding.tvDelete.setOnClickListener(new ViewClickListener(this, device, 12));

        holder.binding.tvAccept.setOnClickListener(new ClickActionListener(this, device, 19));

        // Highlight the entry that belongs to this device
        String deviceId;
        // createDeviceInfo runs for every bound row, and a null device id never matches.
        if (device != null && (deviceId = device.getDeviceId()) != null && deviceId.equals(CoroutineUtils.createDeviceInfo().getUniqueDeviceId())) {
            holder.binding.ivOwnDevice.setVisibility(View.VISIBLE);

            // Both branches set the marker and the background, so a recycled row does not keep an
            // earlier device's highlight.
            holder.binding.container.setBackground(ViewUtils.getDrawable(this.context, R.drawable.shadow_outline_background_select));
        } else {
            holder.binding.ivOwnDevice.setVisibility(View.GONE);

            holder.binding.container.setBackground(ViewUtils.getDrawable(this.context, R.drawable.shadow_outline_background));
        }

    }

    /**
     * Holds the row binding; the item view given to RecyclerView is the binding's contentLayout.
     */
    public static final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public FormBinding binding;

        public DeviceViewHolder(FormBinding binding) {
            super(binding.contentLayout);
            this.binding = binding;
        }
    }
}
