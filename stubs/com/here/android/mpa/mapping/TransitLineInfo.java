/*
 * Stand-in for the map SDK's transit line data (outside code that can't be had). The stand-in has
 * no transit data, so no instance of it is made: the type is only named.
 */
package com.here.android.mpa.mapping;

import com.here.android.mpa.common.TransitType;

public abstract class TransitLineInfo {
    public abstract String getOfficialName();

    public abstract String getInformalName();

    public abstract TransitType getTransitType();

    public abstract int getColor();
}
