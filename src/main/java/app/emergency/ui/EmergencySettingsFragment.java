/*
 * Shows the emergency settings as a grouped RecyclerView list and handles taps on its rows. SOS,
 * lock screen and QR rows open GenericPageActivity with a layout id and title. SMS and location
 * rows first go through RequestPermissionActivity, and safety check-in asks for a duration and
 * then broadcasts to AlarmReceiver. permissionRequestCode is shared state: requestPermission sets
 * it, the saved instance state keeps it, and the permissionLauncher callback reads it to choose
 * between opening the SMS page (6666) and rebuilding the list.
 */
package app.emergency.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import inc.techxonia.icemedicalreportsemergency.receiver.AlarmReceiver;
import app.ui.listeners.ViewUtils;
import app.ui.listeners.IconMapper;
import app.ui2.SettingsAdapter;

import kotlin.text.StringsKt;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.activity.permission.RequestPermissionActivity;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;

import java.util.ArrayList;

import model.profile.EmergencySettingItem;

import settings.model.PermissionType;

import ui.binding.FragmentGenericDetailsBinding;

import androidx.viewbinding.ViewBindings;

public final class EmergencySettingsFragment extends BaseFragment implements SettingsAdapter.OnSettingClickListener {

    public static final int DEFAULT_VALUE = 0;
    public FragmentGenericDetailsBinding binding;

    public SettingsAdapter adapter;

    /**
     * Holds the code of the permission flow in progress: 6666 for SMS and 7777 for location. It
     * starts at the SMS code, so a result that arrives with no earlier request is treated as the
     * SMS flow.
     */
    public int permissionRequestCode = 6666;

