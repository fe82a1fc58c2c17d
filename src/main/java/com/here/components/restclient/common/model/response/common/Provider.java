/*
 * Minimal Gson record holding only the value read from the "name" key; Providers collects these
 * into a list.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

public class Provider {

    @Expose
    @SerializedName("name")
    @NonNull
    public String m_name;

    @NonNull
    public String getName() {
        return m_name;
    }

    /**
     * No validation is done, so null or empty names are stored unchanged.
     */
    public void setName(@NonNull final String name) {
        m_name = name;
    }

    @Override
    public String toString() {
        final ToStringHelper helper = new ToStringHelper(getClass().getSimpleName());
        helper.add("m_name", m_name);
        return helper.toString();
    }
}
