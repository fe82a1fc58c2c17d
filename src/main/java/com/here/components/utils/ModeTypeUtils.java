package com.here.components.utils;

import androidx.annotation.NonNull;

import com.here.components.restclient.common.model.input.ModeType;
import com.here.components.transit.TransitType;

/**
 * Conversions of the transit service's transport modes.
 */
public class ModeTypeUtils {

    /**
     * A mode's serialized code is the code of its transit type (the same numbering); codes
     * without a type, such as TRANSIT's, give UNKNOWN.
     */
    @NonNull
    public static TransitType toTransitType(@NonNull ModeType modeType) {
        return TransitType.valueOf(Integer.parseInt(ModeType.getSerializedName(modeType)));
    }
}
