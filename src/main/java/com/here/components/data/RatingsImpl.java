/*
 * Wraps one search Ratings object and forwards both getters to it, so the values always match the
 * wrapped instance.
 */
package com.here.components.data;

import com.here.android.mpa.search.Ratings;

/**
 * Wrapper class for com.here.android.mpa.search.Ratings
 */
public class RatingsImpl implements RatingsIfc {
    public final Ratings m_ratings;

    public RatingsImpl(Ratings ratings) {
        m_ratings = ratings;
    }

    @Override
    public double getAverage() {
        return m_ratings.getAverage();
    }

    @Override
    public int getCount() {
        return m_ratings.getCount();
    }
}
