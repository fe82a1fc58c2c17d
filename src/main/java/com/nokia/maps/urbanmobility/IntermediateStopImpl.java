/*
 * Represents a stop along a route, read from a t model: its station, optional arrival and
 * departure times, and optional real-time info. The getters return fresh Date copies. equals and
 * hashCode cover all four fields; the station is compared directly and the other three
 * null-tolerantly. setFactories installs both the accessor and the creator, and wrap needs the
 * creator.
 */
package com.nokia.maps.urbanmobility;

import com.here.a.a.a.a.t;
import com.here.android.mpa.urbanmobility.IntermediateStop;
import com.here.android.mpa.urbanmobility.RealTimeInfo;
import com.here.android.mpa.urbanmobility.Station;
import com.nokia.maps.Accessor;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

import java.util.Date;

public class IntermediateStopImpl {

    private Station station;
    private Date arrivalTime;
    private Date departureTime;
    private RealTimeInfo realTimeInfo;

    protected IntermediateStopImpl(t modelIntermediateStop) {
        // The station is wrapped unconditionally from the model's a field.
        station = StationImpl.wrap(new StationImpl(modelIntermediateStop.a));

        // Arrival comes from c and departure from b, each read with b(null).
        arrivalTime = modelIntermediateStop.c.b(null);
        departureTime = modelIntermediateStop.b.b(null);
        // Real-time info is wrapped only when d.c() is true; otherwise it is null.
        realTimeInfo = modelIntermediateStop.d.c() ? RealTimeInfoImpl.wrap(new RealTimeInfoImpl(modelIntermediateStop.d.b())) : null;
    }

    public final Station getStation() {
        return station;
    }

    public final Date getArrivalTime() {
        // A new Date on every call keeps the stored Date from being changed through the returned
        // object.
        return arrivalTime != null ? new Date(arrivalTime.getTime()) : null;
    }

    public final Date getDepartureTime() {
        return departureTime != null ? new Date(departureTime.getTime()) : null;
    }

    public final RealTimeInfo getRealTimeInfo() {
        return realTimeInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IntermediateStopImpl that = (IntermediateStopImpl) o;

        // station is compared without a null check, unlike the three optional fields after it.
        if (!station.equals(that.station)) return false;
        if (arrivalTime != null ? !arrivalTime.equals(that.arrivalTime) : that.arrivalTime != null)
            return false;
        if (departureTime != null ? !departureTime.equals(that.departureTime) : that.departureTime != null)
            return false;
        return realTimeInfo != null ? realTimeInfo.equals(that.realTimeInfo) : that.realTimeInfo == null;

    }

    @Override
    public int hashCode() {
        int result = station.hashCode();
        result = 31 * result + (arrivalTime != null ? arrivalTime.hashCode() : 0);
        result = 31 * result + (departureTime != null ? departureTime.hashCode() : 0);
        result = 31 * result + (realTimeInfo != null ? realTimeInfo.hashCode() : 0);
        return result;
    }

    private static Accessor<IntermediateStop, IntermediateStopImpl> accessor;
    private static Creator<IntermediateStop, IntermediateStopImpl> creator;

    static {
        MapsUtils.ensureClassLoaded(IntermediateStop.class);
    }

    public static void setFactories(Accessor<IntermediateStop, IntermediateStopImpl> accessor,
            Creator<IntermediateStop, IntermediateStopImpl> creator) {
        // Both factories are set together in one call, and wrap uses only the creator.
        IntermediateStopImpl.accessor = accessor;
        IntermediateStopImpl.creator = creator;
    }

    static IntermediateStop wrap(IntermediateStopImpl impl) {
        // Returns null for a null impl; otherwise it needs setFactories to have run first.
        return impl != null ? creator.create(impl) : null;
    }
}
