/*
 * Calculates truck routes through a REST routing service and reports them to a RouteManager
 * listener. calculateRoute stores the plan and listener. startRouting checks connectivity and
 * starts an access check, whose callback either refuses or sends the request. The base class then
 * calls decodeBody and onResponse, or onError. onResponse parses the JSON, wraps each route, marks
 * the options it violates and posts the results to the UI thread.
 */
package com.nokia.maps;

import com.here.android.mpa.routing.RouteManager;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.search.ErrorCode;
import com.nokia.maps.annotation.HybridPlus;
import com.nokia.maps.restrouting.AdditionalDatum;
import com.nokia.maps.restrouting.Note;
import com.nokia.maps.restrouting.Route;
import com.nokia.maps.restrouting.RoutingRestResult;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

@HybridPlus
public final class TruckRouteRestHandler extends RouteRestBase {

	/**
	 * Read later by the posted runnables and the access-check callback, so each calculateRoute
	 * call replaces what they use.
	 */
	RouteManager.Listener listener;
	private String responseBody;
	RoutePlan routePlan;

	/**
	 * One callback serves every request and reads routePlan and listener when it runs.
	 */
	private ApplicationContext.ContextCallback contextCallback = new TruckRouteRestHandler$2(this);

	TruckRouteRestHandler(RouteManager rm) {
		super(rm);
	}

	private synchronized RouteManager.Error startRouting() {
		boolean isOnline = false;

		try {
			// Any failure to query connectivity counts as offline.
			isOnline = MapsEngine.getInstance().isOnline();
		} catch (Exception e) {
			// treated as offline
		}

		if (!isOnline) {
			// Returned straight to the caller, without calling the listener.
			return RouteManager.Error.NO_CONNECTIVITY;
		}

		ApplicationContext.getInstance().check(10, contextCallback);
		
		// NONE only means the request was started; the outcome arrives later through the listener.
		return RouteManager.Error.NONE;
	}

	public final RouteManager.Error calculateRoute(RoutePlan routePlan, RouteManager.Listener listener) {
		Preconditions.checkNotNull(routePlan, "RoutePlan is null");
		Preconditions.checkNotNull(listener, "Listener is null");
		// Stored for the fallback request and for building each TruckRouteRestImpl.
		this.routePlan = RoutePlanImpl.create(new RoutePlanImpl(routePlan));
		this.listener = listener;
		return startRouting();
	}

	@Override
	protected final Object decodeBody(byte[] bytes) {
		// The bytes are decoded as UTF-8, and onResponse casts the result to String.
		return new String(bytes, Charset.forName("UTF-8"));
	}

	@Override
	protected final void onError(ErrorCode errorCode) {
		RouteManager.Error error = RouteManager.Error.NONE;

		// Several service codes share one routing error; for example FORBIDDEN and UNAUTHORIZED
		// both become INVALID_CREDENTIALS, and unlisted codes become UNKNOWN.
		switch (errorCode) {
		case NONE:
			error = RouteManager.Error.NONE;
			break;
		case CANCEL:
		case CANCELLED:
			error = RouteManager.Error.ROUTING_CANCELLED;
			break;
		case OUT_OF_MEMORY:
			error = RouteManager.Error.OUT_OF_MEMORY;
			break;
		case INVALID_PARAMETERS:
		case INVALID_PARAMETER:
			error = RouteManager.Error.INVALID_PARAMETERS;
			break;
		case BAD_REQUEST:
		case INVALID_OPERATION:
		case RESOURCE_GONE:
			error = RouteManager.Error.INVALID_OPERATION;
			break;
		case FORBIDDEN:
		case NOT_ACCEPTABLE:
		case UNAUTHORIZED:
		case INVALID_CREDENTIALS:
			error = RouteManager.Error.INVALID_CREDENTIALS;
			break;
		case NETWORK_COMMUNICATION:
			error = RouteManager.Error.NO_CONNECTIVITY;
			break;
		default:
			error = RouteManager.Error.UNKNOWN;
			break;
		}

		// Unlike onResponse, this calls the listener on the current thread, always with an empty
		// list, and analytics records length 0.
		listener.onCalculateRouteFinished(error, new ArrayList<RouteResult>());

		Analytics.getInstance().onTruckRouteCalculated(0);
	}

