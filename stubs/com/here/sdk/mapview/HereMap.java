// Stand-in for the map SDK's com.here.sdk.mapview.HereMap (outside code that can't be had): the map shown in a map view.
package com.here.sdk.mapview;

public final class HereMap {
}
