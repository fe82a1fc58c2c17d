package com.here.app.glympse.model;

/**
 * The destination shown with a location share.
 */
public class GlympseLocation {
    public String name;
    public double latitude;
    public double longitude;
}
