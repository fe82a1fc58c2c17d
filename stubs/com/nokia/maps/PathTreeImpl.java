/*
 * Stand-in for the map SDK's node of the electronic horizon's path tree (outside code that can't
 * be had). The stand-in builds no horizon, so no node is ever made: the type is only named.
 */
package com.nokia.maps;

import com.here.android.mpa.electronic_horizon.LinkRange;
import com.here.android.mpa.electronic_horizon.PathTree;
import com.here.android.mpa.electronic_horizon.PathTreeRange;

public abstract class PathTreeImpl {
    private static ImplFactory<PathTree, PathTreeImpl> s_factory;

    public static void set(ImplFactory<PathTree, PathTreeImpl> factory) {
        s_factory = factory;
    }

    /** The API object around the node, null for none. */
    public static PathTree create(PathTreeImpl impl) {
        return impl == null || s_factory == null ? null : s_factory.create(impl);
    }

    public abstract PathTreeRange getChildren();

    public abstract LinkRange getLinks();

    public abstract int getOffsetCentimeters();

    public abstract PathTree getParent();

    public abstract float getProbability();
}
