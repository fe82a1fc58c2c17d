// Stand-in for the map SDK's com.here.sdk.core.engine.EngineBaseURL (outside code that can't be had):
// the back ends whose base URL can be set.
package com.here.sdk.core.engine;

public enum EngineBaseURL { AUTHENTICATION, SEARCH_ENGINE, ROUTING_ENGINE, TRAFFIC_ENGINE }
