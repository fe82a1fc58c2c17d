/*
 * Holds the list of logo links read by Gson from the "Link" array, with a getter, a setter and a
 * toString.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

import java.util.List;

/**
 *  Logo links
 */
public class Logos {

    @SerializedName("Link")
    @Expose
    @NonNull
    public List<Link> m_links;

    @NonNull
    public List<Link> getLinks() {
        return m_links;
    }

    /** @param m_links mandatory */
    public void setLinks(@NonNull List<Link> m_links) {
        // The parameter shadows the field name, so "this." is required; without it the parameter
        // would be assigned to itself and the field left unchanged.
        this.m_links = m_links;
    }

    @Override
    public String toString() {
        final ToStringHelper toStringHelper = new ToStringHelper(getClass().getSimpleName());
        toStringHelper.add("m_links", m_links);
        return toStringHelper.toString();
    }
}
