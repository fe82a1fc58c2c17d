/*
 * Gson model of one connection section: an id, a numeric mode, departure, journey and arrival
 * objects, and a graph string.
 */
package com.here.components.publictransit.model.response.connections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One section of a connection, from its departure to its arrival.
 */
public class Sec {

    @SerializedName("id")
    @Expose
    public String m_id;

    /**
     * Boxed, so a section without a "mode" key reads as null, not 0.
     */
    @SerializedName("mode")
    @Expose
    public Integer m_mode;

    @SerializedName("Dep")
    @Expose
    public Dep m_dep;

    @SerializedName("Journey")
    @Expose
    public Journey m_journey;

    @SerializedName("Arr")
    @Expose
    public Arr m_arr;

    @SerializedName("graph")
    @Expose
    public String m_graph;
}
