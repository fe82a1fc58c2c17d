/*
 * Runs a channel catalog sync end to end against a MockWebServer. Before each test the storage
 * singletons are reset. The server answers catalog paths with two channels and an ETag, and
 * combined paths with an empty subscription set, and LiveConfig is pointed at the server's host
 * and port over http. The test lets the client start the sync service, dispatches that intent to
 * the service by hand, then checks the stored channels and the remembered ETag.
 */
package com.here.live.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.here.live.core.client.LiveChannelsClient;
import com.here.live.core.data.Channel;
import com.here.live.core.database.ChannelStorage;
import com.here.live.core.database.ItemStorage;
import com.here.live.core.database.LiveDatabaseHelper;
import com.here.live.core.database.SubscriptionStorage;
import com.here.live.core.database.SyncLoader;
import com.here.live.core.provider.LiveProvider;
import com.here.live.core.provider.LiveProviderContract;
import com.here.live.core.settings.DefaultConfigProvider;
import com.here.live.core.settings.LiveConfig;
import com.here.live.core.state.LiveCoreState;

import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Syncing the channel catalog: a local server stands in for the channel backend. */
@RunWith(RobolectricTestRunner.class)
public class ChannelSyncServiceTest {
    /**
     * Each test instance has its own server; it is started in setup and shut down in stop.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointConfigAtLocalServer() throws Exception {
        LiveDatabaseHelper.resetInstance();
        ItemStorage.resetInstance();
        ChannelStorage.resetInstance();
        SubscriptionStorage.resetInstance();
        // Requests are routed by path prefix. Any other path gets 404, so an unexpected endpoint
        // receives no data.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/catalog")) {
                    return new MockResponse().setHeader("ETag", "v7")
                            .setBody("[{\"id\":\"news\",\"name\":\"News\"},{\"id\":\"fuel\",\"name\":\"Fuel\"}]");
                }
                if (request.getPath().startsWith("/combined")) {
                    // The combined response carries one feature and an empty subscription set with
                    // lastModified 0.
                    return new MockResponse().setBody("{\"features\":[\"f1\"],\"subscriptions\":"
                            + "{\"subscriptions\":[],\"bundles\":[],\"lastModified\":0}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Only scheme, host and port are overridden; every other setting comes from
        // DefaultConfigProvider.
        LiveConfig.getInstance().setConfigProvider(new DefaultConfigProvider() {
            @Override
            public String getLiveChannelBackendScheme() {
                return "http";
            }

            @Override
            public String getLiveChannelBackendHost() {
                return server.getHostName();
            }

            @Override
            public int getLiveChannelBackendPort() {
                return server.getPort();
            }
        });
        Robolectric.setupContentProvider(LiveProvider.class,
                LiveProviderContract.Channels.CONTENT_URI.getAuthority());
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
        // LiveConfig is a shared instance, so the default provider is restored; otherwise later
        // tests would point at a stopped server.
        LiveConfig.getInstance().setConfigProvider(new DefaultConfigProvider());
    }

    @Test
    public void syncStoresTheCatalogAndRemembersItsEtag() {
        Application app = RuntimeEnvironment.getApplication();
        // Under Robolectric a started service is recorded, not run. The intent is taken from the
        // application shadow and checked to target ChannelSyncService.
        new LiveChannelsClient(app).forceSync(null);
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(ChannelSyncService.class.getName(), intent.getComponent().getClassName());

        ChannelSyncService service = Robolectric.buildService(ChannelSyncService.class).create().get();
        // The assertions follow without waiting, so the catalog must be fetched and stored before
        // dispatchIntent returns.
        assertTrue(service.dispatchIntent(intent));

        List<Channel> channels = new SyncLoader(app.getContentResolver()).loadChannels("fuel");
        assertEquals(1, channels.size());
        assertEquals("Fuel", channels.get(0).name);
        assertEquals("v7", LiveCoreState.getInstance(app).getChannelEtag());
    }
}
