package com.here.app.trafficprobegen.probegen;

/**
 * Interface used to communicate privacy notification events
 */
public interface PrivacyControllerListener {

    /**
     * Called after the user has traveled far enough away from their origin point and some amount of time
     * has passed.
     */
    void privacyRequirementsMet();

    /**
     * The device could not meet privacy requirements after some amount of time
     */
    void privacyTimeout();
}
