// Stand-in for the map SDK's com.here.sdk.transport.TunnelCategory (outside code that can't be had): the tunnel categories for dangerous goods.
package com.here.sdk.transport;

public enum TunnelCategory { B, C, D, E }
