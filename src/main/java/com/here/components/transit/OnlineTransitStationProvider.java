/*
 * Splits each transit server lookup in two: a method builds the query Uri for departures, nearby
 * stations or stop ids, and another fetches the JSON answer from a URL string.
 */
package com.here.components.transit;

import android.content.Context;
import android.net.Uri;

import java.util.Date;

import org.json.JSONObject;

/**
 * Stations and their departures from the transit server.
 */
public interface OnlineTransitStationProvider {

    Uri getDepartureQueryUri(double y, double x, String stationId, Date time);

    JSONObject getDeparturesFromUrl(String url);

    Uri getStationNearbyQueryUri(double y, double x, int max);

    Uri getStationStopIdsUri(Context context, String stationIds);

    JSONObject getStationsFromUrl(String url);

    boolean isConnected();
}
