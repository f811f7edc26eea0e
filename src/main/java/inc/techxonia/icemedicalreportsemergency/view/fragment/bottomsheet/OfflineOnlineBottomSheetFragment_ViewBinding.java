/*
 * Connects the four upload views (server and local, each as text and icon) to the fragment's
 * onClick. The tapped view is passed along so the fragment can branch on its id. The constructor
 * looks up each view and attaches a debouncing listener. unbind reverses this for all four,
 * clearing both the listener and the field, so a second unbind would hit null fields and throw.
 */
package inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import inc.techxonia.icemedicalreportsemergency.R;

public class OfflineOnlineBottomSheetFragment_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can reach each view after construction.
     */
    public View viewUploadServer;
    public View viewImageUploadServer;
    public View viewUploadLocal;
    public View viewImageUploadLocal;

    public OfflineOnlineBottomSheetFragment_ViewBinding(final OfflineOnlineBottomSheetFragment target, View source) {

        // findRequiredView throws IllegalStateException, naming onClick in its message, if
        // tv_upload_server is missing from the inflated layout.
        viewUploadServer = Utils.findRequiredView(source, R.id.tv_upload_server, "method 'onClick'");
        // Debouncing drops a tap that lands in the same frame as one already handled.
        viewUploadServer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        viewImageUploadServer = Utils.findRequiredView(source, R.id.iv_upload_server, "method 'onClick'");
        viewImageUploadServer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        viewUploadLocal = Utils.findRequiredView(source, R.id.tv_upload_local, "method 'onClick'");
        viewUploadLocal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
        viewImageUploadLocal = Utils.findRequiredView(source, R.id.iv_upload_local, "method 'onClick'");
        viewImageUploadLocal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });


    }

    @Override
    public void unbind() {
        // The listener is removed before the field is cleared, because the field is the only
        // handle to the view in this class.
        viewUploadServer.setOnClickListener(null);
        viewUploadServer = null;
        viewImageUploadServer.setOnClickListener(null);
        viewImageUploadServer = null;
        viewUploadLocal.setOnClickListener(null);
        viewUploadLocal = null;
        viewImageUploadLocal.setOnClickListener(null);
        viewImageUploadLocal = null;
    }
}
