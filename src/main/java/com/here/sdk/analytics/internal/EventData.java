/*
 * A read-only view of one event: an EventType, a text description and four String-to-Variant maps
 * for root data, properties, traits and options; Analytics.logEvent takes one.
 */
package com.here.sdk.analytics.internal;

import java.util.HashMap;

public abstract class EventData {
    /**
     * Lower-case type names, one for each of the five EventType constants.
     */
    public static final String EVENT_TYPE_SDK = "sdk";
    public static final String EVENT_TYPE_TRACK = "track";
    public static final String EVENT_TYPE_PAGE = "page";
    public static final String EVENT_TYPE_IDENTIFY = "identify";
    public static final String EVENT_TYPE_SCREEN = "screen";
    public static final String ROOT_FIELD_EVENT = "event";
    public static final String ROOT_FIELD_NAME = "name";

    /** Event type */
    public abstract EventType getType();

    /** Get event type description */
    public abstract String getTypeDescription();

    /** Event root data */
    public abstract HashMap<String, Variant> getRoot();

    /** Event properties */
    public abstract HashMap<String, Variant> getProperties();

    /** Event traits */
    public abstract HashMap<String, Variant> getTraits();

    /** Event options */
    public abstract HashMap<String, Variant> getOptions();
}
