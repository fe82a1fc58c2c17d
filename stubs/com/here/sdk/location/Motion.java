// Stand-in for the map SDK's com.here.sdk.location.Motion (outside code that can't be had).
package com.here.sdk.location;

public enum Motion { DRIVING, WALKING, STATIONARY, UNKNOWN }
