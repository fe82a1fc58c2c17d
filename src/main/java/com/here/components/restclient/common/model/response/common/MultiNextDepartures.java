/*
 * Wraps the JSON array under "MultiNextDeparture" so Gson can map it to a list of per-station
 * departure entries. The getter hands back the same list object, so edits made through it change
 * this instance.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

import java.util.List;

public class MultiNextDepartures {

    @Expose
    @SerializedName("MultiNextDeparture")
    @NonNull
    public List<MultiNextDeparture> m_multiNextDepartures;

    @NonNull
    public List<MultiNextDeparture> getMultiNextDepartures() {
        return m_multiNextDepartures;
    }

    public void setMultiNextDepartures(@NonNull final List<MultiNextDeparture> multiNextDepartures) {
        m_multiNextDepartures = multiNextDepartures;
    }

    @Override
    public String toString() {
        final ToStringHelper helper = new ToStringHelper(getClass().getSimpleName());
        helper.add("m_multiNextDepartures", m_multiNextDepartures);
        return helper.toString();
    }
}
