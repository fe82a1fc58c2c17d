// Stand-in for the map SDK's com.here.sdk.location.EnvironmentType (outside code that can't be had).
package com.here.sdk.location;

public enum EnvironmentType { ACTIVATED, UNCERTAIN, OUTDOOR, INDOOR, UNDEFINED }
