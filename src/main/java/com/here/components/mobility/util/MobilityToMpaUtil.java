/*
 * Converts Mobility SDK geo values into their MPA counterparts, with one static overload per type.
 * Each overload returns null for null input, so conversions can be chained without checks.
 */
package com.here.components.mobility.util;

import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.search.Address;
import com.here.components.utils.Strings;
import com.here.mobility.sdk.core.geo.LatLng;

public class MobilityToMpaUtil {

    @Nullable
    public static GeoCoordinate from(@Nullable final LatLng latLng) {
        if (latLng == null) {
            return null;
        }
        // Both degree values pass through unchanged, latitude first, matching the argument order
        // of the GeoCoordinate constructor.
        return new GeoCoordinate(latLng.getLatDeg(), latLng.getLngDeg());
    }

    @Nullable
    public static Address from(@Nullable final com.here.mobility.sdk.core.geo.Address address) {
        if (address == null) {
            return null;
        }
        // Every source field goes through Strings.nullToEmpty before reaching its setter. The
        // setters are chained on one new instance, so a partly filled source still yields a single
        // Address.
        return new Address()
                .setCountryName(Strings.nullToEmpty(address.getCountryName()))
                .setCountryCode(Strings.nullToEmpty(address.getCountryCode()))
                .setCity(Strings.nullToEmpty(address.getCityName()))
                .setCounty(Strings.nullToEmpty(address.getCounty()))
                .setDistrict(Strings.nullToEmpty(address.getDistrictName()))
                .setStreet(Strings.nullToEmpty(address.getStreetName()))
                .setHouseNumber(Strings.nullToEmpty(address.getHouseNumber()))
                .setPostalCode(Strings.nullToEmpty(address.getPostalCode()))
                .setState(Strings.nullToEmpty(address.getStateName()));
    }
}
