/*
 * Models a city record from a JSON response. It has a required position (x, y), country, name,
 * created and updated dates and a coverage object, along with an optional display name, distance,
 * state, relevancy, population and operator, provider and missing-coverage details. Gson creates
 * it through the no-arg constructor and sets each field from its serialized key. The @NonNull
 * marks state what the response should contain but are not enforced: a missing key leaves its
 * field null, and the getter passes that null on.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

import java.util.Date;

public class City {
    @Expose
    @SerializedName("x")
    @NonNull
    public Double m_x;
    @Expose
    @SerializedName("y")
    @NonNull
    public Double m_y;
    @Expose
    @SerializedName("country")
    @NonNull
    public String m_country;
    @Expose
    @SerializedName("name")
    @NonNull
    public String m_name;
    /**
     * Gson converts this value to java.util.Date using whatever date handling its instance is
     * configured with, and this class does no parsing itself.
     */
    @Expose
    @SerializedName("created")
    @NonNull
    public Date m_created;
    @Expose
    @SerializedName("updated")
    @NonNull
    public Date m_updated;
    /**
     * Read from the snake_case "display_name" key. Renaming the field leaves parsing unaffected,
     * but changing the annotation's key breaks it.
     */
    @Expose
    @SerializedName("display_name")
    @Nullable
    public String m_displayName;
    /**
     * A boxed Integer, so an absent "distance" is null instead of zero, and unboxing it unchecked
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("distance")
    @Nullable
    public Integer m_distance;
    @Expose
    @SerializedName("state")
    @Nullable
    public String m_state;
    /**
     * A boxed Double with the same null-versus-zero distinction, and nothing here bounds its
     * range.
     */
    @Expose
    @SerializedName("relevancy")
    @Nullable
    public Double m_relevancy;
    /**
     * A required object under the "Cvg" key. That key differs from both the field and getter
     * names, so the JSON lookup depends only on "Cvg".
     */
    @Expose
    @SerializedName("Cvg")
    @NonNull
    public Coverage m_coverage;
    @Expose
    @SerializedName("Operators")
    @Nullable
    public Operators m_operators;
    @Expose
    @SerializedName("Providers")
    @Nullable
    public Providers m_providers;
    @Expose
    @SerializedName("MissingCoverage")
    @Nullable
    public MissingCoverage m_missingCoverage;
    /**
     * Read from the capitalised "Pop" key, and null when the response omits it.
     */
    @Expose
    @SerializedName("Pop")
    @Nullable
    public Integer m_pop;

    public City() {
    }

    public
    @NonNull
    Coverage getCoverage() {
        return m_coverage;
    }

    public
    @NonNull
    String getCountry() {
        return m_country;
    }

    public
    @NonNull
    Date getCreated() {
        return m_created;
    }

    public
    @Nullable
    String getDisplayName() {
        return m_displayName;
    }

    public
    @Nullable
    Integer getDistance() {
        return m_distance;
    }

    public
    @Nullable
    MissingCoverage getMissingCoverage() {
        return m_missingCoverage;
    }

    public
    @NonNull
    String getName() {
        return m_name;
    }

    public
    @Nullable
    Operators getOperators() {
        return m_operators;
    }

    public
    @Nullable
    Integer getPop() {
        return m_pop;
    }

    public
    @Nullable
    Providers getProviders() {
        return m_providers;
    }

    public
    @Nullable
    Double getRelevancy() {
        return m_relevancy;
    }

    public
    @Nullable
    String getState() {
        return m_state;
    }

    public
    @NonNull
    Date getUpdated() {
        return m_updated;
    }

    public
    @NonNull
    Double getX() {
        return m_x;
    }

    public
    @NonNull
    Double getY() {
        return m_y;
    }

    public void setCoverage(@NonNull Coverage coverage) {
        m_coverage = coverage;
    }

    public void setCountry(@NonNull String country) {
        m_country = country;
    }

    public void setCreated(@NonNull Date created) {
        m_created = created;
    }

    public void setDisplayName(@Nullable String displayName) {
        m_displayName = displayName;
    }

    public void setDistance(@Nullable Integer distance) {
        m_distance = distance;
    }

    public void setMissingCoverage(@Nullable MissingCoverage missingCoverage) {
        m_missingCoverage = missingCoverage;
    }

    public void setName(@NonNull String name) {
        m_name = name;
    }

    public void setOperators(@Nullable Operators operators) {
        m_operators = operators;
    }

    public void setPop(@Nullable Integer pop) {
        m_pop = pop;
    }

    public void setProviders(@Nullable Providers providers) {
        m_providers = providers;
    }

    public void setRelevancy(@Nullable Double relevancy) {
        m_relevancy = relevancy;
    }

    public void setState(@Nullable String state) {
        m_state = state;
    }

    /**
     * Stores the given Date reference directly, so later changes to that Date object show through
     * getUpdated().
     */
    public void setUpdated(@NonNull Date updated) {
        m_updated = updated;
    }

    public void setX(@NonNull Double x) {
        m_x = x;
    }

    public void setY(@NonNull Double y) {
        m_y = y;
    }

    @Override
    public String toString() {
        // Lists all fifteen fields in declaration order and shows the nested Coverage, Operators,
        // Providers and MissingCoverage through their own toString.
        ToStringHelper helper = new ToStringHelper(getClass().getSimpleName());
        helper.add("m_x", m_x);
        helper.add("m_y", m_y);
        helper.add("m_country", m_country);
        helper.add("m_name", m_name);
        helper.add("m_created", m_created);
        helper.add("m_updated", m_updated);
        helper.add("m_displayName", m_displayName);
        helper.add("m_distance", m_distance);
        helper.add("m_state", m_state);
        helper.add("m_relevancy", m_relevancy);
        helper.add("m_coverage", m_coverage);
        helper.add("m_operators", m_operators);
        helper.add("m_providers", m_providers);
        helper.add("m_missingCoverage", m_missingCoverage);
        helper.add("m_pop", m_pop);
        return helper.toString();
    }
}
