/*
 * Shows the QR card and PIN-lock settings screen, binds its layout by hand, and acts as the view
 * that a QrCodePresenter reports back to through snackbars, progress and dialogs. The constructor
 * registers two activity-result launchers, onCreateView builds the binding, and onViewCreated then
 * uses that binding to attach listeners. onViewCreated also starts observing the current user's
 * scan-QR record through a fragment-scoped MessageViewModel. The binding, qrData and presenter
 * fields are shared across these steps and with the listener and observer objects that receive
 * this fragment. The order matters: binding exists only after onCreateView, and presenter exists
 * only after onViewCreated.
 */
package app.pregnancy.drag;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.utils.custom.MediumTextView;
import inc.techxonia.icemedicalreportsemergency.utils.custom.SemiBoldTextView;

import java.util.Objects;

import app.base.BaseFragment;
import app.ui.callback.CurrencyResultCallback;
import ui.binding.FragmentQrSettingsBinding;
import app.lockscreen.LockScreenTouchListener;
import presenter.qrcode.QrCodePresenter;
import presenter.qrcode.QrScanView;
import app.data.queries.ScanQrQueries;
import scanqr.ScanQrEntity;
import data.session.SessionUtils;
import app.ui.listeners.ViewUtils;
import app.viewmodel.MessageViewModel;

/**
 * Fragment allowing users to configure QR card, PIN lock and related settings.
 */
public final class QrSettingsFragment extends BaseFragment implements QrScanView {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned only when onCreateView finds every child view, so applyOptionsState and
     * onViewCreated must run after a successful inflation.
     */
    public FragmentQrSettingsBinding binding;
    /**
     * Read by openQrCardFragment for its QR image; when it is still null, a null image string is
     * passed on.
     */
    public ScanQrEntity qrData;
    public MessageViewModel viewModel;
    /**
     * Created in onViewCreated, so the onPause and onResume forwards are skipped until it exists.
     */
    public QrScanView.QrScanListener presenter;
    public boolean isPaused;
    public boolean isActive;

    /**
     * Enables or disables eight option views together and sets one alpha on seven of them; the PIN
     * switch gets only the enabled state, and the QR switch and deactivate row are left alone. For
     * example, (0.5f, false) greys out and blocks the wallpaper, ICE card, set-PIN, PIN-helper,
     * OTP rows and the eye icon at half opacity. It dereferences binding, so it needs the view to
     * have been created.
     */
    public final void applyOptionsState(float alphaValue, boolean isEnabled) {
        binding.sbIsPinEnable.setEnabled(isEnabled);
        binding.clIsOtpEnabled.setEnabled(isEnabled);
        binding.llContainerWallpaper.setEnabled(isEnabled);
        binding.llContainerIceCard.setEnabled(isEnabled);
        binding.llContainerSetPin.setEnabled(isEnabled);
        binding.llContainerPinHelper.setEnabled(isEnabled);
        binding.otpPin.setEnabled(isEnabled);
        binding.ivViewHide.setEnabled(isEnabled);
        binding.llContainerWallpaper.setAlpha(alphaValue);
        binding.llContainerIceCard.setAlpha(alphaValue);
        binding.clIsOtpEnabled.setAlpha(alphaValue);
        binding.llContainerSetPin.setAlpha(alphaValue);
        binding.llContainerPinHelper.setAlpha(alphaValue);
        binding.otpPin.setAlpha(alphaValue);
        binding.ivViewHide.setAlpha(alphaValue);
    }

    public final ActivityResultLauncher<Intent> qrScanLauncher;

    public final ActivityResultLauncher<Intent> emergencyCardLauncher;

    /** Constructor registers activity result callbacks. */
    public QrSettingsFragment() {
        // Launchers are registered in the constructor because AndroidX requires
        // registerForActivityResult before the fragment reaches CREATED; registering later throws
        // IllegalStateException. The same QrSettingsObserver class is also used as the LiveData
        // observer in onViewCreated.
        qrScanLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new QrSettingsObserver(this)
        );

