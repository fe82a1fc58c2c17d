// Stand-in for the map SDK's com.here.sdk.mapview.MapViewBase (outside code that can't be had): the base of the SDK's map views.
package com.here.sdk.mapview;

public interface MapViewBase {
}
