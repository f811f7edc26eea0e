package app.trackprogress.dialog;

import android.view.View;

import app.ui.listeners.ViewUtils;
import inc.techxonia.icemedicalreportsemergency.R;

/**
 * Click handling for the medical folder bottom sheet.
 * <p>
 * Mode 0 shows the "member access" tooltip through `ViewUtils.showTooltip()`.
 * Any other mode dismisses the bottom sheet.
 */
public final class InfoClickListener implements View.OnClickListener {
    private final AddMedicalFolderBottomSheet dialog;
    private final int mode;

    /**
     * Mode 0 makes this the member-info tooltip trigger; any other value turns the listener into a
     * close button.
     */
    public InfoClickListener(AddMedicalFolderBottomSheet dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0:
                ViewUtils.showTooltip(dialog.binding.ivMemberAccessInfo,
                        dialog.requireContext().getString(R.string.is_member_access),
                        dialog.requireContext().getString(R.string.visible_to_member_desc), 80, dialog.requireContext());
                break;
            default:
                dialog.dismiss();
                break;
        }
    }


}
