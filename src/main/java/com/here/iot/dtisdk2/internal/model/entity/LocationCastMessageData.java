/*
 * Holds one message's layer, timestamp and encoded event as JSON fields, with no logic beyond the
 * getters.
 */
package com.here.iot.dtisdk2.internal.model.entity;

import com.google.errorprone.annotations.Immutable;
import com.google.gson.annotations.SerializedName;

/**
 * An object for handling message data.
 *
 */
@Immutable
public class LocationCastMessageData {

  @SerializedName("layer")
  private final String layer;

  @SerializedName("timestamp")
  private final long timestamp;

  /**
   * The Java field name differs from its JSON key, so JSON reads and writes this value as "event".
   */
  @SerializedName("event")
  private final String encodedEvent;

  public LocationCastMessageData(String layer, String encodedEvent, long timestamp) {
    this.layer = layer;
    this.timestamp = timestamp;
    this.encodedEvent = encodedEvent;
  }

  public String getLayer() {
    return layer;
  }

  public String getEncodedEvent() {
    return encodedEvent;
  }

  public long getTimestamp() {
    return timestamp;
  }
}
