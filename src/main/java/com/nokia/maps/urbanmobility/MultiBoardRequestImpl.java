/*
 * Builds a departure board request for several stations, picked either around a coordinate or by a
 * set of station ids, and turns the parsed response into the public MultiBoardResult. Each
 * constructor wraps the ids or the position in a new request object and passes it to
 * AbstractListRequestImpl with the code 46 and the listener. The setters and requestPage cast the
 * inherited request field back to that type and change it in place. convertResult builds a
 * MultiBoardResultImpl, logs an analytics event and wraps the result through the creator.
 */
package com.nokia.maps.urbanmobility;

import com.here.a.a.a.a.p;
import com.here.a.a.a.a.z;
import com.here.a.a.a.g;
import com.here.a.a.a.l;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.urbanmobility.Departure;
import com.here.android.mpa.urbanmobility.MultiBoardRequest;
import com.here.android.mpa.urbanmobility.MultiBoardResult;
import com.here.android.mpa.urbanmobility.RequestManager;
import com.here.android.mpa.urbanmobility.StationWithDepartureBoard;
import com.here.android.mpa.urbanmobility.TransportType;
import com.nokia.maps.Analytics;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

import java.util.Date;
import java.util.EnumSet;
import java.util.Set;

public class MultiBoardRequestImpl extends AbstractListRequestImpl {

    static {
        MapsUtils.ensureClassLoaded(MultiBoardRequest.class);
    }

    @Override
    protected final Object convertResult(Object obj) {
        // This cast depends on the parser from createParser producing this result type.
        z result = (z)obj;
        MultiBoardResultImpl multiBoardResultImpl = new MultiBoardResultImpl(result);
        boolean hasRealTimeData = false;
        for(StationWithDepartureBoard station: multiBoardResultImpl.getStations()) {
            for(Departure departure : station.getDepartureBoard().getDepartures()) {
                if(departure.getRealTimeInfo() != null) {
                    hasRealTimeData = true;
                    break;
                }
            }
            if(hasRealTimeData)
                break;
        }
        Analytics.logEvent();
        return MultiBoardResultImpl.wrap(multiBoardResultImpl);
    }

    public MultiBoardRequestImpl(String appId, String appCode, String token, GeoCoordinate coords, RequestManager.ResponseListener<MultiBoardResult> listener) {
        // The coordinate is read right away, so a null coords throws NullPointerException here,
        // before super finishes.
        super(46, new g(appId, appCode, token, new p(coords.getLatitude(), coords.getLongitude())), listener);
    }

    public MultiBoardRequestImpl(String appId, String appCode, String token, Set<String> stationIds, RequestManager.ResponseListener<MultiBoardResult> listener) {
        // Same request code and listener as the coordinate constructor; only the request's station
        // selection differs.
        super(46, new g(appId, appCode, token, stationIds), listener);
    }

    /**
     * This cast, like the one in each setter, holds because both constructors pass a g as the
     * request.
     */
    public final void setDate(Date date) {
        ((g)request).a(date);
    }

    public final void setIncludeRealTime(boolean includeRealTime) {
        ((g)request).a(includeRealTime);
    }

    public final void setTransportTypes(EnumSet<TransportType> types) {
        ((g)request).a(TransportTypeImpl.toLibraryTypes(types));
    }

    public final void setMaxDepartures(int i) {
        ((g)request).c(i);
    }

    /**
     * Java picks the int overload of a here; setIncludeRealTime and setDate pass a boolean and a
     * Date, so they reach different overloads of the same name.
     */
    public final void setStartOffset(int i) {
        ((g)request).a(i);
    }

    @Override
    protected final l<z, g> createParser() {
        return l.d();
    }

    @Override
    protected final void reset() {
        // Resetting does nothing here except log an analytics event.
        Analytics.logEvent();
    }

    /**
     * Pages are set on the same request object that the setters change.
     */
    @Override
    public final void requestPage(int page) {
        ((g)request).b(page);
    }

    private static Creator<MultiBoardRequest, MultiBoardRequestImpl> creator;

    /**
     * A null input returns null; any other input needs setCreator to have run first.
     */
    public static MultiBoardRequest wrap(MultiBoardRequestImpl impl) {
        return impl != null ? creator.create(impl) : null;
    }

    public static void setCreator(Creator<MultiBoardRequest, MultiBoardRequestImpl> creator) {
        MultiBoardRequestImpl.creator = creator;
    }
}
