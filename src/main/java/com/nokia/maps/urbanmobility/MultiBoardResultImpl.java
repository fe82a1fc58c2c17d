/*
 * Turns a parsed multi-board response into read-only lists of stations with departure boards and
 * of transports. Each element is converted into its Impl and wrapped into the public type through
 * that type's creator. The getters return unmodifiable views of the lists, and equals and hashCode
 * compare both. wrap uses the creator from setCreator, which must be set before a non-null
 * instance is wrapped.
 */
package com.nokia.maps.urbanmobility;

import com.here.a.a.a.a.ao;
import com.here.a.a.a.a.aq;
import com.here.a.a.a.a.z;
import com.here.android.mpa.urbanmobility.MultiBoardResult;
import com.here.android.mpa.urbanmobility.StationWithDepartureBoard;
import com.here.android.mpa.urbanmobility.Transport;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class MultiBoardResultImpl {

    static {
        MapsUtils.ensureClassLoaded(MultiBoardResult.class);
    }

    private List<StationWithDepartureBoard> stations;
    private Collection<Transport> transports;

    public final Collection<StationWithDepartureBoard> getStations() {
        // Returns an unmodifiable List typed as a Collection, so station order is kept but cannot
        // be changed.
        return Collections.unmodifiableList(stations);
    }

    public final Collection<Transport> getTransports() {
        return Collections.unmodifiableCollection(transports);
    }

    /**
     * Not public, so code outside this package and its subclasses cannot build one.
     */
    protected MultiBoardResultImpl(z response) {
        final List<ao> stationData = response.a();
        // No stations gives the shared immutable empty list. Otherwise each station is wrapped in
        // the response's order.
        if (stationData.isEmpty()) {
            this.stations = Collections.emptyList();
        } else {
            this.stations = new ArrayList<StationWithDepartureBoard>(stationData.size());

            for (ao station : stationData) {
                this.stations.add(StationWithDepartureBoardImpl.wrap(new StationWithDepartureBoardImpl(station)));
            }
        }

        final Collection<aq> aqTransportData = response.b();
        // Transports follow the same rule: empty input shares the immutable empty list, and other
        // input is wrapped in iteration order.
        if(aqTransportData.isEmpty()) {
            this.transports = Collections.emptyList();
        } else {
            this.transports = new ArrayList<Transport>(aqTransportData.size());

            for (aq transport : aqTransportData) {
                this.transports.add(TransportImpl.wrap(new TransportImpl(transport)));
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MultiBoardResultImpl that = (MultiBoardResultImpl) o;

        // Lists are compared in order, so the same stations in a different order are not equal.
        if (!stations.equals(that.stations)) return false;
        if (!transports.equals(that.transports)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = stations.hashCode();
        result = 31 * result + transports.hashCode();
        return result;
    }

    private static Creator<MultiBoardResult, MultiBoardResultImpl> creator;

    public static void setCreator(Creator<MultiBoardResult, MultiBoardResultImpl> multiBoardResultCreator) {
        creator = multiBoardResultCreator;
    }

    static MultiBoardResult wrap(MultiBoardResultImpl impl) {
        return impl != null ? creator.create(impl) : null;
    }
}
