package inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet;

import android.view.View;

import butterknife.Unbinder;

import e3.a_2;
import e3.b_2;

import inc.techxonia.icemedicalreportsemergency.R;

/**
 * Attaches the same handler to the label and icon of both upload options. onClick separates them
 * by view id, so each id here must have a case there.
 */
public class OfflineOnlineBottomSheetFragment_ViewBinding implements Unbinder {
    public View viewUploadServer;
    public View viewImageUploadServer;
    public View viewUploadLocal;
    public View viewImageUploadLocal;

    public OfflineOnlineBottomSheetFragment_ViewBinding(final OfflineOnlineBottomSheetFragment target, View source) {

        viewUploadServer = b_2.b(source, R.id.tv_upload_server, "method 'onClick'");
        viewUploadServer.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }

        });
        viewImageUploadServer = b_2.b(source, R.id.iv_upload_server, "method 'onClick'");
        viewImageUploadServer.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }

        });
        viewUploadLocal = b_2.b(source, R.id.tv_upload_local, "method 'onClick'");
        viewUploadLocal.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }

        });
        viewImageUploadLocal = b_2.b(source, R.id.iv_upload_local, "method 'onClick'");
        viewImageUploadLocal.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                target.onClick(v);
            }

        });


    }
}
