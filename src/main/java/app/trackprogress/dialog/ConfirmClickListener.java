package app.trackprogress.dialog;

import android.view.View;
import android.widget.Toast;

import app.category.MedicalCategoryEntity;
import app.category2.CategoryIcons;
import app.ui.listeners.ViewUtils;
import data.session.SessionUtils;
import inc.techxonia.icemedicalreportsemergency.R;

/**
 * Click handling for the medical folder bottom sheet.
 * <p>
 * Mode 0 shows the "visible to public" tooltip. Any other mode confirms the form:
 * - If no category type is selected, a toast asks to select a category.
 * - Otherwise the `MedicalCategoryEntity` is filled with the user id, category tag, title,
 *   member access and emergency flag.
 * - If a callback is attached, the sheet is dismissed and the callback is told whether
 *   the folder was created or updated.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    private final AddMedicalFolderBottomSheet dialog;
    private final int mode;

    public ConfirmClickListener(AddMedicalFolderBottomSheet dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // Any mode other than 0 saves, so a new mode value needs its own case to avoid triggering
        // a save.
        switch (mode) {
            case 0:
                ViewUtils.showTooltip(dialog.binding.ivPublicInfo,
                        dialog.requireContext().getString(R.string.visible_to_public),
                        dialog.requireContext().getString(R.string.visible_to_public_desc), 80, dialog.requireContext());

                break;
            default:
                saveFolder(dialog, it);
                break;
        }
    }

    public static final void saveFolder(AddMedicalFolderBottomSheet sheet, View v) {
        // Without a category, nothing is written to the report and the sheet stays open.
        if (sheet.categoryType == null) {
            Toast.makeText(sheet.requireContext(), sheet.requireContext().getString(R.string.select_category), Toast.LENGTH_LONG).show();
        } else {
            // Each write re-reads sheet.report and skips it when null; the callback is still
            // invoked in that case and receives null.
            MedicalCategoryEntity medicalCategoryEntity = sheet.report;
            if (medicalCategoryEntity != null) {
                medicalCategoryEntity.setUserId(SessionUtils.getUserId());
            }
            MedicalCategoryEntity medicalCategoryEntity2 = sheet.report;
            if (medicalCategoryEntity2 != null) {
                CategoryIcons.MedicalCategory medicalCategory = sheet.categoryType;
                // The tag is the enum constant's name(), so renaming a MedicalCategory constant
                // changes the tags that get stored.
                medicalCategoryEntity2.setTag(medicalCategory != null ? medicalCategory.name() : null);
            }
            MedicalCategoryEntity medicalCategoryEntity3 = sheet.report;
            if (medicalCategoryEntity3 != null) {
                medicalCategoryEntity3.setTitle(String.valueOf(sheet.binding.inputMedicalTitle.getEditText().getText()));
            }
            MedicalCategoryEntity medicalCategoryEntity4 = sheet.report;
            if (medicalCategoryEntity4 != null) {
                medicalCategoryEntity4.setMemberAccess(sheet.memberAccess);
            }
            MedicalCategoryEntity medicalCategoryEntity5 = sheet.report;
            if (medicalCategoryEntity5 != null) {
                medicalCategoryEntity5.setEmergency(sheet.emergency);
            }

            // With no callback attached, the report is still updated but the sheet is not
            // dismissed.
            if (sheet.callback != null) {
                // isEdit is captured before dismiss() and alone decides between the created and
                // updated callbacks.
                boolean _isEdit = sheet.isEdit;
                // The sheet is dismissed before the callback runs.
                sheet.dismiss();
                if (!_isEdit) {
                    AddMedicalFolderBottomSheet.Callback callback = sheet.callback;
                    if (callback != null) {
                        callback.onFolderCreated(sheet.report);
                    }
                } else {
                    AddMedicalFolderBottomSheet.Callback callback = sheet.callback;
                    if (callback != null) {
                        callback.onFolderUpdated(sheet.report);
                    }
                }
            }
        }

    }
}
