/*
 * Stand-in for the map SDK's kinds of public transport (outside code that can't be had).
 */
package com.here.android.mpa.common;

public enum TransitType {
    TRAIN_HIGH_SPEED, TRAIN_INTERCITY, TRAIN_INTERREGIONAL_AND_FAST, TRAIN_REGIONAL, RAIL_REGIONAL, RAIL_METRO,
    RAIL_LIGHT, BUS_INTERCITY, BUS_EXPRESS, BUS_PUBLIC, BUS_TOURISTIC, ORDERED_SERVICES_OR_TAXI, AERIAL, MONORAIL, AIRLINE,
    INCLINED, WATER, UNKNOWN
}
