/*
 * Builds a DENM, a header with CURRENTVERSION, the DENM message id and station 0, and a message
 * with an empty management container, without linking or encoding them.
 */
package com.here.automotive.dtisdk.model.its.jni;

public class Main {

    public static void main(String[] args) {

        DENM denm = new DENM();
        ItsPDUHeader header = new ItsPDUHeader(ItsPDUHeader.CURRENTVERSION, MessageId.messageID_denm, 0);
        DecentralizedEnvironmentalNotificationMessage message = new DecentralizedEnvironmentalNotificationMessage();
        message.management = new ManagementContainer();
    }
}
