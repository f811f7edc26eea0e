// Stand-in for com.yalantis.ucrop.UCrop (uCrop; only pre-AndroidX builds are served). Builds the Intent for
// the stand-in UCropActivity, which crops the source image to the default aspect ratio of the options and
// writes it to the destination Uri; getOutput reads that Uri back from the result Intent.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.yalantis.ucrop.model.AspectRatio;

public class UCrop {

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    static final String EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX";
    static final String EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY";
    static final String EXTRA_COMPRESSION_FORMAT = "com.yalantis.ucrop.CompressionFormatName";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        extras.putInt(EXTRA_MAX_SIZE_X, width);
        extras.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(context, UCropActivity.class).putExtras(extras);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static class Options {

        final Bundle bundle = new Bundle();

        /** The ratio at index selectedByDefault is the one the image is cropped to. */
        public void setAspectRatioOptions(int selectedByDefault, AspectRatio... aspectRatios) {
            AspectRatio ratio = aspectRatios[selectedByDefault];
            bundle.putFloat(EXTRA_ASPECT_RATIO_X, ratio.getAspectRatioX());
            bundle.putFloat(EXTRA_ASPECT_RATIO_Y, ratio.getAspectRatioY());
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            bundle.putString(EXTRA_COMPRESSION_FORMAT, format.name());
        }

        // The three below set the look of uCrop's crop screen; the stand-in has none, so they change nothing.
        public void setFreeStyleCropEnabled(boolean enabled) {
        }

        public void setCropFrameColor(int color) {
        }

        public void setCircleDimmedLayer(boolean circle) {
        }
    }
}
