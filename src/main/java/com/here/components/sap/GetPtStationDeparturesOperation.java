/*
 * Answers requests for the next departures at a public transit station. handle waits for
 * application initialization, parses the "params" object, and handleDeparturesRequest resolves the
 * station through TransitDataProvider. It queries stop ids when an id is given and otherwise picks
 * the nearest station within MAX_STATIONS_SEARCH_DISTANCE from a nearby query of up to
 * MAX_STATIONS_COUNT stations. The departures response is then grouped into one TransitLineData
 * per name, direction and transit type. A fully specified line in the request limits the reply to
 * that line; otherwise every line is returned. Each failure path replies through returnErrorCode,
 * which reports COMMUNICATION_OFFLINE instead of ERROR when there is no network connection.
 */
package com.here.components.sap;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.core.AppInitManager;
import com.here.components.network.NetworkManager;
import com.here.components.transit.OnlineTransitUtils;
import com.here.components.transit.StationInfo;
import com.here.components.transit.TransitDataProvider;
import com.here.components.transit.TransitType;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is responsible for
 * getting public transportation
 * line departures of a station
 */
public class GetPtStationDeparturesOperation extends ServiceOperation {

    @NonNull
    public static final String LOG_TAG = GetPtStationDeparturesOperation.class.getSimpleName();

    /**
     * Used as the starting minimum in getClosestStation, so a station with a distance wins only if
     * it is strictly closer than 1000 m.
     */
    public static final int MAX_STATIONS_SEARCH_DISTANCE = 1000; // meters

    /**
     * Passed as the result limit of the nearby station query.
     */
    public static final int MAX_STATIONS_COUNT = 10;

    @NonNull
    public final Context m_context;

    @NonNull
    public final TransitDataProvider m_transitDataProvider;

    public GetPtStationDeparturesOperation(@NonNull Context context,
                                           @NonNull TransitDataProvider dataProvider) {
        m_context = context;
        m_transitDataProvider = dataProvider;
    }

    @Override
    public void handle(@NonNull JSONObject commandJson,
                       @Nullable OnOperationCompleted onCompletedCallback) {
        if (onCompletedCallback == null) {
            // we won't be able to send the result so just give up
            return;
        }

        // The lambda runs once initialization has finished. Any state other than INITIALIZED gets
        // an error reply without parameters.
        initializeApplication(m_context, state -> {
            if (state != AppInitManager.InitState.INITIALIZED) {
                returnErrorCode(null, onCompletedCallback);
                return;
            }

            // A missing "params" object or one that fails to parse is reported with null
            // parameters.
            GetPtStationDeparturesParameters parameters = parseCommandParameters(commandJson);
            if (parameters == null) {
                returnErrorCode(null, onCompletedCallback);
                return;
            }

            handleDeparturesRequest(parameters, onCompletedCallback);
        });
    }

    private void handleDeparturesRequest(@NonNull GetPtStationDeparturesParameters parameters,
                                         @NonNull OnOperationCompleted onCompletedCallback) {
        String stationId = parameters.getStationId();
        String stationName = parameters.getStationName();
        GeoCoordinate stationCoordinate = parameters.getStationCoordinate();
        // A name and a coordinate are required; the id is optional, and without it the station is
        // chosen by position.
        if (TextUtils.isEmpty(stationName) || stationCoordinate == null) {
            returnErrorCode(parameters, onCompletedCallback);
            return;
        }

        StationInfo station = getStationInfo(stationId, stationName, stationCoordinate);
        if (station == null) {
            returnErrorCode(parameters, onCompletedCallback);
            return;
        }

        // The station id is required because the departures query is built from it.
        if (TextUtils.isEmpty(station.id)) {
            returnErrorCode(parameters, onCompletedCallback);
            return;
        }

        String lineName = parameters.getLineName();
        String lineDirection = parameters.getLineDirection();
        TransitType lineType = parameters.getTransitType();

        GetPtStationDeparturesCommand results = new GetPtStationDeparturesCommand(parameters);
        results.setStationId(station.id);
        results.setStationName(station.name);
        // StationInfo holds only latitude and longitude, so the altitude is set to 0.0.
        results.setStationCoordinates(new GeoCoordinate(station.latitude, station.longitude, 0.0));

        // A line filter is applied only when name, direction and a known type are all present;
        // missing any one of them returns every line.
        if (TextUtils.isEmpty(lineName)
                || TextUtils.isEmpty(lineDirection)
                || lineType == null
                || lineType == TransitType.UNKNOWN) {
            // no specific line was requested so return departures of all lines this station has
            results.setTransitLines(
                    getNextStationDepartures(station, parameters.getRequestTime())
            );
            // Sent even when the departures list is empty, for example when the departures request
            // returned nothing.
            sendResults(onCompletedCallback, results);
            return;
        }

        TransitLineData nextLine = getNextLineDepartures(station,
                                                         lineName,
                                                         lineDirection,
                                                         lineType,
                                                         parameters.getRequestTime());
        // A line that was named but is not among the departures counts as an error, not as an
        // empty result.
        if (nextLine == null) {
            returnErrorCode(parameters, onCompletedCallback);
            return;
        }

        // Arrays.asList gives a fixed-size list holding only the matched line.
        results.setTransitLines(Arrays.asList(nextLine));
        sendResults(onCompletedCallback, results);
    }

