package com.here.live.core.local;

import com.here.live.core.data.Channel;
import com.here.live.core.data.Item;
import com.here.live.core.data.SensorData;

import java.util.Collection;

/**
 * Interface representing local {@link com.here.live.core.data.Channel}.
 */
public interface LocalChannel {
    /**
     * Get the base channel description
     *
     * @return Channel instance that will be used by UI elements to render the information about the
     * channel to the end user.
     */
    Channel getChannel();

    /**
     * Request {@link com.here.live.core.data.Item} instances for a(ll) subscription(s) to the
     * current channel.
     *
     * @param subscriptionId Encoded subscription ID in the format of (channelId@creationTime)
     * @param sensorData     Current sensor data
     * @return Live items for the given subscription or an empty collection
     */
    Collection<Item> getItems(String subscriptionId, SensorData sensorData);

    /**
     * Returns an array of permissions necessary to access the local channel. These permissions
     * must already be set in the app manifest for channel usage.
     * <p>
     *     SecurityException will be thrown if the channel is registered with a {@link
     *     LocalDataAdapter} and at least one permission doesn't exist in the manifest.
     * </p>
     * @return String array of permission names necessary to read the channel
     */
    String[] getRequiredPermissions();
}
