// Stand-in for the map SDK's com.here.sdk.ev.EVSECapability (outside code that can't be had): a capability of a charging point.
package com.here.sdk.ev;

public final class EVSECapability {
}
