/*
 * Holds one encoded DENM event with its layer name and timestamp, mapped by Gson to JSON keys
 * layer, timestamp and event.
 */
package com.here.automotive.dtisdk.base.internal.denm;

import com.google.gson.annotations.SerializedName;

public class DenmData {

    @SerializedName("layer")
    private String layer;

    @SerializedName("timestamp")
    private long timestamp;

    /**
     * Serialized under the key event, not under the field's own name.
     */
    @SerializedName("event")
    private String encodedEvent;

    public DenmData(String layer, long timestamp, String encodedEvent) {
        this.layer = layer;
        this.timestamp = timestamp;
        this.encodedEvent = encodedEvent;
    }

    public String getLayer() {
        return layer;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getEncodedEvent() {
        return encodedEvent;
    }
}
