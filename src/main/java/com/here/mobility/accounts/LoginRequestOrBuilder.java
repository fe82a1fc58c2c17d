/*
 * Read-only view of the email and password, implemented by both LoginRequest and its Builder so
 * callers can read either the same way.
 */
package com.here.mobility.accounts;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface LoginRequestOrBuilder extends MessageLiteOrBuilder {
    String getEmail();

    ByteString getEmailBytes();

    String getPassword();

    ByteString getPasswordBytes();
}
