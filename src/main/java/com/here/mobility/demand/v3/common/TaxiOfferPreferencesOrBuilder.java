/*
 * Declares the read side shared by TaxiOfferPreferences and its Builder, so code can read a
 * finished message or a builder in progress through one type.
 */
package com.here.mobility.demand.v3.common;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.ByteString;

/**
 * Each wrapped count pairs a has method with a getter; the enum offers both its raw number and its
 * constant, and the note comes as a String or as UTF-8 bytes.
 */
public interface TaxiOfferPreferencesOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.here.mobility.demand.v3.common.TaxiOfferPreferences)
        MessageLiteOrBuilder {

    /**
     * <code>passengers_no = 1;</code>
     */
    boolean hasPassengersNo();

    /**
     * <code>passengers_no = 1;</code>
     */
    UInt32Value getPassengersNo();

    /**
     * <code>suitcases_no = 2;</code>
     */
    boolean hasSuitcasesNo();

    /**
     * <code>suitcases_no = 2;</code>
     */
    UInt32Value getSuitcasesNo();

    /**
     * <code>.com.here.mobility.demand.v3.common.PaymentFlowFilter payment_flow_filter = 3;</code>
     */
    int getPaymentFlowFilterValue();

    /**
     * <code>.com.here.mobility.demand.v3.common.PaymentFlowFilter payment_flow_filter = 3;</code>
     */
    PaymentFlowFilter getPaymentFlowFilter();

    /**
     * <code>string passenger_note = 4;</code>
     */
    String getPassengerNote();

    /**
     * <code>string passenger_note = 4;</code>
     */
    ByteString
    getPassengerNoteBytes();
}
