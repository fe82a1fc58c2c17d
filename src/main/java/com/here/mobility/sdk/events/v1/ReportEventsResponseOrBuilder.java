/*
 * Read-side interface shared by the message and its Builder, declaring no accessors.
 */
package com.here.mobility.sdk.events.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public  interface ReportEventsResponseOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.here.mobility.sdk.events.v1.ReportEventsResponse)
    MessageLiteOrBuilder {
}
