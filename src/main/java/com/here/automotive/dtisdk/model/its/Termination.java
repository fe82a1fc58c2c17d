package com.here.automotive.dtisdk.model.its;

/**
 * 
 * Termination indicator
 * 
 */
public enum Termination {

    /**
     * Used to init, and if used to restore broadcasting of DENM with
     * negation/cancellation mechanism.
     */
    NotSet(-1),

    /**
     * Cancellation of DENM - event is disabled.
     */
    Cancellation(0),

    /*
     * Negation of DENM - a vehicle is detected passing the hazard or most
     * passing vehicles must be cancelled out of DENM traffic. Disable broadcast
     * at all on the geographical location specified by eventposition and
     * relevancedistance
     */
    Negation(1);

    /**
     * NotSet is -1, outside the 0 and 1 used for cancellation and negation. There is no byValue
     * lookup.
     */
    Termination(int term) {
        value = term;
    }

    /**
     * 
     * @return value of termination item.
     */
    public final int value() {
        return value;
    }

    private final int value;
}
