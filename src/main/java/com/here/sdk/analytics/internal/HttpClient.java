package com.here.sdk.analytics.internal;

/**
 * A platform HTTP client for one service URL, made by PlatformCalls.createHttpClient: the core
 * hands it a request body; the answer or the failure goes to its HttpClientListener.
 */
public abstract class HttpClient {
    public abstract void sendRequest(String body);
}
