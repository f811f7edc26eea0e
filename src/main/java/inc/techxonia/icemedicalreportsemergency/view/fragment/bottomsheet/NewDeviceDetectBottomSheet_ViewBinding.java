/*
 * Binds the new-device sheet's three TextViews into the fragment and routes taps on the ic_close
 * icon to the fragment's onClick. Each lookup fails fast with IllegalStateException if the id is
 * absent or the view has the wrong type.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import inc.techxonia.icemedicalreportsemergency.R;

public class NewDeviceDetectBottomSheet_ViewBinding implements Unbinder {
    public View viewClose;

    public NewDeviceDetectBottomSheet_ViewBinding(final NewDeviceDetectBottomSheet fragment, View view) {
        fragment.tvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title,
                "field 'tvTitle'", TextView.class);
        fragment.tvWarningMessage = Utils.castView(Utils.findRequiredView(view, R.id.tv_warning_message, "field 'tvWarningMessage'"),
                R.id.tv_warning_message, "field 'tvWarningMessage'", TextView.class);
        fragment.tvChangeMainDevice = Utils.castView(Utils.findRequiredView(view, R.id.tv_change_main_device, "field 'tvChangeMainDevice'"),
                R.id.tv_change_main_device, "field 'tvChangeMainDevice'", TextView.class);


        viewClose = Utils.findRequiredView(view, R.id.ic_close, "method 'onClick'");
        // Debounced, so taps landing in the same frame as an already handled tap produce a single
        // onClick.
        viewClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick();
            }

        });


    }

    @Override
    public void unbind() {
        // Removing the listener and clearing the field drops the fragment reference held by the
        // anonymous listener.
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
