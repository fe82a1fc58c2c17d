package com.here.mobility.sdk.probes.v2;

import com.here.mobility.sdk.events.v2.ProbeMessages;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Recipient values are the numbers from Recipient.getNumber. Recipient.forNumber maps them back
 * and gives null for anything but 0, 1 or 2.
 */
public  interface ProbeEventOrBuilder extends
        // @@protoc_insertion_point(interface_extends:probes.v2.ProbeEvent)
        MessageLiteOrBuilder {

    /**
     * <pre>
     * The intended recipients of this event
     * </pre>
     */
    List<Recipient> getRecipientList();
    /**
     * <pre>
     * The intended recipients of this event
     * </pre>
     */
    int getRecipientCount();
    /**
     * <pre>
     * The intended recipients of this event
     * </pre>
     */
    Recipient getRecipient(int index);
    /**
     * <pre>
     * The intended recipients of this event
     * </pre>
     */
    List<Integer>
    getRecipientValueList();
    /**
     * <pre>
     * The intended recipients of this event
     * </pre>
     */
    int getRecipientValue(int index);

    ProbeMessages.Location getLocation();

    ProbeMessages.Gyroscope getGyroscope();

    ProbeMessages.LinearAcceleration getLinearAcceleration();

    ProbeMessages.Magnetometer getMagnetometer();

    ProbeMessages.Pressure getPressure();

    ProbeMessages.RotationVector getRotationVector();

    /**
     * Declared next to the six event getters; its constants come from ProbeEvent.EventCase.
     */
    public ProbeEvent.EventCase getEventCase();
}
