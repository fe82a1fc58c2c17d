/*
 * Read-access interface shared by Empty and its Builder; it declares no accessors.
 */
package com.here.mobility.demand.v2.common;

import com.google.protobuf.MessageLiteOrBuilder;

public  interface EmptyOrBuilder extends
    MessageLiteOrBuilder {
}
