package com.here.sdk.warner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.sdk.navigation.BorderCrossingWarningOptions;
import com.here.sdk.navigation.RealisticViewWarningOptions;
import com.here.sdk.navigation.RoadSignWarningOptions;
import com.here.sdk.navigation.SafetyCameraWarningOptions;
import com.here.sdk.navigation.SchoolZoneWarningOptions;
import com.here.sdk.navigation.TrafficMergeWarningOptions;
import com.here.sdk.navigation.TruckRestrictionsWarningOptions;
import com.here.sdk.navigation.WarningType;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * It contains configurable options for all warning options.
 */
public final class WarningOptions {

    /**
     * Specifies options for safety camera warnings.
     */
    public SafetyCameraWarningOptions safetyCameraWarningOptions;

    /**
     * Specifies options for truck restriction warnings.
     */
    public TruckRestrictionsWarningOptions truckRestrictionsWarningOptions;

    /**
     * Specifies options for road sign warnings.
     */
    public RoadSignWarningOptions roadSignWarningOptions;

    /**
     * Specifies options for realistic view warnings.
     */
    public RealisticViewWarningOptions realisticViewWarningOptions;

    /**
     * Specifies options for school zone warnings.
     */
    public SchoolZoneWarningOptions schoolZoneWarningOptions;

    /**
     * Specifies options for border crossing warnings.
     */
    public BorderCrossingWarningOptions borderCrossingWarningOptions;

    /**
     * Specifies options for traffic merge warnings.
     */
    public TrafficMergeWarningOptions trafficMergeWarningOptions;

    /**
     * Specifies options for lane decrease warnings.
     */
    public LaneDecreaseWarningOptions laneDecreaseWarningOptions;

    /**
     * Specifies per warning type if all detected warnings on route should be reported.
     */
    @NonNull
    public Map<WarningType, Boolean> reportAllDetectedWarnings;

    /**
     * Default warning option.
     *
     * @param safetyCameraWarningOptions      Configurable options for safety camera warnings.
     * @param truckRestrictionsWarningOptions Configurable options for truck restriction warnings.
     * @param roadSignWarningOptions          Configurable options for road sign warnings.
     * @param realisticViewWarningOptions     Configurable options for realistic view warnings.
     * @param schoolZoneWarningOptions        Configurable options for school zone warnings.
     * @param borderCrossingWarningOptions    Configurable options for border crossing warnings.
     * @param trafficMergeWarningOptions      Configurable options for traffic merge warnings.
     * @param laneDecreaseWarningOptions      Configurable options for lane decrease warnings.
     */
    public WarningOptions(@NonNull SafetyCameraWarningOptions safetyCameraWarningOptions, 
                @NonNull TruckRestrictionsWarningOptions truckRestrictionsWarningOptions, 
                @NonNull RoadSignWarningOptions roadSignWarningOptions, 
                @NonNull RealisticViewWarningOptions realisticViewWarningOptions, 
                @NonNull SchoolZoneWarningOptions schoolZoneWarningOptions, 
                @NonNull BorderCrossingWarningOptions borderCrossingWarningOptions, 
                @NonNull TrafficMergeWarningOptions trafficMergeWarningOptions, 
                @NonNull LaneDecreaseWarningOptions laneDecreaseWarningOptions) {
        // The eight option objects are stored by reference, not copied, so changes made through
        // the caller's references show up here too.
        this.safetyCameraWarningOptions = safetyCameraWarningOptions;
        this.truckRestrictionsWarningOptions = truckRestrictionsWarningOptions;
        this.roadSignWarningOptions = roadSignWarningOptions;
        this.realisticViewWarningOptions = realisticViewWarningOptions;
        this.schoolZoneWarningOptions = schoolZoneWarningOptions;
        this.borderCrossingWarningOptions = borderCrossingWarningOptions;
        this.trafficMergeWarningOptions = trafficMergeWarningOptions;
        this.laneDecreaseWarningOptions = laneDecreaseWarningOptions;
        // Every instance starts with its own empty HashMap. The constructor has no parameter for
        // this map, so entries must be added afterwards.
        this.reportAllDetectedWarnings = new HashMap<WarningType, Boolean>();
    }

    /**
     * Compares all nine fields through each type's own equals. The map matches regardless of
     * insertion order but needs the same keys with the same Boolean values, so a type mapped to
     * false differs from a type that is absent.
     */
    @Override
    public boolean equals(@Nullable Object advancedComparableObject) {
        if (advancedComparableObject == this) {
            return true;
        }

        if (!(advancedComparableObject instanceof WarningOptions)) {
            return false;
        }

        WarningOptions other = (WarningOptions) advancedComparableObject;

        return
                (Objects.equals(safetyCameraWarningOptions, other.safetyCameraWarningOptions)) &&
                        (Objects.equals(truckRestrictionsWarningOptions, other.truckRestrictionsWarningOptions)) &&
                        (Objects.equals(roadSignWarningOptions, other.roadSignWarningOptions)) &&
                        (Objects.equals(realisticViewWarningOptions, other.realisticViewWarningOptions)) &&
                        (Objects.equals(schoolZoneWarningOptions, other.schoolZoneWarningOptions)) &&
                        (Objects.equals(borderCrossingWarningOptions, other.borderCrossingWarningOptions)) &&
                        (Objects.equals(trafficMergeWarningOptions, other.trafficMergeWarningOptions)) &&
                        (Objects.equals(laneDecreaseWarningOptions, other.laneDecreaseWarningOptions)) &&
                        (Objects.equals(reportAllDetectedWarnings, other.reportAllDetectedWarnings));
    }

    /**
     * Fields follow the same set and order as equals, so equal options hash alike. The option
     * fields are null-checked because, being public and unannotated, they can be reassigned to
     * null after construction. The map's hash is the sum of its entry hashes, so insertion order
     * does not affect it. Changing any option or map entry after the instance is used as a hash
     * key leaves it under a stale hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // 217 is added to the first field's hash rather than multiplied. Every later step computes
        // result × 31 + fieldHash in int arithmetic that wraps on overflow.
        int result = 217;
        result += (safetyCameraWarningOptions != null ? safetyCameraWarningOptions.hashCode() : 0);
        result = prime * result + (truckRestrictionsWarningOptions != null ? truckRestrictionsWarningOptions.hashCode() : 0);
        result = prime * result + (roadSignWarningOptions != null ? roadSignWarningOptions.hashCode() : 0);
        result = prime * result + (realisticViewWarningOptions != null ? realisticViewWarningOptions.hashCode() : 0);
        result = prime * result + (schoolZoneWarningOptions != null ? schoolZoneWarningOptions.hashCode() : 0);
        result = prime * result + (borderCrossingWarningOptions != null ? borderCrossingWarningOptions.hashCode() : 0);
        result = prime * result + (trafficMergeWarningOptions != null ? trafficMergeWarningOptions.hashCode() : 0);
        result = prime * result + (laneDecreaseWarningOptions != null ? laneDecreaseWarningOptions.hashCode() : 0);
        result = prime * result + (reportAllDetectedWarnings != null ? reportAllDetectedWarnings.hashCode() : 0);
        return result;
    }
}
