/*
 * Lifecycle states of a booked ride that drive notification text, heads-up and service stopping.
 */
package com.here.components.mobility.notification;

public enum MobilityStatus {
    PROCESSING,
    REJECTED,
    ACCEPTED,
    DRIVER_ASSIGNED,
    DRIVER_EN_ROUTE,
    AT_PICKUP,
    PASSENGER_ON_BOARD,
    AT_DROP_OFF,
    COMPLETED,
    CANCELLED,
    UNRECOGNIZED,
    FAILED_CANCEL,
    FAILED_BOOK,
    REMINDER_DAY,
    REMINDER_HOUR
}
