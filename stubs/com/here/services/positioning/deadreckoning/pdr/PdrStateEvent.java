// Stand-in for the positioning services library's PdrStateEvent (outside code that can't be had).
package com.here.services.positioning.deadreckoning.pdr;

public final class PdrStateEvent {
    public enum State { STOPPED, STARTED, WALKING, VEHICLE, STATIONARY, ERROR }

    public final State previousState;
    public final State newState;
    public final long timeSinceBoot;

    public PdrStateEvent(State previousState, State newState, long timeSinceBoot) {
        this.previousState = previousState;
        this.newState = newState;
        this.timeSinceBoot = timeSinceBoot;
    }
}
