/*
 * Binds cursor columns to rows of a SimpleCursorAdapter list. The column for the configured image
 * view is treated as a URL and loaded through ImageStore into the view's background; any other
 * TextView just gets the column text.
 */
package com.here.placedetails;

import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.imagestore.ImageStore;

import java.net.MalformedURLException;
import java.net.URL;

public class ImageUrlViewBinder implements SimpleCursorAdapter.ViewBinder {
    public static final String LOG_TAG = ImageUrlViewBinder.class.getSimpleName();

    @NonNull
    public final ImageStore m_imageStore;
    public final int m_imageViewResId;

    public ImageUrlViewBinder(@NonNull ImageStore imageStore, int imageViewResId) {
        m_imageStore = imageStore;
        m_imageViewResId = imageViewResId;
    }

    @Override
    public boolean setViewValue(View view, Cursor cursor, int columnIndex) {
        if (view.getId() == m_imageViewResId && view instanceof ImageView) {
            loadAsyncImageFromUrl((ImageView) view, cursor.getString(columnIndex));
        } else if (view instanceof TextView) {
            ((TextView) view).setText(cursor.getString(columnIndex));
        }

        // Returning false lets SimpleCursorAdapter also apply its own default binding to the view.
        return false;
    }

    private void loadAsyncImageFromUrl(final ImageView imageView, final String url) {
        // Clears the image a recycled view may still show from an earlier row.
        imageView.setBackground(null);
        // The tag records which URL this view is waiting for; the callback checks it so a late
        // result for a row the view no longer shows is ignored.
        imageView.setTag(url);
        if (url == null) {
            return;
        }

        try {
            m_imageStore.loadImage(new URL(url), new ImageStore.Listener() {
                @Override
                public void onImageLoaded(@Nullable BitmapDrawable drawable) {
                    if (drawable != null && url.equals(imageView.getTag())) {
                        imageView.setBackground(drawable);
                    }
                }
            });
        } catch (MalformedURLException e) {
            // URL could not be parsed; no image is loaded
        }
    }
}
