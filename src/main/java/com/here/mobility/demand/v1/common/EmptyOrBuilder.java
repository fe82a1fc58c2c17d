/*
 * Read-only view shared by Empty and its builder; declares no getters.
 */
package com.here.mobility.demand.v1.common;

import com.google.protobuf.MessageLiteOrBuilder;

public interface EmptyOrBuilder extends
    MessageLiteOrBuilder {
}
