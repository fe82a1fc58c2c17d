/*
 * Holds one group of Maneuver entries read by Gson, together with the raw string from the
 * "sec_ids" key. The getters and setters pass the two public fields through unchanged, and
 * toString reports both through ToStringHelper.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

import java.util.List;

public class Maneuvers {

    /**
     * Kept as one raw string; nothing here splits it into separate ids.
     */
    @Expose
    @SerializedName("sec_ids")
    @NonNull
    public String m_sectionsIds;

    @Expose
    @SerializedName("Maneuver")
    @NonNull
    public List<Maneuver> m_maneuvers;

    @NonNull
    public List<Maneuver> getManeuvers() {
        return m_maneuvers;
    }

    @NonNull
    public String getSectionsIds() {
        return m_sectionsIds;
    }

    public void setManeuvers(@NonNull final List<Maneuver> maneuvers) {
        m_maneuvers = maneuvers;
    }

    public void setSectionsIds(@NonNull final String sectionsIds) {
        m_sectionsIds = sectionsIds;
    }

    @Override
    public String toString() {
        final ToStringHelper helper = new ToStringHelper(getClass().getSimpleName());
        helper.add("m_sectionsIds", m_sectionsIds);
        helper.add("m_maneuvers", m_maneuvers);
        return helper.toString();
    }
}
