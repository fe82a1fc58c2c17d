/*
 * Wraps the fare list of a response, which Gson maps from the JSON key "Fares". The getter and
 * setter pass the same list reference through, so a caller's changes to that list show up in this
 * object.
 */
package com.here.components.restclient.common.model.response.common;

import com.here.utils.ToStringHelper;
import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;


import java.util.List;

public class Tariff {

    @Expose
    @SerializedName("Fares")
    @NonNull
    public List<Fares> m_fares;

    @NonNull
    public List<Fares> getFares() {
        return m_fares;
    }

    public void setFares(@NonNull final java.util.List<Fares> fares) {
        m_fares = fares;
    }

    @Override
    public String toString() {
        final ToStringHelper result = new ToStringHelper(getClass().getSimpleName());
        result.add("m_fares", m_fares);
        return result.toString();
    }

}
