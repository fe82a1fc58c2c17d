/*
 * Wraps the list of Link objects found under the "Link" JSON key, and the list is null rather than
 * empty when the key is missing.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

import java.util.List;

public class Attributions {
    @Expose
    @SerializedName("Link")
    @Nullable
    public List<Link> m_links;

    public Attributions() {
    }

    public
    @Nullable
    List<Link> getLinks() {
        // Returns the stored list itself, not a copy, so a caller's edits change this object's
        // state.
        return m_links;
    }

    public void setLinks(@Nullable List<Link> links) {
        m_links = links;
    }

    @Override
    public String toString() {
        ToStringHelper helper = new ToStringHelper(getClass().getSimpleName());
        helper.add("m_links", m_links);
        return helper.toString();
    }
}
