/*
 * Tests how a subscription grid cell binds its texts and icons through PlaceIconStorage. Each test
 * gives the storage a loader lambda that records every requested URL and its listener in request
 * order and returns an empty action. As a result, icon loads stay pending until the test calls a
 * listener itself. newCell builds the cell from plain child views with the expected ids and then
 * calls onFinishInflate by hand. The tests check that a provider icon is requested and shown only
 * for a source other than HERE. They also check that rebinding drops the earlier icons and keeps a
 * placeholder when loads fail.
 */
package com.here.experience.maplings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.here.components.imagestore.ImageStore;
import com.here.components.utils.MapMarkerRenderer;
import com.here.components.utils.PlaceIconStorage;
import com.here.experience.R;
import com.here.live.core.data.Channel;
import com.here.live.core.data.IconSet;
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
public class MaplingsSubscriptionGridItemViewTest {

    /**
     * Fixed icon URLs, so the recorded request keys can be compared against them.
     */
    private static final String CHANNEL_ICON = "https://icons.test/channel.png";
    private static final String SOURCE_ICON = "https://icons.test/source.png";

    @After
    public void tearDown() {
        // Resets PlaceIconStorage's static state after each test, so the next test starts without
        // it.
        PlaceIconStorage.reset();
    }

    /**
     * A cell for a third-party channel loads the channel's icon and its source's icon; a HERE
     * channel has no provider icon.
     */
    @Test
    public void bindLoadsChannelAndProviderIconsOnlyForThirdPartySource() {
        Context context = RuntimeEnvironment.getApplication();
        // A LinkedHashMap keeps request order, which lets the assertions check that the channel
        // icon is asked for before the source icon.
        Map<String, ImageStore.Listener> requests = new LinkedHashMap<>();
        PlaceIconStorage storage = new PlaceIconStorage(context,
                MapMarkerRenderer.getInstance(context.getResources()), (url, listener) -> {
                    requests.put(url.toString(), listener);
                    return () -> { };
                });

        MaplingsSubscriptionGridItemView cell = newCell(context);
        // "Acme" is a third-party source, so both the channel icon and the provider icon should be
        // requested.
        cell.bind(subscription("Acme"), storage);

        assertEquals("Bikes", ((TextView) cell.findViewById(R.id.subscriptionText)).getText());
        assertEquals("Acme", ((TextView) cell.findViewById(R.id.providerText)).getText());
        assertEquals(Arrays.asList(CHANNEL_ICON, SOURCE_ICON), new ArrayList<>(requests.keySet()));
        ImageView icon = cell.findViewById(R.id.subscriptionIcon);
        // Before any load completes, the subscription icon already holds a
        // MaplingsCircleIconDrawable.
        assertTrue(icon.getDrawable() instanceof MaplingsCircleIconDrawable);
        ImageView providerIcon = cell.findViewById(R.id.providerIcon);
        // Completing only the source-icon request with a 2×2 bitmap is enough to make the provider
        // icon visible and wrapped in a circle drawable.
        requests.get(SOURCE_ICON).onImageLoaded(new BitmapDrawable(context.getResources(),
                Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)));
        assertEquals(View.VISIBLE, providerIcon.getVisibility());
        assertTrue(providerIcon.getDrawable() instanceof MaplingsCircleIconDrawable);

        // The same cell recycled for a HERE channel asks for no provider icon and hides it.
        requests.clear();
        // Rebinding the same cell for a HERE channel, as a recycled grid cell would be.
        cell.bind(subscription("HERE"), storage);
        assertEquals(Arrays.asList(CHANNEL_ICON), new ArrayList<>(requests.keySet()));
        // The provider icon must be hidden even though the previous bind made it visible.
        assertEquals(View.GONE, providerIcon.getVisibility());
    }

    /**
     * A cell recycled for another subscription drops the previous subscription's icons while the
     * new ones load, and keeps the placeholder when they fail to load.
     */
    @Test
    public void recycledCellShowsNoPreviousIconsWhileTheNewOnesLoadOrFail() {
        Context context = RuntimeEnvironment.getApplication();
        Map<String, ImageStore.Listener> requests = new LinkedHashMap<>();
        PlaceIconStorage storage = new PlaceIconStorage(context,
                MapMarkerRenderer.getInstance(context.getResources()), (url, listener) -> {
                    requests.put(url.toString(), listener);
                    return () -> { };
                });
        MaplingsSubscriptionGridItemView cell = newCell(context);
        ImageView icon = cell.findViewById(R.id.subscriptionIcon);
        ImageView providerIcon = cell.findViewById(R.id.providerIcon);
        cell.bind(subscription("Acme"), storage);
        // Both loads complete, so the cell shows Acme's real icons before it is recycled.
        requests.get(CHANNEL_ICON).onImageLoaded(new BitmapDrawable(context.getResources(),
                Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)));
        requests.get(SOURCE_ICON).onImageLoaded(new BitmapDrawable(context.getResources(),
                Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)));
        // Kept to check that the next bind replaces it.
        Drawable acmeIcon = icon.getDrawable();
        assertEquals(View.VISIBLE, providerIcon.getVisibility());

        requests.clear();
        // The query suffixes give the Beta icons different URLs, so the rebind makes new requests
        // under new keys instead of reusing Acme's.
        cell.bind(subscription("Beta", CHANNEL_ICON + "?beta", SOURCE_ICON + "?beta"), storage);
        // Acme's drawable is gone immediately after binding, before any Beta load finishes.
        assertNotSame(acmeIcon, icon.getDrawable());
        assertEquals(View.GONE, providerIcon.getVisibility());

        // Whatever shows now is the placeholder used while the Beta loads are pending.
        Drawable placeholder = icon.getDrawable();
        // Passing null to the listeners stands for loads that failed.
        requests.get(CHANNEL_ICON + "?beta").onImageLoaded(null);
        requests.get(SOURCE_ICON + "?beta").onImageLoaded(null);
        // A failed load must leave the very same placeholder object in place, and the provider
        // icon stays hidden.
        assertSame(placeholder, icon.getDrawable());
        assertEquals(View.GONE, providerIcon.getVisibility());
    }

    /**
     * Uses the default channel and source icon URLs for the given source.
     */
    private static Subscription subscription(String source) {
        return subscription(source, CHANNEL_ICON, SOURCE_ICON);
    }

    /**
     * Every test subscription is named "Bikes"; the source and both icon URLs go on the channel,
     * set as the large icon of each icon set.
     */
    private static Subscription subscription(String source, String channelIcon, String sourceIcon) {
        Channel channel = Channel.getDefaultBuilder()
                .withSource(source)
                .withIcons(IconSet.getDefaultBuilder().withLarge(channelIcon).build())
                .withSourceIcons(IconSet.getDefaultBuilder().withLarge(sourceIcon).build())
                .build();
        return Subscription.getDefaultBuilder().withName("Bikes").withChannel(channel).build();
    }

    /**
     * Assembles the cell without a layout file: each child gets the id the cell looks for.
     */
    private static MaplingsSubscriptionGridItemView newCell(Context context) {
        MaplingsSubscriptionGridItemView cell = new MaplingsSubscriptionGridItemView(context, null);
        cell.addView(withId(new TextView(context), R.id.subscriptionText));
        cell.addView(withId(new TextView(context), R.id.providerText));
        cell.addView(withId(new ImageView(context), R.id.subscriptionIcon));
        cell.addView(withId(new ImageView(context), R.id.providerIcon));
        // Called by hand because no inflater runs here.
        cell.onFinishInflate();
        return cell;
    }

    private static View withId(View view, int id) {
        view.setId(id);
        return view;
    }
}
