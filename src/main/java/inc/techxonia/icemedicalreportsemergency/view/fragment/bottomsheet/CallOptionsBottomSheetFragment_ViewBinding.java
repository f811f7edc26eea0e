/*
 * Binds the call-options RecyclerView into the fragment's field and clears it again on unbind.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import inc.techxonia.icemedicalreportsemergency.R;

public class CallOptionsBottomSheetFragment_ViewBinding implements Unbinder {
  private CallOptionsBottomSheetFragment target;

  public CallOptionsBottomSheetFragment_ViewBinding(CallOptionsBottomSheetFragment target,
      View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.rv_call_options, "field 'rvCallOptions'");
    target.rvCallOptions = Utils.castView(view, R.id.rv_call_options, "field 'rvCallOptions'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The field is cleared through target before target itself is dropped, so these two lines must
    // stay in this order.
    target.rvCallOptions = null;
    target = null;
  }
}
