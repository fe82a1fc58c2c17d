package com.here.components.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.Image;

/**
 * Conversions from Android graphics to the map SDK's image type.
 */
public final class MpaGraphicsUtils {

    private MpaGraphicsUtils() {
    }

    @NonNull
    public static Image convertBitmapToImage(@NonNull Bitmap bitmap) {
        Image image = new Image();
        image.setBitmap(bitmap);
        return image;
    }
}
