/*
 * Shows the lock-screen widget settings. It reads whether FloatingIconService is enabled as an
 * accessibility service, mirrors that in the on/off switch, and shows either an info panel or the
 * floating-widget settings. The binding is built by hand in onCreateView. Both onViewCreated and
 * onResume refresh the service state, so a change made in the system settings shows on return. A
 * background query for the current user's scan-QR data decides whether the QR settings row is
 * shown. The listener classes read binding and serviceEnabled from here.
 */
package app.lockscreen;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.base.BaseFragment;
import app.data.queries.ScanQrQueries;
import app.data.repository.ScanQrRepository;
import app.dao.LegacyDoctorVisitDao;
import app.events.ClickListener;
import observers.LiveDataCallback;
import app.prefs.MedicalCardPrefs;
import app.viewmodel.MessageViewModel;
import data.session.SessionUtils;
import scanqr.ScanQrEntity;
import asynctask.AsyncTask;
import ui.binding.LockScreenWidgetBinding;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.services.emergency.FloatingIconService;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

import java.util.Objects;
import androidx.sqlite.db.SimpleSQLiteQuery;

public final class LockScreenWidgetFragment extends BaseFragment {
    public static final int REQUEST_CODE = 0;
    /**
     * These are the extra keys under which the flattened FloatingIconService component name is put
     * into the accessibility settings intent.
     */
    public final String fragmentArgsKey;
    public final String showFragmentArgsKey;
    /**
     * Set in onCreateView; the other methods and the listeners that read it assume the view has
     * already been created.
     */
    public LockScreenWidgetBinding binding;
    /**
     * Holds the last read state of the accessibility service and is refreshed in onViewCreated and
     * onResume. LockScreenTouchListener reads it to choose between the explanation dialog and
     * opening settings.
     */
    public boolean serviceEnabled;
    public final ActivityResultLauncher<Intent> settingsLauncher;

    public LockScreenWidgetFragment() {
        super();
        this.fragmentArgsKey = ":settings:fragment_args_key";
        this.showFragmentArgsKey = ":settings:show_fragment_args";
        // registerForActivityResult has to be called before the fragment is created, so it runs in
        // the constructor. Results from the settings screen go to LiveDataCallback with kind 16.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LiveDataCallback(this, 16));
        this.settingsLauncher = launcher;
    }