    @NonNull
    private List<TransitLineData> getNextStationDepartures(@NonNull StationInfo station,
                                                           long requestTime) {
        // A null response yields an empty list rather than an error.
        JSONObject jsonResponse = getNextDeparturesFor(station, requestTime);

        List<TransitLineData> transitLines = new LinkedList<>();
        if (jsonResponse == null) {
            return transitLines;
        }
        try {
            // Expects the departures under Res.NextDepartures.Dep; a missing level throws and ends
            // parsing.
            JSONArray departures = jsonResponse.getJSONObject("Res")
                    .getJSONObject("NextDepartures")
                    .getJSONArray("Dep");

            for (int i = 0; i < departures.length(); ++i) {
                JSONObject departure = departures.getJSONObject(i);
                JSONObject transport = departure.getJSONObject("Transport");
                String name = transport.getString("name");
                String direction = transport.getString("dir");
                int mode = transport.getInt("mode");
                TransitType type = TransitType.valueOf(mode);


                // Groups departures by line. For example, Bus 5 north, Bus 5 north and Bus 5 south
                // give two lines, the first with two departures. Colors are read only from the
                // first departure of each line.
                TransitLineData line = findTransitLine(transitLines, name, direction, type);
                if (line == null) {
                    line = new TransitLineData(name, direction, type);
                    JSONObject atJson = transport.getJSONObject("At");

                    String color = findAttributeValue(atJson, "color");
                    line.setLineColor(color);

                    String textColor = findAttributeValue(atJson, "textColor");
                    line.setLineTextColor(textColor);

                    transitLines.add(line);
                }

                TransitLineDepartureData departureData = null;

                // With an "RT" object, the real-time "dep" time and platform are used and the
                // entry is flagged as real-time. Otherwise the scheduled time is parsed from the
                // departure, with no platform. If RT has no parsable time, the departure is
                // dropped, but its line stays in the list.
                JSONObject realTimeJson = departure.optJSONObject("RT");
                if (realTimeJson != null) {
                    Date time = null;

                    String timeStr = realTimeJson.optString("dep");
                    if (!TextUtils.isEmpty(timeStr)) {
                        time = OnlineTransitUtils.parseTime(timeStr);
                    }
                    if (time != null) {
                        departureData = new TransitLineDepartureData(
                                time.getTime(),
                                realTimeJson.optString("platform"),
                                true);
                    }

                } else {
                    Date time = OnlineTransitUtils.parseTime(departure);
                    if (time != null) {
                        departureData = new TransitLineDepartureData(time.getTime(), null, false);
                    }
                }

                if (departureData != null) {
                    line.addDeparture(departureData);
                }
            }
        } catch (JSONException e) {
        }

        // If a JSONException occurred, the lines parsed before the bad entry are returned,
        // including a line that was added just before the failure.
        return transitLines;
    }

    @Nullable
    private TransitLineData getNextLineDepartures(@NonNull StationInfo station,
                                                  @NonNull String name,
                                                  @NonNull String direction,
                                                  @NonNull TransitType type,
                                                  long requestTime) {
        // Fetches every departure at the station and keeps only the matching line, so the network
        // cost is the same as for the all-lines case.
        List<TransitLineData> transitLineData = getNextStationDepartures(station, requestTime);
        return findTransitLine(transitLineData, name, direction, type);
    }

