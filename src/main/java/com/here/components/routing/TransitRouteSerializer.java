/*
 * Turns transit routing responses into lists of RoutingResult, and turns TransitRoute objects back
 * into a JSON tree of the same shape. A raw string is parsed with Gson into a RoutesResponse, and
 * its Connections and maneuvers go to TransitRouteFactory.fromConnection. A JSONObject is first
 * checked by throwIfRoutingFailed. Static getters then step down from "Res", turning any missing
 * key into null or an empty object, and their output feeds TransitRouteFactory.fromJson.
 * Serialising a route writes the route-level fields itself and hands each section to the section
 * overload of toJson.
 */
package com.here.components.routing;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.data.PlaceLinkIfc;
import com.here.components.restclient.common.model.response.common.Connection;
import com.here.components.restclient.common.model.response.common.Connections;
import com.here.components.restclient.common.model.response.common.Guidance;
import com.here.components.restclient.common.model.response.common.Maneuvers;
import com.here.components.restclient.common.model.response.common.Operators;
import com.here.components.restclient.smartmobility.model.response.RoutesResponse;
import com.here.components.transit.OnlineTransitUtils;
import com.here.components.transit.TransitAttributionLink;
import com.here.components.transit.TransitOperator;
import com.here.components.transit.TransitScheduleType;
import com.here.components.utils.GsonFactory;
import com.here.components.utils.HereLog;
import com.here.components.utils.TransitLineUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsing Smart Mobility Transit API response.
 */
public class TransitRouteSerializer {
    /**
     * Full class name, used as the HereLog tag by the JSON parsing path.
     */
    public static final String LOG_TAG = TransitRouteSerializer.class.getName();

    /**
     * Model-based path: the body is mapped to RoutesResponse, then handed on to the overload that
     * takes Connections.
     */
    @NonNull
    public static List<RoutingResult> deserialize(Context context, @NonNull RouteRequest request,
            @Nullable String response) {

        RoutesResponse objectifiedResponse = GsonFactory.createRaw()
                .fromJson(response, RoutesResponse.class);

        // Guidance is optional, so without it maneuvers are passed as null, which the next
        // overload accepts.
        Guidance guidance = objectifiedResponse.getRes().getGuidance();
        List<Maneuvers> maneuvers = guidance != null ? guidance.getManeuvers() :  null;
        return deserialize(
                context,
                request,
                objectifiedResponse.getRes().getConnections(),
                maneuvers);
    }

    /**
     * Builds one RoutingResult per Connection, in list order, and returns an empty list when
     * connections or its inner list is null.
     */
    @NonNull
    public static List<RoutingResult> deserialize(Context context, @NonNull RouteRequest request,
            @Nullable Connections connections, @Nullable List<Maneuvers> maneuvers) {
        List<RoutingResult> results = new ArrayList<>();

        if (connections != null && connections.getConnections() != null) {
            for (Connection connection : connections.getConnections()) {
                // Operators and attributions belong to the whole Connections block, so every
                // connection is built with the same lists.
                Operators operators = connections.getOperators();
                TransitRouteFactory factory = TransitRouteFactory.fromConnection(
                        context,
                        request,
                        connection,
                        maneuvers,
                        operators != null ? operators.getOperators() : null,
                        connections.getAttributions());
                TransitRoute.Builder resultBuilder = new TransitRoute.Builder(factory.create());
                RoutingResult result = new RoutingResult(resultBuilder.build());
                results.add(result);
            }

        }

        return results;
    }

