package com.here.mobility.auth.v1;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Timestamp;
import com.google.protobuf.ByteString;

/**
 * Read-only view shared by the message and its Builder. getExpiresIn() never returns null, so use
 * hasExpiresIn() to test presence.
 */
public interface ServerLoginResponseOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     * Access token
     * </pre>
     *
     * <code>string access_token = 1;</code>
     */
    String getAccessToken();
    /**
     * <pre>
     * Access token
     * </pre>
     *
     * <code>string access_token = 1;</code>
     */
    ByteString
        getAccessTokenBytes();

    /**
     * <pre>
     * Expiration of the access token
     * </pre>
     *
     * <code>expires_in = 2;</code>
     */
    boolean hasExpiresIn();
    /**
     * <pre>
     * Expiration of the access token
     * </pre>
     *
     * <code>expires_in = 2;</code>
     */
    Timestamp getExpiresIn();
}
