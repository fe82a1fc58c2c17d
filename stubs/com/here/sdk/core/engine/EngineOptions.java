// Stand-in for the map SDK's com.here.sdk.core.engine.EngineOptions (outside code that can't be had):
// a custom base URL for one back end and how to authenticate there.
package com.here.sdk.core.engine;

public final class EngineOptions {
    public String customBaseUrl;
    public AuthenticationMode customAuthenticationMode;
}
