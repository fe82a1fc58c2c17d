/*
 * Checks that a marker for a third-party item shows that item's source icon. The icon storage is
 * built with a loader lambda that only records each requested URL and its listener, and nothing is
 * downloaded. The channel carries both a channel icon and a source icon. The test checks that only
 * the source icon is requested and that the marker stays hidden with no icon until the recorded
 * listener is handed a bitmap. After that the marker is visible and has an icon. tearDown resets
 * PlaceIconStorage after each test.
 */
package com.here.mapcanvas.mapobjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.here.components.data.ItemLocationPlaceLink;
import com.here.components.imagestore.ImageStore;
import com.here.components.utils.MapMarkerRenderer;
import com.here.components.utils.PlaceIconStorage;
import com.here.live.core.data.Channel;
import com.here.live.core.data.IconSet;
import com.here.live.core.data.Item;
import com.here.live.core.data.Subscription;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MaplingsMarkerTest {

    /**
     * The two URLs only serve as keys in the recorded requests; nothing is fetched from them.
     */
    private static final String CHANNEL_ICON = "https://icons.test/channel.png";
    private static final String SOURCE_ICON = "https://icons.test/source.png";

    @After
    public void tearDown() {
        // Resets PlaceIconStorage's static state, so icons or requests from one test do not carry
        // into the next.
        PlaceIconStorage.reset();
    }

    /**
     * A third-party item's marker shows its source's icon: it stays hidden until that icon has
     * loaded, then shows it as a pin.
     */
    @Test
    public void markerShowsOnceTheSourceIconHasLoaded() {
        Context context = RuntimeEnvironment.getApplication();
        // A LinkedHashMap keeps the requests in order, so the list check below also proves that
        // exactly one URL was asked for.
        Map<String, ImageStore.Listener> requests = new LinkedHashMap<>();
        // The third argument stands in for the image loader. It stores the URL with its listener
        // and returns a handle that does nothing, which leaves the test to decide when a load
        // finishes.
        PlaceIconStorage storage = new PlaceIconStorage(context,
                MapMarkerRenderer.getInstance(context.getResources()), (url, listener) -> {
                    requests.put(url.toString(), listener);
                    return () -> { };
                });
        // The channel has both a channel icon and a source icon, so the request that follows shows
        // which one the marker picks.
        Channel channel = Channel.getDefaultBuilder()
                .withSource("Acme")
                .withIcons(IconSet.getDefaultBuilder().withLarge(CHANNEL_ICON).build())
                .withSourceIcons(IconSet.getDefaultBuilder().withLarge(SOURCE_ICON).build())
                .build();
        Subscription subscription = Subscription.getDefaultBuilder().withChannel(channel).build();
        ItemLocationPlaceLink link = new ItemLocationPlaceLink(subscription,
                Item.getDefaultBuilder().withName("Cafe").build());

        MaplingsMarker marker = MaplingsMarker.newInstance(link, storage);

        // Only the source icon is requested; the channel icon is never asked for.
        assertEquals(Arrays.asList(SOURCE_ICON), new ArrayList<>(requests.keySet()));
        assertFalse(marker.isVisible());
        assertNull(marker.getIcon());
        // Simulates a finished load by calling the recorded listener directly on this thread with
        // an 8 by 8 bitmap.
        requests.get(SOURCE_ICON).onImageLoaded(new BitmapDrawable(context.getResources(),
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        assertTrue(marker.isVisible());
        assertNotNull(marker.getIcon());
    }
}
