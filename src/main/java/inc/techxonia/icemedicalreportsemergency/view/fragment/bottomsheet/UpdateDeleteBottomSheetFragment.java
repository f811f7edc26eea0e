/*
 * A bottom sheet offering edit and delete: tapping either the text or the icon of an action
 * dismisses the sheet and forwards the choice to the ActionListener set by the caller.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import inc.techxonia.icemedicalreportsemergency.R;

public class UpdateDeleteBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Must be assigned before any tap, since onViewClicked calls it without a null check.
     */
    public ActionListener listener;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View v =
                inflater.inflate(R.layout.update_delete_bottom_sheet_dialog, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @OnClick({R.id.tv_delete, R.id.iv_image_delete, R.id.iv_image_edit, R.id.tv_edit})
    public void onViewClicked(View view) {
        // Dismisses first, so the sheet is already closing when the listener reacts; ids outside
        // the four bound ones only dismiss.
        dismiss();

        switch (view.getId()) {
            case R.id.tv_delete:
            case R.id.iv_image_delete:
                listener.onDelete();
                break;
            case R.id.tv_edit:
            case R.id.iv_image_edit:
                listener.onEdit();
                break;
        }
    }

    public interface ActionListener {
        void onDelete();

        void onEdit();
    }

}
