/*
 * Holds one path step: a position offset plus a delta time that starts at the unavailable code 0.
 */
package com.here.automotive.dtisdk.model.its.jni;

public class PathPoint {
    public static final long PathDeltaTime_tenMilliSecondsInPast = 1;
    public static final long PathDeltaTime_unavailable = 0;
    DeltaReferencePosition pathPosition;
    long pathDeltaTime = PathDeltaTime_unavailable;
}
