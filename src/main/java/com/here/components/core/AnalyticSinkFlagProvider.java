/*
 * Maps an analytics target to its persisted enable flag in the shared sink group; AMPLITUDE and
 * NPS_AMPLITUDE have flags, and any other target throws IllegalStateException.
 */
package com.here.components.core;

import androidx.annotation.NonNull;

import com.here.components.analytics.BaseAnalyticsEvent;
import com.here.components.preferences.BooleanPersistentValue;

public class AnalyticSinkFlagProvider {

    @NonNull
    public static BooleanPersistentValue getSinkFlag(@NonNull BaseAnalyticsEvent.Target target) {
        switch (target) {
            case AMPLITUDE:
                return AnalyticSinksPersistentValueGroup.getInstance().AmplitudeEnabled;
            case NPS_AMPLITUDE:
                return AnalyticSinksPersistentValueGroup.getInstance().NpsAmplitudeEnabled;
            default:
                throw new IllegalStateException("No flag for target=" + target);
        }
    }

}
