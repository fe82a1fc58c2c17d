/*
 * Called by PeriodicLoop on each iteration, on its handler thread.
 */
package com.here.app.btprobegen.probegen;

interface PeriodicLoopListener {
    void onLoopIteration();
}
