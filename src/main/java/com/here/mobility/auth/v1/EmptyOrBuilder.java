/*
 * Read-side interface for Empty and its Builder; it declares nothing beyond MessageLiteOrBuilder.
 */
package com.here.mobility.auth.v1;

import com.google.protobuf.MessageLiteOrBuilder;

public interface EmptyOrBuilder extends MessageLiteOrBuilder {
}
