/*
 * Defines an ordering for Location objects that compares fields one by one and returns the first
 * non-zero result, so two locations compare equal only when every checked field matches. Provider,
 * time, coordinates, accuracy, bearing and speed come first, then the has-flags, then fields that
 * exist only on newer API levels.
 */
package com.here.mobility.sdk.common.util;

import android.location.Location;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;

import java.util.Comparator;

public class LocationUtils {

  public static Comparator<Location> LOCATION_COMPARATOR = (l1, l2) -> {
    int c;

    // statically defined fields
    if ((c = l1.getProvider().compareTo(l2.getProvider())) != 0) {
      return c;
    }
    if ((c = CompatUtils.compareLongs(l1.getTime(), l2.getTime())) != 0) {
      return c;
    }
    if ((c = Double.compare(l1.getLatitude(), l2.getLatitude())) != 0) {
      return c;
    }
    if ((c = Double.compare(l1.getLongitude(), l2.getLongitude())) != 0) {
      return c;
    }
    if ((c = Float.compare(l1.getAccuracy(), l2.getAccuracy())) != 0) {
      return c;
    }
    if ((c = Float.compare(l1.getBearing(), l2.getBearing())) != 0) {
      return c;
    }
    if ((c = Float.compare(l1.getSpeed(), l2.getSpeed())) != 0) {
      return c;
    }

    // optional fields
    if ((c = CompatUtils.compareBooleans(l1.hasAccuracy(), l2.hasAccuracy())) != 0) {
      return c;
    }
    if ((c = CompatUtils.compareBooleans(l1.hasBearing(), l2.hasBearing())) != 0) {
      return c;
    }
    if ((c = CompatUtils.compareBooleans(l1.hasSpeed(), l2.hasSpeed())) != 0) {
      return c;
    }
    if ((c = CompatUtils.compareBooleans(l1.hasAltitude(), l2.hasAltitude())) != 0) {
      return c;
    }

    // Elapsed realtime nanos are compared only on API 17 and above, where the getter exists; below
    // that, locations that differ only there compare equal.
    if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN_MR1) {
      if ((c = CompatUtils.compareLongs(l1.getElapsedRealtimeNanos(), l2.getElapsedRealtimeNanos())) != 0) {
        return c;
      }
    }

    // The accuracy fields for vertical position, bearing and speed need API 26, and their
    // has-flags are compared before their values.
    if (VERSION.SDK_INT >= VERSION_CODES.O) {
      if ((c = Boolean.compare(l1.hasVerticalAccuracy(), (l2.hasVerticalAccuracy()))) != 0) {
        return c;
      }
      if ((c = Boolean.compare(l1.hasBearingAccuracy(), (l2.hasBearingAccuracy()))) != 0) {
        return c;
      }
      if ((c = Boolean.compare(l1.hasSpeedAccuracy(), (l2.hasSpeedAccuracy()))) != 0) {
        return c;
      }

      if ((c = Float.compare(l1.getVerticalAccuracyMeters(), l2.getVerticalAccuracyMeters())) != 0) {
        return c;
      }
      if ((c = Float.compare(l1.getBearingAccuracyDegrees(), l2.getBearingAccuracyDegrees())) != 0) {
        return c;
      }
      if ((c = Float.compare(l1.getSpeedAccuracyMetersPerSecond(), l2.getSpeedAccuracyMetersPerSecond())) != 0) {
        return c;
      }
    }
    return 0;
  };

}
