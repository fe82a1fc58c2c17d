/*
 * Wraps a native animation-parameters object so the public AnimationParams type can be built from
 * it and mapped back to it. create and get delegate to the static factory and lookup that set
 * installs, and both return null when given null input. get also returns null while no lookup is
 * installed. The getters read center, tilt and zoom level straight from native code through
 * nativeptr. Either dispose or finalization releases the native side.
 */
package com.nokia.maps;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.venues3d.AnimationParams;
import com.nokia.maps.annotation.Internal;
import com.nokia.maps.annotation.InternalNative;

@Internal
final public class AnimationParamsImpl extends BaseNativeObject {

    static {
        ClassRegistry.register(com.here.android.mpa.venues3d.AnimationParams.class);
    }

    @InternalNative
    public static AnimationParams create(AnimationParamsImpl impl) {
        return (impl != null) ? factory.create(impl) : null;
    }

    @InternalNative
    static public AnimationParamsImpl get(AnimationParams animationParams) {
        // The lookup is read once into a local, so a concurrent set cannot change it between the
        // null check and the call.
        ImplLookup<AnimationParams, AnimationParamsImpl> currentLookup = lookup;
        return (currentLookup != null) ? currentLookup.get(animationParams) : null;
    }

    public static ImplFactory<AnimationParams, AnimationParamsImpl> factory;
    public static ImplLookup<AnimationParams, AnimationParamsImpl> lookup;

    static public void set(
        ImplLookup<AnimationParams, AnimationParamsImpl> impl_lookup,
        ImplFactory<AnimationParams, AnimationParamsImpl> fact
    ) {
        lookup = impl_lookup;
        factory = fact;
    }

    @InternalNative
    public AnimationParamsImpl(long nativeptr) {
        // Stores the native handle; a nonzero handle is what makes finalize release the native
        // object.
        this.nativeptr = nativeptr;
    }

    public void dispose(){
        nativeDispose();
    }

    private native void nativeDispose();

    @Override
    public void finalize() throws Throwable {
        // A zero handle means there is no native object, so the native release is skipped.
        if (nativeptr != 0) {
            nativeDispose();
        }
        super.finalize();
    }

    public GeoCoordinate getCenter() {
        return getCenterNative();
    }
    public float getTilt() {
        return getTiltNative();
    }
    public float getZoomLevel() {
        return getZoomLevelNative();
    }
    
    private native GeoCoordinate getCenterNative();
    private native float getTiltNative();
    private native float getZoomLevelNative();
}
