/*
 * Stand-in for the map SDK's transit access (entrance) data (outside code that can't be had). The
 * stand-in has no transit data, so no instance of it is made: the type is only named.
 */
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.Identifier;

public abstract class TransitAccessInfo {
    public abstract Identifier getId();

    public abstract Identifier getStopId();
}
