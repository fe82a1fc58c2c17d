/*
 * Request kinds RequestErrorBuilder uses to choose its status-code mapping.
 */
package com.here.iot.dtisdk2.internal;

public enum RequestType {
    AUTH,
    CREATE_SESSION,
    DELETE_SESSION,
    SEND_MESSAGE,
    VERIFY_TOKEN,
    UPDATE_AREA
}
