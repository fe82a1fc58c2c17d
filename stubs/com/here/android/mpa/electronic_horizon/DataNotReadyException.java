/*
 * Stand-in for the map SDK's exception of road network data that is not loaded (outside code that
 * can't be had).
 */
package com.here.android.mpa.electronic_horizon;

public class DataNotReadyException extends Exception {
    public DataNotReadyException() {
        super("The map data of this link is not loaded");
    }
}
