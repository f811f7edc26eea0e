/*
 * Emergency screen that lets the user start or stop an SOS alert. onCreateView builds the binding,
 * and onViewCreated nests the alert panel and, unless read-only, the settings panel before wiring
 * two click targets. Tapping the sound panel opens a CountdownDialog; its onTimeout broadcasts a
 * Schedule intent to AlarmReceiver and switches to the animation. Tapping either target while
 * SosPlaybackService.isPlaying is set broadcasts Dismiss instead. onResume and the PLAY preference
 * callback keep the idle view and the animation in step with that static flag.
 */
package app.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.base.BaseFragment;
import app.emergency.ui.CountdownDialog;
import app.emergency.ui.EmergencyAlertFragment;
import app.emergency.ui.EmergencySettingsFragment;
import ui.binding.BatteryOptimizationBinding;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.receiver.AlarmReceiver;
import inc.techxonia.icemedicalreportsemergency.services.emergency.SosPlaybackService;
import app.camera.DataViewTypes;
import app.camera.ReadTypeMapper;

/**
 * Receives countdown results and preference changes; the latter arrive once onViewCreated
 * registers this with the session manager, until onDestroy removes it.
 */
public final class EmergencyFragment extends BaseFragment implements CountdownDialog.CountdownListener, SharedPreferences.OnSharedPreferenceChangeListener {
    public BatteryOptimizationBinding binding;
    public boolean readOnly;
    /**
     * Holds "OWN" until onViewCreated replaces it with the argument of the same name.
     */
    public String dataReadType = "OWN";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emergency, container, false);
        // Look up each required child view; the first missing one is reported
        int id = R.id.cl_alert_sound;
        ConstraintLayout clAlertSound = ViewBindings.findChildViewById(view, R.id.cl_alert_sound);
        if (clAlertSound != null) {
            id = R.id.fl_emergency_alert;
            FrameLayout flEmergencyAlert = ViewBindings.findChildViewById(view, R.id.fl_emergency_alert);
            if (flEmergencyAlert != null) {
                id = R.id.fl_emergency_setting;
                FrameLayout flEmergencySetting = ViewBindings.findChildViewById(view, R.id.fl_emergency_setting);
                if (flEmergencySetting != null) {
                    id = R.id.guideline2;
                    Guideline guideline = ViewBindings.findChildViewById(view, R.id.guideline2);
                    if (guideline != null) {
                        id = R.id.iv_alert_animation;
                        LottieAnimationView ivAlertAnimation = ViewBindings.findChildViewById(view, R.id.iv_alert_animation);
                        if (ivAlertAnimation != null) {
                            id = R.id.iv_alert_sound;
                            ImageView ivAlertSound = ViewBindings.findChildViewById(view, R.id.iv_alert_sound);
                            if (ivAlertSound != null) {
                                // Reached only when all six children exist; the inflated root
                                // itself is cast to ConstraintLayout and used as the binding root.
                                binding = new BatteryOptimizationBinding((ConstraintLayout) view, clAlertSound, flEmergencyAlert,
                                        flEmergencySetting, guideline, ivAlertAnimation, ivAlertSound);
                                return binding.getRoot();
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last lookup attempted, e.g. a missing fl_emergency_setting leaves id
        // at R.id.fl_emergency_setting, and that resource name goes into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // requireArguments throws if the fragment was created without arguments, so callers must
        // supply a bundle containing dataReadType.
        String readType = requireArguments().getString("dataReadType");
        dataReadType = readType;

        // read types 0 and 2 hide the settings panel
        int readTypeIndex = ReadTypeMapper.ordinal(DataViewTypes.fromName(readType));
        readOnly = readTypeIndex == 0 || readTypeIndex == 2;

        // The alert child gets dataReadType in a fresh bundle; a failed replace is ignored, so the
        // click listeners below are still attached.
        Fragment emergencyFragment = new EmergencyAlertFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dataReadType", dataReadType);
        emergencyFragment.setArguments(bundle);
        try {
            replaceChildFragment(R.id.fl_emergency_alert, emergencyFragment, false, true);
        } catch (Exception ignored) {
        }

        // In read-only mode fl_emergency_setting is left empty.
        if (!readOnly) {
            EmergencySettingsFragment settingsFragment = new EmergencySettingsFragment();
            try {
                replaceChildFragment(R.id.fl_emergency_setting, settingsFragment, false, true);
            } catch (Exception ignored) {
            }
        }

        ((ConstraintLayout) binding.clAlertSound).setOnClickListener(it -> {
            // Sound panel: starts the countdown when idle and dismisses a running alert otherwise.
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            if (!isEmergencyActive()) {
                showAlertDialog();
            } else {
                dismissAlert();
            }
        });
        ((LottieAnimationView) binding.ivAlertAnimation).setOnClickListener(it -> {
            // Animation: if playback has already stopped, a tap only restores the idle view; while
            // playback is running, it dismisses the alert.
            it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            if (!isEmergencyActive()) {
                showIdleView();
            } else {
                dismissAlert();
            }
        });
        // Paired with removeListener in onDestroy.
        MainApplication.getSessionManager().setListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Re-syncs the visible panel with the playback flag, which may have changed while the
            // fragment was not resumed.
            if (!isEmergencyActive()) {
                showIdleView();
            } else {
                showAlertAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isEmergencyActive() {
        // Static flag read directly, so every instance of this fragment sees the same state.
        return SosPlaybackService.isPlaying;
    }

    public final void showAlertDialog() {
        // Callers may skip their own check, so the flag is tested again, and a running alert is
        // dismissed instead of opening a dialog.
        if (!isEmergencyActive()) {
            CountdownDialog alertDialog = new CountdownDialog();
            FragmentManager childFragmentManager = getChildFragmentManager();
            alertDialog.show(childFragmentManager, "ALERTProgressBar");
            // Setting the listener to this routes the dialog's timeout and cancel back to
            // onTimeout and onCancel.
            alertDialog.listener = this;
        } else {
            dismissAlert();
        }
    }

    /**
     * Cancelling the countdown needs no action, because nothing is broadcast before onTimeout.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onTimeout() {
        ((ConstraintLayout) binding.clAlertSound).performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        if (!isEmergencyActive()) {
            // The Schedule broadcast carries Code 123, the same code dismissAlert sends, and Value
            // 0 * 60000L, which is 0 stored as a long.
            Intent emIntent = new Intent(getActivity(), AlarmReceiver.class);
            emIntent.putExtra("Type", "Schedule");
            emIntent.putExtra("Code", 123);
            emIntent.putExtra("Value", 0 * 60000L);
            requireActivity().sendBroadcast(emIntent);
            // The animation is shown at once, without waiting for the service to set isPlaying.
            showAlertAnimation();
        } else {
            dismissAlert();
        }
    }

    public final void showAlertAnimation() {
        ((ConstraintLayout) binding.clAlertSound).setVisibility(View.GONE);
        ((LottieAnimationView) binding.ivAlertAnimation).setVisibility(View.VISIBLE);
    }

    public final void showIdleView() {
        ((ConstraintLayout) binding.clAlertSound).setVisibility(View.VISIBLE);
        ((LottieAnimationView) binding.ivAlertAnimation).setVisibility(View.GONE);
    }

    public final void dismissAlert() {
        // The view switches to idle before the Dismiss broadcast is sent, so the UI does not wait
        // on the receiver.
        showIdleView();

        Intent emIntent = new Intent(getActivity(), AlarmReceiver.class);
        emIntent.putExtra("Type", "Dismiss");
        emIntent.putExtra("Code", 123);
        requireActivity().sendBroadcast(emIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainApplication.getSessionManager().removeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreference, String key) {
        // Null keys are skipped; only the PLAY key resets the view to idle.
        if (key != null) {
            if ("PLAY".equals(key)) {
                showIdleView();
            }
        }
    }
}
