/*
 * Wraps native lane information and decodes its native direction bitmasks into Direction sets.
 * getDirections and getMatchedDirection each fetch an int mask from native code and run it through
 * directionsFromMask; with a zero handle, they return an empty set and UNDEFINED instead. The
 * recommendation state is taken from the native value as an enum ordinal. Public objects come only
 * from the factory installed by set, and finalize releases the native object once.
 */
package com.nokia.maps;

import com.here.android.mpa.ftcr.FTCRLaneInformation;
import com.nokia.maps.annotation.HybridPlus;
import com.nokia.maps.annotation.HybridPlusNative;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

@HybridPlus
public class FTCRLaneInformationImpl extends BaseNativeObject {

    static {
        ClassRegistry.register(com.here.android.mpa.ftcr.FTCRLaneInformation.class);
    }
    public static ImplFactory<FTCRLaneInformation, FTCRLaneInformationImpl> factory;

    static public void set(ImplFactory<FTCRLaneInformation, FTCRLaneInformationImpl> fact) {
        factory = fact;
    }

    @HybridPlusNative
    public FTCRLaneInformationImpl(long nativeptr) {
        this.nativeptr = nativeptr;
    }

    public static FTCRLaneInformation toPublic(FTCRLaneInformationImpl impl) {
        if (impl == null)
            return null;
        else
            return (FTCRLaneInformation)factory.create(impl);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        if (nativeptr != 0) {
            destroyNative();
            // Zeroing marks the object as released, so the direction getters stop calling native
            // code.
            nativeptr = 0;
        }
    }

    private native void destroyNative();

    public EnumSet<FTCRLaneInformation.Direction> getDirections()
    {
        EnumSet<FTCRLaneInformation.Direction> directions = EnumSet.noneOf(FTCRLaneInformation.Direction.class);
        // With no native object, the result is an empty set, whereas directionsFromMask(0) yields
        // {UNDEFINED}.
        if (nativeptr != 0) {
            directions = directionsFromMask(getDirectionsNative());
        }

        return directions;
    }

    private native int getDirectionsNative();

    public FTCRLaneInformation.Direction getMatchedDirection() {
        EnumSet<FTCRLaneInformation.Direction> dirSet = EnumSet.noneOf(FTCRLaneInformation.Direction.class);
        if (nativeptr != 0) {
            dirSet = directionsFromMask(getMatchedDirectionNative());
        }

        // Only a single decoded direction counts: mask 4 gives RIGHT, mask 5 (STRAIGHT and RIGHT)
        // gives two entries and so UNDEFINED, and mask 0 decodes to {UNDEFINED}.
        if (dirSet.size() == 1)
            return dirSet.iterator().next();
        else
            return FTCRLaneInformation.Direction.UNDEFINED;
    }

    private native int getMatchedDirectionNative();

    public FTCRLaneInformation.RecommendationState getRecommendationState() {
        // The native int is used as an index into the enum values, so a value outside their range
        // throws ArrayIndexOutOfBoundsException.
        return FTCRLaneInformation.RecommendationState.values()[getRecommendationStateNative()];
    }

    private native int getRecommendationStateNative();

    /**
     * Each tested bit adds one direction, and bits above 8192 are ignored. For example, mask 6 (2
     * + 4) gives {SLIGHTLY_RIGHT, RIGHT}, and only an all-zero mask adds UNDEFINED.
     */
    static public EnumSet<FTCRLaneInformation.Direction> directionsFromMask(int mask) {
        EnumSet<FTCRLaneInformation.Direction> r =
                EnumSet.noneOf(FTCRLaneInformation.Direction.class);
        if (mask == 0)
            r.add(FTCRLaneInformation.Direction.UNDEFINED);
        if ((mask & 1) != 0)
            r.add(FTCRLaneInformation.Direction.STRAIGHT);
        if ((mask & 2) != 0)
            r.add(FTCRLaneInformation.Direction.SLIGHTLY_RIGHT);
        if ((mask & 4) != 0)
            r.add(FTCRLaneInformation.Direction.RIGHT);
        if ((mask & 8) != 0)
            r.add(FTCRLaneInformation.Direction.SHARP_RIGHT);
        if ((mask & 16) != 0)
            r.add(FTCRLaneInformation.Direction.U_TURN_LEFT);
        if ((mask & 32) != 0)
            r.add(FTCRLaneInformation.Direction.SHARP_LEFT);
        if ((mask & 64) != 0)
            r.add(FTCRLaneInformation.Direction.LEFT);
        if ((mask & 128) != 0)
            r.add(FTCRLaneInformation.Direction.SLIGHTLY_LEFT);
        if ((mask & 256) != 0)
            r.add(FTCRLaneInformation.Direction.MERGE_RIGHT);
        if ((mask & 512) != 0)
            r.add(FTCRLaneInformation.Direction.MERGE_LEFT);
        if ((mask & 1024) != 0)
            r.add(FTCRLaneInformation.Direction.MERGE_LANES);
        if ((mask & 2048) != 0)
            r.add(FTCRLaneInformation.Direction.U_TURN_RIGHT);
        if ((mask & 4096) != 0)
            r.add(FTCRLaneInformation.Direction.SECOND_RIGHT);
        if ((mask & 8192) != 0)
            r.add(FTCRLaneInformation.Direction.SECOND_LEFT);
        return r;
    }

    static public List<FTCRLaneInformation> create(List<FTCRLaneInformationImpl> impls) {
        List<FTCRLaneInformation> r = new ArrayList<>();
        // Keeps the input order, and null elements become null entries.
        for (FTCRLaneInformationImpl i : impls) {
            r.add(toPublic(i));
        }

        return r;
    }
}
