/*
 * Forwards the text submitted in DeleteAccountPasswordBottomSheet to the fragment's
 * reportDetailView through onItemNamed. The text is dropped when that view is null.
 */
package app.deactivate2;

import app.fontsettings.ui.DeleteAccountPasswordBottomSheet;
import app.medicalrecords.ReportView;

public final class StringResultListener implements DeleteAccountPasswordBottomSheet.PasswordCallback {
    public final DeleteAccountFragment fragment;

    public StringResultListener(DeleteAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPasswordSubmitted(String selectedItems) {
        // The view is read at submit time, so a view set on the fragment after this listener was
        // made still gets the text.
        ReportView.ReportDetailView listener = fragment.reportDetailView;
        if (listener != null) {
            listener.onItemNamed(selectedItems);
        }
    }


}
