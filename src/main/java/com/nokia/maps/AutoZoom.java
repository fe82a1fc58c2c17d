/*
 * Adapts an AutoZoomFunction for calls from native code. doGetCurrentZoom forwards the speed to
 * the function, and if the function throws, it prints the stack trace and returns 0 instead of
 * propagating the exception.
 */
package com.nokia.maps;

import com.here.android.mpa.guidance.AutoZoomFunction;
import com.nokia.maps.annotation.InternalNative;

public class AutoZoom {
    public final AutoZoomFunction function;
    public AutoZoom(AutoZoomFunction function) {
        this.function = function;
    }

    @InternalNative
    public double doGetCurrentZoom(double speedMeterPerSec) {
        try {
            return this.function.getCurrentZoom(speedMeterPerSec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
