// Stand-in for the map SDK's com.here.sdk.search.EVChargingConnectorReference (outside code that can't be had): a reference to a charging connector of a station.
package com.here.sdk.search;

public final class EVChargingConnectorReference {
}
