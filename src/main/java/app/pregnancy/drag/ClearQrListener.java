package app.pregnancy.drag;

import scanqr.ScanQrEntity;

public final class ClearQrListener implements QrActivateFragment.ActivateListener {
    public final QrSettingsFragment fragment;

    public ClearQrListener(QrSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivate() {
        // Enables the QR code starting from an entity with all default values
        ScanQrEntity entity = new ScanQrEntity();
        // Does nothing while no presenter is attached.
        if (fragment.presenter != null) fragment.presenter.enableQrCode(entity);
    }
}
