/*
 * Maps one link object from the departures JSON through Gson, taking three attributes from keys
 * prefixed by @ and the element text from the "$" key.
 */
package com.here.components.publictransit.model.response.multinextdepartures;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Link {
    @SerializedName("@req")
    @Expose
    private String m_req;
    @SerializedName("@href")
    @Expose
    private String m_href;
    @SerializedName("@id")
    @Expose
    private String m_id;
    /**
     * The key is the literal string "$". Changing that SerializedName string, not the field name,
     * changes which JSON key fills this field; a missing key leaves it null.
     */
    @SerializedName("$")
    @Expose
    private String m_value;

    public String getReq() {
        return m_req;
    }

    public void setReq(final String req) {
        this.m_req = req;
    }

    public String getHref() {
        return m_href;
    }

    public void setHref(final String href) {
        this.m_href = href;
    }

    public String getId() {
        return m_id;
    }

    public void setId(final String id) {
        this.m_id = id;
    }

    public String getValue() {
        return m_value;
    }

    public void setValue(final String value) {
        this.m_value = value;
    }

}
