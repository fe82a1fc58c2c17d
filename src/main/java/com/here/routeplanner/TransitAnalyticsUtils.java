/*
 * Returns the transit operator's name for analytics, or an empty string when the operator or its
 * name is null, so callers never receive null.
 */
package com.here.routeplanner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.transit.TransitOperator;

public class TransitAnalyticsUtils {
    @NonNull
    public static String getTransitProvider(@Nullable TransitOperator transitOperator) {
        if (transitOperator != null && transitOperator.getName() != null) {
            return transitOperator.getName();
        }
        return "";
    }
}
