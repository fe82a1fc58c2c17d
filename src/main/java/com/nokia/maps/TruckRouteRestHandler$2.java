/*
 * Receives the outcome of the access check for a truck route request. A refusal is reported to the
 * listener on the UI thread. The legacy fallback sends the stored route plan to a fixed host and
 * version and handles the response at once.
 */
package com.nokia.maps;

import com.here.android.mpa.routing.RoutePlan;
import com.nokia.maps.annotation.HybridPlusNative;

import java.util.HashMap;
import java.util.Map;

class TruckRouteRestHandler$2 implements ApplicationContext.ContextCallback
{
	final TruckRouteRestHandler handler;

	TruckRouteRestHandler$2(TruckRouteRestHandler truckrestrouting)
	{
		super();
		handler = truckrestrouting;
	}

	@Override
	@HybridPlusNative
	public void onNotAllowed()
	{
		UIDispatcher.post(new TruckRouteRestHandler$2$1(this));
	}

	@Override
	@HybridPlusNative
	public void fallbackToLegacy()
	{
		Map<String, String> map = new HashMap<String, String>();
		map.put("gen", "1");
		String s = "legacy.route.api.here.com";
		String s1 = "6.2";
		RoutePlan routeplan = handler.routePlan;
		// The request and onResponse run on the calling thread; onResponse itself posts the
		// listener call to the UI thread.
		Object response = handler.sendRequest(s, s1, routeplan, map);
		handler.onResponse(response);
	}
}
