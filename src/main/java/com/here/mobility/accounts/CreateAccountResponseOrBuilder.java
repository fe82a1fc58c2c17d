/*
 * Read accessors for account_id, shared by the CreateAccountResponse message and its Builder.
 */
package com.here.mobility.accounts;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface CreateAccountResponseOrBuilder extends MessageLiteOrBuilder {
    public String getAccountId();

    public ByteString getAccountIdBytes();
}
