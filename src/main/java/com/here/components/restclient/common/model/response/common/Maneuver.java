/*
 * Describes one guidance maneuver as parsed by Gson: action and direction as free strings, its
 * duration, distance and traffic factor, the instruction text and a path graphic, and the number
 * and name of the next road. Getters and setters only pass values through, so the three @NonNull
 * fields can still be null when the JSON omits them. toString prints all nine fields in an order
 * different from their declaration.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

public class Maneuver {

    /**
     * Kept as a plain string rather than an enum, so any action value from the server is accepted
     * unchanged.
     */
    @Expose
    @SerializedName("action")
    @NonNull
    public String m_action;

    /**
     * Also a free string; it is not converted to this package's Direction enum, whose codes are
     * single letters.
     */
    @Expose
    @SerializedName("direction")
    @NonNull
    public String m_direction;

    @Expose
    @SerializedName("duration")
    @NonNull
    public TimeDelta m_duration;

    @Expose
    @SerializedName("graph")
    @Nullable
    public String m_graph;

    @Expose
    @SerializedName("instruction")
    @Nullable
    public String m_instruction;

    @Expose
    @SerializedName("next_number")
    @Nullable
    public String m_nextNumber;

    @Expose
    @SerializedName("next_road")
    @Nullable
    public String m_nextRoad;

    /**
     * Boxed so that an absent "distance" stays null rather than 0.
     */
    @Expose
    @SerializedName("distance")
    @Nullable
    public Integer m_distance;

    /**
     * Traffic factor as a boxed Float; null when the key is absent, so it must be checked before
     * use in arithmetic.
     */
    @Expose
    @SerializedName("traffic")
    @Nullable
    public Float m_traffic;

    @NonNull
    public String getAction() {
        return m_action;
    }

    @NonNull
    public String getDirection() {
        return m_direction;
    }

    @NonNull
    public TimeDelta getDuration() {
        return m_duration;
    }

    @Nullable
    public String getGraph() {
        return m_graph;
    }

    @Nullable
    public String getInstruction() {
        return m_instruction;
    }

    @Nullable
    public String getNextNumber() {
        return m_nextNumber;
    }

    @Nullable
    public String getNextRoad() {
        return m_nextRoad;
    }

    @Nullable
    public Integer getDistance() {
        return m_distance;
    }

    @Nullable
    public Float getTraffic() {
        return m_traffic;
    }

    /** @param action The action this maneuver indicates */
    public void setAction(@NonNull String action) {
        m_action = action;
    }

    /** @param direction The direction of this maneuver */
    public void setDirection(@NonNull String direction) {
        m_direction = direction;
    }

    /** @param duration The duration of this maneuver */
    public void setDuration(@NonNull TimeDelta duration) {
        m_duration = duration;
    }

    /** @param graph Path step graphic */
    public void setGraph(@Nullable String graph) {
        m_graph = graph;
    }

    /** @param instruction The instruction of this maneuver */
    public void setInstruction(@Nullable String instruction) {
        m_instruction = instruction;
    }

    /** @param nextNumber Next path step road number */
    public void setNextNumber(@Nullable String nextNumber) {
        m_nextNumber = nextNumber;
    }

    /** @param nextRoad Next path step road */
    public void setNextRoad(@Nullable String nextRoad) {
        m_nextRoad = nextRoad;
    }

    /** @param distance The distance of this maneuver */
    public void setDistance(@Nullable Integer distance) {
        m_distance = distance;
    }

    /** @param traffic Traffic factor of this maneuver */
    public void setTraffic(@Nullable Float traffic) {
        m_traffic = traffic;
    }

    @Override
    public String toString() {
        // Prints action, direction and duration first, then the road, measure and instruction
        // fields, with the graph last.
        final ToStringHelper toStringHelper = new ToStringHelper(getClass().getSimpleName());
        toStringHelper.add("m_action", m_action);
        toStringHelper.add("m_direction", m_direction);
        toStringHelper.add("m_duration", m_duration);
        toStringHelper.add("m_nextNumber", m_nextNumber);
        toStringHelper.add("m_nextRoad", m_nextRoad);
        toStringHelper.add("m_distance", m_distance);
        toStringHelper.add("m_traffic", m_traffic);
        toStringHelper.add("m_instruction", m_instruction);
        toStringHelper.add("m_graph", m_graph);
        return toStringHelper.toString();
    }
}
