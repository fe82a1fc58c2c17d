/*
 * Holds the maneuver groups of a route's guidance, read by Gson from the "Maneuvers" array, with a
 * getter, a setter and a toString for logging.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

import java.util.List;

public class Guidance {
    /**
     * Elements are of type Maneuvers, not the Maneuver class in this package; the field stays null
     * when the key is missing.
     */
    @SerializedName("Maneuvers")
    @Expose
    @NonNull
    public List<Maneuvers> m_maneuvers;

    @NonNull
    public List<Maneuvers> getManeuvers() {
        return m_maneuvers;
    }

    /**
     * @param maneuvers mandatory
     */
    public void setManeuvers(@NonNull List<Maneuvers> maneuvers) {
        m_maneuvers = maneuvers;
    }

    @Override
    public String toString() {
        final ToStringHelper toStringHelper = new ToStringHelper(getClass().getSimpleName());
        toStringHelper.add("m_maneuvers", m_maneuvers);
        return toStringHelper.toString();
    }
}
