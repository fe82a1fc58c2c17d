/*
 * Maps a link from plain "href", "text" and "type" keys. It lacks the @ and $ prefixes of the Link
 * classes in the other response packages, so JSON in their shape would leave every field here
 * null.
 */
package com.here.components.publictransit.model.response.nextdepartures;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Link {
    @SerializedName("href")
    @Expose
    private String m_href;
    @SerializedName("text")
    @Expose
    private String m_text;
    @SerializedName("type")
    @Expose
    private String m_type;

    public String getType() {
        return m_type;
    }

    public void setType(final String type) {
        this.m_type = type;
    }

    public String getHref() {
        return m_href;
    }

    public void setHref(final String href) {
        this.m_href = href;
    }

    public String getText() {
        return m_text;
    }

    public void setText(final String text) {
        this.m_text = text;
    }

}
