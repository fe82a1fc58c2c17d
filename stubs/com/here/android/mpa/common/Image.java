/*
 * Stand-in for the map SDK's image (outside code that can't be had): a bitmap set directly,
 * decoded from bytes or loaded from a resource.
 */
package com.here.android.mpa.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

public class Image {
    private Bitmap m_bitmap;

    public void setBitmap(Bitmap bitmap) {
        m_bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return m_bitmap;
    }

    public Bitmap getBitmap(int width, int height) {
        return m_bitmap == null ? null : Bitmap.createScaledBitmap(m_bitmap, width, height, true);
    }

    public void setImageData(byte[] data) {
        m_bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** Reads the image from a drawable resource; an unreadable resource fails with IOException. */
    public void setImageResource(int resourceId) throws IOException {
        Context context = MapEngine.getContext();
        if (context != null) {
            m_bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
            if (m_bitmap == null) {
                throw new IOException("Cannot read image resource " + resourceId);
            }
        }
    }

    public long getWidth() {
        return m_bitmap == null ? 0 : m_bitmap.getWidth();
    }

    public long getHeight() {
        return m_bitmap == null ? 0 : m_bitmap.getHeight();
    }

    public boolean isValid() {
        return m_bitmap != null;
    }
}
