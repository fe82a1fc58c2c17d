// Stand-in for the map SDK's com.here.sdk.ev.EVSEState (outside code that can't be had): the state of a charging point.
package com.here.sdk.ev;

public enum EVSEState { AVAILABLE, OCCUPIED, OUT_OF_SERVICE, UNKNOWN }
