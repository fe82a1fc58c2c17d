package com.here.components.publictransit.model;

import com.google.gson.annotations.SerializedName;

/**
 * Enum to define a string filter values including all, partially matched or unmatched.
 *
 */
public enum Filter {

    /**
     * Gson reads and writes the lower-case names below, not the constant names.
     */
    @SerializedName("all")
    ALL,

    @SerializedName("matched")
    MATCHED,

    @SerializedName("unmatched")
    UNMATCHED

}
