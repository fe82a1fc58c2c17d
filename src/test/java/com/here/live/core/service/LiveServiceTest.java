/*
 * Feeds a parsed backend response to LiveService and checks what the item store holds afterwards.
 * A first response, processed directly by ResponseProcessor, stores an item with hash known. The
 * second arrives through the service intent. It carries a renamed known, two items sharing the
 * hash fresh, and one already expired. Only the renamed item and the first fresh item are expected
 * to remain.
 */
package com.here.live.core.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.here.live.core.data.Item;
import com.here.live.core.data.LiveResponse;
import com.here.live.core.database.ChannelStorage;
import com.here.live.core.database.ItemStorage;
import com.here.live.core.database.LiveDatabaseHelper;
import com.here.live.core.database.SubscriptionStorage;
import com.here.live.core.database.SyncLoader;
import com.here.live.core.provider.LiveProvider;
import com.here.live.core.provider.LiveProviderContract;
import com.here.live.core.utils.LiveResponseParser;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A backend response handed to LiveService ends up in the item store. */
@RunWith(RobolectricTestRunner.class)
public class LiveServiceTest {

    /**
     * Builds the JSON for one place item at a fixed position. The hash identifies the item, and
     * expires is in epoch milliseconds.
     */
    private static String item(String name, String hash, long expires) {
        return "{\"name\":\"" + name + "\",\"hash\":\"" + hash + "\",\"type\":\"place\","
                + "\"position\":{\"latitude\":52.5,\"longitude\":13.4},"
                + "\"relevance\":{\"expires\":" + expires + "}}";
    }

    @Test
    public void responseUpdatesKnownItemsAndAddsNewOnesOnce() {
        LiveDatabaseHelper.resetInstance();
        ItemStorage.resetInstance();
        ChannelStorage.resetInstance();
        SubscriptionStorage.resetInstance();
        Robolectric.setupContentProvider(LiveProvider.class,
                LiveProviderContract.Items.CONTENT_URI.getAuthority());
        Application app = RuntimeEnvironment.getApplication();
        LiveResponseParser parser = new LiveResponseParser(app);
        // One hour ahead, so these items are still valid when stored.
        long later = System.currentTimeMillis() + 3600000;
        new ResponseProcessor(app).processResponse(parser.parseResponse("{\"response\":{\"items\":["
                + item("Old name", "known", later) + "]},\"meta\":{\"code\":200}}"), null);

        LiveResponse response = parser.parseResponse("{\"response\":{\"items\":["
                + item("New name", "known", later) + "," + item("Cafe", "fresh", later) + ","
                + item("Cafe again", "fresh", later) + "," + item("Gone", "old", 1000)
                + "]},\"meta\":{\"code\":200}}");
        // This starts the service with an intent. Robolectric records the intent, and handleIntent
        // runs it synchronously on the built service.
        LiveService.sendResponseIntent(app, response, LiveResponse.EMPTY_RESPONSE, null);
        LiveService service = Robolectric.buildService(LiveService.class).create().get();
        service.handleIntent(shadowOf(app).getNextStartedService());

        Map<String, String> stored = new HashMap<>();
        for (Item item : new SyncLoader(app.getContentResolver()).loadItemsById()) {
            stored.put(item.hash, item.name);
        }
        // The item known takes the newer name. The second fresh entry is dropped as a duplicate,
        // and old, with expiry 1000 ms, is not stored.
        assertEquals(Map.of("known", "New name", "fresh", "Cafe"), stored);
    }
}
