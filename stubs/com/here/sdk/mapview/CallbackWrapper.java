// Stand-in for the map SDK's com.here.sdk.mapview.CallbackWrapper (outside code that can't be had): a native callback handed to the platform.
package com.here.sdk.mapview;

final class CallbackWrapper {
}
