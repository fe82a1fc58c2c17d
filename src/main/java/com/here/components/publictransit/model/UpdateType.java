package com.here.components.publictransit.model;

import com.google.gson.annotations.SerializedName;

/**
 * Enum to define an Updatetype.
 *
 */
public enum UpdateType {

    /**
     * Most recently created.
     */
    @SuppressWarnings("checkstyle:linelength")
    @SerializedName("new")
    NEW,

    /**
     * Most recently updated.
     */
    @SuppressWarnings("checkstyle:linelength")
    @SerializedName("updated")
    UPDATED,

    /**
     * Both.
     */
    @SuppressWarnings("checkstyle:linelength")
    @SerializedName("all")
    ALL

}