	@Override
	protected final void onResponse(Object object) {
		String responseBody = (String) object;
		List<RoutingResultImpl> result = new ArrayList<RoutingResultImpl>();
		// Stays NONE for a null body, which gives an empty list and no error.
		RouteManager.Error error = RouteManager.Error.NONE;

		this.responseBody = responseBody;

		if (this.responseBody != null) {
			RoutingRestResult mwResult = null;
			try {
				mwResult = RoutingJsonSerializer.getInstance().fromJson(this.responseBody,
						RoutingRestResult.class);
			} catch (Exception ex) {
				// A parse failure leaves mwResult null, so the listener gets ROUTE_CORRUPTED and
				// no routes.
				error = RouteManager.Error.ROUTE_CORRUPTED;
				ex.printStackTrace();
			}

			if (mwResult != null && mwResult.getResponse() != null) {
				for (Route mwRoute : mwResult.getResponse().getRoutes()) {
					RoutingResultImpl routeResult = new RoutingResultImpl();
					routeResult.setRoute(new TruckRouteRestImpl(routePlan,
							mwRoute));

					// check for routing violations
					for (Note note : mwRoute.getNotes()) {
						// Only the first violation note of each route is read; once set,
						// VIOLATES_OPTIONS stays for the whole result.
						if (note.getType()
								.contentEquals(RouteRestBase.NoteKind.VIOLATION.getValue())) {
							error = RouteManager.Error.VIOLATES_OPTIONS;
							EnumSet<RouteResult.ViolatedOption> violations = EnumSet
									.noneOf(RouteResult.ViolatedOption.class);

							// map the type options to RouteResult.ViolatedOption values
							for (AdditionalDatum datum : note.getAdditionalData()) {
								if (datum.getKey().contentEquals("Type")) {
									// The Type value is stripped of spaces and lowercased, then
									// tested as a substring of each avoid option's lowercased
									// value in turn, and the first match wins. Both ferry kinds
									// map to AVOID_FERRIES, and a value that matches no option
									// adds nothing. A value that is empty after stripping is
									// contained in every string, so it lands on the toll road
									// branch.
									String avoidType = datum.getValue()
											.replace(" ", "")
											.toLowerCase();
									if (RouteRestBase.AvoidOption.TOLL_ROAD.getValue()
											.toLowerCase()
											.contains(avoidType))
										violations.add(RouteResult.ViolatedOption.AVOID_TOLL_ROADS);
									else if (RouteRestBase.AvoidOption.MOTORWAY.getValue()
											.toLowerCase()
											.contains(avoidType))
										violations.add(RouteResult.ViolatedOption.AVOID_HIGHWAYS);
									else if (RouteRestBase.AvoidOption.BOAT_FERRY.getValue()
											.toLowerCase()
											.contains(avoidType))
										violations.add(RouteResult.ViolatedOption.AVOID_FERRIES);
									else if (RouteRestBase.AvoidOption.RAIL_FERRY.getValue()
											.toLowerCase()
											.contains(avoidType))
										violations.add(RouteResult.ViolatedOption.AVOID_FERRIES);
									else if (RouteRestBase.AvoidOption.TUNNEL.getValue()
											.toLowerCase()
											.contains(avoidType))
										violations.add(RouteResult.ViolatedOption.AVOID_TUNNELS);
									else if (RouteRestBase.AvoidOption.DIRT_ROAD.getValue()
											.toLowerCase()
											.contains(avoidType))
										violations.add(RouteResult.ViolatedOption.AVOID_DIRT_ROADS);
									else if (RouteRestBase.AvoidOption.PARK.getValue()
											.toLowerCase()
											.contains(avoidType))
										violations.add(RouteResult.ViolatedOption.AVOID_PARKS);
									else if (RouteRestBase.AvoidOption.HOV_LANE.getValue()
											.toLowerCase()
											.contains(avoidType))
										violations.add(RouteResult.ViolatedOption.CARPOOL);
								}
							}
							// The set is empty when the note has no recognised Type data.
							routeResult.setViolatedOptions(violations);
							break;
						}
					}
					result.add(routeResult);
				}
			}
		}

		// The impls are converted to public RouteResult objects before being handed off.
		List<RouteResult> nativeResult = new ArrayList<RouteResult>();
		for (RoutingResultImpl obj : result) {
			nativeResult.add(RoutingResultImpl.create(obj));
		}

		// Posting makes the listener call and analytics run on the UI thread.
		UIDispatcher.post(new TruckRouteRestHandler$1(this, error, nativeResult));
	}
}
