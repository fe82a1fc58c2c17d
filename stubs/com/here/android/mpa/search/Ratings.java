/*
 * Stand-in for the map SDK's average rating of a place (outside code that can't be had).
 */
package com.here.android.mpa.search;

public class Ratings {
    private final double m_average;
    private final int m_count;

    Ratings(double average, int count) {
        m_average = average;
        m_count = count;
    }

    public double getAverage() {
        return m_average;
    }

    public int getCount() {
        return m_count;
    }
}
