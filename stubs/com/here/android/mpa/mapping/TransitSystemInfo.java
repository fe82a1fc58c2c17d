/*
 * Stand-in for the map SDK's transit system data (outside code that can't be had). The stand-in
 * has no transit data, so no instance of it is made: the type is only named.
 */
package com.here.android.mpa.mapping;

public abstract class TransitSystemInfo {
}
