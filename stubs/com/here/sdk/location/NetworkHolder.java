// Stand-in for the map SDK's com.here.sdk.location.NetworkHolder (outside code that can't be had):
// the network access that the positioning client downloads its models over.
package com.here.sdk.location;

public final class NetworkHolder {
}
