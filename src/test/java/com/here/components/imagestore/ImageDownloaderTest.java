/*
 * Feeds one ImageView three sources in turn: a cached URL, an uncached one with downloading off,
 * and a string that is not a URL. In each case loadImageInto is expected to set the view's
 * drawable before it returns, so the test reads it back at once. assertSame compares bitmap
 * identity, not pixels.
 */
package com.here.components.imagestore;

import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A thumbnail comes from the cache at once; otherwise the loading or error placeholder shows. */
@RunWith(RobolectricTestRunner.class)
public class ImageDownloaderTest {

    /**
     * Each call makes a new 4 by 4 bitmap, so assertSame can tell the cached, loading and error
     * images apart.
     */
    private static Bitmap bitmap() {
        return Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void cachedImagesShowAtOnceAndPlaceholdersOtherwise() {
        Context context = RuntimeEnvironment.getApplication();
        ImageDownloader downloader = new ImageDownloader(context.getResources());
        // A one-megabyte cache holds the bitmap under its exact URL string, the same string later
        // passed to loadImageInto.
        BitmapLruCache cache = new BitmapLruCache(1024 * 1024);
        Bitmap cached = bitmap();
        cache.putBitmap("https://images.test/cached.png", cached);
        downloader.setImageCache(cache);
        ImageDownloader.BitmapDimension size = new ImageDownloader.BitmapDimension(10, 10);
        Bitmap loading = bitmap();
        Bitmap error = bitmap();
        ImageView view = new ImageView(context);

        downloader.loadImageInto("https://images.test/cached.png", view, loading, size, null, error);
        assertSame(cached, shown(view));

        // With downloading disabled, an uncached URL gets the loading bitmap, not the error one.
        downloader.disableDownloading();
        downloader.loadImageInto("https://images.test/other.png", view, loading, size, null, error);
        assertSame(loading, shown(view));

        downloader.enableDownloading();
        // Downloading is on again, but the string cannot be fetched, so the error bitmap is
        // expected.
        downloader.loadImageInto("not a url", view, loading, size, null, error);
        assertSame(error, shown(view));
    }
}
