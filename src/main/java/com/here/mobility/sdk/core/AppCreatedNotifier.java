/*
 * Forwards the app-created event and the PPOI enabled flag to the feature class named by
 * PPOI_FEATURE_CLASS_NAME. It calls that class's onAppCreated method through SdkUtils.invoke,
 * passing the class and method as strings and each argument paired with its declared parameter
 * type (Context, boolean).
 */
package com.here.mobility.sdk.core;

import android.app.Application;
import android.content.Context;

public class AppCreatedNotifier {
    static final String PPOI_FEATURE_CLASS_NAME = "com.here.mobility.sdk.sensorawareness.ppoi.PpoiFeature";
    static final String ON_APP_CREATED_METHOD_NAME = "onAppCreated";

    public static void onAppCreated(Application app, boolean ppoiEnabled) {
        invokeOnAppCreated(PPOI_FEATURE_CLASS_NAME, app, ppoiEnabled);
    }

    private static void invokeOnAppCreated(String className, Application app, boolean ppoiEnabled) {
        SdkUtils.invoke(
            PPOI_FEATURE_CLASS_NAME,
            ON_APP_CREATED_METHOD_NAME,
            Context.class, app,
            boolean.class, ppoiEnabled);
    }
}
