/*
 * Read-only accessors shared by an address message and its builder. They cover a repeated list of
 * free-form lines, read by index or all at once, plus single-valued parts from street and building
 * through district, city, county, state, postal code, country and country code. Each text part
 * comes both as a String and as a ByteString.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AddressOrBuilder extends MessageLiteOrBuilder {

    java.util.List<java.lang.String>
        getLineList();

    int getLineCount();

    java.lang.String getLine(int index);

    ByteString
        getLineBytes(int index);

    java.lang.String getStreet();

    ByteString
        getStreetBytes();

    java.lang.String getBuilding();

    ByteString
        getBuildingBytes();

    java.lang.String getHouseNumber();

    ByteString
        getHouseNumberBytes();

    java.lang.String getDistrict();

    ByteString
        getDistrictBytes();

    java.lang.String getSubDistrict();

    ByteString
        getSubDistrictBytes();

    java.lang.String getCity();

    ByteString
        getCityBytes();

    java.lang.String getCounty();

    ByteString
        getCountyBytes();

    java.lang.String getState();

    ByteString
        getStateBytes();

    java.lang.String getPostalCode();

    ByteString
        getPostalCodeBytes();

    java.lang.String getCountry();

    ByteString
        getCountryBytes();

    java.lang.String getCountryCode();

    ByteString
        getCountryCodeBytes();
}
