package com.here.live.core.context;

import android.location.Location;

/**
 * What rules may know of the user's situation when they match items: where the user is and who is
 * logged in. Either may be null when unknown.
 */
public class RuleContext {
    private final Location location;
    private final String userId;

    public RuleContext(Location location, String userId) {
        this.location = location;
        this.userId = userId;
    }

    public Location getLocation() {
        return location;
    }

    public String getUserId() {
        return userId;
    }
}
