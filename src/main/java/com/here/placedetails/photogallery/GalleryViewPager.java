package com.here.placedetails.photogallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ortiz.touch.TouchImageView;

import com.here.components.imagestore.BitmapLruCache;

/**
 * ViewPager for Photo Gallery screen.
 * <p>
 * It prevents scrolling of container by image view when image has zoom set to > 1, allowing
 * internal scrolling of image bitmap.
 */
public class GalleryViewPager extends ViewPager {

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning true for a zoomed TouchImageView lets the image pan under the swipe. At zoom 1 or
     * below, the pager changes pages.
     */
    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof TouchImageView) {
            // Don't scroll if image is zoomed:
            return ((TouchImageView) v).getCurrentZoom() > 1;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }

    /**
     * The shared image cache is cleared on every detach, so images load again when the pager is
     * reattached.
     */
    @Override
    public void onDetachedFromWindow() {
        // clear image cache
        super.onDetachedFromWindow();
        BitmapLruCache cache = BitmapLruCache.getPreviousInstance();
        if (cache != null) {
            cache.clear();
        }
    }
}
