/*
 * Runs on the UI thread to tell the route listener that the operation is not allowed, passing an
 * empty route list.
 */
package com.nokia.maps;

import com.here.android.mpa.routing.RouteManager;
import com.here.android.mpa.routing.RouteResult;

import java.util.ArrayList;

final class TruckRouteRestHandler$2$1 implements Runnable
{
	private TruckRouteRestHandler$2 outer;

	TruckRouteRestHandler$2$1(TruckRouteRestHandler$2 outer)
	{
		this.outer = outer;
	}

	@Override
	public void run()
	{
		outer.handler.listener.onCalculateRouteFinished(RouteManager.Error.OPERATION_NOT_ALLOWED,
			new ArrayList<RouteResult>());

	}
}