    @Nullable
    public static TransitLineData findTransitLine(@NonNull Collection<TransitLineData> lines,
                                                  @NonNull String name,
                                                  @NonNull String direction,
                                                  @NonNull TransitType type) {
        // Returns the first line whose name, direction and type all match exactly; the string
        // comparison is case-sensitive.
        for (TransitLineData line : lines) {
            if (name.equals(line.getLineName())
                    && direction.equals(line.getLineDirection())
                    && type.equals(line.getTransitType())) {
                return line;
            }
        }

        return null;
    }

    @Nullable
    private JSONObject getNextDeparturesFor(@NonNull StationInfo station, long requestTime) {
        // requestTime is in epoch milliseconds and becomes the start time of the departures query.
        Date now = new Date(requestTime);
        Uri departuresUrl = m_transitDataProvider.getDepartureQueryUri(station.latitude, station.longitude, station.id, now);
        return m_transitDataProvider.getDeparturesFromUrl(departuresUrl.toString());
    }

    @Nullable
    public StationInfo getStationInfo(@Nullable String id,
                                      @NonNull String name,
                                      @NonNull GeoCoordinate position) {
        StationInfo foundStation = null;

        // The id may be null here. getStationsInfoJson may also reset it to null, which switches
        // the lookup below to position.
        StationInfo station = StationInfo.ofNameAndCoordinate(name, position);
        station.id = id;
        JSONObject stations = getStationsInfoJson(station);
        if (stations != null) {
            // Without an id, the closest station from the nearby query is used. With an id, the
            // first station of the response must carry that same id, and the station that is
            // returned keeps the requested name and coordinate.
            if (station.id == null) {
                foundStation = getClosestStation(stations, station);
            } else {
                JSONObject stationJson = getStationFromJson(stations);
                String stationId = stationJson != null ? stationJson.optString("id") : null;
                if (!TextUtils.isEmpty(stationId) && stationId.equals(id)) {
                    foundStation = station;
                }
            }
        }

        if (foundStation == null) {
            String.format("getStationInfo(): not matched for id=%s name=%s pos=%s", id, name, position);
        }

        return foundStation;
    }

    /**
     * Fills the given station with the closest station found in the JSON data
     * and returns it, or returns null if none is found.
     */
    @Nullable
    private StationInfo getClosestStation(@Nullable JSONObject jsonObject, @NonNull StationInfo station) {
        // Example: distances 1200, 300 and 450 pick the 300 m station. An entry without a distance
        // is taken only if nothing was picked before it, and a later entry under the current
        // minimum still replaces it, so [A without distance, B at 500] picks B.
        JSONArray stations = getStationsFromJson(jsonObject);
        JSONObject foundStation = null;

        if (stations != null) {
            long minRouteLength = MAX_STATIONS_SEARCH_DISTANCE;

            try {
                for (int i = 0; i < stations.length(); ++i) {
                    JSONObject stationJson = stations.getJSONObject(i);
                    // Entries without an id are ignored, because the id is what later departure
                    // queries use.
                    if (!stationJson.has("id")) {
                        continue;
                    }

                    if (stationJson.has("distance")) {
                        long routeLength = stationJson.getLong("distance");
                        if (routeLength < minRouteLength) {
                            minRouteLength = routeLength;
                            foundStation = stationJson;
                        }
                    } else if (foundStation == null) {
                        // no distance found -> just take first station found
                        foundStation = stationJson;
                    }
                }
            } catch (JSONException e) {
                // A malformed entry or distance fails the whole search rather than being skipped.
                return null;
            }
        }

        if (foundStation != null) {
            // Overwrites the fields of the object that was passed in and returns that same object.
            // A failure while formatting the address discards the match.
            station.id = foundStation.optString("id");
            station.name = foundStation.optString("name");
            try {
                station.address = station.formatAddress(foundStation);
            } catch (JSONException e) {
                return null;
            }
            return station;
        }

        return null;
    }

