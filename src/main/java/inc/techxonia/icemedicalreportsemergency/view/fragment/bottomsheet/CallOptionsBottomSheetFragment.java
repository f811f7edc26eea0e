/*
 * Bottom sheet that shows phone numbers from its arguments in a vertical RecyclerView, with this
 * fragment as the adapter's click listener. The arguments also carry a direct-call flag, which is
 * stored in directCall. A launcher for activity results is registered when the fragment is
 * constructed.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.callback.CurrencyResultCallback;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.adapter.callOptions.CallOptionsBottomSheetAdapter;

import java.util.ArrayList;

/**
 * @note : Bottom sheet that lists the given phone numbers as call options.
 */
public class CallOptionsBottomSheetFragment extends BottomSheetDialogFragment
    implements CallOptionsBottomSheetAdapter.OnCallOptionClickListener {

  @BindView(R.id.rv_call_options)
  public RecyclerView rvCallOptions;

  public CallOptionsBottomSheetAdapter adapter;
  /**
   * Set in onAttach, which runs before onCreateView passes it to the adapter and the layout
   * manager.
   */
  public Context context;
  public boolean directCall = false;
  public String phoneNumber;


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.call_options_bottom_sheet_dialog, container, false);
    ButterKnife.bind(this, view);
    // Starts as an empty list so the adapter has something when there are no arguments. If
    // arguments exist but lack the phoneNumbers key, getStringArrayList returns null, and that
    // null is what gets passed.
    ArrayList<String> callOptions = new ArrayList<>();
    if (getArguments() != null) {
      callOptions = getArguments().getStringArrayList("phoneNumbers");
      // directCall stays false when the key is absent.
      directCall = getArguments().getBoolean("isDirectCall", false);
    }

    adapter = new CallOptionsBottomSheetAdapter(context, callOptions, this);
    rvCallOptions.setLayoutManager(new LinearLayoutManager(context));
    rvCallOptions.setAdapter(adapter);

    return view;
  }


  @Override public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  /**
   * Created as a field initializer so registration happens before the fragment is created, as
   * registerForActivityResult requires. Results go to a CurrencyResultCallback built with this
   * fragment and 7.
   */
  public final ActivityResultLauncher<Intent> callLauncher =
      registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
          new CurrencyResultCallback(this, 7));
}
