// Stand-in for the map SDK's com.here.sdk.core.engine.MapStorageMethod (outside code that can't be had).
package com.here.sdk.core.engine;

public enum MapStorageMethod { AUTO }