    @Nullable
    private JSONObject getStationsInfoJson(@NonNull StationInfo station) {
        JSONObject jsonResponse = null;
        // The id lookup is tried first. A response that has "Res" but no "Stations" clears the id
        // and falls back to position. A response without "Res" is kept, and getStationFromJson
        // then finds no station in it.
        String stationId  = station.id;
        if (!TextUtils.isEmpty(stationId)) {
            jsonResponse = getStationInfoById(stationId);
            if (jsonResponse != null) {
                // If for some strange reason the data from provider does not
                // include any station list we need to reset station id
                // and proceed to getting station info by position
                JSONObject resultStation = jsonResponse.optJSONObject("Res");
                if (resultStation == null || resultStation.has("Stations")) {
                } else {
                    jsonResponse = null;
                    station.id = null;
                }
            }
        }

        // The coordinate query runs when the id is empty, the id lookup returned null, or the id
        // was cleared above.
        if (jsonResponse == null) {
            jsonResponse = getStationInfoByCoordinate(station.latitude,
                                                      station.longitude);
        }
        return jsonResponse;
    }

    @Nullable
    private JSONObject getStationInfoByCoordinate(double lat, double lon) {
        Uri stationInfoUrl = m_transitDataProvider.getStationNearbyQueryUri(lat, lon, MAX_STATIONS_COUNT);
        return m_transitDataProvider.getStationsFromUrl(stationInfoUrl.toString());
    }

    @Nullable
    private JSONObject getStationInfoById(@NonNull String id) {
        Uri uri = m_transitDataProvider.getStationStopIdsUri(m_context, id);
        return m_transitDataProvider.getStationsFromUrl(uri.toString());
    }

    @Nullable
    public static JSONObject getStationFromJson(@Nullable JSONObject jsonObject) {
        JSONArray stations = getStationsFromJson(jsonObject);
        JSONObject station = null;
        if (stations != null) {
            // Returns the first entry; getStationsFromJson already returns null for an empty
            // array.
            station = stations.optJSONObject(0);
        }
        return station;
    }

    @Nullable
    public static JSONArray getStationsFromJson(@Nullable JSONObject jsonObject) {
        // Walks Res.Stations.Stn and returns null if any level is missing or the array is empty,
        // so callers never get an empty array.
        if (jsonObject == null) {
            return null;
        }
        JSONObject jsonResult = jsonObject.optJSONObject("Res");
        if (jsonResult == null) {
            return null;
        }
        JSONObject stations = jsonResult.optJSONObject("Stations");
        if (stations == null) {
            return null;
        }
        JSONArray stationsArray = stations.optJSONArray("Stn");
        if (stationsArray == null || stationsArray.length() == 0) {
            return null;
        }
        return stationsArray;
    }

    private void sendResults(@NonNull OnOperationCompleted onCompletedCallback,
            @NonNull GetPtStationDeparturesCommand results) {

        try {
            // If toJson throws a JSONException, the exception is swallowed and onCompleted is not
            // invoked.
            onCompletedCallback.onCompleted(results.toJson());
            String msg = "sending " + results.toJson().toString();
        } catch (JSONException ignored) {}
    }

    @Nullable
    private GetPtStationDeparturesParameters parseCommandParameters(@NonNull JSONObject commandJson) {
        // Parameters are read from the "params" member of the command; without it the request
        // fails.
        JSONObject paramsJson = commandJson.optJSONObject("params");
        if (paramsJson == null) {
            return null;
        }

        return GetPtStationDeparturesParameters.fromJson(paramsJson);
    }

    private void returnErrorCode(@Nullable GetPtStationDeparturesParameters parameters,
                                 @NonNull OnOperationCompleted onCompletedCallback) {
        ServiceCommandResultCode errorCode = ServiceCommandResultCode.ERROR;
        // Network state only picks the error code; the request fails in either case.
        if (!NetworkManager.getInstance().isConnected()) {
            errorCode = ServiceCommandResultCode.COMMUNICATION_OFFLINE;
        }

        GetPtStationDeparturesCommand response = new GetPtStationDeparturesCommand(parameters);
        // The error reply is built on a new command that carries the request parameters when they
        // are known.
        JSONObject json = response.getResult(errorCode);

        String msg = "sending: " + json.toString();
        onCompletedCallback.onCompleted(json);
    }

    @Nullable
    private String findAttributeValue(@Nullable JSONObject jsonObject, @NonNull String name) {
        // Returns null for a missing or empty attribute object and for an absent key, so a line
        // with no color attributes gets null colors.
        if (jsonObject == null || jsonObject.length() == 0 || !jsonObject.has(name)) {
            return null;
        }
        return jsonObject.optString(name);
    }
}
