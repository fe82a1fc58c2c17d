/*
 * Top-level container that Gson fills from the "MultiNextDeparture" array, one element per entry
 * of that array.
 */
package com.here.components.publictransit.model.response.multinextdepartures;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MultiNextDepartures {
    /**
     * Stays null when the key is missing, while an empty JSON array gives an empty list, so
     * callers should tell the two apart.
     */
    @SerializedName("MultiNextDeparture")
    @Expose
    private List<MultiNextDeparture> m_multiNextDepartures = null;

    public List<MultiNextDeparture> getMultiNextDepartures() {
        return m_multiNextDepartures;
    }

    public void setMultiNextDepartures(final List<MultiNextDeparture> multiNextDepartures) {
        this.m_multiNextDepartures = multiNextDepartures;
    }

}
