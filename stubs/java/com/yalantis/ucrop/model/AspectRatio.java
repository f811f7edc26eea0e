// Stand-in for com.yalantis.ucrop.model.AspectRatio (uCrop): one crop ratio x:y offered by UCrop.Options.
package com.yalantis.ucrop.model;

public class AspectRatio {

    private final float aspectRatioX;
    private final float aspectRatioY;

    /** title is the label on uCrop's crop screen, which the stand-in does not have. */
    public AspectRatio(String title, float aspectRatioX, float aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    public float getAspectRatioX() {
        return aspectRatioX;
    }

    public float getAspectRatioY() {
        return aspectRatioY;
    }
}
