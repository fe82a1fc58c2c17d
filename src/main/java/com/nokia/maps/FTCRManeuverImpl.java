/*
 * Wraps a native maneuver. Action, direction, instruction, travel time and length are exposed as
 * raw native values. Position and lane information are converted to public types through
 * GeoCoordinateImpl.create and FTCRLaneInformationImpl.create. Public FTCRManeuver objects come
 * from the factory installed by set, and finalize releases the native object.
 */
package com.nokia.maps;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.ftcr.FTCRLaneInformation;
import com.here.android.mpa.ftcr.FTCRManeuver;
import com.nokia.maps.annotation.HybridPlus;
import com.nokia.maps.annotation.HybridPlusNative;

import java.util.List;

@HybridPlus
public class FTCRManeuverImpl extends BaseNativeObject {
    static {
        ClassRegistry.register(com.here.android.mpa.ftcr.FTCRManeuver.class);
    }

    public static ImplFactory<FTCRManeuver, FTCRManeuverImpl> factory;
    static public void set(ImplFactory<FTCRManeuver, FTCRManeuverImpl> fact) {
        factory = fact;
    }

    @HybridPlusNative
    public FTCRManeuverImpl(long nativeptr) {
        this.nativeptr = nativeptr;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        destroyNative();
    }

    private native void destroyNative();

    public native int getActionNative();
    public native int getDirectionNative();

    public GeoCoordinate getPosition() {
        return GeoCoordinateImpl.create(getPositionNative());
    }
    public native String getInstructionNative();
    public native long getTravelTimeNative();
    public native long getLengthNative();
    public List<FTCRLaneInformation> getLaneInformation() {
        // The native list is converted element by element, with its order kept.
        return FTCRLaneInformationImpl.create(getLaneInformationNative());
    }

    private native GeoCoordinateImpl getPositionNative();
    private native List<FTCRLaneInformationImpl> getLaneInformationNative();

    static public FTCRManeuver toPublic(FTCRManeuverImpl impl) {
        // Null in gives null out; otherwise the factory installed by set builds the public object.
        if (impl == null)
            return null;
        else
            return (FTCRManeuver)factory.create(impl);
    }
}
