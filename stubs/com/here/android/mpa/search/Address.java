/*
 * Stand-in for the map SDK's postal address (outside code that can't be had).
 */
package com.here.android.mpa.search;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class Address {
    private String m_text = "";
    private String m_houseNumber = "";
    private String m_street = "";
    private String m_postalCode = "";
    private String m_district = "";
    private String m_city = "";
    private String m_county = "";
    private String m_state = "";
    private String m_countryCode = "";
    private String m_countryName = "";
    private String m_floorNumber = "";
    private String m_suiteNumberOrName = "";
    private final Map<String, String> m_additionalData = new HashMap<>();

    public String getText() {
        return m_text;
    }

    public Address setText(String text) {
        m_text = text;
        return this;
    }

    public String getHouseNumber() {
        return m_houseNumber;
    }

    public Address setHouseNumber(String houseNumber) {
        m_houseNumber = houseNumber;
        return this;
    }

    public String getStreet() {
        return m_street;
    }

    public Address setStreet(String street) {
        m_street = street;
        return this;
    }

    public String getPostalCode() {
        return m_postalCode;
    }

    public Address setPostalCode(String postalCode) {
        m_postalCode = postalCode;
        return this;
    }

    public String getDistrict() {
        return m_district;
    }

    public Address setDistrict(String district) {
        m_district = district;
        return this;
    }

    public String getCity() {
        return m_city;
    }

    public Address setCity(String city) {
        m_city = city;
        return this;
    }

    public String getCounty() {
        return m_county;
    }

    public Address setCounty(String county) {
        m_county = county;
        return this;
    }

    public String getState() {
        return m_state;
    }

    public Address setState(String state) {
        m_state = state;
        return this;
    }

    public String getCountryCode() {
        return m_countryCode;
    }

    public Address setCountryCode(String countryCode) {
        m_countryCode = countryCode;
        return this;
    }

    public String getCountryName() {
        return m_countryName;
    }

    public Address setCountryName(String countryName) {
        m_countryName = countryName;
        return this;
    }

    public String getFloorNumber() {
        return m_floorNumber;
    }

    public Address setFloorNumber(String floorNumber) {
        m_floorNumber = floorNumber;
        return this;
    }

    public String getSuiteNumberOrName() {
        return m_suiteNumberOrName;
    }

    public Address setSuiteNumberOrName(String suiteNumberOrName) {
        m_suiteNumberOrName = suiteNumberOrName;
        return this;
    }

    public Map<String, String> getAdditionalData() {
        return new HashMap<>(m_additionalData);
    }

    public Address addAdditionalData(String key, String value) {
        m_additionalData.put(key, value);
        return this;
    }

    private Object[] values() {
        return new Object[] {m_text, m_houseNumber, m_street, m_postalCode, m_district, m_city,
                m_county, m_state, m_countryCode, m_countryName, m_floorNumber, m_suiteNumberOrName,
                m_additionalData};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Address && Arrays.equals(values(), ((Address) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }

    @Override
    public String toString() {
        return m_text;
    }
}
