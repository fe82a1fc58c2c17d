/*
 * Holds three independent checks around the place photo gallery. The zoom listener switches the
 * pager's attribution state and reports it through the callback given to the adapter. PhotoGallery
 * must cope with a second show before hide. ImagesData must re-index its cached drawables when a
 * photo is moved to the front. The image provider in the first two tests gets a loader lambda
 * whose returned action does nothing, so no image is ever fetched.
 */
package com.here.placedetails.photogallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.here.placedetails.ImagesData;
import com.here.placedetails.PlaceImageProvider;
import com.here.placedetails.PlacesImageDrawables;
import com.ortiz.touch.TouchImageView;

import java.util.Collections;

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
        // A one-element array lets the lambda below write the visibility it receives, since a
        // local variable captured by a lambda must be effectively final.
        boolean[] topBarShown = {true};
        PhotoGalleryViewPagerAdapter pager = new PhotoGalleryViewPagerAdapter(activity,
                new PlaceImageProvider(activity, (url, listener) -> () -> { }),
                visible -> topBarShown[0] = visible);
        PhotoGalleryViewFragment.ImageViewZoomListener zoom =
                new PhotoGalleryViewFragment.ImageViewZoomListener(new TouchImageView(activity), pager);

        // zoomStarted and zoomEnded are called directly instead of through gestures. The new
        // TouchImageView has never been zoomed, so the zoom ends at 1x.
        zoom.zoomStarted();
        assertFalse(pager.isAttributionStateOn());
        assertFalse(topBarShown[0]);

        zoom.zoomEnded();
        assertTrue(pager.isAttributionStateOn());
        assertTrue(topBarShown[0]);
    }

    @Test
    public void aDoubleTapOpensOneGalleryThatCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        PlaceImageProvider images = new PlaceImageProvider(activity, (url, listener) -> () -> { });
        BitmapDrawable thumbnail = new BitmapDrawable(activity.getResources(),
                Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        PhotoGallery gallery = new PhotoGallery(activity);

        // show is called twice with no hide in between. The single hide that follows must still
        // leave the content view empty.
        gallery.show(new ImageView(activity), thumbnail, images);
        gallery.show(new ImageView(activity), thumbnail, images);
        gallery.hide();
        // Idling the main looper runs whatever hide posted to the main thread before the children
        // are counted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, content.getChildCount());
    }

    @Test
    public void aPhotoMovedFirstTakesItsCachedDrawablesAndTheEarlierOnesMoveUp() {
        ImagesData images = new ImagesData();
        // three photos (the stand-in's places carry no media), the first and the third cached
        images.getImages().addAll(Collections.nCopies(3, null));
        PlacesImageDrawables first = new PlacesImageDrawables();
        PlacesImageDrawables third = new PlacesImageDrawables();
        // Only indices 0 and 2 get drawables, and index 1 stays without any.
        images.putPlacesImageDrawables(0, first);
        images.putPlacesImageDrawables(2, third);

        // Moving photo 2 to the front shifts photos 0 and 1 up one place each. The drawables at 2
        // go to 0, those at 0 go to 1, and the empty slot 1 ends up at 2, hence null.
        images.setFirstPhoto(2);
        assertSame(third, images.getPlacesImageDrawables(0));
        assertSame(first, images.getPlacesImageDrawables(1));
        assertNull(images.getPlacesImageDrawables(2));
    }
}
