/*
 * Handles two activity results for DocumentDetailsFragment, chosen by mode, and acts only when the
 * result code is -1 (Activity.RESULT_OK). Mode 0 routes on the fragment's pendingRequestCode: 1111
 * calls showPictureOptions and 2222 opens an audio recording bottom sheet. Any other mode takes
 * the picked image URI and launches a UCrop crop screen through the fragment's fileLauncher. The
 * crop is written to a new JPEG file in the app image directory.
 */
package app.ui.listener;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import androidx.core.content.ContextCompat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

import app.util.StorageDirs;
import inc.techxonia.icemedicalreportsemergency.R;
import inc.techxonia.icemedicalreportsemergency.view.fragment.bottomsheet.AudioRecordBottomSheet;
import inc.techxonia.icemedicalreportsemergency.view.fragment.profile.DocumentDetailsFragment;

import java.io.File;
import java.util.Objects;
import java.util.UUID;

public final class DocumentResultCallback implements ActivityResultCallback<ActivityResult>{

    public final int mode;
    public final DocumentDetailsFragment fragment;

    public DocumentResultCallback(final DocumentDetailsFragment fragment,final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(final ActivityResult activityResult){
        switch (this.mode){
            case 0:
                final DocumentDetailsFragment fragment = this.fragment;
                final ActivityResult result = activityResult;
                int default_INDEX = DocumentDetailsFragment.defaultIndex;
                Objects.requireNonNull(fragment);
                if (result.getResultCode() == -1) {
                    final int pendingRequestCode = fragment.pendingRequestCode;
                    // Request codes other than 1111 and 2222 are ignored, so a successful result
                    // for any other request does nothing here.
                    switch (pendingRequestCode) {
                        case 1111: {
                            fragment.showPictureOptions();
                            break;
                        }
                        case 2222: {
                            final AudioRecordBottomSheet insideBottomSheet = new AudioRecordBottomSheet();
                            insideBottomSheet.show(fragment.getChildFragmentManager(), "device_detected_fragment");
                            // The sheet gets an AudioRecordListener that wraps this fragment as
                            // its recording host.
                            insideBottomSheet.listener = new AudioRecordListener(fragment);
                            break;
                        }
                    }
                }
                break;
            default:
                final DocumentDetailsFragment fragmentC = this.fragment;
                final ActivityResult resultC = activityResult;
                int default_INDEXC = DocumentDetailsFragment.defaultIndex;
                Objects.requireNonNull(fragmentC);
                if (resultC.getResultCode() == -1) {
                    final Intent data = resultC.getData();
                    // The source URI is the data of the returned intent, or null when no intent
                    // came back.
                    final Uri uri = (data != null) ? data.getData() : null;
                    // Each crop writes to a new file named by a random UUID plus .jpeg, so
                    // repeated crops do not overwrite one another.
                    final Uri destUri = Uri.fromFile(new File(StorageDirs.getImageDir(fragmentC.context), UUID.randomUUID().toString() + ".jpeg"));
                    final UCrop.Options options = new UCrop.Options();
                    // The first argument selects the default ratio by index. 4 picks the fifth
                    // entry, 1:1, out of 1:2, 3:4, 3:2, 16:9 and 1:1.
                    options.setAspectRatioOptions(4, new AspectRatio[] { new AspectRatio((String)null, 1.0f, 2.0f), new AspectRatio((String)null, 3.0f, 4.0f), new AspectRatio((String)null, 3.0f, 2.0f), new AspectRatio((String)null, 16.0f, 9.0f), new AspectRatio((String)null, 1.0f, 1.0f) });
                    options.setFreeStyleCropEnabled(true);
                    options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                    options.setCropFrameColor(ContextCompat.getColor(fragmentC.context, R.color.red_500));
                    options.setCircleDimmedLayer(true);
                    // withMaxResultSize caps the cropped output at 700 pixels wide by 1324 high.
                    // The intent is launched through fileLauncher rather than started directly, so
                    // the crop result goes to whatever callback that launcher was registered with.
                    final Intent intent = UCrop.of(uri, destUri).withOptions(options).withMaxResultSize(700, 1324).getIntent(fragmentC.requireActivity());
                    fragmentC.fileLauncher.launch(intent, null);
                }
                break;
        }
    }                     
}
