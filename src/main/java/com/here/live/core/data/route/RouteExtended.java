/*
 * Models route extended data as an ordered array of waypoints, on top of the common fields that
 * Extended handles. It converts that data to and from two forms: a key-value Pack and an Android
 * Parcel. In a Pack, pack and unpack share one key scheme: a count entry, then one nested pack per
 * waypoint index. In a Parcel, the order writeToParcel uses must match the order
 * RouteExtendedCreator reads back.
 */
package com.here.live.core.data.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.here.live.core.data.Extended;
import com.here.live.core.data.Packable;

/**
 * Model class of the 'route' extended data.
 */
public class RouteExtended extends Extended {

    /**
     * Keys used in the Pack; WAYPOINT_ITEM is a prefix that gets the array index appended to it.
     */
    private static final class PACKED_KEYS {

        public static final String WAYPOINT_COUNT = "NUMBER_OF_WAYPOINTS";
        public static final String WAYPOINT_ITEM = "WAYPOINT_";
    }

    /**
     * Null object pattern implementation
     */
    public static final RouteExtended NULL = new RouteExtended();

    public static final Parcelable.Creator<RouteExtended> CREATOR = new RouteExtendedCreator();

    private Waypoint[] waypoint;

    public RouteExtended() {
        super("route");
        // Starts with an empty array so that pack and writeToParcel can read waypoint.length
        // before any waypoints are set.
        this.waypoint = new Waypoint[0];
    }

    /**
     * @return the waypoint
     */
    public Waypoint[] getWaypoint() {
        return waypoint;
    }

    @Override
    public Pack pack() {
        final Pack packedExtended = super.pack();
        // The count lets unpack know how many indexed keys to read; for two waypoints the pack
        // holds NUMBER_OF_WAYPOINTS = 2, WAYPOINT_0 and WAYPOINT_1.
        packedExtended.put(PACKED_KEYS.WAYPOINT_COUNT, waypoint.length);
        for (int i = 0; i < waypoint.length; ++i) {
            packedExtended.put(PACKED_KEYS.WAYPOINT_ITEM + i, waypoint[i].pack());
        }
        return packedExtended;
    }

    /**
     * @param waypoints the waypoint to set
     */
    public void setWaypoint(final Waypoint[] waypoints) {
        this.waypoint = waypoints;
    }

    @Override
    public void unpack(final Pack packedExtended) {
        super.unpack(packedExtended);
        final int waypointCount = (Integer) packedExtended.get(PACKED_KEYS.WAYPOINT_COUNT);
        // Replaces the array instead of reusing it, and fills each slot with a fresh Waypoint from
        // its own nested pack.
        waypoint = new Waypoint[waypointCount];
        for (int i = 0; i < waypoint.length; ++i) {
            waypoint[i] = new Waypoint();
            packedExtended.getAndUnpackPackage(PACKED_KEYS.WAYPOINT_ITEM + i, waypoint[i]);
        }
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        super.writeToParcel(out, flags);
        // Waypoints come after the common fields written by super, the same order the creator
        // reads them in.
        out.writeParcelableArray(waypoint, flags);
    }
}
