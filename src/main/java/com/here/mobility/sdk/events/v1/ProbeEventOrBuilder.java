package com.here.mobility.sdk.events.v1;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read methods shared by ProbeEvent and its Builder. getGps returns the default GPS when unset;
 * getRecipientList shows unknown numbers as UNRECOGNIZED, getRecipientValueList the raw numbers.
 */
public interface ProbeEventOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>optional .com.here.mobility.sdk.events.v1.GPS gps = 1;</code>
     */
    ProbeMessages.GPS getGps();

    public ProbeEvent.EventCase getEventCase();

    /**
     * <code>repeated .com.here.mobility.sdk.events.v1.Recipient recipient = 2;</code>
     */
    List<Recipient> getRecipientList();

    /**
     * <code>repeated .com.here.mobility.sdk.events.v1.Recipient recipient = 2;</code>
     */
    int getRecipientCount();

    /**
     * <code>repeated .com.here.mobility.sdk.events.v1.Recipient recipient = 2;</code>
     */
    Recipient getRecipient(int index);

    /**
     * <code>repeated .com.here.mobility.sdk.events.v1.Recipient recipient = 2;</code>
     */
    List<Integer>
    getRecipientValueList();

    /**
     * <code>repeated .com.here.mobility.sdk.events.v1.Recipient recipient = 2;</code>
     */
    int getRecipientValue(int index);
}
