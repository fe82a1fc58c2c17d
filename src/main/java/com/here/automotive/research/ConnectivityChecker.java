package com.here.automotive.research;

/**
 * Simple interface for checking connectivity status needed to decide if we should flush our event
 * queue to our servers.
 */
public interface ConnectivityChecker {

    /**
     * check if we are currently connected to a network that is useful to sync to our servers.
     */
    boolean isConnected();
}
