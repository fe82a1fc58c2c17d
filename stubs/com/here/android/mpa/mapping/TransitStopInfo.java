/*
 * Stand-in for the map SDK's transit stop data (outside code that can't be had). The stand-in has
 * no transit data, so no instance of it is made: the type is only named.
 */
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.Identifier;

import java.util.List;

public abstract class TransitStopInfo {
    public abstract Identifier getId();

    public abstract String getOfficialName();

    public abstract List<Identifier> getLines();
}