    /**
     * Shows the settings that fit the service state and shows the scan qr row only when scan qr data exists.
     */
    public final void updateScanQrVisibility(boolean z) {
        // 8 is View.GONE, the visibility given to the QR row when no data is in hand at the end of
        // this method.
        int visibility = 8;
        // true shows the floating settings and hides the info panel, and false does the reverse,
        // so exactly one of the two is visible.
        if (z) {
            LockScreenWidgetBinding lockScreenWidgetBinding = binding;
            lockScreenWidgetBinding.clInfo.setVisibility(View.GONE);
            LockScreenWidgetBinding lockScreenWidgetBinding2 = binding;
            lockScreenWidgetBinding2.clFloatingSetting.setVisibility(View.VISIBLE);
        } else {
            LockScreenWidgetBinding lockScreenWidgetBinding = binding;
            lockScreenWidgetBinding.clInfo.setVisibility(View.VISIBLE);
            LockScreenWidgetBinding lockScreenWidgetBinding2 = binding;
            lockScreenWidgetBinding2.clFloatingSetting.setVisibility(View.GONE);
        }
        FragmentActivity requireActivity = requireActivity();
        // The provider is scoped to the activity, so this MessageViewModel is the same instance
        // that other fragments of that activity get.
        ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity);
        ScanQrEntity scanQrModelByTypeSingle = null;
        MessageViewModel messageViewModel = viewModelProvider.get(MessageViewModel.class);
        if (messageViewModel != null) {
            ScanQrQueries scanQrQueries = ScanQrQueries.INSTANCE;
            String userId = SessionUtils.getUserId();
            // Builds the query for the scan-QR rows of the signed-in user, using the user id from
            // SessionUtils.
            SimpleSQLiteQuery fetchScanQRData = scanQrQueries.fetchScanQRData(userId);
            ScanQrRepository scanQrRepository = messageViewModel.repository;
            // This check sits outside the try, so a null repository throws NullPointerException
            // out of this method rather than being logged.
            Objects.requireNonNull(scanQrRepository);
            try {
                LegacyDoctorVisitDao dao = scanQrRepository.dao;
                final AsyncTask<SimpleSQLiteQuery, Void, ScanQrEntity> task = new ScanQrRepository.ScanQrQuery(dao);
                // get() waits for the background query on a worker thread, and the QR row is updated
                // on the main thread once the lookup ends. Any exception is logged and treated as no
                // data, which hides the QR row.
                task.execute(fetchScanQRData);
                // binding is copied to a final local so the worker thread updates the row of the
                // binding that existed when the query started.
                final LockScreenWidgetBinding rowBinding = binding;
                new Thread(() -> {
                    ScanQrEntity result = null;
                    try {
                        result = task.get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    final int rowVisibility = result != null ? View.VISIBLE : View.GONE;
                    // post() runs the change on the main thread, because view visibility may only
                    // be changed there.
                    rowBinding.clQrSettings.post(() -> rowBinding.clQrSettings.setVisibility(rowVisibility));
                }).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // scanQrModelByTypeSingle is still null here, so the row is hidden at once. The posted
        // result runs later on the main thread and sets the row's final state.
        if (scanQrModelByTypeSingle != null) {
            LockScreenWidgetBinding lockScreenWidgetBinding = binding;
            lockScreenWidgetBinding.clQrSettings.setVisibility(View.VISIBLE);
        } else {
            LockScreenWidgetBinding lockScreenWidgetBinding2 = binding;
            lockScreenWidgetBinding2.clQrSettings.setVisibility(visibility);
        }
    }

    public final void openAccessibilitySettings() {
        ActivityResultLauncher<Intent> launcher = settingsLauncher;
        // This action string is Settings.ACTION_ACCESSIBILITY_SETTINGS, which opens the system
        // list of accessibility services.
        Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
        Bundle bundle = new Bundle();
        ComponentName componentName = new ComponentName("inc.techxonia.icemedicalreportsemergency", FloatingIconService.class.getName());
        // flattenToString gives "package/class", here the app package, a slash and the full
        // FloatingIconService class name.
        String str = componentName.flattenToString();
        bundle.putString(this.fragmentArgsKey, str);
        // The same component string goes in twice: as a direct extra, and inside a bundle under
        // the second key.
        intent.putExtra(this.fragmentArgsKey, str);
        intent.putExtra(this.showFragmentArgsKey, bundle);
        // null means no launch options; the result comes back through the callback registered in
        // the constructor.
        launcher.launch(intent, null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_lock_screen_widget, viewGroup, false);
        // id is moved to each child's id before that child is looked up, so when a lookup returns
        // null the exception below names the missing view.
        int id = R.id.cl_floating_setting;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_floating_setting);
        if (constraintLayout != null) {
            id = R.id.cl_icon_settings;
            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_icon_settings);
            if (constraintLayout2 != null) {
                id = R.id.cl_info;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.cl_info);
                if (linearLayout != null) {
                    id = R.id.cl_qr_settings;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_qr_settings);
                    if (constraintLayout3 != null) {
                        id = R.id.iv_setting;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_setting);
                        if (imageView != null) {
                            id = R.id.on_off_lock_screen_widget;
                            SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(inflate, R.id.on_off_lock_screen_widget);
                            if (switchMaterial != null) {
                                id = R.id.rb_floating_icon;
                                MaterialRadioButton materialRadioButton = (MaterialRadioButton) ViewBindings.findChildViewById(inflate, R.id.rb_floating_icon);
                                if (materialRadioButton != null) {
                                    id = R.id.rb_qr_scan;
                                    MaterialRadioButton materialRadioButton2 = (MaterialRadioButton) ViewBindings.findChildViewById(inflate, R.id.rb_qr_scan);
                                    if (materialRadioButton2 != null) {
                                        id = R.id.textView1;
                                        SemiBoldTextView semiBoldTextView = (SemiBoldTextView) ViewBindings.findChildViewById(inflate, R.id.textView1);
                                        if (semiBoldTextView != null) {
                                            id = com.yalantis.ucrop.R.id.title;
                                            SemiBoldTextView semiBoldTextView2 = (SemiBoldTextView) ViewBindings.findChildViewById(inflate, com.yalantis.ucrop.R.id.title);
                                            if (semiBoldTextView2 != null) {
                                                id = R.id.title_qr;
                                                SemiBoldTextView semiBoldTextView3 = (SemiBoldTextView) ViewBindings.findChildViewById(inflate, R.id.title_qr);
                                                if (semiBoldTextView3 != null) {
                                                    id = R.id.tv_desc;
                                                    MediumTextView mediumTextView = (MediumTextView) ViewBindings.findChildViewById(inflate, R.id.tv_desc);
                                                    if (mediumTextView != null) {
                                                        id = R.id.tv_desc_qr;
                                                        MediumTextView mediumTextView2 = (MediumTextView) ViewBindings.findChildViewById(inflate, R.id.tv_desc_qr);
                                                        if (mediumTextView2 != null) {
                                                            id = R.id.tv_floating_details;
                                                            MediumTextView mediumTextView3 = (MediumTextView) ViewBindings.findChildViewById(inflate, R.id.tv_floating_details);
                                                            if (mediumTextView3 != null) {
                                                                // The layout root must be a ConstraintLayout, or
                                                                // this cast throws ClassCastException.
                                                                ConstraintLayout root = (ConstraintLayout) inflate;
                                                                this.binding = new LockScreenWidgetBinding(root, constraintLayout, constraintLayout2, linearLayout, constraintLayout3, imageView, switchMaterial, materialRadioButton, materialRadioButton2, semiBoldTextView, semiBoldTextView2, semiBoldTextView3, mediumTextView, mediumTextView2, mediumTextView3);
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
                    }
                }
            }
        }
        final String resourceName = inflate.getResources().getResourceName(id);
        // Reached only when a required child is missing from fragment_lock_screen_widget.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The state is re-read on every resume, including the return from the accessibility
        // settings opened by openAccessibilitySettings.
        Context requireContext = this.getSafeContext();
        serviceEnabled = FloatingIconService.isAccessibilityServiceEnabled(requireContext, FloatingIconService.class);
        LockScreenWidgetBinding lockScreenWidgetBinding = this.binding;
        lockScreenWidgetBinding.onOffLockScreenWidget.setChecked(this.serviceEnabled);
        // This also repeats the scan-QR lookup each time the fragment resumes.
        updateScanQrVisibility(this.serviceEnabled);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        MedicalCardPrefs.getInstance(getSafeContext());
        Context requireContext = this.getSafeContext();
        // This is the same refresh as onResume; on first display it runs here and then again in
        // onResume.
        serviceEnabled = FloatingIconService.isAccessibilityServiceEnabled(requireContext, FloatingIconService.class);
        LockScreenWidgetBinding lockScreenWidgetBinding = this.binding;
        lockScreenWidgetBinding.onOffLockScreenWidget.setChecked(this.serviceEnabled);
        updateScanQrVisibility(this.serviceEnabled);
        LockScreenWidgetBinding lockScreenWidgetBinding2 = this.binding;
        // A touch listener is used rather than a checked-change listener: LockScreenTouchListener
        // consumes every event and sets the checked state itself.
        lockScreenWidgetBinding2.onOffLockScreenWidget.setOnTouchListener(new LockScreenTouchListener(this, 0));
        // A null or empty lock_icon_label is replaced with the in_case string, so the icon label
        // gets a default.
        if (MainApplication.getSessionManager().getString("lock_icon_label", "") == null) {
            MainApplication.getSessionManager().setString("lock_icon_label", this.getString(R.string.in_case));
        } else {
            String string = MainApplication.getSessionManager().getString("lock_icon_label", "");
            if (string.length() == 0) {
                MainApplication.getSessionManager().setString("lock_icon_label", this.getString(R.string.in_case));
            }
        }
        LockScreenWidgetBinding lockScreenWidgetBinding3 = this.binding;
        // Kind 0 on the settings icon opens the floating-widget settings page; kind 1 on rbQrScan
        // selects QR scan mode.
        lockScreenWidgetBinding3.ivSetting.setOnClickListener(new LockScreenClickListener(this, 0));
        LockScreenWidgetBinding lockScreenWidgetBinding4 = this.binding;
        lockScreenWidgetBinding4.rbFloatingIcon.setOnClickListener(new ClickListener(this, 19));
        LockScreenWidgetBinding lockScreenWidgetBinding5 = this.binding;
        lockScreenWidgetBinding5.rbQrScan.setOnClickListener(new LockScreenClickListener(this, 1));
    }
}
