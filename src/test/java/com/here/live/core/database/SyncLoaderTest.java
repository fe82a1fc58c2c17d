/*
 * Exercises the Live content provider through a ContentResolver and reads channels back with
 * SyncLoader. Every test calls freshProvider first, which resets the database helper and storage
 * singletons and registers a new LiveProvider. Channels and subscriptions are inserted through
 * their builders' content values. The tests then check loading by id, deleting under a selection,
 * the timestamps on a stored subscription, and per-channel subscription URIs.
 */
package com.here.live.core.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;

import com.here.live.core.data.Channel;
import com.here.live.core.data.Subscription;
import com.here.live.core.provider.LiveProvider;
import com.here.live.core.provider.LiveProviderContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Channels stored through the Live provider and loaded back by id. */
@RunWith(RobolectricTestRunner.class)
public class SyncLoaderTest {

    @Test
    public void loadsOnlyTheChannelsAskedFor() {
        ContentResolver resolver = freshProvider();
        for (String id : new String[] {"news", "weather", "traffic"}) {
            resolver.insert(LiveProviderContract.Channels.CONTENT_URI,
                    Channel.getDefaultBuilder().withId(id).withName(id + " channel").build()
                            .toContentValues());
        }

        SyncLoader loader = new SyncLoader(resolver);

        List<String> names = new ArrayList<>();
        for (Channel channel : loader.loadChannels("news", "traffic")) {
            names.add(channel.name);
        }
        // The test compares membership only, so the names are sorted before comparing.
        Collections.sort(names);
        assertEquals(List.of("news channel", "traffic channel"), names);
        // With no ids given, loadChannels returns all three stored channels.
        assertEquals(3, loader.loadChannels().size());
    }

    @Test
    public void deletingOneChannelKeepsTheOthers() {
        ContentResolver resolver = freshProvider();
        // After the loop this holds the URI of the last insert, the news channel.
        Uri news = null;
        for (String id : new String[] {"weather", "traffic", "news"}) {
            news = resolver.insert(LiveProviderContract.Channels.CONTENT_URI,
                    Channel.getDefaultBuilder().withId(id).withName(id + " channel").build()
                            .toContentValues());
        }

        String name = LiveProviderContract.Channel.CHANNEL_NAME;
        // The selection names both news and weather, but the URI addresses only the news row. One
        // row is deleted, weather survives, and two channels remain.
        assertEquals(1, resolver.delete(news, name + "=? or " + name + "=?",
                new String[] {"news channel", "weather channel"}));
        assertEquals(2, new SyncLoader(resolver).loadChannels().size());
    }

    @Test
    public void aStoredSubscriptionIsStampedInEpochMilliseconds() {
        ContentResolver resolver = freshProvider();
        resolver.insert(LiveProviderContract.Channels.CONTENT_URI,
                Channel.getDefaultBuilder().withId("news").withName("News").build().toContentValues());
        resolver.insert(LiveProviderContract.Subscriptions.CONTENT_URI,
                Subscription.getDefaultBuilder().withId("news@1").withName("Local").build()
                        .toContentValues());

        Cursor cursor = resolver.query(LiveProviderContract.Subscriptions.CONTENT_URI,
                new String[] {"last_modified", "last_used"}, null, null, null);
        assertTrue(cursor.moveToFirst());
        // Both stamps must be within a minute of now. That holds only for epoch milliseconds; a
        // value in seconds would be off by orders of magnitude.
        long now = System.currentTimeMillis();
        assertTrue(Math.abs(now - cursor.getLong(0)) < 60_000L);
        assertTrue(Math.abs(now - cursor.getLong(1)) < 60_000L);
        cursor.close();
    }

    @Test
    public void aChannelsSubscriptionsAreServedByTheirUri() {
        ContentResolver resolver = freshProvider();
        Uri news = resolver.insert(LiveProviderContract.Channels.CONTENT_URI,
                Channel.getDefaultBuilder().withId("news").withName("News").build().toContentValues());
        resolver.insert(LiveProviderContract.Channels.CONTENT_URI,
                Channel.getDefaultBuilder().withId("fuel").withName("Fuel").build().toContentValues());
        for (String id : new String[] {"news@1", "fuel@1"}) {
            resolver.insert(LiveProviderContract.Subscriptions.CONTENT_URI,
                    Subscription.getDefaultBuilder().withId(id).withName(id).build()
                            .toContentValues());
        }

        // The channel id comes from the URI its insert returned. Only news@1, whose id begins with
        // the news channel's id, is expected; fuel@1 is not.
        Cursor cursor = resolver.query(LiveProviderContract.Channel.Subscriptions.getContentUri(
                ContentUris.parseId(news)), new String[] {"subscription_name"}, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals("news@1", cursor.getString(0));
        assertEquals(1, cursor.getCount());
        cursor.close();
        // A URI for one subscription must report the single-subscription MIME type.
        assertEquals(LiveProviderContract.Subscription.MIME_TYPE,
                resolver.getType(LiveProviderContract.Subscription.getContentUri(1)));
    }

    /**
     * Resets every storage singleton before registering the provider, so it starts without a
     * database or cache from an earlier test. Returns the application's resolver, which routes to
     * that provider.
     */
    private static ContentResolver freshProvider() {
        LiveDatabaseHelper.resetInstance();
        ItemStorage.resetInstance();
        ChannelStorage.resetInstance();
        SubscriptionStorage.resetInstance();
        Robolectric.setupContentProvider(LiveProvider.class,
                LiveProviderContract.Channels.CONTENT_URI.getAuthority());
        return RuntimeEnvironment.getApplication().getContentResolver();
    }
}
