package com.here.placedetails.photogallery;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.here.placedetails.PlaceImageProvider;
import com.ortiz.touch.TouchImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Zooming a gallery photo hides the attribution bars; they come back once the zoom ends at 1x. */
@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryZoomTest {
    @Test
    public void zoomHidesBarsUntilBackAtOneX() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        boolean[] topBarShown = {true};
        PhotoGalleryViewPagerAdapter pager = new PhotoGalleryViewPagerAdapter(activity,
                new PlaceImageProvider(activity, (url, listener) -> () -> { }),
                visible -> topBarShown[0] = visible);
        PhotoGalleryViewFragment.ImageViewZoomListener zoom =
                new PhotoGalleryViewFragment.ImageViewZoomListener(new TouchImageView(activity), pager);

        zoom.zoomStarted();
        assertFalse(pager.isAttributionStateOn());
        assertFalse(topBarShown[0]);

        zoom.zoomEnded();
        assertTrue(pager.isAttributionStateOn());
        assertTrue(topBarShown[0]);
    }
}
