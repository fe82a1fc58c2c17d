package com.here.automotive.research;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The base class for all track events types.
 * Always aim to create this with a minimum number of args.
 * The expectation is that you are able to construct instances of your track event by calling
 * the universal {@link TrackEvent#addProperty} method.
 */
public class TrackEvent {

    /** Constant event type, always "track". */
    @SerializedName("type")
    public final String mType;

    @SerializedName("event")
    public final String mEvent;

    @SerializedName("properties")
    public final Map<String, Object> mProperties;

    public TrackEvent(@NonNull String event) {
        mType = "track";
        mEvent = event;
        // Insertion order is kept, so properties serialize in the order they were added, with
        // hereKind first.
        mProperties = new LinkedHashMap<>();
        // Every event carries this default; addProperty with the same key replaces it.
        mProperties.put("hereKind", "appGuidanceFeedback");
    }

    /**
     * Add an arbitrary property to the event.
     * @param key e.g. "promptType"
     * @param value could be any type that Gson can represent as JSON
     */
    public void addProperty(@NonNull String key, Object value) {
        // An existing key is overwritten.
        mProperties.put(key, value);
    }

    @Override
    public String toString() {
        // A new Gson is built on each call, so this is not meant for hot paths.
        return new Gson().toJson(this);
    }
}
