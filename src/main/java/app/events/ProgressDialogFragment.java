/*
 * Shows a full-screen, non-cancelable progress dialog with a message, a processing caption and a
 * close icon that appears after a delay. Callers set message before show(). onCreate picks the
 * full-screen style, onCreateDialog inflates the layout and fills both text views from the fields,
 * and onStart adjusts the dialog window. onDestroyView blanks both strings, so a later showing
 * starts empty unless message is set again. show commits its own transaction onto the back stack
 * instead of using the base implementation.
 */
package app.events;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import inc.techxonia.icemedicalreportsemergency.MainApplication;
import inc.techxonia.icemedicalreportsemergency.R;

public class ProgressDialogFragment extends DialogFragment {
    public static final int DEFAULT_STYLE;
    /**
     * Main progress line. It is read when the dialog view is built, so it must be set before
     * show().
     */
    public String message = "";

    public String processingText = MainApplication.getAppResources().getString(R.string.processing);
    public TextView progressTextView, descriptionTextView;

    static {
        DEFAULT_STYLE = 0;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Rect rect = new Rect();
        requireActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_imeprogressbar, null);

        // The minimum size equals the visible display frame measured above, so the content covers
        // the visible window area.
        view.setMinimumWidth((int) (((float) rect.width()) * 1.0f));
        view.setMinimumHeight((int) (((float) rect.height()) * 1.0f));
        progressTextView = view.findViewById(R.id.imeProgressDialogTextView);
        LinearLayout rootLayout = view.findViewById(R.id.root_layout);

        ImageView closeImageView = view.findViewById(R.id.ic_close);

        descriptionTextView = view.findViewById(R.id.progress_desc);
        progressTextView.setText(message);
        descriptionTextView.setText(processingText);

        builder.setView(view);
        // Back presses and outside taps cannot cancel it. It closes through the close icon or when
        // code dismisses it.
        setCancelable(false);

        // Setting a null listener still marks the root clickable, so taps on it are consumed
        // without effect.
        rootLayout.setOnClickListener(null);
        closeImageView.setOnClickListener(v -> getDialog().dismiss());

        // Shows the close view 10000 ms later, on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(() -> closeImageView.setVisibility(View.VISIBLE), 10000);


        return builder.create();
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        try {
            // Adds the fragment and records it on the back stack under the tag. If state is
            // already saved, commit throws IllegalStateException, which is logged, and the dialog
            // is not shown.
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(this, tag);
            ft.addToBackStack(tag);
            ft.commit();
        } catch (IllegalStateException e) {
            Log.e("IllegalStateException", "Exception", e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DEFAULT_STYLE, R.style.FullScreenDialogStyle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.message = "";
        this.processingText = "";
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog currentDialog = getDialog();
        // getDialog() is null when no dialog was created, and then the window is left as it is.
        if (currentDialog != null) {
            Window window = currentDialog.getWindow();
            window.setBackgroundDrawableResource(R.color.dialog_white_trans);
            currentDialog.getWindow().clearFlags(2);
            window = currentDialog.getWindow();
            window.setLayout(-1, -1);
            currentDialog.getWindow().setGravity(17);
            currentDialog.getWindow().addFlags(Integer.MIN_VALUE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reapplies the current field values to the text views looked up in onCreateDialog.
        descriptionTextView.setText(processingText);
        progressTextView.setText(message);
    }
}
