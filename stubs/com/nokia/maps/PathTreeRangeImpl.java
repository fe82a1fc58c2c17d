/*
 * Stand-in for the map SDK's cursor over PathTrees of the electronic horizon (outside code that can't
 * be had). The stand-in builds no horizon, so no cursor is ever made: the type is only named.
 */
package com.nokia.maps;

import com.here.android.mpa.electronic_horizon.PathTree;
import com.here.android.mpa.electronic_horizon.PathTreeRange;

public abstract class PathTreeRangeImpl {
    public static void set(ImplFactory<PathTreeRange, PathTreeRangeImpl> factory) {
    }

    public abstract int getSize();

    public abstract boolean hasNext();

    public abstract PathTree next();

    public abstract void reset();
}
