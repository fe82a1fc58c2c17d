/*
 * Pairs the platform routing options with the app's transport mode, departure date, time type, an
 * online flag and a time-is-now flag, and carries them across a Parcel. The constructors differ in
 * where the time comes from. The no-argument and mode-plus-avoid constructors use the current time
 * as a departure marked as now, the native-options constructor reads it from the platform object,
 * and the others take it from the caller. The constructors and setTransportMode keep mode and the
 * native transport mode in step. RoutingOptions rebuilds an avoid set from the native allow flags,
 * the inverse of the mode-plus-avoid constructor.
 */
package com.here.components.routing;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;


import java.util.Date;
import java.util.EnumSet;

/**
 * Designed for storing additional route parameters: mode, "avoid" options etc.
 */
public class RouteOptions implements Parcelable {

    /**
     * Held by reference, not copied. The allow-flag setters, setTransportMode and the parcel
     * creator all write through to it, and getNativeRouteOptions returns this same object.
     */
    @NonNull
    public final com.here.android.mpa.routing.RouteOptions nativeOptions;
    /**
     * Copied on the way in and again on the way out through getDate. The reference is final, but
     * the native-options constructor lets the platform fill in its time.
     */
    @NonNull
    public final Date departureDate;
    public boolean online = true;
    /**
     * Every constructor overwrites this UNDEFINED initializer, either by deriving the mode from
     * the native options or by setting both from the argument.
     */
    @NonNull
    public TransportMode mode = TransportMode.UNDEFINED;
    /**
     * Must be non-null by the time the object is parcelled, since writeToParcel writes its
     * ordinal.
     */
    public com.here.android.mpa.routing.RouteOptions.TimeType timeType;
    /** True when the time is "now": it is set to the current time when the route is calculated. */
    public boolean timeSetToNow;

    /**
     * Uses fresh platform options and the current time as a departure. Unlike the constructors
     * that take a date, it marks the time as now.
     */
    public RouteOptions() {
        this(new com.here.android.mpa.routing.RouteOptions(), new Date(),
                com.here.android.mpa.routing.RouteOptions.TimeType.DEPARTURE);
        timeSetToNow = true;
    }

    /** Takes the time and its type from the native options. */
    public RouteOptions(@NonNull final com.here.android.mpa.routing.RouteOptions nativeOptions) {
        this(nativeOptions, new Date(), com.here.android.mpa.routing.RouteOptions.TimeType.DEPARTURE);
        // This has to run after delegation, once departureDate holds its copy. The DEPARTURE
        // passed above is only a placeholder replaced by the returned type, and timeSetToNow stays
        // false.
        timeType = nativeOptions.getTime(departureDate);
    }

    public RouteOptions(@NonNull final Date departureDate,
                        final com.here.android.mpa.routing.RouteOptions.TimeType timeType) {
        this(new com.here.android.mpa.routing.RouteOptions(), departureDate, timeType);
    }

    /**
     * nativeOptions is stored as given, so the caller's later changes to it show here.
     * departureDate is copied, so changes to the caller's Date do not.
     */
    public RouteOptions(@NonNull final com.here.android.mpa.routing.RouteOptions nativeOptions,
                        @NonNull final Date departureDate,
                        final com.here.android.mpa.routing.RouteOptions.TimeType timeType) {
        this.nativeOptions = nativeOptions;
        this.mode = TransportMode.fromMpaTransportMode(nativeOptions.getTransportMode());
        this.departureDate = new Date(departureDate.getTime());
        this.timeType = timeType;
    }

    /**
     * Shows only the mode and Object's class name with identity hash, e.g. "[ <mode>
     * com.here.components.routing.RouteOptions@<hash> ]"; no date or flags appear.
     */
    @Override
    public String toString() {
        return new StringBuilder()
                .append("[ ")
                .append(mode)
                .append(" ")
                .append(super.toString())
                .append(" ]")
                .toString();
    }

