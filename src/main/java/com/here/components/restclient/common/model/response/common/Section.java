/*
 * Represents one section of a response as Gson reads it. It has a required Departure under "Dep"
 * and a Destination under "Arr", an optional Journey, and optional id, context, uncertainty, mode
 * and graph values. Sections wraps a list of these. All fields are public and mirrored by plain
 * getters and setters.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.here.components.restclient.common.model.input.ModeType;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

public class Section {

    @Expose
    @SerializedName("id")
    @Nullable
    public String m_id;

    @Expose
    @SerializedName("context")
    @Nullable
    public String m_context;

    /**
     * This is a boxed Integer, so a missing "uncertainty" key reads as null rather than 0;
     * unboxing the getter's result without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("uncertainty")
    @Nullable
    public Integer m_uncertainty;

    /**
     * Uses ModeType from the input model package, so the same enum type appears in both input and
     * response models.
     */
    @Expose
    @SerializedName("mode")
    @Nullable
    public ModeType m_mode;

    @Expose
    @SerializedName("Dep")
    @NonNull
    public Departure m_departure;

    @Expose
    @SerializedName("Journey")
    @Nullable
    public Journey m_journey;

    /**
     * The JSON key is "Arr" although the type is Destination; keep that key if the field is
     * renamed.
     */
    @Expose
    @SerializedName("Arr")
    @NonNull
    public Destination m_destination;

    /**
     * Stored as an unparsed string; this class does not decode it.
     */
    @Expose
    @SerializedName("graph")
    @Nullable
    public String m_graph;

    @Nullable
    public String getContext() {
        return m_context;
    }

    @NonNull
    public Departure getDeparture() {
        return m_departure;
    }

    @NonNull
    public Destination getDestination() {
        return m_destination;
    }

    @Nullable
    public String getGraph() {
        return m_graph;
    }

    @Nullable
    public String getId() {
        return m_id;
    }

    @Nullable
    public Journey getJourney() {
        return m_journey;
    }

    @Nullable
    public ModeType getMode() {
        return m_mode;
    }

    @Nullable
    public Integer getUncertainty() {
        return m_uncertainty;
    }

    public void setContext(@Nullable final String context) {
        m_context = context;
    }

    public void setDeparture(@NonNull final Departure departure) {
        m_departure = departure;
    }

    public void setDestination(@NonNull final Destination destination) {
        m_destination = destination;
    }

    public void setGraph(@Nullable final String graph) {
        m_graph = graph;
    }

    public void setId(@Nullable final String id) {
        m_id = id;
    }

    public void setJourney(@Nullable final Journey journey) {
        m_journey = journey;
    }

    public void setMode(@Nullable final ModeType mode) {
        m_mode = mode;
    }

    public void setUncertainty(@Nullable final Integer uncertainty) {
        m_uncertainty = uncertainty;
    }

    /**
     * Prints every field in declaration order, including the nested Departure, Journey and
     * Destination objects.
     */
    @Override
    public String toString() {
        final ToStringHelper helper = new ToStringHelper(getClass().getSimpleName());
        helper.add("m_id", m_id);
        helper.add("m_context", m_context);
        helper.add("m_uncertainty", m_uncertainty);
        helper.add("m_mode", m_mode);
        helper.add("m_departure", m_departure);
        helper.add("m_journey", m_journey);
        helper.add("m_destination", m_destination);
        helper.add("m_graph", m_graph);
        return helper.toString();
    }
}
