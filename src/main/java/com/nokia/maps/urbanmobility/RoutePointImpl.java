/*
 * Turns one route point from the routing response into public API values: a station or else a
 * place, a name, an access point, a time, real-time info and a list of activities. Each optional
 * part is built only when its holder's c() returns true. Equality and hashing use the
 * station-or-place, name, access point, date and real-time info, and leave out activities. The
 * static arrival creator must be set before toArrival can wrap a point as an Arrival.
 */
package com.nokia.maps.urbanmobility;

import com.here.a.a.a.a.ai;
import com.here.a.a.a.a.b_2;
import com.here.android.mpa.urbanmobility.AccessPoint;
import com.here.android.mpa.urbanmobility.Activity;
import com.here.android.mpa.urbanmobility.Arrival;
import com.here.android.mpa.urbanmobility.Place;
import com.here.android.mpa.urbanmobility.RealTimeInfo;
import com.here.android.mpa.urbanmobility.Station;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class RoutePointImpl {

    private static Creator<Arrival, RoutePointImpl> arrivalCreator;

    private Station station;
    private Place place;
    private String name;
    private AccessPoint accessPoint;
    private Date date;
    private RealTimeInfo realTimeInfo;
    private List<Activity> activities;

    static {
        MapsUtils.ensureClassLoaded(Arrival.class);
    }

    protected RoutePointImpl(ai impl) {
        this.station = impl.d.c() ? StationImpl.wrap(new StationImpl(impl.d.b())) : null;
        // A place is looked at only when no station was set, so at most one of station and place
        // is non-null.
        this.place = this.station == null && impl.c.c() ? PlaceImpl.wrap(new PlaceImpl(impl.c.b())) : null;
        this.name = impl.e.b("");
        this.accessPoint = impl.h.c() ? AccessPointImpl.fromImpl(new AccessPointImpl(impl.h.b())) : null;
        // The Date is stored as returned. getDate copies it on the way out instead.
        this.date = impl.f.b(null);
        this.realTimeInfo = impl.g.c() ? RealTimeInfoImpl.wrap(new RealTimeInfoImpl(impl.g.b())) : null;
        List<b_2> actImpls = impl.a();
        // An empty source list maps to the shared immutable empty list. Otherwise each element is
        // wrapped in order into a list of matching capacity.
        if (actImpls.isEmpty()) {
            this.activities = Collections.emptyList();
        } else {
            this.activities = new ArrayList<>(actImpls.size());
            for (b_2 actImpl : actImpls) {
                this.activities.add(ActivityImpl.fromImpl(new ActivityImpl(actImpl)));
            }
        }
    }

    public final Station getStation() {
        return this.station;
    }

    public final Place getPlace() {
        // A Station is returned as a Place, so a point with a station reports that station here
        // even though the place field stays null.
        return this.station != null ? this.station : this.place;
    }

    public final String getName() {
        return this.name;
    }

    public final AccessPoint getAccessPoint() {
        return this.accessPoint;
    }

    public final Date getDate() {
        // Returns a fresh Date each time, so changes a caller makes do not reach the stored value.
        return this.date != null ? new Date(date.getTime()) : null;
    }

    public final RealTimeInfo getRealTimeInfo() {
        return this.realTimeInfo;
    }

    public final List<Activity> getActivities() {
        // The view is read-only and also covers the immutable empty list case.
        return Collections.unmodifiableList(this.activities);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RoutePointImpl that = (RoutePointImpl) o;

        // Each side's station, or its place when it has no station, is compared.
        if (getPlace() != null ? !getPlace().equals(that.getPlace()) : that.getPlace() != null)
            return false;
        if (this.name != null ? !this.name.equals(that.name) : that.name != null) return false;
        if (this.accessPoint != null ? !this.accessPoint.equals(that.accessPoint) : that.accessPoint != null) return false;
        if (this.date != null ? !date.equals(that.date) : that.date != null) return false;
        if (this.realTimeInfo != null ? !realTimeInfo.equals(that.realTimeInfo) : that.realTimeInfo != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Follows the same station-then-place order as getPlace, so points that equals treats as
        // equal get the same hash. Activities are left out here just as in equals.
        int result = this.station != null ? this.station.hashCode() : this.place != null ? this.place.hashCode() : 0;
        result = 31 * result + (this.name != null ? this.name.hashCode() : 0);
        result = 31 * result + (this.accessPoint != null ? this.accessPoint.hashCode() : 0);
        result = 31 * result + (this.date != null ? this.date.hashCode() : 0);
        result = 31 * result + (this.realTimeInfo != null ? this.realTimeInfo.hashCode() : 0);
        return result;
    }

    public static void setArrivalCreator(Creator<Arrival, RoutePointImpl> creator) {
        arrivalCreator = creator;
    }

    static Arrival toArrival(RoutePointImpl impl) {
        // Returns null for a null impl; otherwise setArrivalCreator must already have run.
        return impl != null ? arrivalCreator.create(impl) : null;
    }
}
