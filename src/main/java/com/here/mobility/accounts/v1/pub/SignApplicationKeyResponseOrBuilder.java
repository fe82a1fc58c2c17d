/*
 * Read accessors for the signed key value, as text or as UTF-8 bytes, shared by the message and
 * its Builder.
 */
package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SignApplicationKeyResponseOrBuilder extends MessageLiteOrBuilder {
    String getApplicationKeySigned();

    ByteString getApplicationKeySignedBytes();
}
