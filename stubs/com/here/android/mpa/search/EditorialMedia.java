/*
 * Stand-in for the map SDK's editorial of a place (outside code that can't be had).
 * The stand-in's places carry no media, so no instance of it is made: the type is only named.
 */
package com.here.android.mpa.search;

public abstract class EditorialMedia extends Media {
    public abstract String getDescription();
}
