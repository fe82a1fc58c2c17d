/*
 * Builds a marker bitmap by scaling the source image to the configured icon size and drawing it
 * over a shared background bitmap; when no thumbnail can be made, the background itself is
 * returned.
 */
package com.here.components.imageprocessing;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Maplings-applied image processing. Draws the resized Maply image on top of the marker
 * background. Gracefully degrades to a marker background only.
 */
public class MaplingsImageProcessor implements ImageProcessor {

    private final Bitmap m_backgroundBitmap;
    private final float m_iconWidth;
    private final float m_iconHeight;
    private final BitmapUtil m_bitmapUtil;

    public MaplingsImageProcessor(Bitmap backgroundBitmap, float iconWidth, float iconHeight) {
        this(backgroundBitmap, iconWidth, iconHeight, new BitmapUtil());
    }

    /**
     * Takes the BitmapUtil as a parameter so the scaling and overlay helper can be replaced.
     */
    MaplingsImageProcessor(Bitmap backgroundBitmap, float iconWidth, float iconHeight,
                           BitmapUtil bitmapUtil) {
        m_backgroundBitmap = backgroundBitmap;
        m_iconWidth = iconWidth;
        m_iconHeight = iconHeight;
        m_bitmapUtil = bitmapUtil;
    }

    @Override
    public Bitmap process(BitmapDrawable source) {
        Bitmap thumbnailBitmap = m_bitmapUtil.extractThumbnail(source.getBitmap(), m_iconWidth, m_iconHeight);
        if (thumbnailBitmap != null) {
            return m_bitmapUtil.renderOverlay(m_backgroundBitmap, thumbnailBitmap);
        }
        // Returned as is, so callers receive the shared background instance rather than a new
        // bitmap.
        return m_backgroundBitmap;
    }
}
