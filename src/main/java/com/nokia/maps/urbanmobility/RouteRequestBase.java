/*
 * Base for urban-mobility route requests, which the list-request machinery drives through the
 * hooks overridden here. The route plan given at construction is kept and paired with each raw
 * response in convertResult to build a CalculateResultImpl. A response with no route results is
 * returned with ErrorCode.INVALID_RESPONSE set instead of failing. The constructor also switches
 * on two flags on the wrapped request before it is sent.
 */
package com.nokia.maps.urbanmobility;

import com.here.a.a.a.a.aj;
import com.here.a.a.a.j;
import com.here.a.a.a.l;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.UMRoute;
import com.here.android.mpa.routing.UMRouteResult;
import com.here.android.mpa.urbanmobility.ErrorCode;
import com.here.android.mpa.urbanmobility.RequestManager;
import com.here.android.mpa.urbanmobility.RouteSection;
import com.nokia.maps.Analytics;

import java.util.List;

public abstract class RouteRequestBase<UMReqType extends j> extends AbstractListRequestImpl {

    /**
     * Stored so convertResult can pass it to every CalculateResultImpl it builds.
     */
    private RoutePlan routePlan;

    @Override
    protected final l<aj, UMReqType> createParser() {
        return l.a();
    }

    @Override
    protected final void reset() {
        Analytics.logEvent();
    }

    @Override
    protected final Object convertResult(Object o) {
        // The incoming object must be an aj; anything else throws ClassCastException here.
        aj impl = (aj) o;
        CalculateResultImpl res = new CalculateResultImpl(routePlan, impl);
        // Branches on whether the built result holds any route results. An empty list sets
        // INVALID_RESPONSE on the result, which is still returned rather than null.
        if (!res.getRouteResults().isEmpty()) {
            UMRouteResult routeResult = res.getRouteResults().get(0);
            com.nokia.maps.Analytics.logEvent();
            boolean hasValidTariffs = false;
            for (UMRouteResult r : res.getRouteResults())
            {
                if (!r.getUMRoute().getTariffs().isEmpty())
                {
                    hasValidTariffs = true;
                    break;
                }
            }

            boolean hasRealtime = false;
            for (UMRouteResult r : res.getRouteResults())
            {
                UMRoute route = r.getUMRoute();
                if ((route.getArrival().getRealTimeInfo() != null) || (route.getDeparture().getRealTimeInfo() != null))
                {
                    hasRealtime = true;
                    break;
                }
                List<RouteSection> sections = route.getSections();
                for (RouteSection rs : sections)
                {
                    if ((rs.getArrival().getRealTimeInfo() != null) || (rs.getDeparture().getRealTimeInfo() != null))
                    {
                        hasRealtime = true;
                        break;
                    }
                }

                if (hasRealtime)
                {
                    break;
                }
            }

            int distance = routeResult.getRoute().getLength();
        } else {
            res.setErrorCode(ErrorCode.INVALID_RESPONSE);
            com.nokia.maps.Analytics.logEvent();
        }
        return res;
    }

    public RouteRequestBase(UMReqType request, RoutePlan routePlan, RequestManager.ResponseListener<CalculateResultImpl> listener) {
        // The request and listener go to the superclass together with a fixed code array, and the
        // plan is kept for later conversion.
        super(new int[] { 0xC, 0x2C }, request, listener);
        this.routePlan = routePlan;
        ((j)this.request).e(true);
        ((j)this.request).d(true);
    }
}
