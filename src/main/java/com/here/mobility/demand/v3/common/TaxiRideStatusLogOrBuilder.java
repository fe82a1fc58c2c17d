package com.here.mobility.demand.v3.common;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;

import java.util.List;

/**
 * Read accessors for a ride's status history. The current status and its reason code are enum
 * fields, each with a numeric Value variant and no has method. Previous updates form an indexed
 * list, and an index passed to getPreviousStatuses is meant to be below
 * getPreviousStatusesCount(). A count of 0 leaves no valid index.
 */
public interface TaxiRideStatusLogOrBuilder extends MessageLiteOrBuilder {

    /**
     * <pre>
     * The timestamp the ride was created.
     * </pre>
     */
    Timestamp getCreateTimestamp();

    /**
     * <pre>
     * The timestamp the ride was created.
     * </pre>
     */
    boolean hasCreateTimestamp();

    /**
     * <pre>
     * The timestamp of the ride's last update.
     * </pre>
     */
    Timestamp getLastUpdateTimestamp();

    /**
     * <pre>
     * The timestamp of the ride's last update.
     * </pre>
     */
    boolean hasLastUpdateTimestamp();

    /**
     * <pre>
     * The timestamp the ride was closed.
     * </pre>
     */
    Timestamp getClosedTimestamp();

    /**
     * <pre>
     * The timestamp the ride was closed.
     * </pre>
     */
    boolean hasClosedTimestamp();

    /**
     * <pre>
     * The numeric value of the current status.
     * </pre>
     */
    int getCurrentStatusValue();
    /**
     * <pre>
     * The current status.
     * </pre>
     */
    TaxiRideStatusUpdate.Status getCurrentStatus();

    /**
     * <pre>
     * The numeric value of the current status reason code.
     * </pre>
     */
    int getCurrentStatusReasonCodeValue();
    /**
     * <pre>
     * The current status reason code.
     * </pre>
     */
    TaxiRideStatusUpdate.StatusReasonCode getCurrentStatusReasonCode();

    /**
     * <pre>
     * The previous status updates.
     * </pre>
     */
    List<TaxiRideStatusUpdate>
    getPreviousStatusesList();
    /**
     * <pre>
     * The previous status updates.
     * </pre>
     */
    TaxiRideStatusUpdate getPreviousStatuses(int index);
    /**
     * <pre>
     * The previous status updates.
     * </pre>
     */
    int getPreviousStatusesCount();
}
