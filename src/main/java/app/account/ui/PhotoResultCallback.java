/*
 * Routes two activity results for the photo screen by the type fixed at construction. Type 0 calls
 * the fragment's onResultOk, and any other type passes the picked content URI to startCrop. Both
 * branches act only when the result code is -1, Activity.RESULT_OK.
 */
package app.account.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import inc.techxonia.icemedicalreportsemergency.view.fragment.PhotoFragment;

public final class PhotoResultCallback implements ActivityResultCallback {

    public final int type;
    public final PhotoFragment fragment;

    public PhotoResultCallback(PhotoFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.type) {
            case 0: {
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == -1) {
                    fragment.onResultOk();
                }
                return;
            }
            default: {
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == -1) {
                    Intent data = result.getData();
                    // A result with no intent still calls startCrop, passing null instead of
                    // skipping the call.
                    fragment.startCrop(data != null ? data.getData() : null);
                }
                return;
            }
        }
    }
}