    /**
     * Unlike the model overloads, this returns null rather than an empty list when no connection
     * object is found. Any RoutingException from the error check propagates to the caller, and a
     * RuntimeException is logged and rethrown.
     */
    public static List<RoutingResult> deserialize(@NonNull Context context,
                                                  @NonNull RouteRequest request, JSONObject response) throws RoutingException {
        List<RoutingResult> routingResults = null;
        try {
            // Runs before any parsing, so an error response or a null root stops here.
            throwIfRoutingFailed(response);

            // Operators, attribution links and maneuvers are read once and shared by every
            // connection built in the loop below.
            List<TransitOperator> operators = getTransitOperators(response);
            List<TransitAttributionLink> attributionLinks = getTransitAttributionLinks(response);
            JSONArray maneuvers = getManeuversArray(response);
            JSONArray connections = getConnectionArray(response);
            for (int pos = 0;
                 connections != null && pos < connections.length();
                 pos++) {
                // optJSONObject yields null for entries that are not objects, and those are
                // skipped; for example [obj, "x", obj] gives two results.
                JSONObject connection = connections.optJSONObject(pos);
                if (connection != null) {
                    if (routingResults == null) {
                        // initialize it only if it is needed
                        routingResults = new ArrayList<>();
                    }

                    // Waypoints and the first route options come from the request, not from the
                    // response.
                    TransitRoute route = TransitRouteFactory.fromJson(
                            context,
                            request.getWaypoints(),
                            request.getFirstRouteOptions(),
                            connection,
                            operators,
                            attributionLinks,
                            maneuvers).create();

                    routingResults.add(new RoutingResult(route));
                }
            }

        } catch (JSONException jsonException) {
            // results parsed so far are still returned
            HereLog.wtf(LOG_TAG, "Parsing transit response failed", jsonException);

        } catch (RuntimeException exception) {
            HereLog.wtf(LOG_TAG, "Unexpected exception when parsing transit response",
                    exception);
            throw exception;
        }

        return routingResults;
    }

    /**
     * A null root is treated as a missing network connection. Otherwise the exception is built
     * from the response's Message object. In both cases throwIfFatal decides whether it is thrown.
     */
    public static void throwIfRoutingFailed(@Nullable JSONObject root) throws RoutingException {
        if (root == null) {
            RoutingException exception = new RoutingException(TransitRouteError.NO_NETWORK_CONNECTION);
            exception.throwIfFatal();

        } else {
            // On error the server returns a json object having the Message tag,
            // so the message tells whether the request failed or succeeded.
            JSONObject messageObject = getMessageObject(root);
            RoutingException exception = new RoutingException(messageObject);
            exception.throwIfFatal();
        }
    }

    // gets the inner Message object from the route result.
    // in case something unexpected happens, returns empty json object
    public static JSONObject getMessageObject(JSONObject root) {
        // Catching Exception rather than only JSONException also turns a null root into the
        // empty-object result.
        JSONObject msg;
        try {
            msg = root
                    .getJSONObject("Res")
                    .getJSONObject("Message");
        } catch (Exception e) {
            msg = new JSONObject();
        }
        return msg;
    }

    // gets the inner Connection array from the route result.
    // returns null upon failure
    public static JSONArray getConnectionArray(JSONObject root) {
        // Path is Res → Connections → Connection; a missing key or a value of the wrong type gives
        // null.
        JSONArray connections;
        try {
            connections = root
                    .getJSONObject("Res")
                    .getJSONObject("Connections")
                    .getJSONArray("Connection");
        } catch (Exception e) {
            connections = null;
        }
        return connections;
    }

    // gets the inner Operator array from the route result.
    // returns null upon failure
    public static JSONArray getOperatorArray(JSONObject root) {
        // Path is Res → Connections → Operators → Op.
        JSONArray operators;
        try {
            operators = root
                    .getJSONObject("Res")
                    .getJSONObject("Connections")
                    .getJSONObject("Operators")
                    .getJSONArray("Op");
        } catch (Exception e) {
            operators = null;
        }
        return operators;
    }

    // gets the inner Link array from the route result.
    // returns null upon failure
    @Nullable
    public static JSONArray getAttributionLinkArray(@NonNull JSONObject root) {
        // Path is Res → Connections → Attributions → Link.
        JSONArray links;
        try {
            links = root
                    .getJSONObject("Res")
                    .getJSONObject("Connections")
                    .getJSONObject("Attributions")
                    .getJSONArray("Link");
        } catch (Exception e) {
            links = null;
        }
        return links;
    }

