/*
 * Holds the parameters for one public-transit connection search, and its 18 fields match
 * one-for-one the query parameters of TransitRoutingInterface.route, down to their types. The
 * departure point, arrival point, routing and time are fixed at construction. Every other setting
 * is optional and set afterwards through chained setters. Nothing is computed here: the getters
 * return exactly what was stored.
 */
package com.here.components.publictransit.input;

import com.here.components.publictransit.model.CoordinateWithText;
import com.here.components.publictransit.model.Routing;
import com.here.components.publictransit.model.Switch;
import com.here.components.publictransit.model.Walk;
import com.here.utils.Preconditions;

import java.util.Date;

public class TransitRoutingInput {
    /**
     * Required: assigned only in the constructor, and no setter exists for it.
     */
    private Date m_time;
    /**
     * From here through m_maneuvers the settings are optional and stay null until a setter assigns
     * them. Each setter also accepts null, so a value can be cleared again.
     */
    private Switch m_arrival;
    private String m_callbackFunc;
    private Integer m_callbackId;
    private Integer m_changes;
    private Switch m_details;
    private Switch m_firstLastMile;
    private Switch m_graph;
    private Integer m_max;
    private String m_lang;
    private String m_modes;
    private Switch m_strict;
    private Walk m_walk;
    private Switch m_secCtx;
    private Switch m_maneuvers;
    /**
     * Required like m_time and m_routing: set once by the constructor and never changed
     * afterwards, because these three also have no setter.
     */
    private CoordinateWithText m_departurePoint;
    private CoordinateWithText m_arrivalPoint;
    private Routing m_routing;

    public TransitRoutingInput(CoordinateWithText departurePoint,
                               CoordinateWithText arrivalPoint,
                               Routing routing,
                               Date time){
        // The value returned by Preconditions.checkNotNull is what gets stored, so each required
        // argument is checked and assigned in one step, in the order the parameters are declared.
        m_departurePoint = Preconditions.checkNotNull(departurePoint);
        m_arrivalPoint = Preconditions.checkNotNull(arrivalPoint);
        m_routing = Preconditions.checkNotNull(routing);
        m_time = Preconditions.checkNotNull(time);
    }

    public CoordinateWithText getDeparturePoint() {
        return m_departurePoint;
    }

    public CoordinateWithText getArrivalPoint() {
        return m_arrivalPoint;
    }

    public Routing getRouting() {
        return m_routing;
    }

    public Date getTime() {
        return m_time;
    }

    public Switch getArrival() {
        return m_arrival;
    }

    /**
     * Returns this so calls chain. For example, new TransitRoutingInput(dep, arr, routing,
     * time).setArrival(a).setMax(3) sets two optional values and leaves the four required ones as
     * given.
     */
    public TransitRoutingInput setArrival(Switch m_arrival) {
        // The parameter has the same name as the field, so the this. prefix is what makes the
        // assignment reach the field; without it the parameter would just be assigned to itself.
        // Every setter below follows the same pattern.
        this.m_arrival = m_arrival;
        return this;
    }

    public Integer getMax() {
        return m_max;
    }

    public TransitRoutingInput setMax(Integer m_max) {
        this.m_max = m_max;
        return this;
    }

    public String getCallbackFunc() {
        return m_callbackFunc;
    }

    public TransitRoutingInput setCallbackFunc(String m_callbackFunc) {
        this.m_callbackFunc = m_callbackFunc;
        return this;
    }

    public Integer getCallbackId() {
        return m_callbackId;
    }

    public TransitRoutingInput setCallbackId(Integer m_callbackId) {
        this.m_callbackId = m_callbackId;
        return this;
    }

    public Integer getChanges() {
        return m_changes;
    }

    public TransitRoutingInput setChanges(Integer m_changes) {
        this.m_changes = m_changes;
        return this;
    }

    public Switch getDetails() {
        return m_details;
    }

    public TransitRoutingInput setDetails(Switch m_details) {
        this.m_details = m_details;
        return this;
    }

    public Switch getGraph() {
        return m_graph;
    }

    public TransitRoutingInput setGraph(Switch m_graph) {
        this.m_graph = m_graph;
        return this;
    }

    public String getLang() {
        return m_lang;
    }

    public TransitRoutingInput setLang(String m_lang) {
        this.m_lang = m_lang;
        return this;
    }

    public String getModes() {
        return m_modes;
    }

    public TransitRoutingInput setModes(String m_modes) {
        this.m_modes = m_modes;
        return this;
    }

    public Switch getStrict() {
        return m_strict;
    }

    public TransitRoutingInput setStrict(Switch m_strict) {
        this.m_strict = m_strict;
        return this;
    }

    public Walk getWalk() {
        return m_walk;
    }

    public TransitRoutingInput setWalk(Walk m_walk) {
        this.m_walk = m_walk;
        return this;
    }

    public Switch getSecCtx() {
        return m_secCtx;
    }

    public TransitRoutingInput setSecCtx(Switch m_secCtx) {
        this.m_secCtx = m_secCtx;
        return this;
    }

    public Switch getManeuvers() {
        return m_maneuvers;
    }

    public TransitRoutingInput setManeuvers(Switch m_maneuvers) {
        this.m_maneuvers = m_maneuvers;
        return this;
    }

    public Switch getFirstLastMile() {
        return m_firstLastMile;
    }

    public TransitRoutingInput setFirstLastMile(Switch m_firstLastMile) {
        this.m_firstLastMile = m_firstLastMile;
        return this;
    }
}
