/*
 * Converts between SDK values and the time zone protobuf messages: a LatLng and an optional
 * millisecond timestamp become a TimeZoneRequest, and a TimeZoneResponse becomes a TimeZone.
 */
package com.here.mobility.sdk.core.services.timezone;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.Timestamp;
import com.here.mobility.data.services.GeometryOuterClass;
import com.here.mobility.data.services.Timezone;
import com.here.mobility.sdk.core.geo.LatLng;
import com.here.mobility.sdk.core.utils.ProtoBuilder;

import java.util.concurrent.TimeUnit;

public class TimeZoneProtocol {

    @NonNull
    public static Timezone.TimeZoneRequest encodeTimeZoneRequest(@NonNull LatLng latLng, @Nullable Long timestamp) {
        // encodeTimeStamp yields null when no timestamp is given, so that field is passed through
        // setOpt, while the location always goes through set.
        return ProtoBuilder.protoBuilder(Timezone.TimeZoneRequest.newBuilder())
                .set(Timezone.TimeZoneRequest.Builder::setLocation, encodePoint(latLng))
                .setOpt(Timezone.TimeZoneRequest.Builder::setTimestamp, encodeTimeStamp(timestamp))
                .build();
    }

    @NonNull
    public static GeometryOuterClass.Point encodePoint(@NonNull LatLng latLng) {
        return ProtoBuilder.protoBuilder(GeometryOuterClass.Point.newBuilder())
                .set(GeometryOuterClass.Point.Builder::setLatitude, latLng.getLatDeg())
                .set(GeometryOuterClass.Point.Builder::setLongitude, latLng.getLngDeg())
                .build();
    }

    @Nullable
    public static Timestamp encodeTimeStamp(@Nullable Long timestamp) {
        if (timestamp == null) return null;

        // Splits milliseconds into whole seconds and the leftover as nanoseconds: 1500 ms gives
        // seconds 1 and nanos 500 * 1,000,000 = 500,000,000; for non-negative input the nanos stay
        // below 1,000,000,000, so the int cast keeps the value.
        return ProtoBuilder.protoBuilder(Timestamp.newBuilder())
                .set(Timestamp.Builder::setSeconds, TimeUnit.MILLISECONDS.toSeconds(timestamp))
                .set(Timestamp.Builder::setNanos, (int) TimeUnit.MILLISECONDS.toNanos(timestamp % 1000))
                .build();
    }

    @NonNull
    public static TimeZone decodeTimeZoneResponse(@NonNull Timezone.TimeZoneResponse timeZoneResponse) {
        return TimeZone.create(timeZoneResponse.getTimeZoneId(), timeZoneResponse.getOffsetWithDst(), timeZoneResponse.getOffsetWithoutDst());
    }
}
