/*
 * Bottom sheet offering open, share and delete actions, each reachable through both an icon and a
 * text label. Any tap dismisses the sheet and then calls the matching DocumentActionListener
 * method.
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

public class DocumentBottomSheetFragment extends BottomSheetDialogFragment {

  /**
   * Must be set before any tap, because onViewClicked calls it without a null check.
   */
  public DocumentActionListener listener;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.document_bottom_sheet_dialog, container, false);

    ButterKnife.bind(this, view);

    return view;
  }

  @OnClick({ R.id.iv_image_open, R.id.iv_image_delete, R.id.iv_share, R.id.tv_open,
      R.id.tv_delete, R.id.tv_share }) public void onViewClicked(View view) {

    // Dismissal comes first, so the sheet is already closing when the listener method runs.
    dismiss();

    // The icon and text ids of one action share a case, so both call the same listener method.
    switch (view.getId()) {
      case R.id.iv_image_open:
      case R.id.tv_open:
        listener.onOpen();
        break;
      case R.id.iv_share:
      case R.id.tv_share:
        listener.onShare();
        break;
      case R.id.iv_image_delete:
      case R.id.tv_delete:
        listener.onDelete();
        break;
    }
  }

  public interface DocumentActionListener {
    void onOpen();


    void onShare();


    void onDelete();
  }
}
