/*
 * Converts a model departure board into public-API objects. The constructor walks the model's four
 * collections and wraps each element through its Impl class, storing the departures, transports,
 * operators and links. The getters hand out read-only views, and equals and hashCode compare all
 * four collections. wrap turns an impl into its public DepartureBoard through the creator
 * installed by setCreator, so setCreator must run before any wrap call with a non-null argument.
 */
package com.nokia.maps.urbanmobility;

import com.here.a.a.a.a.ab;
import com.here.a.a.a.a.ac;
import com.here.a.a.a.a.aq;
import com.here.a.a.a.a.m;
import com.here.a.a.a.a.u;
import com.here.android.mpa.urbanmobility.Departure;
import com.here.android.mpa.urbanmobility.DepartureBoard;
import com.here.android.mpa.urbanmobility.Link;
import com.here.android.mpa.urbanmobility.Operator;
import com.here.android.mpa.urbanmobility.Transport;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class DepartureBoardImpl {

    private List<Departure> departures;
    private Collection<Transport> transports;
    private Collection<Operator> operators;
    private Collection<Link> links;

    /**
     * Each of the four model collections follows the same pattern. An empty source becomes the
     * shared immutable empty list. Otherwise a list sized to the source gets one wrapped element
     * per model element, in the source's iteration order.
     */
    protected DepartureBoardImpl(ab modelDepartureBoard) {
        final List<m> modelDepartures = modelDepartureBoard.b();
        // The immutable empty list works here only because nothing adds to the field after
        // construction.
        if (modelDepartures.isEmpty()) {
            departures = Collections.emptyList();
        } else {
            // preallocate collection size
            departures = new ArrayList<Departure>(modelDepartures.size());
            for (m departure : modelDepartures)
                departures.add(DepartureImpl.wrap(new DepartureImpl(departure)));
        }

        // c() supplies transports, a() operators and d() links; each fills its own field, so their
        // order does not affect the result.
        final Collection<aq> modelTransports = modelDepartureBoard.c();
        if (modelTransports.isEmpty()) {
            transports = Collections.emptyList();
        } else {
            // preallocate collection size
            transports = new ArrayList<Transport>(modelTransports.size());
            for (aq transport : modelTransports)
                transports.add(TransportImpl.wrap(new TransportImpl(transport)));
        }

        final Collection<ac> modelOperators = modelDepartureBoard.a();
        if (modelOperators.isEmpty()) {
            operators = Collections.emptyList();
        } else {
            // preallocate collection size
            operators = new ArrayList<Operator>(modelOperators.size());
            for (ac operator : modelOperators)
                operators.add(OperatorImpl.wrap(new OperatorImpl(operator)));
        }

        final Collection<u> modelLinks = modelDepartureBoard.d();
        if (modelLinks.isEmpty()) {
            links = Collections.emptyList();
        } else {
            // preallocate collection size
            links = new ArrayList<Link>(modelLinks.size());
            for (u link : modelLinks)
                links.add(LinkImpl.wrap(new LinkImpl(link)));
        }
    }

    public final List<Departure> getDepartures() {
        // The view is read-only, so callers cannot add or remove departures, but it still reflects
        // the stored list.
        return Collections.unmodifiableList(departures);
    }

    public final Collection<Transport> getTransports() {
        return Collections.unmodifiableCollection(transports);
    }

    public final Collection<Operator> getOperators() {
        return Collections.unmodifiableCollection(operators);
    }

    public final Collection<Link> getLinks() {
        return Collections.unmodifiableCollection(links);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DepartureBoardImpl that = (DepartureBoardImpl) o;

        // Every collection is backed by a List, so equality compares elements one by one and in
        // order.
        return departures.equals(that.departures) && transports.equals(that.transports) && operators.equals(that.operators) && links.equals(that.links);

    }

    @Override
    public int hashCode() {
        // Combines the four hashes with the multiply-by-31 scheme over exactly the fields that
        // equals uses.
        int result = departures.hashCode();
        result = 31 * result + transports.hashCode();
        result = 31 * result + operators.hashCode();
        result = 31 * result + links.hashCode();
        return result;
    }

    private static Creator<DepartureBoard, DepartureBoardImpl> creator;

    static {
        // Runs once during static initialization, passing the public DepartureBoard class to
        // MapsUtils.ensureClassLoaded before any wrap call can execute.
        MapsUtils.ensureClassLoaded(DepartureBoard.class);
    }

    public static void setCreator(Creator<DepartureBoard, DepartureBoardImpl> creator) {
        DepartureBoardImpl.creator = creator;
    }

    static DepartureBoard wrap(DepartureBoardImpl impl) {
        // A null impl gives null; otherwise the call goes through the creator, which throws
        // NullPointerException if setCreator was never called.
        return impl != null ? creator.create(impl) : null;
    }
}
