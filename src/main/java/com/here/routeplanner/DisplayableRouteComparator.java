/*
 * Orders displayable routes by passing their routes to RouteComparator; if either argument is null
 * the two count as equal.
 */
package com.here.routeplanner;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Comparator;

public class DisplayableRouteComparator
        implements Comparator<DisplayableRoute>, Serializable {

    @NonNull
    public final RouteComparator m_delegate = new RouteComparator();

    @Override
    public int compare(DisplayableRoute first, DisplayableRoute second) {
        int result = 0;
        if (first != null && second != null) {
            result = m_delegate.compare(first.getRoute(), second.getRoute());
        }
        return result;
    }
}
