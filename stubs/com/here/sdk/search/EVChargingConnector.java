// Stand-in for the map SDK's com.here.sdk.search.EVChargingConnector (outside code that can't be had): a connector of a charging point.
package com.here.sdk.search;

public final class EVChargingConnector {
}
