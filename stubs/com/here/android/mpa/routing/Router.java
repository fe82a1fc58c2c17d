/*
 * Stand-in for the map SDK's router interface (outside code that can't be had).
 */
package com.here.android.mpa.routing;

public interface Router<T, U> {
    interface Listener<T, U> {
        void onProgress(int percentage);

        void onCalculateRouteFinished(T result, U error);
    }

    void calculateRoute(RoutePlan plan, Listener<T, U> listener);

    void cancel();
}
