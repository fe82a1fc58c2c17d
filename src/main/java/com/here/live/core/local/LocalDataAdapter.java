package com.here.live.core.local;

import com.here.live.core.LiveResponseListener;
import com.here.live.core.data.Channel;
import com.here.live.core.data.SensorData;
import com.here.live.core.data.Subscription;

import java.util.Collection;
import java.util.List;

/**
 * An interface for querying local data.
 */
public interface LocalDataAdapter {

    /**
     * Register a set of {@link LocalChannel} instances to be used by {@link LocalDataAdapter}.
     */
    void registerLocalChannels(LocalChannel... localChannels);

    /**
     * Query the current set of {@link Channel} labels for {@link LocalChannel}s registered
     * previously with a {@link LocalDataAdapter}.
     *
     * @return A collection of fully built {@link Channel} instances
     */
    Collection<Channel> getChannels();

    /**
     * Query the IDs of the stored {@link Subscription}s to local channels.
     *
     * @return The {@link Collection} of subscription IDs
     */
    Collection<String> getSubscriptionIds();

    /**
     * Build a Subscription instance for the given channel id, or null if no such channel is
     * registered.
     */
    Subscription createSubscriptionForChannel(String id);

    /**
     * Fetches live items for all local channels.
     *
     * @param excludedIds      Subscription identifiers to exclude from local data provision.
     * @param onlyIds          Subscription identifiers to include in local data provision. All other data
     *                         will be excluded, if not null. Invalid entries in the list will be
     *                         ignored. If null, all local data is provided, apart from what is excluded.
     * @param sensorData       Current sensor data provided to local channels
     * @param liveResponseListener Listener receiving the resulting response
     */
    void doRequest(SensorData sensorData, List<String> excludedIds, List<String> onlyIds,
            LiveResponseListener liveResponseListener);

    /**
     * Returns an array of permissions necessary to access the local channel. These permissions
     * must already be set in the app manifest for channel usage.
     * <p>
     *     SecurityException will be thrown if the channel is registered with a {@link
     *     LocalDataAdapter} and at least one permission doesn't exist in the manifest.
     * </p>
     * @return String array of permission names necessary to read the channel
     */
    String[] getRequiredPermissions(String channelId);
}
