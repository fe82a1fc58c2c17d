/*
 * Turns parsed StationSearchData into public Station and Transport wrappers, kept as read-only
 * lists that also define equality.
 */
package com.nokia.maps.urbanmobility;

import com.here.transit.client.api.model.StationData;
import com.here.transit.client.api.model.StationSearchData;
import com.here.transit.client.api.model.TransportData;
import com.here.android.mpa.urbanmobility.Station;
import com.here.android.mpa.urbanmobility.StationSearchResult;
import com.here.android.mpa.urbanmobility.Transport;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Contains the results of a search for stations.
 */
public class StationSearchResultImpl {

    private static Creator<StationSearchResult, StationSearchResultImpl> creator;

    static {
        MapsUtils.ensureClassLoaded(StationSearchResult.class);
    }

    private List<Station> stations;
    private Collection<Transport> transports;

    public StationSearchResultImpl(StationSearchData data) {
        // Empty input gets the shared immutable empty list. Otherwise each StationData is wrapped
        // in the data's iteration order.
        if (data.isEmpty()) {
            stations = Collections.emptyList();
        } else {
            stations = new ArrayList<Station>();
            for (StationData station : data) {
                stations.add(StationImpl.wrap(new StationImpl(station)));
            }
        }

        final Collection<TransportData> transportIn = data.getTransports();
        // Transports are converted the same way, with the list sized in advance to the input
        // count. For example, zero transports with three stations still gives an empty transport
        // list.
        if (transportIn.isEmpty()) {
            transports = Collections.emptyList();
        } else {
            transports = new ArrayList<Transport>(transportIn.size());
            for (TransportData transport : transportIn) {
                transports.add(TransportImpl.wrap(new TransportImpl(transport)));
            }
        }
    }

    /**
     * Callers get unmodifiable views, so the stored lists cannot be changed through these getters.
     */
    public final List<Station> getStations() {
        return Collections.unmodifiableList(stations);
    }

    public final Collection<Transport> getTransports() {
        return Collections.unmodifiableCollection(transports);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        final StationSearchResultImpl other = (StationSearchResultImpl) o;

        // An empty immutable list and an empty ArrayList compare equal, so the way a list was
        // built does not affect equality.
        if (!stations.equals(other.stations)) return false;

        if (!transports.equals(other.transports)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with the usual multiplier of 31, in step with the fields equals
        // compares.
        int result = stations.hashCode();
        result = 31 * result + transports.hashCode();
        return result;
    }

    public static void setCreator(Creator<StationSearchResult, StationSearchResultImpl> c) {
        creator = c;
    }

    /**
     * Null passes through. Otherwise setCreator must have run first.
     */
    static StationSearchResult wrap(StationSearchResultImpl impl) {
        return impl != null ? creator.create(impl) : null;
    }

}
