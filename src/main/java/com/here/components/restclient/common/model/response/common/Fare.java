/*
 * Describes one fare of a route as Gson parses it: name, price with currency, whether it is
 * estimated, why it is charged, its type, related links and the sections it covers. Getters return
 * the stored references and setters overwrite them without checks, so the @NonNull marks on
 * currency, name, price and section ids are only lint hints and a missing JSON key leaves them
 * null.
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

public class Fare {

    @Expose
    @SerializedName("currency")
    @NonNull
    public String m_currency;

    /**
     * Typed as Switch; an absent "estimated" key leaves it null, so callers must decide themselves
     * how to read null.
     */
    @Expose
    @SerializedName("estimated")
    @Nullable
    public Switch m_estimated;

    @Expose
    @SerializedName("name")
    @NonNull
    public String m_name;

    @Expose
    @SerializedName("price")
    @NonNull
    public RPrice m_price;

    /**
     * Null when the JSON has no "reason" or, with Gson's default enum handling, a value other than
     * "parking" or "ride".
     */
    @Expose
    @SerializedName("reason")
    @Nullable
    public FareReason m_reason;

    @Expose
    @SerializedName("Link")
    @Nullable
    public List<Link> m_links;

    /**
     * Section ids arrive as a single string under "sec_ids"; this class does not split or parse
     * it.
     */
    @Expose
    @SerializedName("sec_ids")
    @NonNull
    public String m_sectionsIds;

    @Expose
    @SerializedName("type")
    @Nullable
    public FareType m_type;

    @NonNull
    public String getCurrency() {
        return m_currency;
    }

    @Nullable
    public Switch getEstimated() {
        return m_estimated;
    }

    @NonNull
    public String getName() {
        return m_name;
    }

    @NonNull
    public RPrice getPrice() {
        return m_price;
    }

    @Nullable
    public FareReason getReason() {
        return m_reason;
    }

    @Nullable
    public List<Link> getLinks() {
        return m_links;
    }

    @NonNull
    public String getSectionsIds() {
        return m_sectionsIds;
    }

    @Nullable
    public FareType getType() {
        return m_type;
    }

    /** @param currency currency of the price */
    public void setCurrency(@NonNull String currency) {
        m_currency = currency;
    }

    /** @param estimated whether the price is estimated */
    public void setEstimated(@Nullable Switch estimated) {
        m_estimated = estimated;
    }

    /** @param name The name of the fare */
    public void setName(@NonNull String name) {
        m_name = name;
    }

    public void setPrice(@NonNull RPrice price) {
        m_price = price;
    }

    /** @param reason Optional */
    public void setReason(@Nullable FareReason reason) {
        m_reason = reason;
    }

    /** @param links Optional */
    public void setLinks(@Nullable List<Link> links) {
        m_links = links;
    }

    /** @param sectionsIds Sections to which this fare is associated */
    public void setSectionsIds(@NonNull String sectionsIds) {
        m_sectionsIds = sectionsIds;
    }

    /** @param type Optional */
    public void setType(@Nullable FareType type) {
        m_type = type;
    }

    @Override
    public String toString() {
        // Links are printed last, after type, although they are declared before section ids.
        final ToStringHelper toStringHelper = new ToStringHelper(getClass().getSimpleName());
        toStringHelper.add("m_currency", m_currency);
        toStringHelper.add("m_estimated", m_estimated);
        toStringHelper.add("m_name", m_name);
        toStringHelper.add("m_price", m_price);
        toStringHelper.add("m_reason", m_reason);
        toStringHelper.add("m_sectionsIds", m_sectionsIds);
        toStringHelper.add("m_type", m_type);
        toStringHelper.add("m_links", m_links);
        return toStringHelper.toString();
    }
}
