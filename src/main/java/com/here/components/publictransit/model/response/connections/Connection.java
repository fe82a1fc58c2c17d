/*
 * One connection from a connections reply, with each field filled by Gson from the JSON key in its
 * annotation and left null when that key is missing. The accessors only read or replace the stored
 * references.
 */
package com.here.components.publictransit.model.response.connections;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Connection {

    @SerializedName("id")
    @Expose
    private String m_id;

    /**
     * Kept as the raw string from the reply; nothing here parses it into a time span.
     */
    @SerializedName("duration")
    @Expose
    private String m_duration;

    /**
     * Boxed so an absent transfers key stays null instead of reading as zero.
     */
    @SerializedName("transfers")
    @Expose
    private Integer m_transfers;

    @SerializedName("Dep")
    @Expose
    private Dep m_dep;

    @SerializedName("Arr")
    @Expose
    private Arr m_arr;

    /**
     * Sections only wraps the Sec list, so reaching one section goes through
     * getSections().getSecs(), and either step can return null.
     */
    @SerializedName("Sections")
    @Expose
    private Sections m_sections;

    public String getId() {
        return m_id;
    }

    public void setId(final String id) {
        this.m_id = id;
    }

    public String getDuration() {
        return m_duration;
    }

    public void setDuration(final String duration) {
        this.m_duration = duration;
    }

    public Integer getTransfers() {
        return m_transfers;
    }

    public void setTransfers(final Integer transfers) {
        this.m_transfers = transfers;
    }

    public Dep getDep() {
        return m_dep;
    }

    public void setDep(final Dep dep) {
        this.m_dep = dep;
    }

    public Arr getArr() {
        return m_arr;
    }

    public void setArr(final Arr arr) {
        this.m_arr = arr;
    }

    public Sections getSections() {
        return m_sections;
    }

    public void setSections(final Sections sections) {
        this.m_sections = sections;
    }

}
