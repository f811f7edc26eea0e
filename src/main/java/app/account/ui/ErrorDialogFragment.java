/*
 * Shows an error message taken from the fragment's arguments, together with a fixed
 * customer-support text, in a full-screen dialog that only its close button dismisses.
 * onCreateView inflates the layout, and onViewCreated fills in both texts and wires the button.
 * onStart runs once the dialog exists and sizes and styles its window.
 */
package app.account.ui;

import android.app.ActionBar;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;


import inc.techxonia.icemedicalreportsemergency.R;

public class ErrorDialogFragment extends DialogFragment {
    public TextView errorMessageView,supportView;
    public final static int DEFAULT_FLAG = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        errorMessageView = view.findViewById(R.id.tv_error_msg);
        supportView = view.findViewById(R.id.tv_customer_support);
        TextView btnClose = view.findViewById(R.id.tv_close);
        // getArguments() must be non-null. The message is read from the "title" key and falls back
        // to "Enter Name" when that key is absent.
        String errorMessage = getArguments().getString("title", "Enter Name");
        String cont = "Please contact our customer care \nif you are having trouble : support@service.example";
        SpannableString CONTACT = new SpannableString(cont);
        supportView.setText(CONTACT);
        // With cancel turned off, back presses and touches outside the dialog do not dismiss it,
        // so the close button is the only way to close it.
        setCancelable(false);
        btnClose.setOnClickListener(v -> getDialog().dismiss());
        errorMessageView.setText(errorMessage);
    }

    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_error_screen, container);
            return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, and then all window
        // changes are skipped.
        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.dialog_white_trans);
            // Dimming is cleared and the window fills its parent in both directions, so the
            // R.color.dialog_white_trans background covers the whole screen instead of the default
            // dim.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.CENTER);

            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

}
