/*
 * Shows a bottom sheet with the "message" argument as its title, then closes it 2500 ms after the
 * view is created and reports that to dismissListener. The sheet can't be cancelled by the user,
 * so the timer is the only close path in the code shown. dismissListener is read only when the
 * timer fires, so it must be set by then for the callback to happen.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import inc.techxonia.icemedicalreportsemergency.R;

public class FullSnackbarBottomSheetFragment extends BottomSheetDialogFragment {
    public DismissListener dismissListener;
    @BindView(R.id.title)
    public TextView title;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Disabling cancel makes back presses and taps outside the sheet do nothing.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_exists_bottomsheet, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            title.setText(getArguments().getString("message"));
        }


        // The Handler is bound to the main looper, so dismiss and the callback run on the UI
        // thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // dismiss runs before onTimeout. An exception from either call, including one from
                // a null dismissListener, is caught and only its stack trace printed.
                try {
                    dismiss();
                    dismissListener.onTimeout();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }, 2500);
        return view;
    }


    public interface DismissListener {
        void onTimeout();
    }
}
