/*
 * Exercises LiveCore and StateIOHelper against Robolectric's application. The first test resets
 * the storage singletons, registers LiveProvider and inserts items through the content resolver.
 * It then calls updateLocation and reads the items back to check each item's range flag and that
 * the expired item is gone. The second test checks that a failed save returns false and leaves the
 * earlier saved state loadable.
 */
package com.here.live.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.ContentResolver;
import android.location.Location;

import com.here.live.core.data.Geolocation;
import com.here.live.core.data.Item;
import com.here.live.core.data.RelevanceBuilder;
import com.here.live.core.database.ChannelStorage;
import com.here.live.core.database.ItemStorage;
import com.here.live.core.database.LiveDatabaseHelper;
import com.here.live.core.database.SubscriptionStorage;
import com.here.live.core.database.SyncLoader;
import com.here.live.core.provider.LiveProvider;
import com.here.live.core.provider.LiveProviderContract;
import com.here.live.core.utils.io.StateIOHelper;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A new position marks the stored items whose radius reaches it and drops expired ones. */
@RunWith(RobolectricTestRunner.class)
public class LiveCoreTest {

    /**
     * All items share longitude 13.4, so only latitude sets their distance from the test position.
     */
    private static void insert(ContentResolver resolver, String hash, double lat, int radius,
            long expires) {
        Item item = Item.getDefaultBuilder().withHash(hash).withName(hash)
                .withPosition(new Geolocation(lat, 13.4))
                .withRelevance(new RelevanceBuilder().withRadius(radius).withExpires(expires).build())
                .build();
        resolver.insert(LiveProviderContract.Items.CONTENT_URI, item.toContentValues());
    }

    @Test
    public void updateLocationSetsInRangeFlagsAndDeletesExpiredItems() {
        // The singletons are reset so the storages and database helper are built anew for this
        // test.
        LiveDatabaseHelper.resetInstance();
        ItemStorage.resetInstance();
        ChannelStorage.resetInstance();
        SubscriptionStorage.resetInstance();
        // Registering the provider under the Items URI's authority routes the resolver calls below
        // to it.
        Robolectric.setupContentProvider(LiveProvider.class,
                LiveProviderContract.Items.CONTENT_URI.getAuthority());
        Application app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        long later = System.currentTimeMillis() + 3600000;
        // 0.001 degrees of latitude is about 111 m, within the 500 m radius, while "far" is 0.1
        // degrees (about 11 km) away.
        insert(resolver, "near", 52.501, 500, later);
        insert(resolver, "far", 52.6, 500, later);
        // This item expired a second before the location update.
        insert(resolver, "old", 52.5, 500, System.currentTimeMillis() - 1000);

        Location here = new Location("test");
        here.setLatitude(52.5);
        here.setLongitude(13.4);
        new LiveCore(app).updateLocation(here);

        Map<String, Boolean> inRange = new HashMap<>();
        for (Item item : new SyncLoader(resolver).loadItemsById()) {
            inRange.put(item.hash, item.inRange);
        }
        // "old" is absent because updateLocation deleted it; "near" is flagged in range and "far"
        // is not.
        assertEquals(Map.of("near", true, "far", false), inRange);
    }

    @Test
    public void aStateThatCannotBeSerializedLeavesTheSavedOneInPlace() {
        StateIOHelper helper = new StateIOHelper(RuntimeEnvironment.getApplication(), "state");
        helper.save(new HashMap<>(Map.of("token", "t1")));

        // A plain Object cannot be serialized, so save returns false.
        assertFalse(helper.save(new HashMap<>(Map.of("token", new Object()))));
        // The earlier "t1" is still loadable, so the failed save did not overwrite the stored
        // state.
        assertEquals("t1", helper.load().get("token"));
    }
}
