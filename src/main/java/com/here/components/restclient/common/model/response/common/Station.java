/*
 * Describes a station as Gson reads it. It has required x and y Doubles and a name, then optional
 * address parts (street, number, postal, district, city, state, country and ccode), distance,
 * duration, a has_board value, id, info text, Transports and an OpAttribute. It is referenced from
 * MultiNextDeparture. All state lives in public fields with pass-through getters and setters.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

public class Station {

    @Expose
    @SerializedName("x")
    @NonNull
    public Double m_x;

    @Expose
    @SerializedName("y")
    @NonNull
    public Double m_y;

    @Expose
    @SerializedName("name")
    @NonNull
    public String m_name;

    /**
     * Both ccode and country are kept; this class neither derives one from the other nor checks
     * that they agree.
     */
    @Expose
    @SerializedName("ccode")
    @Nullable
    public String m_ccode;

    @Expose
    @SerializedName("country")
    @Nullable
    public String m_country;

    /**
     * Distance is kept as text, so callers must parse it before doing arithmetic; a JSON number is
     * also accepted here because Gson's String adapter reads numbers as their text.
     */
    @Expose
    @SerializedName("distance")
    @Nullable
    public String m_distance;

    @Expose
    @SerializedName("district")
    @Nullable
    public String m_district;

    /**
     * Typed as TimeDelta rather than a string, so Gson maps "duration" through that type's own
     * fields or adapter.
     */
    @Expose
    @SerializedName("duration")
    @Nullable
    public TimeDelta m_duration;

    /**
     * Stored as a boxed Integer rather than a boolean, so null means the key was absent and any
     * integer value is kept as it is.
     */
    @Expose
    @SerializedName("has_board")
    @Nullable
    public Integer m_hasBoard;

    @Expose
    @SerializedName("id")
    @Nullable
    public String m_id;

    @Expose
    @SerializedName("number")
    @Nullable
    public String m_number;

    @Expose
    @SerializedName("postal")
    @Nullable
    public String m_postal;

    @Expose
    @SerializedName("state")
    @Nullable
    public String m_state;

    @Expose
    @SerializedName("street")
    @Nullable
    public String m_street;

    /**
     * Note the capitalised "Transports" key, which is distinct from the "Transport" list key used
     * in MissingCoverage.
     */
    @Expose
    @SerializedName("Transports")
    @Nullable
    public Transports m_transports;

    @Expose
    @SerializedName("city")
    @Nullable
    public String m_city;

    /**
     * Read from "Info" with a capital I, unlike the lowercase address keys.
     */
    @Expose
    @SerializedName("Info")
    @Nullable
    public String m_info;

    /**
     * Shares the "At" key and OpAttribute type with Operator.
     */
    @Expose
    @SerializedName("At")
    @Nullable
    public OpAttribute m_attribute;

    @Nullable
    public OpAttribute getAttribute() {
        return m_attribute;
    }

    @Nullable
    public String getCcode() {
        return m_ccode;
    }

    @Nullable
    public String getCity() {
        return m_city;
    }

    @Nullable
    public String getCountry() {
        return m_country;
    }

    @Nullable
    public String getDistance() {
        return m_distance;
    }

    @Nullable
    public String getDistrict() {
        return m_district;
    }

    @Nullable
    public TimeDelta getDuration() {
        return m_duration;
    }

    @Nullable
    public Integer getHasBoard() {
        return m_hasBoard;
    }

    @Nullable
    public String getId() {
        return m_id;
    }

    @Nullable
    public String getInfo() {
        return m_info;
    }

    @NonNull
    public String getName() {
        return m_name;
    }

    @Nullable
    public String getNumber() {
        return m_number;
    }

    @Nullable
    public String getPostal() {
        return m_postal;
    }

    @Nullable
    public String getState() {
        return m_state;
    }

    @Nullable
    public String getStreet() {
        return m_street;
    }

    @Nullable
    public Transports getTransports() {
        return m_transports;
    }

    @NonNull
    public Double getX() {
        return m_x;
    }

    @NonNull
    public Double getY() {
        return m_y;
    }

    public void setAttribute(@Nullable final OpAttribute attribute) {
        m_attribute = attribute;
    }

    public void setCcode(@Nullable final String ccode) {
        m_ccode = ccode;
    }

    public void setCity(@Nullable final String city) {
        m_city = city;
    }

    public void setCountry(@Nullable final String country) {
        m_country = country;
    }

    public void setDistance(@Nullable final String distance) {
        m_distance = distance;
    }

    public void setDistrict(@Nullable final String district) {
        m_district = district;
    }

    public void setDuration(@Nullable final TimeDelta duration) {
        m_duration = duration;
    }

    public void setHasBoard(@Nullable final Integer hasBoard) {
        m_hasBoard = hasBoard;
    }

    public void setId(@Nullable final String id) {
        m_id = id;
    }

    public void setInfo(@Nullable final String info) {
        m_info = info;
    }

    public void setName(@NonNull final String name) {
        m_name = name;
    }

    public void setNumber(@Nullable final String number) {
        m_number = number;
    }

    public void setPostal(@Nullable final String postal) {
        m_postal = postal;
    }

    public void setState(@Nullable final String state) {
        m_state = state;
    }

    public void setStreet(@Nullable final String street) {
        m_street = street;
    }

    public void setTransports(@Nullable final Transports transports) {
        m_transports = transports;
    }

    public void setX(@NonNull final Double x) {
        m_x = x;
    }

    public void setY(@NonNull final Double y) {
        m_y = y;
    }

    @Override
    public String toString() {
        // The helper receives the fields in declaration order, so adding a field means adding a
        // matching helper.add call here to keep it in the output.
        final ToStringHelper helper = new ToStringHelper(getClass().getSimpleName());
        helper.add("m_x", m_x);
        helper.add("m_y", m_y);
        helper.add("m_name", m_name);
        helper.add("m_ccode", m_ccode);
        helper.add("m_country", m_country);
        helper.add("m_distance", m_distance);
        helper.add("m_district", m_district);
        helper.add("m_duration", m_duration);
        helper.add("m_hasBoard", m_hasBoard);
        helper.add("m_id", m_id);
        helper.add("m_number", m_number);
        helper.add("m_postal", m_postal);
        helper.add("m_state", m_state);
        helper.add("m_street", m_street);
        helper.add("m_transports", m_transports);
        helper.add("m_city", m_city);
        helper.add("m_info", m_info);
        helper.add("m_attribute", m_attribute);
        return helper.toString();
    }
}
