// Stand-in for the map SDK's com.here.sdk.location.MotionListener (outside code that can't be had).
package com.here.sdk.location;

public interface MotionListener {
    void onMotionUpdated(Motion motion, int accuracy);
}
