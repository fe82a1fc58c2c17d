package com.here.mobility.auth.v1;

import d.g.e.W;
import d.g.e.ha;
import d.g.e.m;

/**
 * Read-only view shared by the message and its Builder. getExpiresIn() never returns null, so use
 * hasExpiresIn() to test presence.
 */
public interface ServerLoginResponseOrBuilder extends
        W {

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
    m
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
    ha getExpiresIn();
}
