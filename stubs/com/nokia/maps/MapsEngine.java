/*
 * Stand-in for the map SDK's internal engine state (outside code that can't be had): it follows
 * the MapEngine stand-in, initialised once MapEngine.init has run.
 */
package com.nokia.maps;

import com.here.android.mpa.common.MapEngine;

public class MapsEngine {
    public enum InitState {
        ENotInitialized, EInitalized
    }

    public static InitState getInitState() {
        return MapEngine.isInitialized() ? InitState.EInitalized : InitState.ENotInitialized;
    }
}
