// Stand-in for the map SDK's com.here.sdk.mapview.PlatformCallbacksExecutor (outside code that can't be had): runs the SDK's callbacks on the platform's side.
package com.here.sdk.mapview;

interface PlatformCallbacksExecutor {
    void run(CallbackWrapper callback);
}
