/*
 * Stand-in for the map SDK's review of a place (outside code that can't be had).
 * The stand-in's places carry no media, so no instance of it is made: the type is only named.
 */
package com.here.android.mpa.search;

public abstract class ReviewMedia extends Media {
    public abstract String getDate();

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract double getRating();

    public abstract UserLink getUser();
}
