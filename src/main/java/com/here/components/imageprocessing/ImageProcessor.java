package com.here.components.imageprocessing;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

/**
 * The result may be a new bitmap. The input drawable need not be changed.
 */
public interface ImageProcessor {
    /**
     * Performs a processing on the input bitmap. Doesn't have to be applied to the image directly.
     * @param input Input bitmap.
     * @return Bitmap with processing applied.
     */
    @NonNull
    Bitmap process(@NonNull BitmapDrawable input);
}
