/*
 * Collects the parameters for a multiboard request around a center coordinate at a given time.
 * Center and time are required and are checked in the constructor. Every other parameter is
 * optional, stays null until set, and is filled through setters that return this so calls can be
 * chained. Getters hand back stored values as they are, except the modes list, which ModeUtils
 * flattens to a single string when it is read.
 */
package com.here.components.restclient.smartmobility.input;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.restclient.common.model.input.Coordinate;
import com.here.components.restclient.common.model.input.Mode;
import com.here.components.restclient.common.model.input.ModeUtils;
import com.here.components.restclient.smartmobility.model.input.Device;
import com.here.components.restclient.smartmobility.model.input.Profile;
import com.here.components.restclient.smartmobility.model.input.Sort;

import java.util.Date;
import java.util.List;

public class MultiboardInput {

    @NonNull
    public Coordinate m_center;
    @Nullable
    public String m_callbackFunc;
    @Nullable
    public Integer m_callbackId;
    @Nullable
    public Device m_device;
    @Nullable
    public String m_lang;
    /**
     * Stored as a list, but only getModes exposes it, and only in flattened string form.
     */
    @Nullable
    public List<Mode> m_modes;
    @NonNull
    public Date m_time;
    @Nullable
    public Integer m_max;
    @Nullable
    public Integer m_maxPerTransport;
    @Nullable
    public Integer m_maxStn;
    @Nullable
    public Sort m_sort;
    @Nullable
    public Profile m_profile;
    @Nullable
    public Integer m_radius;
    @Nullable
    public Integer m_timespan;

    public MultiboardInput(@NonNull final Coordinate center, @NonNull final Date time) {
        if (center == null) {
            throw new NullPointerException();
        }

        m_center = center;

        if (time == null) {
            throw new NullPointerException();
        }

        m_time = time;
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
    public Coordinate getCenter() {
        return m_center;
    }

    @Nullable
    public Device getDevice() {
        return m_device;
    }

    @Nullable
    public String getLang() {
        return m_lang;
    }

    @Nullable
    public Integer getMax() {
        return m_max;
    }

    @Nullable
    public Integer getMaxPerTransport() {
        return m_maxPerTransport;
    }

    @Nullable
    public Integer getMaxStn() {
        return m_maxStn;
    }

    /**
     * Returns the modes as one string built by ModeUtils.flattenModes, so callers never see the
     * list itself; a null list is passed to that method unchanged.
     */
    @Nullable
    public String getModes() {
        return ModeUtils.flattenModes(m_modes);
    }

    @Nullable
    public Profile getProfile() {
        return m_profile;
    }

    @Nullable
    public Integer getRadius() {
        return m_radius;
    }

    @Nullable
    public Sort getSort() {
        return m_sort;
    }

    @NonNull
    public Date getTime() {
        return m_time;
    }

    @Nullable
    public Integer getTimespan() {
        return m_timespan;
    }

    /**
     * Setters store the value without validation and return this, e.g. new MultiboardInput(c,
     * t).setMax(10).setRadius(500); passing null clears the field again.
     */
    @NonNull
    public MultiboardInput setCallbackFunc(@Nullable final String callbackFunc) {
        m_callbackFunc = callbackFunc;
        return this;
    }

    @NonNull
    public MultiboardInput setCallbackId(@Nullable final Integer callbackId) {
        m_callbackId = callbackId;
        return this;
    }

    @NonNull
    public MultiboardInput setDevice(@Nullable final Device device) {
        m_device = device;
        return this;
    }

    /**
     * Unlike LogosInput, the language is stored exactly as given rather than derived from a
     * Locale.
     */
    @NonNull
    public MultiboardInput setLang(@Nullable final String language) {
        m_lang = language;
        return this;
    }

    @NonNull
    public MultiboardInput setMax(@Nullable final Integer max) {
        m_max = max;
        return this;
    }

    @NonNull
    public MultiboardInput setMaxPerTransport(@Nullable final Integer maxPerTransport) {
        m_maxPerTransport = maxPerTransport;
        return this;
    }

    @NonNull
    public MultiboardInput setMaxStn(@Nullable final Integer maxStn) {
        m_maxStn = maxStn;
        return this;
    }

    /**
     * Keeps a reference to the caller's list, so later changes to that list show up in getModes.
     */
    @NonNull
    public MultiboardInput setModes(@Nullable final List<Mode> modes) {
        m_modes = modes;
        return this;
    }

    @NonNull
    public MultiboardInput setProfile(@Nullable final Profile profile) {
        m_profile = profile;
        return this;
    }

    @NonNull
    public MultiboardInput setRadius(@Nullable final Integer radius) {
        m_radius = radius;
        return this;
    }

    @NonNull
    public MultiboardInput setSort(@Nullable final Sort sort) {
        m_sort = sort;
        return this;
    }

    @NonNull
    public MultiboardInput setTimespan(@Nullable final Integer timespan) {
        m_timespan = timespan;
        return this;
    }
}
