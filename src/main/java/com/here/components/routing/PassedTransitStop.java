/*
 * Holds one stop along a transit route as a place link plus an optional departure time. It is
 * filled by one of three parse methods, from an online JSON object, a Mobile SDK transit stop or a
 * REST Stop model, and written back out with toJson. Each parse method sets fields on this
 * instance and returns it for chaining. The getters return null until a location has been parsed.
 */
package com.here.components.routing;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.TransitRouteStop;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.PlaceLinkIfc;
import com.here.components.restclient.common.model.response.common.Stop;
import com.here.components.transit.OnlineTransitUtils;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a stop a transit route passes by.
 * A pass by stop is either a pt stop or an address.
 * A stop has a position and a departure date.
 */
public class PassedTransitStop {
    public PlaceLinkIfc m_location;
    @Nullable
    public Date m_departureTime;

    @Nullable
    public GeoCoordinate getCoordinate() {
        return m_location == null ? null : m_location.getPosition();
    }

    /**
     * Returns a copy, so callers cannot change the stored time through it.
     */
    @Nullable
    public Date getDepartureTime() {
        return m_departureTime != null ? new Date(m_departureTime.getTime()) : null;
    }

    @Nullable
    public String getStopName() {
        return m_location == null ? null : m_location.getName();
    }

    @NonNull
    public PassedTransitStop parseJson(@NonNull Context context, @NonNull JSONObject jsonObject) throws JSONException {
        m_location = OnlineTransitUtils.parseStationOrAddress(context, jsonObject);
        // The departure key is optional. When it is absent, any earlier departure time stays as it
        // was.
        if (jsonObject.has("@dep")) {
            m_departureTime = OnlineTransitUtils.parseTime(jsonObject.optString("@dep"));
        }
        return this;
    }

    /**
     * Sets only the location, from the stop's coordinate and name, and leaves the departure time
     * untouched.
     */
    @NonNull
    public PassedTransitStop parseMpaTransitRouteStop(@NonNull Context context, @NonNull TransitRouteStop passedTransitStop) {
        String name = passedTransitStop.getName();
        m_location = new LocationPlaceLink.Builder(context)
                .setCoordinate(passedTransitStop.getCoordinate())
                .setTitle(name).build();
        return this;
    }

    @NonNull
    public PassedTransitStop parseStop(@NonNull Context context, @NonNull Stop stop) {
        m_location = OnlineTransitUtils.parseStationFromStop(context, stop);
        // The Stop's date is stored as is, without copying.
        if (stop.getDep() != null) {
            m_departureTime = stop.getDep();
        }
        return this;
    }

    public JSONObject toJson() throws JSONException {
        return OnlineTransitUtils.createPositionDepartureJsonObject(m_location, m_departureTime);
    }
}
