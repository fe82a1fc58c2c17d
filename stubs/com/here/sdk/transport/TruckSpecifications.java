// Stand-in for the map SDK's com.here.sdk.transport.TruckSpecifications (outside code that can't be had): a truck's dimensions and weights.
package com.here.sdk.transport;

public final class TruckSpecifications {
}
