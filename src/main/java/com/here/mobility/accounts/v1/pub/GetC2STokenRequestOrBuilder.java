package com.here.mobility.accounts.v1.pub;

import f.g.e.j_2;
import f.g.e.o0;

/**
 * An interface for a protobuf message that is either a GetC2STokenRequest or a
 * GetC2STokenRequest.Builder.
 */
public interface GetC2STokenRequestOrBuilder extends
        o0 {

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
    j_2 getApplicationKeyBytes();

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
    j_2 getHashBytes();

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
    j_2 getUserIdBytes();

    /**
     * <code>int32 expiration = 4;</code>
     *
     * @return The expiration.
     */
    int getExpiration();

}
