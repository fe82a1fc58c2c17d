/*
 * Builds one immutable leg of an urban-mobility route from a response section. The constructor
 * converts every part into public API objects: arrival, departure, geometry, fares, transport
 * type, intermediate stops, maneuvers, links and alerts. Getters return read-only views, and
 * equals and hashCode cover every field. The arrival is built through RoutePointImpl.toArrival, so
 * the arrival creator must be installed before any section is built. toRouteSection in turn needs
 * setFactories to have run.
 */
package com.nokia.maps.urbanmobility;

import com.here.a.a.a.a.ak;
import com.here.a.a.a.a.d;
import com.here.a.a.a.a.o;
import com.here.a.a.a.a.p;
import com.here.a.a.a.a.t;
import com.here.a.a.a.a.v;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.urbanmobility.Alert;
import com.here.android.mpa.urbanmobility.Arrival;
import com.here.android.mpa.urbanmobility.Departure;
import com.here.android.mpa.urbanmobility.Fare;
import com.here.android.mpa.urbanmobility.IntermediateStop;
import com.here.android.mpa.urbanmobility.Link;
import com.here.android.mpa.urbanmobility.Maneuver;
import com.here.android.mpa.urbanmobility.RouteSection;
import com.here.android.mpa.urbanmobility.TransportType;
import com.nokia.maps.Accessor;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class RouteSectionImpl {

    private static Creator<RouteSection, RouteSectionImpl> sectionCreator;
    private static Accessor<RouteSection, RouteSectionImpl> sectionAccessor;

    private String label;
    private Arrival arrival;
    private Departure departure;
    private List<GeoCoordinate> geoCoordinates;
    private Collection<Fare> fares;
    private TransportType transportType;
    private List<IntermediateStop> intermediateStops;
    private int length;
    private long duration;
    private boolean transit;
    private List<Maneuver> maneuvers;
    private Collection<Link> links;
    private Collection<Alert> alerts;

    static {
        MapsUtils.ensureClassLoaded(RouteSection.class);
    }

    protected RouteSectionImpl(ak impl) {
        this.label = impl.b.b("");
        // Fails with NullPointerException if RoutePointImpl.setArrivalCreator has not run, because
        // toArrival is called with a non-null point.
        this.arrival = RoutePointImpl.toArrival(new RoutePointImpl(impl.e));
        this.departure = DepartureImpl.wrap(new DepartureImpl(impl.d));
        // A coordinate list is built only when impl.f_3.c() returns true. It keeps each point in
        // order with a capacity matching the source size, and otherwise uses the shared immutable
        // empty list.
        if (impl.f_3.c()) {
            List<p> as = impl.f_3.b().a();
            this.geoCoordinates = new ArrayList<>(as.size());
            for (p c : as){
                this.geoCoordinates.add(new GeoCoordinate(c.a, c.b));
            }
        } else {
            this.geoCoordinates = Collections.emptyList();
        }
        // The fares, intermediate stops, maneuvers and alerts below follow the same rule: an empty
        // source list gives the shared immutable empty list, and otherwise each element is wrapped
        // in order.
        List<o> oImpls = impl.e();
        if (oImpls.isEmpty()) {
            this.fares = Collections.emptyList();
        } else {
            this.fares = new ArrayList<>(oImpls.size());
            for (o oImpl : oImpls) {
                this.fares.add(FareImpl.wrap(new FareImpl(oImpl)));
            }
        }
        // Falls back to TransportType.UNKNOWN instead of null, so transportType is never null when
        // built here.
        this.transportType = impl.c.c() ? TransportTypeImpl.toTransportType(impl.c.b()) : TransportType.UNKNOWN;
        List<t> tImpls = impl.a();
        if (tImpls.isEmpty()) {
            this.intermediateStops = Collections.emptyList();
        } else {
            this.intermediateStops = new ArrayList<>(tImpls.size());
            for (t tImpl : tImpls) {
                this.intermediateStops.add(IntermediateStopImpl.wrap(new IntermediateStopImpl(tImpl)));
            }
        }
        this.length = impl.g;
        this.duration = impl.h;
        this.transit = impl.a.c();
        List<v> vImpls = impl.b();
        if (vImpls.isEmpty()) {
            this.maneuvers = Collections.emptyList();
        } else {
            this.maneuvers = new ArrayList<>(vImpls.size());
            for (v vImpl : vImpls) {
                this.maneuvers.add(ManeuverImpl.wrap(new ManeuverImpl(vImpl)));
            }
        }
        // Links are the one collection converted in a single call by LinkImpl, not element by
        // element here.
        this.links = LinkImpl.toLinks(impl.c());
        Collection<d> dImpls = impl.d();
        if (dImpls.isEmpty()) {
            this.alerts = Collections.emptyList();
        } else {
            this.alerts = new ArrayList<>(dImpls.size());
            for (d dImpl : dImpls) {
                this.alerts.add(AlertImpl.fromImpl(new AlertImpl(dImpl)));
            }
        }
    }

    public final String getLabel() {
        return this.label;
    }

    public final Arrival getArrival() {
        return this.arrival;
    }

    public final Departure getDeparture() {
        return this.departure;
    }

    public final List<GeoCoordinate> getGeoCoordinates() {
        // The returned list and collections here and below are read-only views. Callers cannot
        // change the section through them.
        return Collections.unmodifiableList(this.geoCoordinates);
    }

    public final Collection<Fare> getFares() {
        return Collections.unmodifiableCollection(this.fares);
    }

    public final TransportType getTransportType() {
        return this.transportType;
    }

    public final List<IntermediateStop> getIntermediateStops() {
        return Collections.unmodifiableList(this.intermediateStops);
    }

    public final int getLength() {
        return this.length;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final boolean getTransit() {
        return this.transit;
    }

    public final List<Maneuver> getManeuvers() {
        return Collections.unmodifiableList(this.maneuvers);
    }

    public final Collection<Link> getLinks() {
        return Collections.unmodifiableCollection(this.links);
    }

    public final Collection<Alert> getAlerts() {
        return Collections.unmodifiableCollection(this.alerts);
    }

    @Override
    public boolean equals(Object o) {
        // Needs the exact same class. The cheap primitive fields are compared before the lists and
        // nested objects.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RouteSectionImpl that = (RouteSectionImpl) o;

        if (this.length != that.length) return false;
        if (!this.label.equals(that.label)) return false;
        if (this.transit != that.transit) return false;
        if (this.duration != that.duration) return false;
        if (!this.arrival.equals(that.arrival)) return false;
        if (!this.departure.equals(that.departure)) return false;
        if (!this.geoCoordinates.equals(that.geoCoordinates)) return false;
        if (!this.fares.equals(that.fares)) return false;
        // Compares by identity, which is enough for enum constants.
        if (this.transportType != that.transportType) return false;
        if (!this.intermediateStops.equals(that.intermediateStops)) return false;
        if (!this.maneuvers.equals(that.maneuvers)) return false;
        if (!this.links.equals(that.links)) return false;
        if (!this.alerts.equals(that.alerts)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = label.hashCode();
        result = 31 * result + (arrival.hashCode());
        result = 31 * result + (departure.hashCode());
        result = 31 * result + (geoCoordinates.hashCode());
        result = 31 * result + (fares.hashCode());
        result = 31 * result + (this.transportType != null ? transportType.hashCode() : 0);
        result = 31 * result + (intermediateStops.hashCode());
        result = 31 * result + length;
        // Folds the 64-bit duration into an int by XOR-ing its high and low halves; a duration of
        // 5 gives 5, because its high half is zero.
        result = 31 * result + (int) (this.duration ^ this.duration >>> 32);
        result = 31 * result + (this.transit ? 1 : 0);
        result = 31 * result + (maneuvers.hashCode());
        result = 31 * result + (links.hashCode());
        result = 31 * result + (alerts.hashCode());
        return result;
    }

    public static void setFactories(Accessor<RouteSection, RouteSectionImpl> accessor, Creator<RouteSection, RouteSectionImpl> creator) {
        // Both factories are set together. The creator is what toRouteSection uses.
        sectionAccessor = accessor;
        sectionCreator = creator;
    }

    static RouteSection toRouteSection(RouteSectionImpl impl) {
        // Returns null for a null impl; otherwise the installed creator builds the public section.
        return impl != null ? sectionCreator.create(impl) : null;
    }
}
