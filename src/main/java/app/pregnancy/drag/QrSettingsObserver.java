/*
 * Keeps QrSettingsFragment in step with its QR data. onChanged receives each observed
 * ScanQrEntity, and onActivityResult takes an edited PIN helper message back from a launched page.
 * With no entity it shows the activation screen in the child container. With an entity it hides
 * that container, sets the toolbar title, switches and option state, preloads the QR image, stores
 * the file name in preferences, shows or masks the PIN and wires the action layout. Both paths use
 * the host's binding or presenter, so binding must be set before values arrive.
 */
package app.pregnancy.drag;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.base.GenericPageActivity;

import app.prefs.MedicalCardPrefs;
import app.ui.listeners.IconTypeValues;
import app.ui.listeners.ViewClickListener;
import app.ui.listeners.ViewUtils;
import data.session.SessionUtils;
import presenter.qrcode.QrScanView;
import scanqr.ScanQrEntity;
import ui.binding.FragmentQrSettingsBinding;

public final class QrSettingsObserver implements Observer,
ActivityResultCallback {
    public final QrSettingsFragment host;

    public QrSettingsObserver(QrSettingsFragment host) {
        this.host = host;
    }

    @Override
    public final void onActivityResult(Object object) {
        QrSettingsFragment qrSettingsFragment = this.host;
        ActivityResult result = (ActivityResult) object;
        int n = QrSettingsFragment.DEFAULT_VALUE;
        // Only RESULT_OK is handled. The returned message extra replaces the helper message, and
        // then the whole qrData goes to updateQrCode with false as the second argument.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            String message = data.getStringExtra("message");
            ScanQrEntity scanQrEntity = qrSettingsFragment.qrData;
            if (scanQrEntity != null) {
                scanQrEntity.setPinHelperMessage(message);
            }
            QrScanView.QrScanListener qrScanListener = qrSettingsFragment.presenter;
            if (qrScanListener != null) {
                qrScanListener.updateQrCode(qrSettingsFragment.qrData, false);
            }
        }
    }

    @Override
    public final void onChanged(Object object) {
        QrSettingsFragment qrSettingsFragment = this.host;
        ScanQrEntity scanQrEntity = (ScanQrEntity) object;
        int n = QrSettingsFragment.DEFAULT_VALUE;
        // Stored first so that dialogs and listeners created later use the latest entity,
        // including null.
        qrSettingsFragment.qrData = scanQrEntity;
        String path = "";
        // With no entity, QrActivateFragment fills the now-visible container and the toolbar title
        // is cleared.
        if (scanQrEntity == null) {
            FragmentQrSettingsBinding binding = qrSettingsFragment.binding;
            binding.activityFragmentContainer.setVisibility(View.VISIBLE);
            QrActivateFragment activateFragment = new QrActivateFragment();
            qrSettingsFragment.replaceChildFragment(R.id.activityFragmentContainer, activateFragment, false, true);
            // The listener is attached right after the child fragment is placed, and
            // ClearQrListener receives the host.
            activateFragment.listener = new ClearQrListener(qrSettingsFragment);
            if (qrSettingsFragment.getActivity() instanceof GenericPageActivity) {
                ((GenericPageActivity) qrSettingsFragment.getActivity()).toolbarTitle.setText("");
            }
        } else {
            FragmentQrSettingsBinding binding = qrSettingsFragment.binding;
            binding.activityFragmentContainer.setVisibility(View.GONE);
            String title = qrSettingsFragment.getSafeContext().getString(R.string.config_qr);
            if (qrSettingsFragment.getActivity() instanceof GenericPageActivity) {
                ((GenericPageActivity) qrSettingsFragment.getActivity()).toolbarTitle.setText(title);
            }
            Boolean qrcodeEnabled = scanQrEntity.isQrcodeEnabled();
            // isPaused mirrors isQrcodeEnabled, so it is true when the QR code is enabled.
            // applyOptionsState then gets (1.0f, true), and it gets (0.5f, false) when the code is
            // disabled.
            qrSettingsFragment.isPaused = qrcodeEnabled;
            scanQrEntity.isPinEnabled();
            FragmentQrSettingsBinding binding2 = qrSettingsFragment.binding;
            binding2.switchQr.setChecked(scanQrEntity.isQrcodeEnabled());
            FragmentQrSettingsBinding binding3 = qrSettingsFragment.binding;
            binding3.switchPin.setChecked(scanQrEntity.isPinEnabled());
            if (!qrSettingsFragment.isPaused) {
                qrSettingsFragment.applyOptionsState(0.5f, false);
            } else {
                qrSettingsFragment.applyOptionsState(1.0f, true);
            }
            String qrImage = scanQrEntity.getQrImage();
            // A remote URL is built only for a non-empty image name; otherwise path stays empty
            // when it reaches getImageUrl.
            if (qrImage != null && qrImage.length() != 0) {
                String userId = SessionUtils.getUserId();
                String awsFullBaseURL = SessionUtils.getAWSFullBaseURL();
                // The folder segment comes from entry 6 of IconTypeValues.ICON_TYPES. Values
                // outside 1 to 7 leave the folder empty.
                switch (IconTypeValues.ICON_TYPES[6]) {
                    case 1:
                        path = "profile/";
                        break;
                    case 2:
                        path = "doctor/";
                        break;
                    case 3:
                        path = "hospital/";
                        break;
                    case 4:
                        path = "store/";
                        break;
                    case 5:
                        path = "contacts/";
                        break;
                    case 6:
                        path = "documents/";
                        break;
                    case 7:
                        path = "scan_qrcode/";
                        break;
                    default:
                        break;
                }
                // The URL is assembled by LinkHelpers.fileUrl from the base URL, user id, '/'
                // separator, folder and image name, in that order.
                path = androidx.activity.LinkHelpers.fileUrl(awsFullBaseURL, userId, '/', path, qrImage);
            }
            // The disk cache is turned off, so each new value fetches the image again instead of
            // reusing an older copy with the same name.
            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(qrSettingsFragment.appContext).load(ViewUtils.getImageUrl(path, qrSettingsFragment.appContext))
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            // load the QR image at its original size without a view target
            requestBuilder.preload();
            // The image name is saved under qr_file_name, and null is saved when the entity has
            // none.
            MedicalCardPrefs.getInstance(qrSettingsFragment.getSafeContext()).setString("qr_file_name", scanQrEntity.getQrImage());
            TextView pinView;
            String pin;
            // isActive decides between the real PIN and four asterisks, which is the same mask
            // PinOptionClickListener writes when hiding the PIN.
            if (qrSettingsFragment.isActive) {
                FragmentQrSettingsBinding binding4 = qrSettingsFragment.binding;
                pinView = binding4.tvPin;
                pin = scanQrEntity.getPin();
            } else {
                FragmentQrSettingsBinding binding4 = qrSettingsFragment.binding;
                pinView = binding4.tvPin;
                pin = "****";
            }
            pinView.setText(pin);
            FragmentQrSettingsBinding binding5 = qrSettingsFragment.binding;
            // The listener is recreated on every update with this entity and code 19, so it always
            // acts on the newest data.
            binding5.qrActionLayout.setOnClickListener(new ViewClickListener(qrSettingsFragment, scanQrEntity, 19));
        }
    }
}
