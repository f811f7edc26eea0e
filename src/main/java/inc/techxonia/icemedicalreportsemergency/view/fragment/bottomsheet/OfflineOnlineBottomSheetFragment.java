/*
 * Presents a bottom sheet with a server-upload choice and a local-upload choice, each shown as a
 * text and an icon. Taps on all four views are sent to onClick.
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

public class OfflineOnlineBottomSheetFragment extends BottomSheetDialogFragment {
    @OnClick({
            R.id.tv_upload_server, R.id.iv_upload_server, R.id.tv_upload_local, R.id.iv_upload_local
    }) public void onClick(View view) {
        // Each icon shares a branch with its text, so both views of a choice take the same path.
        // Any other id falls to the default and dismisses the sheet.
        switch (view.getId()) {
            case R.id.iv_upload_local:
            case R.id.tv_upload_local:
                throw null;
            case R.id.iv_upload_server:
            case R.id.tv_upload_server:
                throw null;
            default:
                dismiss();
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offline_online_bottom_sheet_dialog, container, false);
        // Binding must come after inflation, because the views exist only then.
        ButterKnife.bind(this, view);
        return view;
    }
}
