package com.here.automotive.dtisdk.model.its;

import com.here.automotive.dtisdk.model.its.internal.DENMFactory;

/**
 * 
 * from ETSI TS 102 894-2 V1.3.1: LocationContainer ::= SEQUENCE {
 * 
 * 
 * }
 * 
 * 
 */
public abstract class LocationContainer {

    /**
     * Creates and initializes a LocationContainer container.
     * 
     * @return LocationContainer.
     */
    public static LocationContainer create() {
        // Instances come from DENMFactory. Heading, speed and road type each pair a getter with a
        // has* query, so a caller can tell an unset field from a set one. Traces have only a
        // getter and a setter, with no such query. Every value describes the station that
        // triggered the DENM as it was when the event was detected. Speed is an object that holds
        // both a value and a confidence.
        return DENMFactory.createLocationContainer();
    }

    /**
     * Returns the heading of the vehicle or station of the traffic participant
     * that was the source of triggering of the DENM at the time of the event
     * detection.
     * 
     * @return the heading.
     */
    public abstract Heading getEventPositionHeading();

    /**
     * Indicates whether a heading has been set.
     * 
     * @return true if heading set.
     */
    public abstract boolean hasEventPositionHeading();

    /**
     * Sets the heading of the vehicle or station of the traffic participant
     * that was the source of triggering of the DENM at the time of the event
     * detection.
     * 
     * @param heading
     */
    public abstract void setEventPositionHeading(Heading heading);

    /**
     * Returns the speed of the vehicle or station of the traffic participant
     * that was the source of triggering of the DENM at the time of the event
     * detection.
     * 
     * @return the speed.
     */
    public abstract Speed getEventSpeed();

    /**
     * Indicates whether a speed has been set.
     * 
     * @return true if the speed has been set.
     */
    public abstract boolean hasEventSpeed();

    /**
     * Sets the speed of the vehicle or station of the traffic participant that
     * was the source of triggering of the DENM at the time of the event
     * detection.
     * 
     * @param speed
     */
    public abstract void setEventSpeed(Speed speed);

    /**
     * Returns the road type.
     * 
     * @return the road type.
     */
    public abstract RoadType getRoadType();

    /**
     * Indicates whether the road type has been set.
     * 
     * @return true if the road type has been set.
     */
    public abstract boolean hasRoadType();

    /**
     * Sets the road type.
     * 
     * @param roadType
     */
    public abstract void setRoadType(RoadType roadType);

    /**
     * Sets the traces containing the detected event.
     * 
     * @param traces
     *            - traces containing the detected event.
     */
    public abstract void setTraces(Traces traces);

    /**
     * Gets the traces containing the detected event.
     * 
     * @return the traces.
     */
    public abstract Traces getTraces();
}
