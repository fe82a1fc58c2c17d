// Stand-in for the map SDK's com.here.sdk.routing.Route (outside code that can't be had): a calculated route.
package com.here.sdk.routing;

public final class Route {
}
