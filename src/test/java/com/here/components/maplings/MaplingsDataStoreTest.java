/*
 * Fills the live content provider with one channel and one subscription, then asks
 * MaplingsDataStore for subscriptions through a stub LiveCoreProvider. Only the default config and
 * an async loading task factory are real in that stub. requestSubscriptions both calls back and
 * returns a future: the test reads the future with get(), then idles the main looper before
 * checking what the callback heard. Both results must show the subscription together with its
 * channel's name.
 */
package com.here.components.maplings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.os.Looper;

import com.here.android.mpa.search.ErrorCode;
import com.here.live.core.LiveChannelsAPI;
import com.here.live.core.LiveCoreAPI;
import com.here.live.core.asyncloading.AsyncLoadingTaskFactory;
import com.here.live.core.asyncloading.AsyncLoadingTaskFactoryAPI;
import com.here.live.core.data.Channel;
import com.here.live.core.data.Subscription;
import com.here.live.core.database.ChannelStorage;
import com.here.live.core.database.ItemStorage;
import com.here.live.core.database.LiveDatabaseHelper;
import com.here.live.core.database.SubscriptionStorage;
import com.here.live.core.dataloader.DataLoaderFactoryAPI;
import com.here.live.core.provider.LiveProvider;
import com.here.live.core.provider.LiveProviderContract;
import com.here.live.core.settings.DefaultConfigProvider;
import com.here.live.core.settings.LiveConfigProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Online, the store hands the live core's subscriptions, joined with their channels, to callers. */
@RunWith(RobolectricTestRunner.class)
public class MaplingsDataStoreTest {

    @Test
    public void subscriptionsComeFromTheLiveStoreWithTheirChannels() {
        // The database helper and storage singletons are reset first, so nothing left from an
        // earlier test is used with the newly registered provider.
        LiveDatabaseHelper.resetInstance();
        ItemStorage.resetInstance();
        ChannelStorage.resetInstance();
        SubscriptionStorage.resetInstance();
        // LiveProvider is registered under the authority of its content URIs, so the resolver's
        // inserts reach it.
        Robolectric.setupContentProvider(LiveProvider.class,
                LiveProviderContract.Items.CONTENT_URI.getAuthority());
        final Application app = RuntimeEnvironment.getApplication();
        ContentResolver resolver = app.getContentResolver();
        Channel channel = Channel.getDefaultBuilder().withId("news").withName("News").build();
        resolver.insert(LiveProviderContract.Channels.CONTENT_URI, channel.toContentValues());
        // The subscription's id "news@1" is what ties it to the channel with id "news"; the
        // expected channel name "News" depends on that join.
        resolver.insert(LiveProviderContract.Subscriptions.CONTENT_URI,
                Subscription.getDefaultBuilder().withId("news@1").withName("Local").build()
                        .toContentValues());

        // Only getLiveConfig and getAsyncLoadingTaskFactory return objects; every other getter
        // returns null, so this request path must not use them.
        MaplingsDataStore store = new MaplingsDataStore(new LiveCoreProvider() {
            public LiveCoreAPI getLiveCore() { return null; }
            public LiveChannelsAPI getLiveChannels() { return null; }
            public LiveConfigProvider getLiveConfig() { return new DefaultConfigProvider(); }
            public DataLoaderFactoryAPI getLiveDataLoader() { return null; }
            public AsyncLoadingTaskFactoryAPI getAsyncLoadingTaskFactory() {
                return new AsyncLoadingTaskFactory(app);
            }
        });
        final List<String> heard = new ArrayList<>();
        // The callback gets the error code and the list, and records the error with the first
        // subscription's channel name; null is passed as the second argument.
        List<Subscription> result = store.requestSubscriptions((error, subscriptions) -> heard.add(
                error + " " + subscriptions.get(0).channel.name), null).get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("news@1 Local News", result.get(0).id + " " + result.get(0).name + " "
                + result.get(0).channel.name);
        // Expects a single callback call with ErrorCode.NONE and the channel name "News".
        assertEquals(List.of(ErrorCode.NONE + " News"), heard);
    }
}
