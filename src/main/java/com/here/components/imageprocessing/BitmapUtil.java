package com.here.components.imageprocessing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.ThumbnailUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BitmapUtil {

    /**
     * Draws the overlay centered on the icon using the given canvas and paint.
     */
    @NonNull
    public static Bitmap renderOverlay(@NonNull Bitmap icon, @NonNull Bitmap overlay,
                                        @NonNull Paint iconPaint, @NonNull Canvas iconCanvas) {
        // draw overlay
        float left = (icon.getWidth() - overlay.getWidth()) / 2.0f;
        float top = (icon.getHeight() - overlay.getHeight()) / 2.0f;
        // Offsets go negative when the overlay is larger than the icon, cropping it evenly. A 100
        // px icon with a 40 px overlay gives left 30.
        iconCanvas.drawBitmap(overlay, left, top, iconPaint);
        // Returns the same bitmap it drew into, now modified.
        return icon;
    }

    @NonNull
    public Canvas createCanvas(@NonNull Bitmap icon) {
        return new Canvas(icon);
    }

    @NonNull
    public Bitmap drawRoundRect(int color, float iconWidth, float iconHeight,
                                float cornerRadius, @Nullable Bitmap overlay) {
        Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconPaint.setFilterBitmap(true);
        iconPaint.setColor(color);

        // create icon
        Bitmap icon = Bitmap.createBitmap((int)iconWidth, (int)iconHeight, Bitmap.Config.ARGB_4444);
        // The bitmap size truncates to int, but the rounded rect uses the float sizes. Width 10.7
        // gives a 10 px bitmap, and the rect's edge is clipped.
        Canvas iconCanvas = createCanvas(icon);

        // draw rectangle
        iconCanvas.drawRoundRect(new RectF(0, 0, iconWidth, iconHeight), cornerRadius,
                cornerRadius, iconPaint);

        // draw overlay, if given
        if (overlay != null) {
            return renderOverlay(icon, overlay, iconPaint, iconCanvas);
        } else {
            return icon;
        }
    }

    /**
     * The centre of the source, scaled to fill the given size; null without a source.
     */
    @Nullable
    public Bitmap extractThumbnail(@Nullable Bitmap source, float width, float height) {
        return ThumbnailUtils.extractThumbnail(source, (int) width, (int) height);
    }

    /**
     * Render an overlay in the middle of given background
     *
     * @return new bitmap image with overlay
     */
    @NonNull
    public Bitmap renderOverlay(@NonNull Bitmap icon, @NonNull Bitmap overlay) {
        // create icon
        Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconPaint.setFilterBitmap(true);

        Bitmap bitmap = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(),
                Bitmap.Config.ARGB_4444);
        Canvas canvas = createCanvas(bitmap);
        // Copies the icon onto a fresh bitmap first, so the caller's icon stays unmodified, unlike
        // the static renderOverlay.
        canvas.drawBitmap(icon, 0, 0, iconPaint);
        icon = renderOverlay(bitmap, overlay, iconPaint, canvas);
        return icon;
    }
}
