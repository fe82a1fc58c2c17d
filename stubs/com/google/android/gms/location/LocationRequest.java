// Stand-in for Google Play services' fused location provider (outside code, not served): how
// often and how precisely locations are wanted.
package com.google.android.gms.location;

public final class LocationRequest {

  public static final int PRIORITY_HIGH_ACCURACY = 100;
  public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

  long intervalMs = 3600000L;
  int priority = PRIORITY_BALANCED_POWER_ACCURACY;
  long maxWaitTimeMs;
  int numUpdates = Integer.MAX_VALUE;
  long expirationDurationMs = Long.MAX_VALUE;

  public LocationRequest setInterval(long millis) {
    if (millis < 0) {
      throw new IllegalArgumentException("invalid interval: " + millis);
    }
    intervalMs = millis;
    return this;
  }

  public LocationRequest setPriority(int priority) {
    // Only these two priorities are accepted here, unlike Play services, which also accepts its
    // low-power and no-power priorities.
    if (priority != PRIORITY_HIGH_ACCURACY && priority != PRIORITY_BALANCED_POWER_ACCURACY) {
      throw new IllegalArgumentException("invalid quality: " + priority);
    }
    this.priority = priority;
    return this;
  }

  public LocationRequest setNumUpdates(int numUpdates) {
    if (numUpdates <= 0) {
      throw new IllegalArgumentException("invalid numUpdates: " + numUpdates);
    }
    this.numUpdates = numUpdates;
    return this;
  }

  public LocationRequest setExpirationDuration(long millis) {
    expirationDurationMs = millis;
    return this;
  }

  public LocationRequest setMaxWaitTime(long millis) {
    if (millis < 0) {
      throw new IllegalArgumentException("invalid interval: " + millis);
    }
    maxWaitTimeMs = millis;
    return this;
  }
}
