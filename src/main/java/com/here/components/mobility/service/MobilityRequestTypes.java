/*
 * Selects which operation the request service performs per intent.
 */
package com.here.components.mobility.service;

public enum MobilityRequestTypes {
    CREATE_RIDE,
    CANCEL_RIDE
}
