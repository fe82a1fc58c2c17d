/*
 * Wraps the JSON array under "Pr" so Gson can map it to a list of Provider records, exposed
 * through a getter and setter and printed via ToStringHelper.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

import java.util.List;

public class Providers {

    @Expose
    @SerializedName("Pr")
    @NonNull
    public List<Provider> m_providers;

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    @NonNull
    public List<Provider> getProviders() {
        return m_providers;
    }

    public void setProviders(@NonNull final List<Provider> providers) {
        m_providers = providers;
    }

    @Override
    public String toString() {
        final ToStringHelper helper = new ToStringHelper(getClass().getSimpleName());
        helper.add("m_providers", m_providers);
        return helper.toString();
    }
}
