/*
 * Wraps the list of fares found under the JSON key "Fare", exposing it through a getter and setter
 * and printing it in toString.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

import java.util.List;

public class Fares {
    @Expose
    @SerializedName("Fare")
    @NonNull
    public List<Fare> m_fares;

    @NonNull
    public List<Fare> getFares() {
        return m_fares;
    }

    /**
     * @param fares Mandatory
     */
    public void setFares(@NonNull List<Fare> fares) {
        m_fares = fares;
    }

    @Override
    public String toString() {
        final ToStringHelper toStringHelper = new ToStringHelper(getClass().getSimpleName());
        toStringHelper.add("m_fares", m_fares);
        return toStringHelper.toString();
    }
}
