/*
 * Maps activity names and response ActivityType values onto three activity kinds.
 */
package com.here.components.routing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.restclient.common.model.response.common.ActivityType;

/**
 * Represents a type of activity that happens while traveling.
 */
public enum TransitActivityType {

    PARKING("parking"),
    SETUP("setup"),
    WAIT("wait");

    @NonNull
    public String m_value;

    private TransitActivityType(@NonNull final String value) {
        m_value = value;
    }

    /**
     * Compares the input case-sensitively with each m_value; null or unknown input gives null.
     */
    @Nullable
    public static TransitActivityType ofString(@Nullable final String input) {
        for (final TransitActivityType output : TransitActivityType.values()) {
            if (output.m_value.equals(input)) {
                return output;
            }
        }
        return null;
    }

    @Nullable
    public static TransitActivityType ofActivityType(ActivityType type) {
        // Response types other than these three fall through to null.
        switch (type) {
            case WAIT:
                return TransitActivityType.WAIT;
            case SETUP:
                return TransitActivityType.SETUP;
            case PARKING:
                return TransitActivityType.PARKING;
        }
        return null;
    }

}
