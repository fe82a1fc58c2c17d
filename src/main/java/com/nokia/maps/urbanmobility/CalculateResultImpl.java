/*
 * Holds the outcome of a transit route calculation. It is either built empty by the no-arg
 * constructor and filled by the setters, or built from a CalculateData response. The response path
 * wraps each route as RouteImpl, then RouteResultImpl, then the public UMRouteResult, and converts
 * links, alerts and operators the same way. The response's per-option Boolean flags become a set
 * of violated options. The static accessor and creator, installed together by setFactories, map
 * between this class and the public UMCalculateResult and must be set before either conversion is
 * used.
 */
package com.nokia.maps.urbanmobility;

import com.here.transit.client.api.model.AlertData;
import com.here.transit.client.api.model.CalculateData;
import com.here.transit.client.api.model.LinkData;
import com.here.transit.client.api.model.OperatorData;
import com.here.transit.client.api.model.RouteData;
import com.here.android.mpa.routing.RouteManager;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.UMCalculateResult;
import com.here.android.mpa.routing.UMRouteResult;
import com.here.android.mpa.urbanmobility.Alert;
import com.here.android.mpa.urbanmobility.ErrorCode;
import com.here.android.mpa.urbanmobility.Link;
import com.here.android.mpa.urbanmobility.Operator;
import com.nokia.maps.Accessor;
import com.nokia.maps.Creator;
import com.nokia.maps.MapsUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public class CalculateResultImpl {

	/**
	 * The error code starts as NONE and the message as null; getMessage turns a null message into
	 * an empty string.
	 */
	private ErrorCode errorCode = ErrorCode.NONE;
	private String message = null;
	/**
	 * This list is mutable only when it comes from the no-arg constructor or from a non-empty
	 * route list; the shared empty list used for a response without routes rejects addRouteResult.
	 */
	private List<UMRouteResult> routeResults;
	private final String ticket;
	private final String token;
	private final Collection<Link> links;
	private final List<Alert> alerts;
	private EnumSet<UMCalculateResult.ViolatedOption> violatedOptions = EnumSet
			.noneOf(UMCalculateResult.ViolatedOption.class);
	private final List<Operator> operators;

	private RoutePlan routePlan;
	private RouteManager routeManager;

	/**
	 * Static, so every instance shares the factories last passed to setFactories.
	 */
	private static Accessor<UMCalculateResult, CalculateResultImpl> accessor;
	private static Creator<UMCalculateResult, CalculateResultImpl> creator;

	static {
		MapsUtils.ensureClassLoaded(UMCalculateResult.class);
	}

	/**
	 * Ticket and token stay null here, so isValid is false for an instance built this way.
	 */
	public CalculateResultImpl() {
		routeResults = new ArrayList<UMRouteResult>();
		ticket = null;
		token = null;
		links = Collections.emptyList();
		alerts = Collections.emptyList();
		operators = Collections.emptyList();
	}

	/**
	 * The route plan rp is handed to every RouteImpl, so each route result carries the plan it was
	 * calculated for.
	 */
	CalculateResultImpl(RoutePlan rp, CalculateData data) {
		List<RouteData> resultList = data.routes();
		if (!resultList.isEmpty()) {
			routeResults = new ArrayList<UMRouteResult>(resultList.size());
			UMRouteResult result;
			for (RouteData r : resultList) {
				result = RouteResultImpl
						.toUmRouteResult(new RouteResultImpl(new RouteImpl(rp, r)));
				routeResults.add(result);
			}
		} else {
			routeResults = Collections.emptyList();
		}
		// An absent ticket becomes null, and isValid then reports false.
		ticket = data.ticket.orElse(null);
		token = data.token;

		// list of links, optional (can be empty)
		Collection<LinkData> linkList = data.links();
		if (linkList.isEmpty()) {
			links = Collections.emptyList();
		} else {
			links = new ArrayList<Link>(linkList.size());
			for (LinkData l : linkList) {
				links.add(LinkImpl.wrap(new LinkImpl(l)));
			}
		}

		// list of alerts, optional (can be empty)
		Collection<AlertData> alertList = data.alerts();
		if (!alertList.isEmpty()) {
			alerts = new ArrayList<Alert>(alertList.size());
			for (AlertData a : alertList) {
				alerts.add(AlertImpl.fromImpl(new AlertImpl(a)));
			}
		} else {
			alerts = Collections.emptyList();
		}

		// list of violated options, optional
		if (!data.walkingDistance.orElse(true)) {
			violatedOptions.add(UMCalculateResult.ViolatedOption.MAXIMUM_WALKING_DISTANCE);
		}
		if (!data.maxChangesCount.orElse(true)) {
			violatedOptions.add(UMCalculateResult.ViolatedOption.MAXIMUM_CHANGES_COUNT);
		}
		if (!data.restrictTransitTypes.orElse(true)) {
			violatedOptions.add(UMCalculateResult.ViolatedOption.RESTRICT_TRANSIT_TYPES);
		}
		if (!data.walkingSpeed.orElse(true)) {
			violatedOptions.add(UMCalculateResult.ViolatedOption.WALKING_SPEED);
		}

		// list of operators, optional (can be empty)
		Collection<OperatorData> operatorsList = data.operators();
		if (!operatorsList.isEmpty()) {
			operators = new ArrayList<Operator>(operatorsList.size());
			for (OperatorData operatorData : operatorsList) {
				operators.add(OperatorImpl.wrap(new OperatorImpl(operatorData)));
			}
		} else {
			operators = Collections.emptyList();
		}
	}

	public final ErrorCode getErrorCode() {
		return errorCode;
	}

	public final void setErrorCode(ErrorCode errorCode) {
		this.errorCode = errorCode;
	}

	public final String getMessage() {
		return (message == null) ? "" : this.message;
	}

	public final void setMessage(String message) {
		this.message = message;
	}

	public final List<UMRouteResult> getRouteResults() {
		return Collections.unmodifiableList(this.routeResults);
	}

	public final void addRouteResult(UMRouteResult result) {
		routeResults.add(result);
	}

	/**
	 * Requires both token and ticket to be non-null and non-empty; for example, a ticket of ""
	 * makes the result invalid even when a token is present.
	 */
	public final boolean isValid() {
		return token != null && !token.isEmpty() && ticket != null
				&& !ticket.isEmpty();
	}

	final String getTicket() {
		return ticket;
	}

	final String getToken() {
		return token;
	}

	public final Collection<Link> getLinks() {
		return Collections.unmodifiableCollection(links);
	}

	public final Collection<Alert> getAlerts() {
		return Collections.unmodifiableCollection(alerts);
	}

	/**
	 * Returns the live set, so changes made by a caller alter this object's equals and hashCode.
	 */
	public final EnumSet<UMCalculateResult.ViolatedOption> getViolatedOptions() {
		return violatedOptions;
	}

	final void addViolatedOption(UMCalculateResult.ViolatedOption option) {
		violatedOptions.add(option);
	}

	public final Collection<Operator> getOperators() {
		return Collections.unmodifiableCollection(operators);
	}

	/**
	 * The route plan and route manager are not part of equals or hashCode, so two results that
	 * differ only in these compare equal.
	 */
	final void setRoutePlan(RoutePlan routePlan) {
		this.routePlan = routePlan;
	}

	final RoutePlan getRoutePlan() {
		return routePlan;
	}

	final void setRouteManager(RouteManager routeManager) {
		this.routeManager = routeManager;
	}

	final RouteManager getRouteManager() {
		return routeManager;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Uses instanceof, so an instance of a subclass can compare equal to an instance of this
		// class.
		if (!(obj instanceof CalculateResultImpl)) {
			return false;
		}
		CalculateResultImpl that = (CalculateResultImpl) obj;
		// Checks run from scalars to collections and stop at the first difference. Null message,
		// ticket and token are equal only to null.
		if (this.errorCode != that.errorCode) {
			return false;
		}
		if (this.message != null ? !this.message.equals(that.message)
				: that.message != null) {
			return false;
		}
		if (!this.routeResults.equals(that.routeResults)) {
			return false;
		}
		if (this.ticket != null ? !this.ticket.equals(that.ticket)
				: that.ticket != null) {
			return false;
		}
		if (this.token != null ? !this.token.equals(that.token)
				: that.token != null) {
			return false;
		}
		if (!this.links.equals(that.links)) {
			return false;
		}
		if (!this.alerts.equals(that.alerts)) {
			return false;
		}
		if (!this.violatedOptions.equals(that.violatedOptions)) {
			return false;
		}
		return this.operators.equals(that.operators);

	}

	@Override
	public int hashCode() {
		// Combines the same fields as equals, multiplying the running value by 31 each time and
		// counting null strings as 0. errorCode must be non-null here, because its hashCode is
		// called directly.
		int result = errorCode.hashCode();
		result = 31 * result + (message != null ? message.hashCode() : 0);
		result = 31 * result + routeResults.hashCode();
		result = 31 * result + (ticket != null ? ticket.hashCode() : 0);
		result = 31 * result + (token != null ? token.hashCode() : 0);
		result = 31 * result + links.hashCode();
		result = 31 * result + alerts.hashCode();
		result = 31 * result + violatedOptions.hashCode();
		result = 31 * result + operators.hashCode();
		return result;
	}

	static CalculateResultImpl fromUMCalculateResult(UMCalculateResult umCalculateResult) {
		// Recovers the implementation behind a public result through the accessor installed by
		// setFactories.
		return accessor.get(umCalculateResult);
	}

	public static void setFactories(
			Accessor<UMCalculateResult, CalculateResultImpl> accessor,
			Creator<UMCalculateResult, CalculateResultImpl> creator) {
		CalculateResultImpl.accessor = accessor;
		CalculateResultImpl.creator = creator;
	}

	public static UMCalculateResult toUMCalculateResult(CalculateResultImpl impl) {
		// Null maps to null; a non-null impl needs setFactories to have installed a creator.
		return (impl != null ? creator.create(impl) : null);
	}
}
