package com.here.app.trafficprobegen.probegen;

/**
 * The listener interface for PeriodicLoop
 */
public interface PeriodicLoopListener {

    /**
     * Called with every loop iteration
     */
    void onLoopIteration();
}
