/*
 * Finds the LandingState whose identifier equals the given string by a case-sensitive linear scan,
 * returning null when none matches, e.g. for Map.
 */
package com.here.experience.share;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LandingStateHelper {

    @Nullable
    public static LandingState getLandingState(@NonNull String identifier) {
        LandingState[] options = LandingState.values();
        for (LandingState landingState : options) {
            if (landingState.getIdentifier().equals(identifier)) {
                return landingState;
            }
        }
        return null;
    }

}
