/*
 * The view shows QR results and snackbar messages. QrScanListener names the three requests the
 * screen can make, and QrCodePresenter implements it and reports back through this view.
 */
package presenter.qrcode;

import base.BaseView;
import base.LifecycleAware;
import scanqr.ScanQrEntity;

public interface QrScanView extends BaseView {
    void showQrResult(ScanQrEntity scanQrEntity, String message, int code);

    void showSnackbar(String message);

    public interface QrScanListener extends LifecycleAware {
        void deactivateQrCode(ScanQrEntity scanQrEntity);

        void enableQrCode(ScanQrEntity scanQrEntity);

        void updateQrCode(ScanQrEntity scanQrEntity, boolean isPinEnable);
    }
}