    // gets the inner Maneuvers array from the route result.
    // returns null upon failure
    public static JSONArray getManeuversArray(JSONObject root) {
        JSONArray maneuvers;
        try {
            JSONObject rootChild = root.getJSONObject("Res");
            // A missing Guidance is a normal case and gives null without an exception. A Guidance
            // without a Maneuvers array also ends as null, through the catch.
            if (rootChild.has("Guidance")) {
                maneuvers = rootChild.getJSONObject("Guidance").getJSONArray("Maneuvers");
            } else {
                maneuvers = null;
            }
        } catch (Exception e) {
            maneuvers = null;
        }
        return maneuvers;
    }

    /**
     * Keeps only links whose type is "tariff" or "agency"; for example, links typed tariff, agency
     * and other give a list of the first two. Returns an empty list when the Link array is absent.
     */
    @NonNull
    public static List<TransitAttributionLink> getTransitAttributionLinks(@NonNull JSONObject root) throws JSONException {
        List<TransitAttributionLink> transitAttributionLinks = new ArrayList<>();
        JSONArray links = getAttributionLinkArray(root);

        for (int pos = 0; links != null && pos < links.length(); pos++) {

            JSONObject linkObj = links.optJSONObject(pos);

            if (linkObj != null) {
                TransitAttributionLink transitAttributionLink = TransitAttributionLink.fromJson(linkObj);
                String type = transitAttributionLink != null ? transitAttributionLink.getType() : null;
                if (transitAttributionLink != null &&
                        (type.equals("tariff") || type.equals("agency"))) {
                    transitAttributionLinks.add(transitAttributionLink);
                }
            }
        }

        return transitAttributionLinks;
    }

    /**
     * Unlike attribution links, operators are not filtered: each object entry of the Op array is
     * converted, and non-object entries are skipped.
     */
    @NonNull
    public static List<TransitOperator> getTransitOperators(JSONObject response) {
        List<TransitOperator> operatorList = new ArrayList<>();
        JSONArray operators = getOperatorArray(response);
        for (int pos = 0; operators != null && pos < operators.length(); pos++) {
            JSONObject operatorObj = operators.optJSONObject(pos);
            if (operatorObj != null) {
                operatorList.add(TransitOperator.fromJson(operatorObj));
            }
        }
        return operatorList;
    }

    @NonNull
    public static JSONObject toJson(@NonNull TransitRoute route) throws JSONException {
        JSONObject routeObj = new JSONObject();
        PlaceLinkIfc placeLink = route.getStartLocation();
        // A missing start location passes null position and name, and when no object comes back
        // the Dep key is left out.
        JSONObject depObj = OnlineTransitUtils.createPositionTimeJsonObject(
                placeLink == null ? null : placeLink.getPosition(),
                placeLink == null ? null : placeLink.getName(),
                route.getDepartureTime());
        if (depObj != null) {
            routeObj.put("Dep", depObj);
        }
        routeObj.put("@duration", OnlineTransitUtils.stringifyDuration(route.getDurationInMilliSeconds()));
        routeObj.put("@transfers", String.valueOf(route.getTransfers()));
        List<TransitRouteSection> sections = route.getSections();
        // The Sections key is written only when the route has at least one section.
        if (!sections.isEmpty()) {
            JSONArray sectionsArray = new JSONArray();
            JSONObject sectionsObject = new JSONObject();
            // i counts only the entries actually written, so a null section result leaves no gap
            // in the Sec array.
            int i = 0;
            for (int j = 0; j < sections.size(); j++) {
                JSONObject sectionObj = toJson(sections.get(j));
                if (sectionObj != null) {
                    sectionsArray.put(i, sectionObj);
                    i++;

                }
            }
            sectionsObject.put("Sec", sectionsArray);
            routeObj.put("Sections", sectionsObject);
        }
        // The placeLink variable is reused for the arrival end, following the same null handling
        // as the departure.
        placeLink = route.getArrivalLocation();
        JSONObject arrObj = OnlineTransitUtils.createPositionTimeJsonObject(
                placeLink == null ? null : placeLink.getPosition(),
                placeLink == null ? null : placeLink.getName(),
                route.getArrivalTime());
        if (arrObj != null) {
            routeObj.put("Arr", arrObj);
        }
        return routeObj;
    }

