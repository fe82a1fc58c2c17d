/*
 * Pairs an activity type with a positive duration, read either from a response Activity model or
 * from a JSON object with "@duration" and "@type" keys.
 */
package com.here.components.routing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.restclient.common.model.response.common.Activity;
import com.here.components.transit.OnlineTransitUtils;
import com.here.utils.annotations.SuppressFBWarnings;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a passenger activity while traveling.
 */
public class TransitActivity {

    public final long m_duration;
    @NonNull
    public final TransitActivityType m_activityType;

    public TransitActivity(final long duration, @NonNull final TransitActivityType activityType) {
        m_duration = duration;
        m_activityType = activityType;
    }

    @Nullable
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public static TransitActivity fromActivity(@NonNull final Activity model) {
        // A missing duration becomes -1 so the check below rejects it; zero or negative durations
        // and unmapped types give null instead of an activity.
        long duration = (model.getDuration() != null) ? model.getDuration().toMillis() : -1l;
        TransitActivityType activityType = TransitActivityType.ofActivityType(
                model.getActivityType());
        if (duration <= 0 || activityType == null) {
            return null;
        }
        return new TransitActivity(duration, activityType);
    }

    @Nullable
    public static TransitActivity fromJson(@NonNull final JSONObject obj)
            throws JSONException, ParseException {
        // optString copes with absent keys. An unknown type or a non-positive parsed duration
        // yields null, while a malformed duration may throw ParseException.
        long duration = OnlineTransitUtils.parseDuration(obj.optString("@duration"));
        TransitActivityType type = TransitActivityType.ofString(obj.optString("@type"));

        if (duration <= 0 || type == null) {
            return null;
        }
        return new TransitActivity(duration, type);
    }

    @NonNull
    public TransitActivityType getActivityType() {
        return m_activityType;
    }

    public long getDuration() {
        return m_duration;
    }

}
