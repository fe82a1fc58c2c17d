/*
 * Stand-in for the map SDK's safety spot (speed camera) data (outside code that can't be had).
 * The stand-in has no such data, so no instance of it is made: the type is only named.
 */
package com.nokia.maps;

public abstract class SafetySpotInfoImpl {
}
