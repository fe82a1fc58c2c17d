// Stand-in for the map SDK's com.here.sdk.location.PdrState (outside code that can't be had).
package com.here.sdk.location;

public enum PdrState { STOPPED, STARTED, WALKING, VEHICLE, STATIONARY, ERROR, UNKNOWN }
