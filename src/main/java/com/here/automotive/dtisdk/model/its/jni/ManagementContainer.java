/*
 * Holds the management part of a notification and copies it into a native structure identified by
 * a handle. Optional fields start at "not set" values: -1 for termination, relevance and
 * transmission interval, and 600 for validity duration. writeData first sends the scalar fields in
 * one native call. It then asks native code for the handles of the action id and event position
 * parts of that structure and has those objects write themselves there.
 */
package com.here.automotive.dtisdk.model.its.jni;

public class ManagementContainer {
    private static final long TRANSMISSIONINTERVALNOTSET = -1;
    private long detectionTime;
    private long referenceTime;
    private Termination termination = Termination.NotSet;
    private ReferencePosition eventPosition;
    private RelevanceDistance relevanceDistance = RelevanceDistance.Relevance_Distance_NOTSET;
    private RelevanceTrafficDirection relevanceTrafficDirection = RelevanceTrafficDirection.RelevanceTrafficDirection_NOTSET;
    /**
     * DEFAULTVALIDITYDURATION is a static constant, so using it here is legal even though it is
     * declared further down.
     */
    private long validityDuration = DEFAULTVALIDITYDURATION;
    private long transmissionInterval = TRANSMISSIONINTERVALNOTSET;
    private ActionId actionId;
    private StationType stationType;

    private final static long DEFAULTVALIDITYDURATION = 600;

    public ActionId getActionId() {
        return actionId;
    }
    public void setActionId(ActionId actionId) {
        this.actionId = actionId;
    }

    // No-op: detectionTime is not set through this method.
    public void setDetectionTime() {
    }
    public long getDetectionTime() {
        return detectionTime;
    }
    /**
     * stationType, actionId and eventPosition are read without null checks, so each must be set
     * first. Otherwise a NullPointerException is thrown, possibly after some fields were already
     * written.
     */
    void writeData(long handle) {
        writeData(handle, detectionTime, referenceTime, termination.getValue(), validityDuration, transmissionInterval, stationType.getValue(), relevanceDistance.getValue(), relevanceTrafficDirection.getValue());
        actionId.writeData(getActionIdReference(handle));
        eventPosition.writeData(getEventPositionReference(handle));
    }
    private native long getActionIdReference(long handle);
    private native long getEventPositionReference(long handle);
    private native void writeData(long handle, long detectionTime, long referenceTime, int termination, long validityDuration, long transmissionInterval, int stationType, int relevanceDistance, int relevanceTrafficDirection);
}
