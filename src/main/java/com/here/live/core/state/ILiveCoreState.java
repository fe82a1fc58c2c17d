package com.here.live.core.state;

import android.location.Location;

import java.util.List;

public interface ILiveCoreState {

    /**
     * Persists the current values so that a later instance can restore them.
     */
    void save();

    /**
     * Resets the state of the LiveCore
     * The state goes back to its default values
     */
    void reset();

    String getBearerToken();

    void setBearerToken(String bearerToken);

    long getLastUpdateTimestamp();

    void setLastUpdateTimestamp(long timestamp);

    void setChannelEtag(String etag);

    String getChannelEtag();

    Location getLocation();

    void setLocation(Location location);

    void setFeatureFlags(List<String> featureFlags);

    List<String> getFeatureFlags();
}
