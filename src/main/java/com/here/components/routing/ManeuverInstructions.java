/*
 * Compares HERE SDK maneuvers by a SHA-256 hash over icon value, map orientation, and current and
 * next road names and numbers. Fields outside that set, such as coordinates or distances, do not
 * affect equality.
 */
package com.here.components.routing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.utils.Strings;

import com.google.common.hash.HashFunction;
import com.google.common.hash.Hashing;

import java.nio.charset.Charset;

public class ManeuverInstructions {
    /**
     * Guava hash functions are immutable, and each call takes its own hasher from newHasher, so
     * this shared constant holds no per-call state.
     */
    @NonNull
    public static final HashFunction HASH_FUNCTION = Hashing.sha256();

    public static final boolean areEqual(@Nullable com.here.android.mpa.routing.Maneuver maneuverA,
            @Nullable com.here.android.mpa.routing.Maneuver maneuverB) {
        // The same reference, including both null, counts as equal without hashing.
        if (maneuverA == maneuverB) {
            return true;
        }

        if (maneuverA == null || maneuverB == null) {
            return false;
        }

        // Hashes are compared as hex strings.
        return getManeuverHash(maneuverA).equals(getManeuverHash(maneuverB));
    }

    /**
     * Since maneuvers are not directly comparable one must devise a comparison mechanism of the most
     * relevant members. A maneuver is considered "equal" to the other if and only if all of these
     * members are equal.
     */
    @NonNull
    public static final String getManeuverHash(@NonNull com.here.android.mpa.routing.Maneuver maneuver) {
        // Addresses nullity
        com.here.android.mpa.routing.Maneuver.Icon icon = (maneuver.getIcon() != null
                ? maneuver.getIcon() : com.here.android.mpa.routing.Maneuver.Icon.UNDEFINED);
        // Null names and numbers become empty strings, so a null road name and "" hash the same.
        String nextRoadName = Strings.nullToEmpty(maneuver.getNextRoadName());
        String nextRoadNumber = Strings.nullToEmpty(maneuver.getNextRoadNumber());
        String currentRoadName = Strings.nullToEmpty(maneuver.getRoadName());
        String currentRoadNumber =  Strings.nullToEmpty(maneuver.getRoadNumber());

        // Road names are encoded with the platform default charset.
        Charset charset = Charset.defaultCharset();

        return HASH_FUNCTION
                .newHasher()
                .putInt(icon.value())
                .putInt(maneuver.getMapOrientation())
                .putString(nextRoadName, charset)
                .putString(nextRoadNumber, charset)
                .putString(currentRoadName, charset)
                .putString(currentRoadNumber, charset)
                .hash()
                .toString();
    }

}
