/*
 * Collects the parameters for a routes request between a departure and an arrival coordinate at a
 * given time. The constructor requires and null-checks all three. Every other field is optional,
 * stays null until set, and is filled through setters that return this for chaining. The
 * @SerializedName annotations give each field its JSON key for Gson, so renaming a Java field
 * leaves the serialized name alone, but editing an annotation changes it. Modes can be read either
 * as the stored list or flattened into one string.
 */
package com.here.components.restclient.smartmobility.input;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.here.components.restclient.common.model.input.Coordinate;
import com.here.components.restclient.common.model.input.Mode;
import com.here.components.restclient.common.model.input.ModeUtils;
import com.here.components.publictransit.model.Switch;
import com.here.components.restclient.smartmobility.model.input.Device;
import com.here.components.restclient.smartmobility.model.input.Profile;
import com.here.components.restclient.smartmobility.model.input.Routing;
import com.here.components.restclient.smartmobility.model.input.Units;

import java.util.Date;
import java.util.List;

/**
 * Holder Class for the input parameters of the SmartMobility Routes API.
 */
public class RoutesInput {

    /**
     * No setter exists for m_arr, m_dep or m_time, so these three are assigned only in the
     * constructor, though as public fields they can still be written directly.
     */
    @SerializedName("arr")
    @NonNull
    public Coordinate m_arr;
    /**
     * Null by default; with Gson's default settings a null field is left out of the serialized
     * JSON.
     */
    @SerializedName("arrival")
    @Nullable
    public Switch m_arrival;
    @SerializedName("callbackFunc")
    @Nullable
    public String m_callbackFunc;
    @SerializedName("callbackId")
    @Nullable
    public Integer m_callbackId;
    @SerializedName("dep")
    @NonNull
    public Coordinate m_dep;
    @SerializedName("details")
    @Nullable
    public Switch m_details;
    @SerializedName("device")
    @Nullable
    public Device m_device;
    @SerializedName("firstLastMile")
    @Nullable
    public Switch m_firstLastMile;
    @SerializedName("graph")
    @Nullable
    public Switch m_graph;
    @SerializedName("lang")
    @Nullable
    public String m_lang;
    @SerializedName("maneuvers")
    @Nullable
    public Switch m_maneuvers;
    /**
     * Serialized under "modes" as a list; getModesFlattened offers the same data as a single
     * string.
     */
    @SerializedName("modes")
    @Nullable
    public List<Mode> m_modes;
    @SerializedName("profile")
    @Nullable
    public Profile m_profile;
    @SerializedName("routing")
    @Nullable
    public Routing m_routing;
    @SerializedName("secCtx")
    @Nullable
    public Switch m_secCtx;
    @SerializedName("strict")
    @Nullable
    public Switch m_strict;
    @SerializedName("time")
    @NonNull
    public Date m_time;
    @SerializedName("units")
    @Nullable
    public Units m_units;

    public RoutesInput(@NonNull final Coordinate dep, @NonNull final Coordinate arr, @NonNull final Date time) {
        if (dep == null) {
            throw new NullPointerException();
        }

        m_dep = dep;

        if (arr == null) {
            throw new NullPointerException();
        }

        m_arr = arr;

        if (time == null) {
            throw new NullPointerException();
        }

        m_time = time;
    }

    @NonNull
    public Coordinate getArr() {
        return m_arr;
    }

    @Nullable
    public Switch getArrival() {
        return m_arrival;
    }

    @Nullable
    public String getCallbackFunc() {
        return m_callbackFunc;
    }

    @Nullable
    public Integer getCallbackId() {
        return m_callbackId;
    }

    @NonNull
    public Coordinate getDep() {
        return m_dep;
    }

    @Nullable
    public Switch getDetails() {
        return m_details;
    }

    @Nullable
    public Device getDevice() {
        return m_device;
    }

    @Nullable
    public Switch getFirstLastMile() {
        return m_firstLastMile;
    }

    @Nullable
    public Switch getGraph() {
        return m_graph;
    }

    @Nullable
    public String getLang() {
        return m_lang;
    }

    @Nullable
    public Switch getManeuvers() {
        return m_maneuvers;
    }

    // returns modes as a list
    @Nullable
    public List<Mode> getModes() { return m_modes; }

    // returns modes flattened for input conversion
    @Nullable
    public String getModesFlattened() {
        // Delegates to ModeUtils.flattenModes with the stored list, which is still null if
        // setModes was never called.
        return ModeUtils.flattenModes(m_modes);
    }

    @Nullable
    public Profile getProfile() {
        return m_profile;
    }

    @Nullable
    public Routing getRouting() {
        return m_routing;
    }

    @Nullable
    public Switch getSecCtx() {
        return m_secCtx;
    }

    @Nullable
    public Switch getStrict() {
        return m_strict;
    }

    @NonNull
    public Date getTime() {
        return m_time;
    }

    @Nullable
    public Units getUnits() {
        return m_units;
    }

    /**
     * Each setter stores its argument unchecked and returns this, e.g. new RoutesInput(dep, arr,
     * time).setLang("en").setUnits(u); passing null clears the option.
     */
    @NonNull
    public RoutesInput setArrival(@Nullable final Switch arrival) {
        m_arrival = arrival;
        return this;
    }

    @NonNull
    public RoutesInput setCallbackFunc(@Nullable final String funcName) {
        m_callbackFunc = funcName;
        return this;
    }

    @NonNull
    public RoutesInput setCallbackId(@Nullable final Integer callbackId) {
        m_callbackId = callbackId;
        return this;
    }

    @NonNull
    public RoutesInput setDetails(@Nullable final Switch details) {
        m_details = details;
        return this;
    }

    @NonNull
    public RoutesInput setDevice(@Nullable final Device device) {
        m_device = device;
        return this;
    }

    @NonNull
    public RoutesInput setFirstLastMile(@Nullable final Switch firstLastMile) {
        m_firstLastMile = firstLastMile;
        return this;
    }

    @NonNull
    public RoutesInput setGraph(@Nullable final Switch graph) {
        m_graph = graph;
        return this;
    }

    /**
     * The language is kept as the given string, with no Locale conversion.
     */
    @NonNull
    public RoutesInput setLang(@Nullable final String lang) {
        m_lang = lang;
        return this;
    }

    @NonNull
    public RoutesInput setManeuvers(@Nullable final Switch maneuvers) {
        m_maneuvers = maneuvers;
        return this;
    }

    /**
     * Stores the caller's list itself, so later changes to it affect both getModes and
     * getModesFlattened.
     */
    @NonNull
    public RoutesInput setModes(@Nullable final List<Mode> modes) {
        m_modes = modes;
        return this;
    }

    @NonNull
    public RoutesInput setProfile(@Nullable final Profile profile) {
        m_profile = profile;
        return this;
    }

    @NonNull
    public RoutesInput setRouting(@Nullable final Routing routing) {
        m_routing = routing;
        return this;
    }

    @NonNull
    public RoutesInput setSecCtx(@Nullable final Switch secCtx) {
        m_secCtx = secCtx;
        return this;
    }

    @NonNull
    public RoutesInput setStrict(@Nullable final Switch strict) {
        m_strict = strict;
        return this;
    }

    @NonNull
    public RoutesInput setUnits(@Nullable final Units units) {
        m_units = units;
        return this;
    }
}
