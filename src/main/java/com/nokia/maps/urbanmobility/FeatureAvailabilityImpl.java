/*
 * Maps an ad<Boolean> to FeatureAvailability: UNKNOWN when c() is false, otherwise YES or NO
 * according to b().
 */
package com.nokia.maps.urbanmobility;

import com.here.a.a.a.a.ad;
import com.here.android.mpa.urbanmobility.FeatureAvailability;

public class FeatureAvailabilityImpl {

    public static FeatureAvailability fromOptionalBoolean(ad<Boolean> obj) {
        return !obj.c() ? FeatureAvailability.UNKNOWN : (obj.b() ? FeatureAvailability.YES : FeatureAvailability.NO);
    }
}
