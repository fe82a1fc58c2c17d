/*
 * Immutable value holding a location fix, its timestamp and the set of recipients it is meant for,
 * with equality, hash and string form based on all three fields.
 */
package com.here.mobility.sdk.core.probes;

import android.location.Location;

import androidx.annotation.NonNull;

import com.here.mobility.sdk.probes.v2.Recipient;

import java.util.Set;

public final class AutoValue_LocationEvent extends LocationEvent {

  public final long timestamp;
  public final Location location;
  public final Set<Recipient> recipients;

  public AutoValue_LocationEvent(
      long timestamp,
      Location location,
      Set<Recipient> recipients) {
    this.timestamp = timestamp;
    // Location and recipients are rejected when null, so equals and hashCode can use them without
    // checks; timestamp is a primitive and needs no check.
    if (location == null) {
      throw new NullPointerException("Null location");
    }
    this.location = location;
    if (recipients == null) {
      throw new NullPointerException("Null recipients");
    }
    this.recipients = recipients;
  }

  @Override
  public long getTimestamp() {
    return timestamp;
  }

  @NonNull
  @Override
  public Location getLocation() {
    return location;
  }

  @NonNull
  @Override
  public Set<Recipient> getRecipients() {
    return recipients;
  }

  @Override
  public String toString() {
    return "LocationEvent{"
        + "timestamp=" + timestamp + ", "
        + "location=" + location + ", "
        + "recipients=" + recipients
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any LocationEvent through its getters, so another implementation with equal
    // fields counts as equal.
    if (o instanceof LocationEvent) {
      LocationEvent that = (LocationEvent) o;
      return this.timestamp == that.getTimestamp()
          && this.location.equals(that.getLocation())
          && this.recipients.equals(that.getRecipients());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing; the long timestamp is
    // folded to an int by XOR-ing its high and low halves.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((timestamp >>> 32) ^ timestamp);
    h$ *= 1000003;
    h$ ^= location.hashCode();
    h$ *= 1000003;
    h$ ^= recipients.hashCode();
    return h$;
  }

}
