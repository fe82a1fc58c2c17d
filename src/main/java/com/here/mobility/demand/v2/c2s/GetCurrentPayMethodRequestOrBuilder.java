/*
 * The shared read view of the request and its builder; it declares no accessors because the
 * message has no fields.
 */
package com.here.mobility.demand.v2.c2s;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GetCurrentPayMethodRequestOrBuilder extends MessageLiteOrBuilder {

}
