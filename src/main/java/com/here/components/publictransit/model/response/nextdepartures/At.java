package com.here.components.publictransit.model.response.nextdepartures;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A transport attribute: its id under "@id" and its value under "$".
 */
public class At {

    @SerializedName("@id")
    @Expose
    public String m_id;

    @SerializedName("$")
    @Expose
    public String m_value;
}
