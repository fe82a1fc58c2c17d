/*
 * Average score and number of ratings for a place.
 */
package com.here.components.data;

/**
 * Interface from com.here.android.mpa.search.Ratings
 */
public interface RatingsIfc {
    double getAverage();

    int getCount();
}
