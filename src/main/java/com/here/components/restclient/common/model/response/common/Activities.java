/*
 * Holds the list of Activity entries that Gson reads from the "Act" JSON key, and the public
 * no-arg constructor lets Gson create the object before it sets the field.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

import java.util.List;

public class Activities {
    @Expose
    @SerializedName("Act")
    @NonNull
    public List<Activity> m_activities;

    public Activities() {
    }

    public
    @NonNull
    List<Activity> getActivities() {
        // Returns the stored list itself, so a caller's changes show up in this object; it is null
        // when "Act" was absent, despite the @NonNull mark.
        return m_activities;
    }

    public void setActivities(@NonNull List<Activity> activities) {
        m_activities = activities;
    }

    @Override
    public String toString() {
        ToStringHelper helper = new ToStringHelper(getClass().getSimpleName());
        helper.add("m_activities", m_activities);
        return helper.toString();
    }
}
