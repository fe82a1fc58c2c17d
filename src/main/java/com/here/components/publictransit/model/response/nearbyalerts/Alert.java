/*
 * Describes one transit alert from a nearby-alerts response as Gson reads it: four string
 * attributes under @-prefixed keys, free text under "Info", and nested Branding, Lines and Link
 * objects. Each field is filled by its SerializedName key, so Java field order does not matter and
 * a missing key leaves the field null. Getters and setters pass references through unchanged.
 */
package com.here.components.publictransit.model.response.nearbyalerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Alert {
    @SerializedName("@origin")
    @Expose
    private String m_origin;
    /**
     * Kept as the raw JSON string with no date parsing, so callers that compare or order alerts by
     * it must parse it themselves.
     */
    @SerializedName("@valid_from")
    @Expose
    private String m_validFrom;
    @SerializedName("Branding")
    @Expose
    private Branding m_branding;
    @SerializedName("@operator")
    @Expose
    private String m_operator;
    @SerializedName("@id")
    @Expose
    private String m_id;
    @SerializedName("Info")
    @Expose
    private String m_info;
    @SerializedName("Lines")
    @Expose
    private Lines m_lines;
    /**
     * Collects every object of the "Link" array; it is null, not empty, when the alert has no
     * links.
     */
    @SerializedName("Link")
    @Expose
    private List<Link> m_links = null;

    public String getId() {
        return m_id;
    }

    public void setId(final String id) {
        this.m_id = id;
    }

    public String getOperator() {
        return m_operator;
    }

    public void setOperator(final String operator) {
        this.m_operator = operator;
    }

    public String getOrigin() {
        return m_origin;
    }

    public void setOrigin(final String origin) {
        this.m_origin = origin;
    }

    public String getValidFrom() {
        return m_validFrom;
    }

    public void setValidFrom(final String validFrom) {
        this.m_validFrom = validFrom;
    }

    public Branding getBranding() {
        return m_branding;
    }

    public void setBranding(final Branding branding) {
        this.m_branding = branding;
    }

    public String getInfo() {
        return m_info;
    }

    public void setInfo(final String info) {
        this.m_info = info;
    }

    public Lines getLines() {
        return m_lines;
    }

    public void setLines(final Lines lines) {
        this.m_lines = lines;
    }

    public List<Link> getLinks() {
        return m_links;
    }

    public void setLinks(final List<Link> links) {
        this.m_links = links;
    }

}
