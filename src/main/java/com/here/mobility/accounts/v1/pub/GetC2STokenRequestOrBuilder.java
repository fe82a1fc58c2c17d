package com.here.mobility.accounts.v1.pub;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * An interface for a protobuf message that is either a GetC2STokenRequest or a
 * GetC2STokenRequest.Builder.
 */
public interface GetC2STokenRequestOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string application_key = 1;</code>
     *
     * @return The applicationKey.
     */
    String getApplicationKey();
    /**
     * <code>string application_key = 1;</code>
     *
     * @return The bytes for applicationKey.
     */
    ByteString getApplicationKeyBytes();

    /**
     * <code>string hash = 2;</code>
     *
     * @return The hash.
     */
    String getHash();
    /**
     * <code>string hash = 2;</code>
     *
     * @return The bytes for hash.
     */
    ByteString getHashBytes();

    /**
     * <code>string user_id = 3;</code>
     *
     * @return The userId.
     */
    String getUserId();
    /**
     * <code>string user_id = 3;</code>
     *
     * @return The bytes for userId.
     */
    ByteString getUserIdBytes();

    /**
     * <code>int32 expiration = 4;</code>
     *
     * @return The expiration.
     */
    int getExpiration();

}
