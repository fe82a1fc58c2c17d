/*
 * Checks which stored items the loaders from CursorLoaderFactory return. Before each test the
 * storage singletons are reset, a provider is registered under the items authority, and four items
 * are stored: three under subscription s1, and one under s2 at Berlin's position. Each loader is
 * run synchronously through loadInBackground, and its rows are reduced to item names.
 */
package com.here.live.core.database;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;

import com.here.live.core.data.BoundingBox;
import com.here.live.core.data.Detailed;
import com.here.live.core.data.Geolocation;
import com.here.live.core.data.Item;
import com.here.live.core.provider.LiveProvider;
import com.here.live.core.provider.LiveProviderContract;
import com.here.live.core.utils.TileHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The items a map shows: those of its subscriptions, by tiles or nearest the box first. */
@RunWith(RobolectricTestRunner.class)
public class CursorLoaderFactoryTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Stores the item through the content resolver, so it reaches the provider registered in
     * storeItems. The hash doubles as the name that names() reads back.
     */
    private void insert(String hash, String subscription, double lat, double lon) {
        Item item = Item.getDefaultBuilder().withHash(hash).withName(hash)
                .withPosition(new Geolocation(lat, lon))
                .withDetailed(Detailed.getDefaultBuilder().withSubscription(subscription).build())
                .build();
        app.getContentResolver().insert(LiveProviderContract.Items.CONTENT_URI, item.toContentValues());
    }

    /**
     * Reads the name column of every row in cursor order and closes the cursor, so the result
     * shows order as well as membership.
     */
    private static List<String> names(Cursor cursor) {
        List<String> names = new ArrayList<>();
        while (cursor.moveToNext()) {
            names.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
        }
        cursor.close();
        return names;
    }

    @Before
    public void storeItems() {
        // Resetting the singletons before setting up the provider keeps rows and cached instances
        // from an earlier test out of this one.
        LiveDatabaseHelper.resetInstance();
        ItemStorage.resetInstance();
        ChannelStorage.resetInstance();
        SubscriptionStorage.resetInstance();
        Robolectric.setupContentProvider(LiveProvider.class,
                LiveProviderContract.Items.CONTENT_URI.getAuthority());
        insert("berlin", "s1", 52.52, 13.40);
        insert("potsdam", "s1", 52.39, 13.06);
        insert("sydney", "s1", -33.87, 151.21);
        // This item has berlin's position but a different subscription, so seeing it in a result
        // would show the subscription filter had been ignored.
        insert("other", "s2", 52.52, 13.40);
    }

    @Test
    public void loadsTheItemsOfTheSubscriptionsInTheGivenTiles() {
        CursorLoaderFactory factory = new CursorLoaderFactory(app, List.of("s1"), "s1");
        List<String> keys = List.of(TileHelper.getQuadKey(new Geolocation(52.52, 13.40), 12),
                TileHelper.getQuadKey(new Geolocation(-33.87, 151.21), 12));

        List<String> names = names(((androidx.loader.content.CursorLoader)
                factory.createLoaderForItems(keys)).loadInBackground());

        // The tile test compares membership only, so the names are sorted before comparing.
        names.sort(null);
        assertEquals(List.of("berlin", "sydney"), names);
    }

    @Test
    public void boxSelectsAndSortsNearestTheCentreFirst() {
        CursorLoaderFactory factory = new CursorLoaderFactory(app, List.of("s1"), "s1");
        // The box centre is 52.45N 13.25E. Berlin is 0.07 and 0.15 degrees off, potsdam 0.06 and
        // 0.19, so berlin comes first and sydney lies outside.
        BoundingBox box = new BoundingBox(new Geolocation(52.6, 13.0), new Geolocation(52.3, 13.5));

        assertEquals(List.of("berlin", "potsdam"), names(((androidx.loader.content.CursorLoader)
                factory.createLoaderForItems(box)).loadInBackground()));
    }
}
