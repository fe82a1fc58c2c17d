/*
 * Builds and runs a departure board request. The constructor packs the location id, name, phone
 * number, coordinate and network id into a q request and passes it to the superclass with the
 * listener. The setters adjust that same request object. When a result arrives, convertResult
 * turns the parsed ab model into a DepartureBoardImpl, logs through Analytics and returns the
 * wrapped public board.
 */
package com.nokia.maps.urbanmobility;

import com.here.a.a.a.a.ab;
import com.here.a.a.a.a.p;
import com.here.a.a.a.l;
import com.here.a.a.a.q;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.urbanmobility.Departure;
import com.here.android.mpa.urbanmobility.DepartureBoard;
import com.here.android.mpa.urbanmobility.DepartureBoardRequest;
import com.here.android.mpa.urbanmobility.RequestManager;
import com.here.android.mpa.urbanmobility.TransportType;
import com.nokia.maps.Analytics;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

import java.util.Date;
import java.util.EnumSet;

public class DepartureBoardRequestImpl extends AbstractListRequestImpl {

    @Override
    protected final Object convertResult(final Object res) {
        // The cast expects res to be the ab object produced by the parser that createParser
        // supplies.
        DepartureBoardImpl departureBoardImpl = new DepartureBoardImpl((ab) res);

        boolean realTime = false;
        // Stops at the first departure that carries real-time info. If only the third departure
        // has it, the loop runs three times and realTime ends true.
        for (Departure departure : departureBoardImpl.getDepartures())  {
            realTime = departure.getRealTimeInfo() != null;
            if(realTime){
                break;
            }
        }

        // Logs once per converted result; reset logs the same event.
        Analytics.logDepartureBoardRequest();
        return DepartureBoardImpl.wrap(departureBoardImpl);
    }

    public DepartureBoardRequestImpl(final String locationId,
                                     final String name,
                                     final String phoneNumber,
                                     final GeoCoordinate coordinate,
                                     final String networkId,
                                     final RequestManager.ResponseListener<DepartureBoard> listener) {
        // coordinate must be non-null, because its latitude and longitude are read here to build
        // the p point.
        super(46, new q(locationId, name, phoneNumber, new p(coordinate.getLatitude(), coordinate.getLongitude()), networkId), listener);
    }

    /**
     * Each setter casts the inherited request field back to q, so it relies on that field still
     * holding the q built in the constructor.
     */
    public final void setRealTimeOnly(boolean realTimeOnly) {
        ((q) request).a(realTimeOnly);
    }

    public final void setDepartureTime(Date departureTime) {
        ((q) request).a(departureTime);
    }

    public final void setAllowCancelled(boolean allowCancelled) {
        ((q) request).b(allowCancelled);
    }

    /**
     * The public enum set is converted by TransportTypeImpl.toLibraryTypes before it is stored on
     * the request.
     */
    public final void setTransportTypes(EnumSet<TransportType> transportTypes) {
        ((q) request).a(TransportTypeImpl.toLibraryTypes(transportTypes));
    }

    @Override
    protected final l<ab, q> createParser() {
        return l.b();
    }

    @Override
    protected final void reset() {
        Analytics.logDepartureBoardRequest();
    }

    @Override
    public final void requestPage(int pageToRequest) {
        ((q) request).a(pageToRequest);
    }

    private static Creator<DepartureBoardRequest, DepartureBoardRequestImpl> creator;

    static {
        MapsUtils.ensureClassLoaded(DepartureBoardRequest.class);
    }

    public static DepartureBoardRequest wrap(DepartureBoardRequestImpl impl) {
        // Public, unlike most wrap methods here. It returns null for a null impl and needs
        // setCreator to have run first.
        return impl != null ? creator.create(impl) : null;
    }

    public static void setCreator(Creator<DepartureBoardRequest, DepartureBoardRequestImpl> creator) {
        DepartureBoardRequestImpl.creator = creator;
    }
}
