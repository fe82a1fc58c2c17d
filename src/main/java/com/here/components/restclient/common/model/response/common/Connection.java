/*
 * Models one connection entry, a list of which is held in Connections. It has an id, a TimeDelta
 * duration and a transfer count, a Departure read from "Dep" and a Destination read from "Arr",
 * the required Sections container, an optional Tariff and four optional Switch flags. Gson fills
 * the fields through the no-arg constructor using their serialized keys. The @NonNull marks on id,
 * duration, transfers, departure, destination and sections are hints only, so a key missing from
 * the JSON leaves that field null.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.here.components.publictransit.model.Switch;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

public class Connection {
    @Expose
    @SerializedName("id")
    @NonNull
    public String m_id;
    @Expose
    @SerializedName("duration")
    @NonNull
    public TimeDelta m_duration;
    /**
     * A boxed Integer, so getTransfers() returns null rather than zero when "transfers" is
     * missing, and auto-unboxing that result throws NullPointerException.
     */
    @Expose
    @SerializedName("transfers")
    @NonNull
    public Integer m_transfers;
    /**
     * "alt" and "has_alt" are two separate keys parsed into two independent fields, and nothing
     * here checks that they agree.
     */
    @Expose
    @SerializedName("alt")
    @Nullable
    public Switch m_alt;
    @Expose
    @SerializedName("has_alt")
    @Nullable
    public Switch m_hasAlt;
    @Expose
    @SerializedName("ridable")
    @Nullable
    public Switch m_ridable;
    /**
     * Read from the snake_case "first_last_mile" key. Renaming the field is harmless, but changing
     * this key breaks parsing.
     */
    @Expose
    @SerializedName("first_last_mile")
    @Nullable
    public Switch m_firstLastMile;
    @Expose
    @SerializedName("Dep")
    @NonNull
    public Departure m_departure;
    /**
     * The "Arr" key maps to a Destination while "Dep" maps to a Departure, so the two ends use
     * different types.
     */
    @Expose
    @SerializedName("Arr")
    @NonNull
    public Destination m_destination;
    /**
     * Holds the nested "Sections" object, and Connection keeps no list of sections of its own.
     */
    @Expose
    @SerializedName("Sections")
    @NonNull
    public Sections m_sections;
    @Expose
    @SerializedName("Tariff")
    @Nullable
    public Tariff m_tariff;

    public Connection() {
    }

    public
    @Nullable
    Switch getAlt() {
        return m_alt;
    }

    public
    @NonNull
    Departure getDeparture() {
        return m_departure;
    }

    public
    @NonNull
    Destination getDestination() {
        return m_destination;
    }

    public
    @NonNull
    TimeDelta getDuration() {
        return m_duration;
    }

    public
    @Nullable
    Switch getFirstLastMile() {
        return m_firstLastMile;
    }

    public
    @Nullable
    Switch getHasAlt() {
        return m_hasAlt;
    }

    public
    @NonNull
    String getId() {
        return m_id;
    }

    public
    @Nullable
    Switch getRidable() {
        return m_ridable;
    }

    public
    @NonNull
    Sections getSections() {
        return m_sections;
    }

    public
    @Nullable
    Tariff getTariff() {
        return m_tariff;
    }

    public
    @NonNull
    Integer getTransfers() {
        return m_transfers;
    }

    public void setAlt(@Nullable Switch alt) {
        m_alt = alt;
    }

    public void setDeparture(@NonNull Departure departure) {
        m_departure = departure;
    }

    public void setDestination(@NonNull Destination destination) {
        m_destination = destination;
    }

    public void setDuration(@NonNull TimeDelta duration) {
        m_duration = duration;
    }

    public void setFirstLastMile(@Nullable Switch firstLastMile) {
        m_firstLastMile = firstLastMile;
    }

    public void setHasAlt(@Nullable Switch hasAlt) {
        m_hasAlt = hasAlt;
    }

    public void setId(@NonNull String id) {
        m_id = id;
    }

    public void setRidable(@Nullable Switch ridable) {
        m_ridable = ridable;
    }

    public void setSections(@NonNull Sections sections) {
        m_sections = sections;
    }

    public void setTariff(@Nullable Tariff tariff) {
        m_tariff = tariff;
    }

    public void setTransfers(@NonNull Integer transfers) {
        m_transfers = transfers;
    }

    @Override
    public String toString() {
        // Lists the eleven fields in declaration order and hands nested objects such as Sections
        // and Tariff to their own toString.
        ToStringHelper helper = new ToStringHelper(getClass().getSimpleName());
        helper.add("m_id", m_id);
        helper.add("m_duration", m_duration);
        helper.add("m_transfers", m_transfers);
        helper.add("m_alt", m_alt);
        helper.add("m_hasAlt", m_hasAlt);
        helper.add("m_ridable", m_ridable);
        helper.add("m_firstLastMile", m_firstLastMile);
        helper.add("m_departure", m_departure);
        helper.add("m_destination", m_destination);
        helper.add("m_sections", m_sections);
        helper.add("m_tariff", m_tariff);
        return helper.toString();
    }
}
