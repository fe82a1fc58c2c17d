/*
 * Gives the rest of the package its clock, delayed-task scheduling and geographic math through one
 * interface; the Receiver and the client take it as a dependency. Real is the Android
 * implementation. It uses the system clock, an android.os.Handler for scheduling,
 * Location.distanceBetween for distance, and spherical formulas for bearing and meter-to-degree
 * conversion.
 */
package com.here.iot.dtisdk2.internal;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

public interface Platform {

    long currentTimeMs();

    void schedule(Runnable task, long delayMs);

    void unschedule(Runnable task);

    float getDistanceM(double locationOriginLat, double locationOriginLng,
                              double locationDestLat, double locationDestLng);

    float bearingDegrees(double originLat, double originLng, double destLat, double destLng);

    double metersToLatitude(float horizontalOffsetM);

    double metersToLongitude(double locationLat, float horizontalOffsetM);

    class Real implements Platform {

        /**
         * Holder idiom: the Real instance is created on the first getInstance call, and JVM class
         * initialisation guarantees there is exactly one.
         */
        private static class LazyHolder {
            private static final Real INSTANCE = new Real();
        }

        public static Platform getInstance() {
            return Real.LazyHolder.INSTANCE;
        }

        /**
         * One-element output buffer that Location.distanceBetween writes into; every getDistanceM
         * call reuses it and reads element 0 right after.
         */
        private final transient float[] tempDistanceArray = new float[1];
        private final Handler handler;

        /**
         * Scheduled tasks run on the thread of the given handler's looper.
         */
        Real(Handler handler) {
            this.handler = handler;
        }

        /**
         * The singleton posts to the main looper, so tasks from schedule run on the Android main
         * thread.
         */
        private Real() {
            this(new Handler(Looper.getMainLooper()));
        }

        @Override
        public long currentTimeMs() {
            return System.currentTimeMillis();
        }

        @Override
        public void schedule(Runnable task, long delayMs) {
            handler.postDelayed(task, delayMs);
        }

        @Override
        public void unschedule(Runnable task) {
            handler.removeCallbacks(task);
        }

        @Override
        public float getDistanceM(double locationOriginLat, double locationOriginLng,
                                  double locationDestLat, double locationDestLng) {
            Location.distanceBetween(locationOriginLat, locationOriginLng,
                                     locationDestLat, locationDestLng,
                                     tempDistanceArray);
            return tempDistanceArray[0];
        }

        @Override
        public float bearingDegrees(double originLat, double originLng, double destLat, double destLng) {
            // Initial great-circle bearing: atan2(sin Δlng · cos lat2, cos lat1 · sin lat2 − sin
            // lat1 · cos lat2 · cos Δlng). The result is in radians in the range −π to π, measured
            // clockwise from north.
            final double brngRad = Math.atan2(
                Math.sin(Math.toRadians(destLng - originLng)) *
                    Math.cos(Math.toRadians(destLat)),

                Math.cos(Math.toRadians(originLat)) *
                    Math.sin(Math.toRadians(destLat)) -
                    Math.sin(Math.toRadians(originLat)) *
                        Math.cos(Math.toRadians(destLat)) *
                        Math.cos(Math.toRadians(destLng - originLng))
            );
            final double brngDeg = Math.toDegrees(brngRad);
            // Shifts the bearing into [0, 360). For example, −90° becomes (−90 + 360) % 360 =
            // 270°, and 45° stays 45°.
            return (float) ((brngDeg + 360) % 360);
        }

        @Override
        public double metersToLongitude(double locationLat, float horizontalOffsetM) {
            double earth = Constants.EQUATORIAL_RADIUS; // WGS84 radius of Earth in meters
            // Converts the offset to an arc angle on a sphere of that radius, then divides by
            // cos(latitude) because longitude circles shrink away from the equator. At 60°
            // latitude, cos = 0.5, so the same meters span twice as many degrees as at the
            // equator. Near the poles the result grows without bound.
            double metersToDegrees = horizontalOffsetM / earth * (180. / Math.PI);
            return metersToDegrees / Math.cos(Math.toRadians(locationLat));
        }

        @Override
        public double metersToLatitude(float horizontalOffsetM) {
            double earth = Constants.EQUATORIAL_RADIUS; // WGS84 radius of Earth in meters
            // Degrees of latitude per meter do not depend on position in this spherical model.
            return horizontalOffsetM / earth * (180. / Math.PI);
        }

    }
}
