/*
 * Describes one operator as Gson reads it: a required name, an optional short name, code and
 * OpType, a fare Switch, a list of Link entries and an OpAttribute under "At". It appears on its
 * own in MissingCoverage and in lists inside Operators. All state lives in public fields, mirrored
 * by getters and setters.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.here.components.publictransit.model.Switch;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

import java.util.List;

public class Operator {

    /**
     * This is the only required field, yet a missing "name" key still leaves it null because Gson
     * does not check annotations.
     */
    @Expose
    @SerializedName("name")
    @NonNull
    public String m_name;

    @Expose
    @SerializedName("short_name")
    @Nullable
    public String m_shortName;

    @Expose
    @SerializedName("code")
    @Nullable
    public String m_code;

    /**
     * Gson converts the "type" string to an OpType constant using the codes declared on that enum.
     */
    @Expose
    @SerializedName("type")
    @Nullable
    public OpType m_type;

    /**
     * Uses the Switch type from the publictransit model package rather than a boolean, so the JSON
     * form of "fare" is whatever Gson maps onto Switch.
     */
    @Expose
    @SerializedName("fare")
    @Nullable
    public Switch m_fare;

    @Expose
    @SerializedName("Link")
    @Nullable
    public List<Link> m_links;

    /**
     * The same "At" key and OpAttribute type also appear on Station.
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
    public String getCode() {
        return m_code;
    }

    @Nullable
    public Switch getFare() {
        return m_fare;
    }

    @Nullable
    public List<Link> getLinks() {
        return m_links;
    }

    @NonNull
    public String getName() {
        return m_name;
    }

    @Nullable
    public String getShortName() {
        return m_shortName;
    }

    @Nullable
    public OpType getType() {
        return m_type;
    }

    public void setAttribute(@Nullable final OpAttribute attribute) {
        m_attribute = attribute;
    }

    public void setCode(@Nullable final String code) {
        m_code = code;
    }

    public void setFare(@Nullable final Switch fare) {
        m_fare = fare;
    }

    public void setLinks(@Nullable final List<Link> links) {
        m_links = links;
    }

    public void setName(@NonNull final String name) {
        m_name = name;
    }

    public void setShortName(@Nullable final String shortName) {
        m_shortName = shortName;
    }

    public void setType(@Nullable final OpType type) {
        m_type = type;
    }

    @Override
    public String toString() {
        final ToStringHelper helper = new ToStringHelper(getClass().getSimpleName());
        helper.add("m_name", m_name);
        helper.add("m_shortName", m_shortName);
        helper.add("m_code", m_code);
        helper.add("m_type", m_type);
        helper.add("m_fare", m_fare);
        helper.add("m_links", m_links);
        helper.add("m_attribute", m_attribute);
        return helper.toString();
    }
}
