package com.here.ese.api.interfaces;

import android.os.Parcelable;

/**
 * A list of request roles for logging.
 */
public interface ESearchLoggingRoles extends Parcelable {
    /**
     * Redeclaring toString here does not force implementers to override it, since Object supplies
     * one.
     */
    @Override
    public String toString();
};
