/*
 * Gson-mapped hyperlink with href and title strings; TransitUtils reads the href of an operator's
 * agency link.
 */
package com.here.placedetails.transit.models;

import com.google.gson.annotations.SerializedName;

public class Link {
    @SerializedName("href")
    public String m_href;
    @SerializedName("title")
    public String m_title;

    public String getTitle(){
        return m_title;
    }

    public String getHref(){
        return m_href;
    }
}
