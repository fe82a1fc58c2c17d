/*
 * Stand-in for the map SDK's categories of map icons (outside code that can't be had).
 */
package com.here.android.mpa.common;

public enum IconCategory {
    ALL, PARKING, PARKING_AREA, PARKING_GARAGE, PETROL_STATION
}
