/*
 * Stand-in for the map SDK's link to a further discovery request (outside code that can't be had).
 * The stand-in's results are all places, so no instance of it is made: the type is only named.
 */
package com.here.android.mpa.search;

public abstract class DiscoveryLink extends DiscoveryResult {
    public abstract DiscoveryRequest getRequest();
}
