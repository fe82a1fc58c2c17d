/*
 * Stand-in for the map SDK's link to the page a content came through (outside code that can't be had).
 */
package com.here.android.mpa.search;

public abstract class ViaLink extends Link {
}
