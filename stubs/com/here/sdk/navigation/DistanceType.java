// Stand-in for the map SDK's com.here.sdk.navigation.DistanceType (outside code that can't be had): whether a warned-of thing lies ahead, is reached or passed.
package com.here.sdk.navigation;

public enum DistanceType { AHEAD, PASSED, REACHED }