    /**
     * Each constant in avoid switches its allow flag off, and every other listed feature is set to
     * allowed. For example, {AVOID_TOLLROAD} disallows toll roads but allows ferries, highways and
     * tunnels. A null avoid leaves the platform defaults untouched.
     */
    public RouteOptions(@NonNull final TransportMode mode, final EnumSet<RoutingOptions> avoid) {
        this.nativeOptions = new com.here.android.mpa.routing.RouteOptions();
        this.nativeOptions.setTransportMode(TransportMode.toMpaTransportMode(mode));

        this.mode = mode;

        if (avoid != null) {
            this.nativeOptions
                    .setFerriesAllowed(!avoid.contains(RoutingOptions.AVOID_BOATFERRY))
                    .setCarpoolAllowed(!avoid.contains(RoutingOptions.AVOID_CAR_POOL))
                    .setCarShuttleTrainsAllowed(!avoid.contains(RoutingOptions.AVOID_CAR_SHUTTLE_TRAIN))
                    .setDirtRoadsAllowed(!avoid.contains(RoutingOptions.AVOID_DIRTROAD))
                    .setHighwaysAllowed(!avoid.contains(RoutingOptions.AVOID_HIGHWAY))
                    .setParksAllowed(!avoid.contains(RoutingOptions.AVOID_PARK))
                    .setTollRoadsAllowed(!avoid.contains(RoutingOptions.AVOID_TOLLROAD))
                    .setTunnelsAllowed(!avoid.contains(RoutingOptions.AVOID_TUNNEL));
        }

        // not described in nativeOptions, so set to default now
        this.departureDate = new Date();
        this.timeType = com.here.android.mpa.routing.RouteOptions.TimeType.DEPARTURE;
        this.timeSetToNow = true;
    }

    /**
     * Writes both sides so that mode and the native transport mode cannot drift apart. It returns
     * this for chaining, and the parcel creator relies on it to restore both.
     */
    public RouteOptions setTransportMode(@NonNull final TransportMode mode) {
        this.mode = mode;
        nativeOptions.setTransportMode(TransportMode.toMpaTransportMode(mode));
        return this;
    }

    /**
     * Features a route can avoid, one per native allow flag. These constants are never parcelled;
     * only the flags are.
     */
    public enum RoutingOptions {
        AVOID_BOATFERRY,
        AVOID_DIRTROAD,
        AVOID_HIGHWAY,
        AVOID_PARK,
        AVOID_TOLLROAD,
        AVOID_TUNNEL,
        AVOID_CAR_SHUTTLE_TRAIN,
        AVOID_CAR_POOL;

        /**
         * Starts empty and adds one constant for each native allow flag that is off, so fully
         * permissive options give an empty set. The order of the checks does not matter, since
         * EnumSet iterates in declaration order.
         */
        @NonNull
        public static EnumSet<RoutingOptions> fromRouteOptions(final RouteOptions routeOptions) {
            final EnumSet<RoutingOptions> avoid = EnumSet.noneOf(RoutingOptions.class);

            if (!routeOptions.nativeOptions.isCarpoolAllowed()) {
                avoid.add(AVOID_CAR_POOL);
            }

            if (!routeOptions.nativeOptions.areCarShuttleTrainsAllowed()) {
                avoid.add(AVOID_CAR_SHUTTLE_TRAIN);
            }

            if (!routeOptions.nativeOptions.areDirtRoadsAllowed()) {
                avoid.add(AVOID_DIRTROAD);
            }

            if (!routeOptions.nativeOptions.areFerriesAllowed()) {
                avoid.add(AVOID_BOATFERRY);
            }

            if (!routeOptions.nativeOptions.areHighwaysAllowed()) {
                avoid.add(AVOID_HIGHWAY);
            }

            if (!routeOptions.nativeOptions.areParksAllowed()) {
                avoid.add(AVOID_PARK);
            }

            if (!routeOptions.nativeOptions.areTollRoadsAllowed()) {
                avoid.add(AVOID_TOLLROAD);
            }

            if (!routeOptions.nativeOptions.areTunnelsAllowed()) {
                avoid.add(AVOID_TUNNEL);
            }

            return avoid;
        }
    }

    @NonNull
    public TransportMode getTransportMode() {
        return mode;
    }