    public EmergencySettingsFragment() {

    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View inflate = inflater.inflate(R.layout.fragment_emergency_setting, container, false);
        // missingId always names the view being looked up at that moment, so the exception below
        // reports the first required view that was not found.
        int missingId = R.id.cl_setting;
        final ConstraintLayout settingLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_setting);
        if (settingLayout != null) {
            missingId = R.id.rv_setting;
            final RecyclerView settingList = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_setting);
            if (settingList != null) {
                binding = new FragmentGenericDetailsBinding((ConstraintLayout) inflate, settingLayout, settingList, 0);
                return binding.getRoot();
            }
        }
        final String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the code across recreation so a permission result delivered to the new
            // instance still reaches the right flow.
            permissionRequestCode = savedInstanceState.getInt("permissionRequestCode", permissionRequestCode);
        }
        final ArrayList<EmergencySettingItem> emptyList = new ArrayList<>();
        // The adapter starts empty; loadSettingsItems replaces its items right after the
        // RecyclerView is wired.
        adapter = new SettingsAdapter(emptyList, appContext);
        binding.rvDetails.setLayoutManager(new LinearLayoutManager(appContext));
        binding.rvDetails.setAdapter(adapter);
        loadSettingsItems();
        if (adapter != null) {
            // Row clicks arrive in onSettingClick.
            adapter.listener = this;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("permissionRequestCode", permissionRequestCode);
    }

    /**
     * The launcher is registered in a field initializer because AndroidX only allows
     * registerForActivityResult before the fragment is created. Only RESULT_OK acts: code 6666
     * opens the SMS page, and any other code rebuilds the list so a newly granted location
     * permission drops the location row.
     */
    public final ActivityResultLauncher<Intent> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                final int requestCode = result.getResultCode();
                if (requestCode == Activity.RESULT_OK) {
                    if (permissionRequestCode == 6666) {
                        openSmsSettings();
                    } else {
                        loadSettingsItems();
                    }
                }
            });

    /**
     * Rebuilds the full list on every call and swaps it into the adapter. The four rows built with
     * sos_title as their first argument form one section, followed by a lock screen row and a QR
     * row.
     */
    public final void loadSettingsItems() {
        final ArrayList<EmergencySettingItem> settings = new ArrayList<>();
        final Context context = appContext;

        final ArrayList<EmergencySettingItem> emergencyDataList = new ArrayList<>();
        emergencyDataList.add(new EmergencySettingItem(
                context.getString(R.string.sos_title),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(125),
                context.getString(R.string.configure_sos),
                context.getString(R.string.configure_sos_desc),
                PermissionType.SOS_CONFIG, true, false, false));

        emergencyDataList.add(new EmergencySettingItem(
                context.getString(R.string.sos_title),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(122),
                context.getString(R.string.configure_sms),
                context.getString(R.string.configure_sms_desc),
                PermissionType.MOBILE_SMS, true, false, false));

        emergencyDataList.add(new EmergencySettingItem(
                context.getString(R.string.sos_title),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(41),
                context.getString(R.string.start_safety_check_in),
                context.getString(R.string.safety_check_in_desc),
                PermissionType.SAFETY_CHECK_IN, true, false, false));

        // The location row is added only while ACCESS_FINE_LOCATION is not granted, so the list
        // shows five or six rows.
        if (!ViewUtils.hasPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, context)) {
            emergencyDataList.add(new EmergencySettingItem(
                    context.getString(R.string.sos_title),
                    IconMapper.DEFAULT_RESOLVER.resolveDrawable(1),
                    context.getString(R.string.configure_location),
                    context.getString(R.string.configure_location_desc),
                    PermissionType.LOCATION, true, false, false));
        }

        emergencyDataList.add(new EmergencySettingItem(
                context.getString(R.string.lock_screen_widget),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(123),
                context.getString(R.string.lock_screen_mode),
                context.getString(R.string.lock_screen_mode_desc),
                PermissionType.LOCK_SCREEN, true, false, false));

        emergencyDataList.add(new EmergencySettingItem(
                context.getString(R.string.config_qr),
                IconMapper.DEFAULT_RESOLVER.resolveDrawable(124),
                context.getString(R.string.configure_qr),
                context.getString(R.string.configure_qr_desc),
                PermissionType.SCAN_QR, true, false, false));


        // Headers are compared without regard to case. For a full list the group starts fall on
        // the first SOS row, the lock screen row and the QR row, while the three or four rows
        // after the first share its header and do not start a group.
        String currentChar = "";
        for (final EmergencySettingItem data : emergencyDataList) {
            final String header = data.getHeader();
            // An item starts a new group when its header differs from the previous one
            data.setGroupStart(!StringsKt.equals(currentChar, header, true));
            settings.add(data);
            currentChar = header;
        }

        if (adapter != null) {
            // Clearing and refilling the adapter's own list keeps the adapter's reference;
            // notifyDataSetChanged then redraws every row.
            adapter.items.clear();
            adapter.items.addAll(settings);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the code before launching so the result callback knows which flow finished. Codes
     * 6666 and 7777 each add their own permission list, title and description. Any other code
     * launches the activity with none of these extras.
     */
    public final void requestPermission(final int permission, final String[] permissions) {
        permissionRequestCode = permission;
        final Intent intent = new Intent(getActivity(), RequestPermissionActivity.class);
        if (permission == 6666) {
            intent.putExtra("permissionType", 6666);
            intent.putExtra("permissionList", permissions);
            intent.putExtra("title", appContext.getString(R.string.allow_sms_access));
            intent.putExtra("desc", appContext.getString(R.string.sms_permission_desc));
        } else if (permission == 7777) {
            intent.putExtra("permissionType", 7777);
            intent.putExtra("permissionList", permissions);
            intent.putExtra("title", appContext.getString(R.string.allow_location_access));
            intent.putExtra("desc", appContext.getString(R.string.location_permission_desc));
        }
        permissionLauncher.launch(intent, null);
    }

    /**
     * Routes a tapped row by its PermissionType tag. A null tag or an unhandled tag shows a toast.
     * Three tags build a page intent and fall through to the shared title and start below, while
     * the rest return from inside their case.
     */
    @Override
    public void onSettingClick(@NonNull final EmergencySettingItem setting) {
        final PermissionType tag = setting.getTag();
        if (tag == null) {
            ViewUtils.showToast(appContext.getString(R.string.module_not_available), appContext, 3);
            return;
        }
        final Intent settingActivity;
        String title = "";
        switch (tag) {
        case SOS_CONFIG -> {
            settingActivity = new Intent(requireActivity(), GenericPageActivity.class);
            settingActivity.putExtra("dataReadType", "OWN");
            settingActivity.putExtra("fragmentLayoutId", R.layout.fragment_sos_settings);
            title = getSafeContext().getString(R.string.configure_sos);
        }
        case LOCK_SCREEN -> {
            settingActivity = new Intent(requireActivity(), GenericPageActivity.class);
            settingActivity.putExtra("dataReadType", "OWN");
            settingActivity.putExtra("fragmentLayoutId", R.layout.fragment_lock_screen);
            title = getSafeContext().getString(R.string.lock_screen_mode);
        }
        case SCAN_QR -> {
            settingActivity = new Intent(requireActivity(), GenericPageActivity.class);
            settingActivity.putExtra("dataReadType", "OWN");
            settingActivity.putExtra("fragmentLayoutId", R.layout.fragment_qr_settings);
            title = getSafeContext().getString(R.string.config_qr);
        }
        case LOCATION -> {
            // Both location permissions are requested, while the list only checks the fine one. If
            // both are already granted the tap does nothing.
            final String[] locationPermission = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
            if (!ViewUtils.hasPermissions(locationPermission, appContext)) {
                requestPermission(7777, locationPermission);
            }
            return;
        }
        case SAFETY_CHECK_IN -> {
            startSafetyCheckIn();
            return;
        }
        case MOBILE_SMS -> {
            final String[] permissions = new String[]{Manifest.permission.SEND_SMS};
            // With SEND_SMS granted, the SMS page opens at once. Otherwise it opens after the
            // permission screen returns RESULT_OK under code 6666.
            if (ViewUtils.hasPermissions(permissions, appContext)) {
                openSmsSettings();
            } else {
                requestPermission(6666, permissions);
            }
            return;
        }
        default -> {
            ViewUtils.showToast(appContext.getString(R.string.module_not_available), appContext, 3);
            return;
        }
        }
        // Reached only from the SOS, lock screen and QR cases, the only ones that assign
        // settingActivity.
        settingActivity.putExtra("fragmentTitle", title);
        startActivity(settingActivity);
    }

    /**
     * Asks how long until the check-in ends, then starts it: AlarmReceiver (Code 234) shows the
     * ongoing check-in with "I am safe", warns 30 s before the end and raises the alert at the end.
     */
    public final void startSafetyCheckIn() {
        // The minutes array is indexed by the position of the tapped label, so both arrays must
        // list their entries in the same order and with the same length.
        final int[] minutes = getResources().getIntArray(R.array.safety_check_in_minutes);
        new MaterialAlertDialogBuilder(requireActivity(), R.style.CustomMaterialDialog)
                .setTitle(appContext.getString(R.string.safety_minutes))
                .setItems(R.array.safety_check_in_labels, (dialog, which) -> {
                    final Intent checkIn = new Intent(appContext, AlarmReceiver.class);
                    checkIn.putExtra("Type", "Schedule");
                    checkIn.putExtra("Code", 234);
                    // Converts minutes to milliseconds, so an entry of 5 sends 300000.
                    checkIn.putExtra("Value", minutes[which] * 60000L);
                    appContext.sendBroadcast(checkIn);
                })
                .setNegativeButton(appContext.getString(R.string.cancel), null)
                .show();
    }

    /**
     * Reached from an SMS row tap when SEND_SMS is already granted, or from the permission
     * launcher after the SMS flow succeeds.
     */
    public final void openSmsSettings() {
        final Intent smsActivity = new Intent(requireActivity(), GenericPageActivity.class);
        smsActivity.putExtra("dataReadType", "OWN");
        smsActivity.putExtra("fragmentLayoutId", R.layout.fragment_sms_feature);
        smsActivity.putExtra("fragmentTitle", getSafeContext().getString(R.string.sms_feature));
        startActivity(smsActivity);
    }
}
