/*
 * Stand-in for the map SDK's places address, the value behind a search Address (outside code that
 * can't be had). Gson writes and reads it field by field.
 */
package com.nokia.maps;

import com.here.android.mpa.search.Address;

import java.util.Arrays;

public class PlacesAddress {
    private String text = "";
    private String house = "";
    private String street = "";
    private String postalCode = "";
    private String district = "";
    private String city = "";
    private String county = "";
    private String state = "";
    private String countryCode = "";
    private String country = "";

    public PlacesAddress() {
    }

    public PlacesAddress(Address address) {
        text = address.getText();
        house = address.getHouseNumber();
        street = address.getStreet();
        postalCode = address.getPostalCode();
        district = address.getDistrict();
        city = address.getCity();
        county = address.getCounty();
        state = address.getState();
        countryCode = address.getCountryCode();
        country = address.getCountryName();
    }

    private Object[] values() {
        return new Object[] {text, house, street, postalCode, district, city, county, state,
                countryCode, country};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PlacesAddress && Arrays.equals(values(), ((PlacesAddress) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }
}
