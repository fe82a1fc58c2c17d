/*
 * Converts an n model of explored coverage into three integer measures plus wrapped station and
 * transport collections. The constructor copies the counts, then wraps each station through
 * StationImpl and each transport through TransportImpl. Empty sources get the shared empty list.
 * Getters return read-only views, equals and hashCode cover all five fields, and wrap goes through
 * the creator set by setCreator.
 */
package com.nokia.maps.urbanmobility;

import com.here.a.a.a.a.am;
import com.here.a.a.a.a.aq;
import com.here.a.a.a.a.n;
import com.here.android.mpa.urbanmobility.ExploredCoverage;
import com.here.android.mpa.urbanmobility.Station;
import com.here.android.mpa.urbanmobility.Transport;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ExploredCoverageImpl {

    private int exploredArea;
    private int exploredLength;
    private int exploredCount;
    private List<Station> stations;
    private Collection<Transport> transports;

    /**
     * Public, unlike the other model constructors here, so code outside the package can call it.
     */
    public ExploredCoverageImpl(n modelExploredCoverage) {
        // Model fields a, b and c become area, length and count, in that order.
        exploredArea = modelExploredCoverage.a;
        exploredLength = modelExploredCoverage.b;
        exploredCount = modelExploredCoverage.c;

        final Collection<am> modelStations = modelExploredCoverage.a();
        // The test is inverted compared with the transports below, but the outcome is the same. A
        // non-empty source gets a presized list in source order; an empty one gets
        // Collections.emptyList.
        if (!modelStations.isEmpty()) {
            stations = new ArrayList<Station>(modelStations.size());
            for (am station : modelStations)
                stations.add(StationImpl.wrap(new StationImpl(station)));
        } else {
            stations = Collections.emptyList();
        }

        final Collection<aq> modelTransports = modelExploredCoverage.b();
        if (modelTransports.isEmpty()) {
            transports = Collections.emptyList();
        } else {
            // preallocate collection size
            transports = new ArrayList<Transport>(modelTransports.size());
            for (aq transport : modelTransports)
                transports.add(TransportImpl.wrap(new TransportImpl(transport)));
        }

    }

    public final int getExploredArea() {
        return exploredArea;
    }

    public final int getExploredLength() {
        return exploredLength;
    }

    public final int getExploredCount() {
        return exploredCount;
    }

    /**
     * Stations are stored as a List but exposed only as a read-only Collection view.
     */
    public final Collection<Station> getStations() {
        return Collections.unmodifiableCollection(stations);
    }

    public final Collection<Transport> getTransports() {
        return Collections.unmodifiableCollection(transports);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ExploredCoverageImpl that = (ExploredCoverageImpl) o;

        // Short-circuits on the three ints before comparing the two collections element by
        // element.
        return exploredArea == that.exploredArea && exploredLength == that.exploredLength && exploredCount == that.exploredCount && stations.equals(that.stations) && transports.equals(that.transports);

    }

    @Override
    public int hashCode() {
        // Folds the three ints, then the two collection hashes, with the multiply-by-31 scheme in
        // the same order as equals.
        int result = exploredArea;
        result = 31 * result + exploredLength;
        result = 31 * result + exploredCount;
        result = 31 * result + stations.hashCode();
        result = 31 * result + transports.hashCode();
        return result;
    }

    private static Creator<ExploredCoverage, ExploredCoverageImpl> creator;

    static {
        MapsUtils.ensureClassLoaded(ExploredCoverage.class);
    }

    public static void setCreator(Creator<ExploredCoverage, ExploredCoverageImpl> creator) {
        ExploredCoverageImpl.creator = creator;
    }

    static ExploredCoverage wrap(ExploredCoverageImpl impl) {
        // Returns null for a null impl; otherwise it depends on setCreator having installed the
        // creator.
        return impl != null ? creator.create(impl) : null;
    }
}
