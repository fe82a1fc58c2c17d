/*
 * Gson target for the Link array of an attributions object; the list stays null, not empty, when
 * the reply has no Link key.
 */
package com.here.components.publictransit.model.response.connections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Attributions {

    @SerializedName("Link")
    @Expose
    private List<Link> m_links = null;

    public List<Link> getLinks() {
        return m_links;
    }

    public void setLinks(final List<Link> links) {
        this.m_links = links;
    }

}
