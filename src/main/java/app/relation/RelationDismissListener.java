/*
 * Lets a SubProfileFragment close the RelationBottomSheet that wired it, by dismissing the sheet's
 * dialog.
 */
package app.relation;

import android.app.Dialog;

import app.ui.listener.SubProfileFragment;

import profile.model.ProfileEntity;

public final class RelationDismissListener implements SubProfileFragment.ProfileListener {
    public final RelationBottomSheet bottomSheet;

    public RelationDismissListener(RelationBottomSheet relationBottomSheet) {
        this.bottomSheet = relationBottomSheet;
    }

    @Override // app.ui.listener.SubProfileFragment.ProfileListener
    public void onDismissRequested(ProfileEntity sub) {
        Dialog dialog = this.bottomSheet.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
