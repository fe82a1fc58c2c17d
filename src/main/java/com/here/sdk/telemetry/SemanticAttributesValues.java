/*
 * Supplies telemetry attribute value strings from native code, one static native getter per value.
 * These are grouped by name into tile-read metric strings, operating-system names, SDK name,
 * wrapper languages, a test tag and a session scope. The getters need no instance; the only
 * constructor here wraps a handle for NativeBase.
 */
package com.here.sdk.telemetry;

import com.here.NativeBase;

public final class SemanticAttributesValues extends NativeBase {

public SemanticAttributesValues(long nativeHandle, Object lock) {
    super(nativeHandle, new Disposer() {
        public void disposeNative(long handle) {
            SemanticAttributesValues.disposeNativeHandle(handle);
        }
    });
}

private static native void disposeNativeHandle(long nativeHandle);

/**
 * Each getter fetches its string from native code on each call; nothing is cached on the Java
 * side.
 */
public static native String tileReadMetricUnit();

public static native String tileReadMetricDescription();

public static native String tileReadMetric();

public static native String osNameWindows();

public static native String osNameLinux();

public static native String osNameAndroid();

public static native String osNameIos();

public static native String hereSdkName();

public static native String hereSdkWrapperLanguageCpp();

public static native String hereSdkWrapperLanguageDart();

public static native String hereSdkWrapperLanguageSwift();

public static native String hereSdkWrapperLanguageKotlin();

public static native String hereSdkWrapperLanguageJava();

public static native String testDataTag();

public static native String sessionScope();

}