    @NonNull
    public static JSONObject toJson(@NonNull TransitRouteSection section) throws JSONException {
        PlaceLinkIfc start = section.getStartLocation();
        PlaceLinkIfc arrival = section.getArrivalLocation();
        JSONObject routeObj = new JSONObject();
        // Without both endpoints the section is written as an empty object, with no times,
        // platforms or geometry.
        if (start == null || arrival == null) {
            return routeObj;
        }
        JSONObject depObj = OnlineTransitUtils.createPositionTimeJsonObject(start, section.getStartTime());
        if (depObj != null) {
            // Platform and Transport are attached only inside an existing Dep object, and each is
            // left out when blank or null.
            if (!TextUtils.isEmpty(section.getDeparturePlatform())) {
                depObj.put("@platform", section.getDeparturePlatform());
            }
            if (section.getLine() != null) {
                JSONObject transport = TransitLineUtils.toJson(section.getLine());
                if (transport != null) {
                    depObj.put("Transport", transport);
                }
            }
            routeObj.put("Dep", depObj);
        }
        JSONObject arrObj = OnlineTransitUtils.createPositionTimeJsonObject(arrival, section.getArrivalTime());
        if (arrObj != null) {
            if (!TextUtils.isEmpty(section.getArrivalPlatform())) {
                arrObj.put("@platform", section.getArrivalPlatform());
            }
            routeObj.put("Arr", arrObj);
        }
        List<PassedTransitStop> passedStops = section.getPassedStops();
        // Sections with passed stops become a Journey. Otherwise a Walk is written only when
        // duration and distance are both positive. When neither case holds, the section has
        // neither key.
        if (passedStops != null && !passedStops.isEmpty()) {
            JSONObject journeyObj = new JSONObject();
            JSONArray stopArray = new JSONArray();
            int i = 0;
            for (int j = 0; j < passedStops.size(); j++) {
                JSONObject passedObj = passedStops.get(j).toJson();
                if (passedObj != null) {
                    stopArray.put(i, passedObj);
                    i++;

                }
            }
            // A zero or negative duration leaves @duration out of Journey, while the Stop array is
            // always written.
            if (section.getDuration() > 0) {
                journeyObj.put("@duration", OnlineTransitUtils.stringifyDuration(section.getDuration()));
            }
            journeyObj.put("Stop", stopArray);
            routeObj.put("Journey", journeyObj);
        } else if (section.getDuration() > 0 && section.getDistance() > 0) {
            JSONObject walkObj = new JSONObject();
            walkObj.put("@duration", OnlineTransitUtils.stringifyDuration(section.getDuration()));
            walkObj.put("@distance", Integer.toString(section.getDistance()));
            routeObj.put("Walk", walkObj);
        }
        List<GeoCoordinate> geoCoordinates = section.getGeometryAsList();
        if (geoCoordinates != null) {
            // Builds "lat,lon" pairs separated by spaces; for points (52.5,13.4) and (52.6,13.5)
            // this gives "52.5,13.4 52.6,13.5" after trim removes the trailing space. Null points
            // are skipped.
            StringBuffer buf = new StringBuffer();
            for (GeoCoordinate geoCoordinate : geoCoordinates) {
                if (geoCoordinate != null) {
                    buf.append(geoCoordinate.getLatitude());
                    buf.append(",");
                    buf.append(geoCoordinate.getLongitude());
                    buf.append(" ");
                }
            }
            String geometryString = buf.toString().trim();
            // When no usable points remain, the Graph key is left out.
            if (!geometryString.isEmpty()) {
                routeObj.put("Graph", geometryString.trim());
            }
        }
        // Only estimated schedules are flagged, with @uncertainty set to 1; other schedule types
        // leave the key out.
        if (section.getScheduleType() == TransitScheduleType.ESTIMATED) {
            routeObj.put("@uncertainty", 1);
        }
        return routeObj;
    }
}
