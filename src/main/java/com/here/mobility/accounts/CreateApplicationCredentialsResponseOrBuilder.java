/*
 * Read-only view of the key and secret strings, shared by the message and its Builder so both are
 * read the same way.
 */
package com.here.mobility.accounts;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CreateApplicationCredentialsResponseOrBuilder extends MessageLiteOrBuilder {
    public String getApplicationKey();

    public ByteString getApplicationKeyBytes();

    public String getApplicationSecret();

    public ByteString getApplicationSecretBytes();
}
