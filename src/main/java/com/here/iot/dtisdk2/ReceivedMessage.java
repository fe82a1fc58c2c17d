/*
 * Read-only, parcelable view of a received event message so it can cross Android component
 * boundaries; its nested Id pairs a station id with a sequence number.
 */
package com.here.iot.dtisdk2;

import android.os.Parcelable;

import com.google.errorprone.annotations.Immutable;

import java.util.List;

@Immutable
public interface ReceivedMessage extends Parcelable {

    Id id();

    DtiLocation eventLocation();

    DtiCause cause();

    long detectionTimeMs();

    long validityDurationMs();

    long referenceTimeMs();

    int confidenceLevel();

    boolean cancelled();

    List<DtiLocation> locationHistory();

    @Immutable
    interface Id extends Parcelable {

        long stationId();

        long sequenceNumber();
    }
}
