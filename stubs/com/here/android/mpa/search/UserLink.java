/*
 * Stand-in for the map SDK's link to a user (outside code that can't be had).
 */
package com.here.android.mpa.search;

public abstract class UserLink extends Link {
    public abstract String getName();
}
