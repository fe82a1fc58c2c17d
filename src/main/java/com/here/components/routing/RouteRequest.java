/*
 * Bundles route waypoints with a list of RouteOptions and an online flag, and carries them across
 * a Parcel. Every way of building a request, the parcel creator included, goes through the list
 * constructor, which rejects an empty list and keeps its own copy. Callers pick options either as
 * the first entry or as the first entry whose mode matches. Equality and hashing use all three
 * fields.
 */
package com.here.components.routing;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Designed for storing routing request parameters: route and options.
 */
public class RouteRequest implements Parcelable {

    @NonNull
    public final RouteWaypointData waypoints;

    /**
     * Order matters: getFirstRouteOptions takes index 0, and the mode lookup returns the earliest
     * match.
     */
    @NonNull
    public final List<RouteOptions> options;

    public boolean online;

    /**
     * Wraps one options object in a list and delegates, so it shares the empty check and the copy.
     */
    public RouteRequest(
            @NonNull final RouteWaypointData waypoints,
            @NonNull final RouteOptions options,
            final boolean onlineFallback) {
        this(waypoints, Collections.singletonList(options), onlineFallback);
    }

    /**
     * An empty list is rejected, so getFirstRouteOptions always has an element. The list is copied, so
     * later changes to the caller's list do not affect this request. The copy is also mutable even
     * when the input came from singletonList.
     */
    public RouteRequest(
            @NonNull final RouteWaypointData waypoints,
            @NonNull final List<RouteOptions> options,
            final boolean onlineFallback) {
        Preconditions.checkArgument(!options.isEmpty());
        this.waypoints = waypoints;
        this.options = new ArrayList<>(options);
        online = onlineFallback;
    }

    @NonNull
    public RouteWaypointData getWaypoints() {
        return waypoints;
    }

    public boolean isOnline() {
        return online;
    }

    @NonNull
    public RouteOptions getFirstRouteOptions() {
        return options.get(0);
    }

    /**
     * A linear scan: when several options share a mode, only the first is found, and null means
     * none uses that mode.
     */
    @Nullable
    public RouteOptions getRouteOptionsForTransportMode(@NonNull final TransportMode mode) {
        for (final RouteOptions tmpOptions : options) {
            if (tmpOptions.mode == mode) {
                return tmpOptions;
            }
        }

        return null;
    }

    /**
     * Returns another copy, so callers can reorder or drop entries freely; the RouteOptions
     * objects inside are shared, not copied.
     */
    @NonNull
    public List<RouteOptions> getRouteOptionsList() {
        return new ArrayList<>(options);
    }

    public static final Parcelable.Creator<RouteRequest> CREATOR
            = new Parcelable.Creator<RouteRequest>() {
        // Reads in writeToParcel's order: waypoints, then the typed options list, then the online
        // byte. An empty list is rejected by the constructor on the way in.
        @Override
        public RouteRequest createFromParcel(Parcel in) {

            // Read through the waypoint CREATOR directly, with no class marker, matching the
            // direct writeToParcel call on the write side.
            RouteWaypointData waypoints = RouteWaypointData.CREATOR.createFromParcel(in);
            List<RouteOptions> options = new ArrayList<>();
            in.readTypedList(options, RouteOptions.CREATOR);
            boolean onlineFallback = in.readByte() != 0;
            return new RouteRequest(waypoints, options, onlineFallback);
        }

        @Override
        public RouteRequest[] newArray(int size) {
            return new RouteRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        waypoints.writeToParcel(dest, flags);
        dest.writeTypedList(options);
        dest.writeByte((byte) (online ? 1 : 0));
    }

    /**
     * Requires the exact class. Options compare element by element in order, and RouteOptions does
     * not override equals. So two requests match only when they hold the same RouteOptions
     * instances, which is not the case after a parcel round trip.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || RouteRequest.class != obj.getClass()) {
            return false;
        }

        final RouteRequest other = (RouteRequest) obj;
        return online == other.online
                && waypoints.equals(other.waypoints)
                && options.equals(other.options);
    }

    @Override
    public int hashCode() {
        int result = waypoints.hashCode();
        result = 31 * result + options.hashCode();
        result = 31 * result + (online ? 1 : 0);
        return result;
    }

    /**
     * Writes the waypoints, then "online" or "offline" followed directly by the options list, then
     * Object's class name and hash.
     */
    @Override
    public String toString() {
        return new StringBuilder()
                .append("[ ")
                .append(waypoints)
                .append(", ")
                .append(online ? "online" : "offline")
                .append(options)
                .append(super.toString())
                .append(" ]")
                .toString();
    }
}
