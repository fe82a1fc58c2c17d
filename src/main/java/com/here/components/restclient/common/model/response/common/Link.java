/*
 * Represents one link held by a fare or a logo list: a token saying what kind of link it is, an
 * optional URL and text, and the section ids it belongs to, as parsed by Gson. Getters and setters
 * pass values straight through, and toString prints all four fields.
 */
package com.here.components.restclient.common.model.response.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.here.utils.Preconditions;
import com.here.utils.ToStringHelper;

public class Link {

    @SerializedName("type")
    @Expose
    @NonNull
    public LinkIdsToken m_type;

    /**
     * Kept as a raw string; nothing here checks that it is a well-formed URL.
     */
    @SerializedName("href")
    @Expose
    @Nullable
    public String m_href;

    @SerializedName("text")
    @Expose
    @Nullable
    public String m_text;

    @SerializedName("sec_ids")
    @Expose
    @NonNull
    public String m_sectionsIds;

    @NonNull
    public LinkIdsToken getType() {
        return m_type;
    }

    @Nullable
    public String getHref() {
        return m_href;
    }

    @Nullable
    public String getText() {
        return m_text;
    }

    @NonNull
    public String getSectionsIds() {
        return m_sectionsIds;
    }

    /** @param type The token describing the link */
    public void setType(@NonNull LinkIdsToken type) {
        m_type = type;
    }

    /** @param href URL of the link */
    public void setHref(@Nullable String href) {
        m_href = href;
    }

    /** @param text A simple text about the link */
    public void setText(@Nullable String text) {
        m_text = text;
    }

    /** @param sectionsIds Sections of the link */
    public void setSectionsIds(@NonNull String sectionsIds) {
        m_sectionsIds = sectionsIds;
    }

    @Override
    public String toString() {
        final ToStringHelper toStringHelper = new ToStringHelper(getClass().getSimpleName());
        toStringHelper.add("m_type", m_type);
        toStringHelper.add("m_href", m_href);
        toStringHelper.add("m_text", m_text);
        toStringHelper.add("m_sectionsIds", m_sectionsIds);
        return toStringHelper.toString();
    }
}
