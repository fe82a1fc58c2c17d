// Stand-in for the map SDK's com.here.sdk.surroundings.SurroundingMotionStatus (outside code that can't be had): a native surroundings type, reached only through native calls.
package com.here.sdk.surroundings;

public final class SurroundingMotionStatus {
}
