// Stand-in for the map SDK's com.here.sdk.mapdata.DirectedOCMSegmentId (outside code that can't be had): a map segment and its direction.
package com.here.sdk.mapdata;

public final class DirectedOCMSegmentId {
}
