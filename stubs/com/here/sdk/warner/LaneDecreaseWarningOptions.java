// Stand-in for the map SDK's com.here.sdk.warner.LaneDecreaseWarningOptions (outside code that can't be had): the options of lane decrease warnings.
package com.here.sdk.warner;

public final class LaneDecreaseWarningOptions {
}
