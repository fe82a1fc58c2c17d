/*
 * Gson-mapped operator link entry wrapping a Link under "url" plus a text label.
 */
package com.here.placedetails.transit.models;

import com.google.gson.annotations.SerializedName;

public class OperatorLink {
    @SerializedName("url")
    public Link m_url;
    @SerializedName("text")
    public String m_text;

    public Link getLink(){
        return m_url;
    }
}
