package com.nokia.maps;

import com.here.android.mpa.routing.RouteManager;
import com.here.android.mpa.routing.RouteResult;

import java.util.List;

/**
 * Runs on the UI thread to hand a finished truck route result to the listener, then reports the
 * route length to analytics.
 */
final class TruckRouteRestHandler$1 implements Runnable
{
	private TruckRouteRestHandler handler;
	private RouteManager.Error error;
	private List routes;
	
	TruckRouteRestHandler$1(TruckRouteRestHandler handler, RouteManager.Error error, List routes)
	{
		this.handler = handler;
		this.error = error;
		this.routes = routes;
	}

	@Override
	public void run()
	{
		handler.listener.onCalculateRouteFinished(error, routes);
		int routeLength = 0;
		// The length comes from the first route only, and is 0 for any error including
		// VIOLATES_OPTIONS, or for an empty list.
		if (error == RouteManager.Error.NONE && routes.size() > 0)
		{
			routeLength = ((RouteResult)routes.get(0)).getRoute().getLength();
		}

		Analytics.getInstance().onTruckRouteCalculated(routeLength);
	}
}
