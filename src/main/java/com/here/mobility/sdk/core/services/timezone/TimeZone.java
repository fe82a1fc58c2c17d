/*
 * Immutable time zone result: an id and two integer offsets, with and without daylight saving.
 * create returns the Parcelable subclass, so every instance can be passed through Android Parcels.
 */
package com.here.mobility.sdk.core.services.timezone;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import androidx.annotation.NonNull;

@AutoValue
public abstract class TimeZone implements Parcelable {

    @NonNull
    public abstract String getTimeZoneId();

    public abstract int getOffsetWithDst();

    public abstract int getOffsetWithoutDst();

    public static TimeZone create(String timeZoneId, int offsetWithDst, int offsetWithoutDst){
        return new AutoValue_TimeZone(timeZoneId, offsetWithDst, offsetWithoutDst);
    }
}
