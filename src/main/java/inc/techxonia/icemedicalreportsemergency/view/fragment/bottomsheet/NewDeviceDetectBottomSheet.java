/*
 * Shows a bottom sheet with a title and a warning taken from the "title" and "warningMessage"
 * arguments. Below them is a line whose trailing reset_device phrase carries a ResetPasswordSpan.
 * The context saved in onAttach supplies the strings for that line, and the fragment lifecycle
 * runs onAttach before onCreateView. The close icon reaches onClick through the binding class,
 * which dismisses the dialog.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import inc.techxonia.icemedicalreportsemergency.R;

public class NewDeviceDetectBottomSheet extends BottomSheetDialogFragment {
    /**
     * Set in onAttach and used in onCreateView to load string resources.
     */
    public Context context;
    public ResetListener listener;
    @BindView(R.id.tv_title) public TextView tvTitle;
    @BindView(R.id.tv_warning_message) public TextView tvWarningMessage;
    @BindView(R.id.tv_change_main_device) public TextView tvChangeMainDevice;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_device_detect_bottomsheet, container, false);
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            tvWarningMessage.setText(getArguments().getString("warningMessage"));
            tvTitle.setText(getArguments().getString("title"));
        }

        // The trailing space keeps the plain text and the spanned phrase apart once the two are
        // concatenated.
        SpannableString spannableString1 = new SpannableString(context.getString(R.string.device_lost) + " ");
        String name = context.getString(R.string.reset_device);
        SpannableString spannableString2 = new SpannableString(name);
        // The span covers the whole reset_device string, from 0 to its length. EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either edge outside the span.
        spannableString2.setSpan(new ResetPasswordSpan(this), 0, name.length(),
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvChangeMainDevice.setText(TextUtils.concat(spannableString1, spannableString2));
        // LinkMovementMethod routes taps on the text to clickable spans inside it. Without it, a
        // clickable span would never receive a tap.
        tvChangeMainDevice.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }

    public interface ResetListener {
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @OnClick public void onClick() {
        getDialog().dismiss();
    }


}
