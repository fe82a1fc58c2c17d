package com.here.mobility.demand.v2.s2s;

import com.here.mobility.demand.v2.common.DemandCancellingParty;
import com.here.mobility.demand.v2.common.PassengerCancelReasonCategory;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.StringValue;

/**
 * Both CancelRideRequest and its Builder implement this, so read-only code can accept either. Each
 * enum field has two getters: the Value form returns the raw number, including numbers that have
 * no constant.
 */
public interface CancelRideRequestOrBuilder extends
        MessageLiteOrBuilder {
    /**
     * <code>string ride_id = 1;</code>
     * @return The rideId.
     */
    String getRideId();
    /**
     * <code>string ride_id = 1;</code>
     * @return The bytes for rideId.
     */
    ByteString
    getRideIdBytes();

    /**
     * <code>string cancel_reason = 2;</code>
     * @return The cancelReason.
     */
    String getCancelReason();
    /**
     * <code>string cancel_reason = 2;</code>
     * @return The bytes for cancelReason.
     */
    ByteString
    getCancelReasonBytes();

    /**
     * @return Whether the userId field is set.
     */
    boolean hasUserId();
    /**
     * @return The userId.
     */
    StringValue getUserId();

    /**
     * @return The enum numeric value on the wire for cancelReasonCategory.
     */
    int getCancelReasonCategoryValue();
    /**
     * @return The cancelReasonCategory.
     */
    PassengerCancelReasonCategory getCancelReasonCategory();

    /**
     * @return The enum numeric value on the wire for cancellingParty.
     */
    int getCancellingPartyValue();
    /**
     * @return The cancellingParty.
     */
    DemandCancellingParty getCancellingParty();
}
