package com.here.scbedroid.datamodel;

/**
 * A preference group of another client in {@link userPreferences}: never written by this app.
 */
public class MapsWebPreferences {
}
