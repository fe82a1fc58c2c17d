package com.here.mobility.demand.v2.common;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * Read side of an address. Each string field has a ...Bytes twin that returns the same field as
 * j_2.
 */
public interface AddressOrBuilder extends o0 {

    /**
     * Line is repeated. getLineCount bounds the index passed to getLine and getLineBytes, from 0
     * to count minus one.
     */
    java.util.List<java.lang.String>
        getLineList();

    int getLineCount();

    java.lang.String getLine(int index);

    j_2
        getLineBytes(int index);

    java.lang.String getStreet();

    j_2
        getStreetBytes();

    java.lang.String getBuilding();

    j_2
        getBuildingBytes();

    java.lang.String getHouseNumber();

    j_2
        getHouseNumberBytes();

    java.lang.String getDistrict();

    j_2
        getDistrictBytes();

    java.lang.String getSubDistrict();

    j_2
        getSubDistrictBytes();

    java.lang.String getCity();

    j_2
        getCityBytes();

    java.lang.String getCounty();

    j_2
        getCountyBytes();

    java.lang.String getState();

    j_2
        getStateBytes();

    java.lang.String getPostalCode();

    j_2
        getPostalCodeBytes();

    java.lang.String getCountry();

    j_2
        getCountryBytes();

    java.lang.String getCountryCode();

    j_2
        getCountryCodeBytes();
}
