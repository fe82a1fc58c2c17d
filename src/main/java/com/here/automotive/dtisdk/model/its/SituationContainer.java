package com.here.automotive.dtisdk.model.its;

import com.here.automotive.dtisdk.model.its.internal.DENMFactory;

/**
 * from ETSI TS 102 894-2 V1.3.1: SituationContainer ::= SEQUENCE OF {
 * informationQuality InformationQuality eventType CauseCode linkedCause
 * CauseCode OPTIONAL eventHistory EventHistory OPTIONAL }
 * 
 */
public abstract class SituationContainer {

    /**
     * Creates and initializes a SituationContainer container.
     * 
     * @return SituationContainer.
     */
    public static SituationContainer create() {
        // Built through DENMFactory. Event type and information quality are mandatory in the ASN.1
        // above and have no has* query. Linked cause and event history are optional: call
        // getLinkedCause only after hasLinkedCause returns true, and getEventHistory only after
        // hasEventHistory returns true. Event history runs oldest first. Its first entry is the
        // event first detected at the source, and its last entry is the most recent. A linked
        // cause, when set, names the cause of the overall event.
        return DENMFactory.createSituationContainer();
    }

    /**
     * An acquisition of an elementary event, triggering or termination of a
     * DENM should be indicated by an appropriate choice of a cause code value.
     * 
     * @return the eventType.
     */
    public abstract CauseCode getEventType();

    /**
     * An acquisition of an elementary event, triggering or termination of a
     * DENM should be indicated by an appropriate choice of a cause code value.
     * 
     * @param eventType
     *            whose content shall describe the overall event.
     */
    public abstract void setEventType(CauseCode eventType);

    /**
     * indicates how certain the event is.
     * 
     * @return informationQuality InformationQuality value.
     */
    public abstract InformationQuality getInformationQuality();

    /**
     * Sets how certain the event is.
     * 
     * @param informationQuality
     *            value.
     */
    public abstract void setInformationQuality(InformationQuality informationQuality);

    /**
     * An acquisition of a set of cause codes, which caused the event is
     * indicated by an appropriate choice of a cause code value. One cause may
     * linked to multiple following causes. If a linked cause is available, it
     * represents the cause of the overall event.
     * 
     * @return the linked cause. It must be set as 'optional', that is it should
     *         NOT be requested before determined present with function hasLinkedCause!
     */
    public abstract CauseCode getLinkedCause();

    /**
     * An acquisition of a set of cause codes, which caused the event is
     * indicated by an appropriate choice of a cause code value. One cause may
     * linked to multiple following causes. If a linked cause is available, it
     * represents the cause of the overall event.
     * 
     * @param linkedCause
     *            code.
     */
    public abstract void setLinkedCause(CauseCode linkedCause);

    /**
     *
     * Indicates whether LinkedCause has been set or not.
     * 
     * @return true if has been set or false otherwise.
     */
    public abstract boolean hasLinkedCause();

    /**
     * This optional container can be used to describe DENM event history. If
     * used, the first event in this history shall be the first Event which was
     * detected at the source event and the last event in the history shall be
     * the most recent event.
     * 
     * @return EventHistory.
     */
    public abstract EventHistory getEventHistory();

    /**
     * This optional container can be used to describe DENM event history. If
     * used, the first event in this history shall be the first Event which was
     * detected at the source event and the last event in the history shall be
     * the most recent event
     * 
     * @param eventHistory
     */
    public abstract void setEventHistory(EventHistory eventHistory);

    /**
     * Indicates whether EventHistory is set or not set. 
     * It must be set as 'optional', that is it should
     * NOT be requested before determined present with function hasEventHistory!
     * 
     * @return true if has been set or false otherwise. 
     * 
     */
    public abstract boolean hasEventHistory();
}
