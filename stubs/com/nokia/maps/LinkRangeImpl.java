/*
 * Stand-in for the map SDK's cursor over Links of the electronic horizon (outside code that can't
 * be had). The stand-in builds no horizon, so no cursor is ever made: the type is only named.
 */
package com.nokia.maps;

import com.here.android.mpa.electronic_horizon.Link;
import com.here.android.mpa.electronic_horizon.LinkRange;

public abstract class LinkRangeImpl {
    public static void set(ImplFactory<LinkRange, LinkRangeImpl> factory) {
    }

    public abstract int getSize();

    public abstract boolean hasNext();

    public abstract Link next();

    public abstract void reset();
}
