/*
 * Stand-in for the map SDK's extra attribute of a place (outside code that can't be had). The stand-in's places have none:
 * the type is only named.
 */
package com.here.android.mpa.search;

public abstract class ExtendedAttribute {
    public abstract String getId();

    public abstract String getText();
}