    public com.here.android.mpa.routing.RouteOptions.TimeType getTimeType() {
        return timeType;
    }

    public boolean isTimeSetToNow() {
        return timeSetToNow;
    }

    @NonNull
    public com.here.android.mpa.routing.RouteOptions getNativeRouteOptions() {
        return nativeOptions;
    }

    @NonNull
    public Date getDate() {
        return new Date(departureDate.getTime());
    }

    public void setOnline(final boolean online) {
        this.online = online;
    }

    public static final Parcelable.Creator<RouteOptions> CREATOR
            = new Parcelable.Creator<RouteOptions>() {
        @Override
        public RouteOptions createFromParcel(Parcel in) {

            // Reads must mirror writeToParcel exactly: date, timeType ordinal, mode ordinal,
            // online, time set to now, eight allow flags, maximum changes, route count. The ordinals tie the data
            // to enum declaration order, so reordering either enum changes what a value decodes
            // to.
            Date date = new Date(in.readLong());
            // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException rather
            // than decoding to a default.
            com.here.android.mpa.routing.RouteOptions.TimeType timeType
                    = com.here.android.mpa.routing.RouteOptions.TimeType.values()
                    [in.readInt()];
            // Built on fresh native options, so any native setting not read below comes back at
            // the platform default. timeSetToNow starts false here and is then overwritten from
            // the parcel.
            RouteOptions routeOptions =
                    new RouteOptions(date, timeType);

            // setTransportMode is used rather than a field write so the native transport mode is restored
            // as well.
            routeOptions.setTransportMode(TransportMode.values()[in.readInt()]);
            routeOptions.setOnline(in.readByte() != 0);
            routeOptions.timeSetToNow = in.readByte() != 0;
            // The eight flags are read in writeToParcel's order, which differs from the
            // RoutingOptions declaration order. Each byte counts as true when it is nonzero.
            routeOptions.nativeOptions.setFerriesAllowed(in.readByte() != 0);
            routeOptions.nativeOptions.setCarpoolAllowed(in.readByte() != 0);
            routeOptions.nativeOptions.setCarShuttleTrainsAllowed(in.readByte() != 0);
            routeOptions.nativeOptions.setDirtRoadsAllowed(in.readByte() != 0);
            routeOptions.nativeOptions.setHighwaysAllowed(in.readByte() != 0);
            routeOptions.nativeOptions.setParksAllowed(in.readByte() != 0);
            routeOptions.nativeOptions.setTollRoadsAllowed(in.readByte() != 0);
            routeOptions.nativeOptions.setTunnelsAllowed(in.readByte() != 0);
            routeOptions.nativeOptions.setTransitMaximumChanges(in.readInt());
            routeOptions.nativeOptions.setRouteCount(in.readInt());

            return routeOptions;

        }

        @Override
        public RouteOptions[] newArray(int size) {
            return new RouteOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The date is written as epoch milliseconds, so the round trip keeps full millisecond
        // precision.
        dest.writeLong(departureDate.getTime());
        dest.writeInt(timeType.ordinal());
        dest.writeInt(mode.ordinal());
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeByte((byte) (timeSetToNow ? 1 : 0));
        dest.writeByte((byte) (nativeOptions.areFerriesAllowed() ? 1 : 0));
        dest.writeByte((byte) (nativeOptions.isCarpoolAllowed() ? 1 : 0));
        dest.writeByte((byte) (nativeOptions.areCarShuttleTrainsAllowed() ? 1 : 0));
        dest.writeByte((byte) (nativeOptions.areDirtRoadsAllowed() ? 1 : 0));
        dest.writeByte((byte) (nativeOptions.areHighwaysAllowed() ? 1 : 0));
        dest.writeByte((byte) (nativeOptions.areParksAllowed() ? 1 : 0));
        dest.writeByte((byte) (nativeOptions.areTollRoadsAllowed() ? 1 : 0));
        dest.writeByte((byte) (nativeOptions.areTunnelsAllowed() ? 1 : 0));
        dest.writeInt(nativeOptions.getTransitMaximumChanges());
        dest.writeInt(nativeOptions.getRouteCount());

    }
}
