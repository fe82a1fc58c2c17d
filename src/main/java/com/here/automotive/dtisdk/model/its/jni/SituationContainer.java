package com.here.automotive.dtisdk.model.its.jni;

/**
 * Holds the situation part of a notification: an information quality, the event cause, an optional
 * linked cause and an optional event history. Setters return this so calls can be chained.
 * writeData first writes the quality through native code, then has each cause write into the
 * sub-structure handle that native code returns for it.
 */
public class SituationContainer {

    /**
     * Starts as unavailable, so a quality is always written even if never set.
     */
    private InformationQuality informationQuality= InformationQuality.unavailable;

    private CauseCode eventType;
    private CauseCode linkedCause;
    private EventPoint[] eventHistory;

    public SituationContainer setInformationQuality(InformationQuality newValue) throws ConstraintViolationException {
        this.informationQuality = newValue;
        return this;
    }

    public SituationContainer setEventType(CauseCode eventType) {
        this.eventType = eventType;
        return this;
    }

    public SituationContainer setLinkedCause(CauseCode linkedCause) {
        this.linkedCause = linkedCause;
        return this;
    }

    void writeData(long handle) {
        writeData(handle, informationQuality.getValue());
        // eventType is dereferenced unconditionally, so it must be set before writeData; the
        // linked cause and history are skipped when null.
        eventType.writeData(getEventTypeReference(handle));
        if (null != linkedCause) {
            linkedCause.writeData(getLinkedCauseReference(handle));
        }
        if(null != eventHistory) {
            for (int i = 0; i < eventHistory.length; i++) {
                // createEventPointReference is called once per element, so each history point gets
                // its own fresh native reference, in array order.
                eventHistory[i].writeData(createEventPointReference(handle));
            }
        }
    }

    private native long createEventPointReference(long handle);
    private native long getEventTypeReference(long handle);
    private native long getLinkedCauseReference(long handle);
    private native void writeData(long handle, int informationQuality);
}
