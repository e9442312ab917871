/*
 * Static holder for the decoded picked photo, null when decoding failed.
 */
package com.evnonex.Crop;

import android.graphics.Bitmap;

/**
 * Holds the picked photo that CroppingActivity starts from.
 */
public class CropImageBg {
    public static Bitmap croppedImage;
}
