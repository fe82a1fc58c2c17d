/*
 * Supplies telemetry attribute key strings from native code, one static native getter per key. The
 * getters need no instance. The only constructor here wraps a handle for NativeBase, and the
 * strings themselves are held in native code.
 */
package com.here.sdk.telemetry;

import com.here.NativeBase;

public final class SemanticAttributesKeys extends NativeBase {

/**
 * The static getters below do not depend on any instance built through this constructor.
 */
public SemanticAttributesKeys(long nativeHandle, Object lock) {
    super(nativeHandle, new Disposer() {
        public void disposeNative(long handle) {
            SemanticAttributesKeys.disposeNativeHandle(handle);
        }
    });
}

private static native void disposeNativeHandle(long nativeHandle);

public static native String component();

public static native String serviceName();

public static native String serviceVersion();

public static native String osName();

public static native String osVersion();

public static native String catalogHrn();

public static native String catalogLayer();

public static native String odinId();

public static native String catalogVersion();

public static native String tileId();

public static native String testDataIdentifier();

public static native String scope();

public static native String hereSdkVersion();

public static native String hereSdkName();

public static native String hereSdkWrapperLanguage();

}
