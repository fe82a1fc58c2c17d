/*
 * Stand-in for the map SDK's rating of a place by a supplier (outside code that can't be had).
 * The stand-in's places carry no media, so no instance of it is made: the type is only named.
 */
package com.here.android.mpa.search;

public abstract class RatingMedia extends Media {
    public abstract int getCount();
}
