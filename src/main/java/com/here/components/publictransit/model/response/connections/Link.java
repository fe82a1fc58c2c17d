/*
 * Four strings from one link entry, mapped by Gson from type, href, sec_ids and text; Attributions
 * collects these in its Link list.
 */
package com.here.components.publictransit.model.response.connections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Link {

    @SerializedName("type")
    @Expose
    private String m_type;

    @SerializedName("href")
    @Expose
    private String m_href;

    /**
     * sec_ids stays a single string exactly as received; this class does not split it into
     * separate ids.
     */
    @SerializedName("sec_ids")
    @Expose
    private String m_secIds;

    @SerializedName("text")
    @Expose
    private String m_text;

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

    public String getSecIds() {
        return m_secIds;
    }

    public void setSecIds(final String secIds) {
        this.m_secIds = secIds;
    }

    public String getText() {
        return m_text;
    }

    public void setText(final String text) {
        this.m_text = text;
    }

}
