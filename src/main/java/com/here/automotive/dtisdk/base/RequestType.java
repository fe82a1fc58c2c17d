package com.here.automotive.dtisdk.base;

/**
 * Represents the different requests.
 */
public enum RequestType {
    /**
     * Represent authentication request
     */
    AUTH,

    /**
     * Represent location cast services request
     */
    CREATE_SESSION,

    /**
     * Represent delete message broker session request
     */
    DELETE_SESSION,

    /**
     * Messages send by client
     */
    SEND_MESSAGE,

    /**
     * Represent user verification request
     */
    VERIFY_TOKEN,

    /**
     * Update subscription area
     */
    UPDATE_AREA
}