        // The second launcher sends its results to a CurrencyResultCallback built with this
        // fragment and the code 17.
        emergencyCardLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new CurrencyResultCallback(this, 17)
        );
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here would give the view a parent twice.
        View root = inflater.inflate(R.layout.fragment_qr_settings, container, false);
        // Declared outside the labelled block so that, after a break, it still holds the ID of the
        // lookup that failed.
        int id;
        // Binds every child view; the first one missing is reported by its resource name
        missingId:
        {
            id = R.id.activityFragmentContainer;
            FrameLayout activityFragmentContainer = ViewBindings.findChildViewById(root, id);
            if (activityFragmentContainer == null) {
                break missingId;
            }
            id = R.id.cl_deactivate;
            ConstraintLayout clDeactivate = ViewBindings.findChildViewById(root, id);
            if (clDeactivate == null) {
                break missingId;
            }
            id = R.id.cl_is_otp_enabled;
            ConstraintLayout clIsOtpEnabled = ViewBindings.findChildViewById(root, id);
            if (clIsOtpEnabled == null) {
                break missingId;
            }
            id = R.id.cl_is_qr_enabled;
            ConstraintLayout clIsQrEnabled = ViewBindings.findChildViewById(root, id);
            if (clIsQrEnabled == null) {
                break missingId;
            }
            id = R.id.cl_preview;
            ConstraintLayout clPreview = ViewBindings.findChildViewById(root, id);
            if (clPreview == null) {
                break missingId;
            }
            id = R.id.guideline3;
            Guideline guideline3 = ViewBindings.findChildViewById(root, id);
            if (guideline3 == null) {
                break missingId;
            }
            id = R.id.ic_icon_card;
            ImageView icIconCard = ViewBindings.findChildViewById(root, id);
            if (icIconCard == null) {
                break missingId;
            }
            id = R.id.ic_icon_widget;
            ImageView icIconWidget = ViewBindings.findChildViewById(root, id);
            if (icIconWidget == null) {
                break missingId;
            }
            id = R.id.ic_pin_helper;
            ImageView icPinHelper = ViewBindings.findChildViewById(root, id);
            if (icPinHelper == null) {
                break missingId;
            }
            id = R.id.ic_set_pin;
            ImageView icSetPin = ViewBindings.findChildViewById(root, id);
            if (icSetPin == null) {
                break missingId;
            }
            id = R.id.iv_deactivate;
            ImageView ivDeactivate = ViewBindings.findChildViewById(root, id);
            if (ivDeactivate == null) {
                break missingId;
            }
            id = R.id.iv_preview;
            ImageView ivPreview = ViewBindings.findChildViewById(root, id);
            if (ivPreview == null) {
                break missingId;
            }
            id = R.id.iv_view_hide;
            ImageView ivViewHide = ViewBindings.findChildViewById(root, id);
            if (ivViewHide == null) {
                break missingId;
            }
            id = R.id.ll_container_ice_card;
            ConstraintLayout llContainerIceCard = ViewBindings.findChildViewById(root, id);
            if (llContainerIceCard == null) {
                break missingId;
            }
            id = R.id.ll_container_pin_helper;
            ConstraintLayout llContainerPinHelper = ViewBindings.findChildViewById(root, id);
            if (llContainerPinHelper == null) {
                break missingId;
            }
            id = R.id.ll_container_set_pin;
            ConstraintLayout llContainerSetPin = ViewBindings.findChildViewById(root, id);
            if (llContainerSetPin == null) {
                break missingId;
            }
            id = R.id.ll_container_wallpaper;
            ConstraintLayout llContainerWallpaper = ViewBindings.findChildViewById(root, id);
            if (llContainerWallpaper == null) {
                break missingId;
            }
            id = R.id.otp_pin;
            TextView otpPin = ViewBindings.findChildViewById(root, id);
            if (otpPin == null) {
                break missingId;
            }
            id = R.id.sb_is_pin_enable;
            SwitchButton sbIsPinEnable = ViewBindings.findChildViewById(root, id);
            if (sbIsPinEnable == null) {
                break missingId;
            }
            id = R.id.sb_is_qr_enable;
            SwitchButton sbIsQrEnable = ViewBindings.findChildViewById(root, id);
            if (sbIsQrEnable == null) {
                break missingId;
            }
            id = R.id.tv_deactivate;
            TextView tvDeactivate = ViewBindings.findChildViewById(root, id);
            if (tvDeactivate == null) {
                break missingId;
            }
            id = R.id.tv_desc_card;
            MediumTextView tvDescCard = ViewBindings.findChildViewById(root, id);
            if (tvDescCard == null) {
                break missingId;
            }
            id = R.id.tv_desc_pin_helper;
            MediumTextView tvDescPinHelper = ViewBindings.findChildViewById(root, id);
            if (tvDescPinHelper == null) {
                break missingId;
            }
            id = R.id.tv_desc_set_pin;
            MediumTextView tvDescSetPin = ViewBindings.findChildViewById(root, id);
            if (tvDescSetPin == null) {
                break missingId;
            }
            id = R.id.tv_desc_widget;
            MediumTextView tvDescWidget = ViewBindings.findChildViewById(root, id);
            if (tvDescWidget == null) {
                break missingId;
            }
            id = R.id.tv_preview;
            TextView tvPreview = ViewBindings.findChildViewById(root, id);
            if (tvPreview == null) {
                break missingId;
            }
            id = R.id.tv_title_card;
            SemiBoldTextView tvTitleCard = ViewBindings.findChildViewById(root, id);
            if (tvTitleCard == null) {
                break missingId;
            }
            id = R.id.tv_title_pin_helper;
            SemiBoldTextView tvTitlePinHelper = ViewBindings.findChildViewById(root, id);
            if (tvTitlePinHelper == null) {
                break missingId;
            }
            id = R.id.tv_title_set_pin;
            SemiBoldTextView tvTitleSetPin = ViewBindings.findChildViewById(root, id);
            if (tvTitleSetPin == null) {
                break missingId;
            }
            id = R.id.tv_title_widget;
            SemiBoldTextView tvTitleWidget = ViewBindings.findChildViewById(root, id);
            if (tvTitleWidget == null) {
                break missingId;
            }
            id = R.id.view9;
            View view9 = ViewBindings.findChildViewById(root, id);
            if (view9 == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            // The binding is only built after every lookup has passed, so a failed inflation never
            // leaves a partly filled binding in the field.
            binding = new FragmentQrSettingsBinding(rootLayout,
                    activityFragmentContainer, clDeactivate, clIsOtpEnabled, clIsQrEnabled,
                    clPreview, guideline3, icIconCard, icIconWidget, icPinHelper,
                    icSetPin, ivDeactivate, ivPreview, ivViewHide, llContainerIceCard,
                    llContainerPinHelper, llContainerSetPin, llContainerWallpaper, otpPin,
                    sbIsPinEnable, sbIsQrEnable, tvDeactivate, tvDescCard, tvDescPinHelper,
                    tvDescSetPin, tvDescWidget, tvPreview, tvTitleCard, tvTitlePinHelper,
                    tvTitleSetPin, tvTitleWidget, view9);
            return rootLayout;
        }
        // Only reached by a break. If, say, cl_preview is absent, id still equals R.id.cl_preview,
        // and getResourceName yields its full package:id/cl_preview name for the message; lookups
        // earlier in the sequence are reported first.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A provider keyed on this fragment keeps the same MessageViewModel across configuration
        // changes of this screen.
        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);

        if (viewModel != null) {
            // Builds the scan-QR query for the current session's user ID and asks the view model's
            // DAO for a single row as LiveData.
            LiveData<ScanQrEntity> fetchScanQrData =
                    viewModel.repository.dao.getSingleDataWithLiveData(
                            ScanQrQueries.INSTANCE.fetchScanQRData(SessionUtils.getUserId())
                    );

            if (fetchScanQrData != null) {
                // Observing with the view lifecycle owner removes the observer when the view is
                // destroyed, so a recreated view does not pile up duplicate observers.
                fetchScanQrData.observe(getViewLifecycleOwner(), new QrSettingsObserver(this));
            }
        }

        // The same listener classes are reused across views, each instance built with this
        // fragment and an int from 0 to 2 that they receive.
        binding.llContainerWallpaper.setOnClickListener(
                new QrOptionClickListener(this, 0)
        );

        binding.llContainerIceCard.setOnClickListener(
                new PinOptionClickListener(this, 0)
        );

        // requireNonNull throws NullPointerException if the view model was null; the presenter is
        // assigned before this method returns, so any click handled later on the main thread sees
        // it set.
        presenter = new QrCodePresenter(
                this,
                Objects.requireNonNull(viewModel)
        );

        binding.clDeactivate.setOnClickListener(
                new QrOptionClickListener(this, 1)
        );

        binding.ivViewHide.setOnClickListener(
                new PinOptionClickListener(this, 1)
        );

        // The two switches take touch listeners rather than click listeners, each built around
        // this fragment.
        binding.sbIsQrEnable.setOnTouchListener(
                new PinTouchListener(this)
        );

        binding.sbIsPinEnable.setOnTouchListener(
                new LockScreenTouchListener(this, 2)
        );

        binding.llContainerSetPin.setOnClickListener(
                new QrOptionClickListener(this, 2)
        );

        binding.llContainerPinHelper.setOnClickListener(
                new PinOptionClickListener(this, 2)
        );
    }

    @Override
    public void showSnackbar(String message) {
        ViewUtils.showSnackbar(message, getView());
    }

    @Override
    public void showQrResult(ScanQrEntity data, String result, int requestCode) {
        // Only the result string is shown; data and requestCode are ignored, and a null result
        // throws NullPointerException.
        showSnackbar(Objects.requireNonNull(result));
    }

    @Override
    public void showProgress(boolean enabled, String message) {
        showProgressBar(enabled, message);
    }

    @Override
    public void showError(String result) {
        // Error text is passed to the inherited showEditNameDialog rather than shown as a
        // snackbar.
        showEditNameDialog(result);
    }

    /** Opens the emergency card once storage access is given, at once or on return from the permission screen. */
    public final void requestCameraPermission() {
        // Goes straight to openQrCardFragment, so each call builds and adds a new card fragment.
        openQrCardFragment();
    }

    public final void openQrCardFragment() {
        // The QR image travels under the "qr_image" key; a null qrData or null image both arrive
        // as a null string in the new fragment's arguments.
        Bundle arguments = new Bundle();
        String qrImage = null;
        if (qrData != null) {
            qrImage = qrData.getQrImage();
        }
        arguments.putString("qr_image", qrImage);

        QrEmergencyCardFragment fragment = new QrEmergencyCardFragment();
        fragment.setArguments(arguments);

        // The new fragment is added through the base class under the tag "QREmergencyCard", with
        // true passed as its third argument.
        addFragmentToActivity(fragment, "QREmergencyCard", true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause to the presenter only once onViewCreated has created it.
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors onPause, so the presenter's resume and pause calls follow the fragment's own
        // lifecycle.
        if (presenter != null) {
            presenter.onResume();
        }
    }
}
