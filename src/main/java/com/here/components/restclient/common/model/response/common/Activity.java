/*
 * Pairs an ActivityType read from "type" with an optional TimeDelta read from "duration", forming
 * one element of an Activities list.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

public class Activity {
    @Expose
    @SerializedName("type")
    @NonNull
    public ActivityType m_activityType;
    @Expose
    @SerializedName("duration")
    @Nullable
    public TimeDelta m_duration;

    public Activity() {
    }

    public
    @NonNull
    ActivityType getActivityType() {
        return m_activityType;
    }

    public
    @Nullable
    TimeDelta getDuration() {
        // Null when the JSON object has no "duration" key.
        return m_duration;
    }

    public void setActivityType(@NonNull ActivityType activityType) {
        m_activityType = activityType;
    }

    public void setDuration(@NonNull TimeDelta duration) {
        m_duration = duration;
    }

    @Override
    public String toString() {
        ToStringHelper helper = new ToStringHelper(getClass().getSimpleName());
        helper.add("m_activityType", m_activityType);
        helper.add("m_duration", m_duration);
        return helper.toString();
    }
}
