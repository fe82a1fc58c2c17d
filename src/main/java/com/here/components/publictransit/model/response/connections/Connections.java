/*
 * Groups the Connection list of a reply with two plain strings and the Operators and Attributions
 * wrappers, each filled by Gson from the key in its annotation. Operators and Attributions each
 * hold one list, reached through getOps and getLinks.
 */
package com.here.components.publictransit.model.response.connections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Connections {

    /**
     * Null, not an empty list, when the reply has no Connection key, so getConnections can return
     * null.
     */
    @SerializedName("Connection")
    @Expose
    private List<Connection> m_connections = null;

    /**
     * Held as the raw string the reply sends; this class does not interpret it.
     */
    @SerializedName("allow_direction")
    @Expose
    private String m_allowDirection;

    @SerializedName("context")
    @Expose
    private String m_context;

    @SerializedName("Operators")
    @Expose
    private Operators m_operators;

    @SerializedName("Attributions")
    @Expose
    private Attributions m_attributions;

    public String getAllowDirection() {
        return m_allowDirection;
    }

    public void setAllowDirection(final String allowDirection) {
        this.m_allowDirection = allowDirection;
    }

    public String getContext() {
        return m_context;
    }

    public void setContext(final String context) {
        this.m_context = context;
    }

    public List<Connection> getConnections() {
        return m_connections;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getConnections.
     */
    public void setConnections(final List<Connection> connections) {
        this.m_connections = connections;
    }

    public Operators getOperators() {
        return m_operators;
    }

    public void setOperators(final Operators operators) {
        this.m_operators = operators;
    }

    public Attributions getAttributions() {
        return m_attributions;
    }

    public void setAttributions(final Attributions attributions) {
        this.m_attributions = attributions;
    }

}
