/*
 * Models the top level of a connections response: a required "context" string, an optional allowed
 * Direction, four optional "sup_*" Switch flags, a list of Connection entries and optional
 * Operators and Attributions objects. Gson creates it through the no-arg constructor and fills
 * each field from its key. A missing key leaves its field null, and that includes the @NonNull
 * context.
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

public class Connections {
    /**
     * Kept as an opaque string that nothing in this class reads or interprets.
     */
    @Expose
    @SerializedName("context")
    @NonNull
    public String m_context;
    @Expose
    @SerializedName("allow_direction")
    @Nullable
    public Direction m_allowDirection;
    /**
     * Each of the four "sup_*" keys maps to its own Switch field, and each is parsed independently
     * of the others.
     */
    @Expose
    @SerializedName("sup_changes")
    @Nullable
    public Switch m_supChanges;
    @Expose
    @SerializedName("sup_max_dist")
    @Nullable
    public Switch m_supMaxDist;
    @Expose
    @SerializedName("sup_prod")
    @Nullable
    public Switch m_supProd;
    @Expose
    @SerializedName("sup_speed")
    @Nullable
    public Switch m_supSpeed;
    /**
     * Null rather than an empty list when the response has no "Connection" key, so callers must
     * check it before iterating.
     */
    @Expose
    @SerializedName("Connection")
    @Nullable
    public List<Connection> m_connections;
    @Expose
    @SerializedName("Operators")
    @Nullable
    public Operators m_operators;
    @Expose
    @SerializedName("Attributions")
    @Nullable
    public Attributions m_attributions;

    public Connections() {
    }

    public
    @Nullable
    Direction getAllowDirection() {
        return m_allowDirection;
    }

    public
    @Nullable
    Attributions getAttributions() {
        return m_attributions;
    }

    /**
     * Returns the stored list reference, so adding or removing entries through it changes this
     * object.
     */
    public
    @Nullable
    List<Connection> getConnections() {
        return m_connections;
    }

    public
    @NonNull
    String getContext() {
        return m_context;
    }

    public
    @Nullable
    Operators getOperators() {
        return m_operators;
    }

    public
    @Nullable
    Switch getSupChanges() {
        return m_supChanges;
    }

    public
    @Nullable
    Switch getSupMaxDist() {
        return m_supMaxDist;
    }

    public
    @Nullable
    Switch getSupProd() {
        return m_supProd;
    }

    public
    @Nullable
    Switch getSupSpeed() {
        return m_supSpeed;
    }

    public void setAllowDirection(@Nullable Direction allowDirection) {
        m_allowDirection = allowDirection;
    }

    public void setAttributions(@Nullable Attributions attributions) {
        m_attributions = attributions;
    }

    public void setConnections(@Nullable List<Connection> connections) {
        m_connections = connections;
    }

    public void setContext(@NonNull String context) {
        m_context = context;
    }

    public void setOperators(@Nullable Operators operators) {
        m_operators = operators;
    }

    public void setSupChanges(@Nullable Switch supChanges) {
        m_supChanges = supChanges;
    }

    public void setSupMaxDist(@Nullable Switch supMaxDist) {
        m_supMaxDist = supMaxDist;
    }

    public void setSupProd(@Nullable Switch supProd) {
        m_supProd = supProd;
    }

    public void setSupSpeed(@Nullable Switch supSpeed) {
        m_supSpeed = supSpeed;
    }

    @Override
    public String toString() {
        // Adds the fields in declaration order. Each Connection in the list contributes its full
        // nested toString, so the result grows with the number of entries.
        ToStringHelper helper = new ToStringHelper(getClass().getSimpleName());
        helper.add("m_context", m_context);
        helper.add("m_allowDirection", m_allowDirection);
        helper.add("m_supChanges", m_supChanges);
        helper.add("m_supMaxDist", m_supMaxDist);
        helper.add("m_supProd", m_supProd);
        helper.add("m_supSpeed", m_supSpeed);
        helper.add("m_connections", m_connections);
        helper.add("m_operators", m_operators);
        helper.add("m_attributions", m_attributions);
        return helper.toString();
    }
}
