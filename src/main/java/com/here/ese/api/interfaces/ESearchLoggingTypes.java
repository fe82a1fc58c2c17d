package com.here.ese.api.interfaces;

import android.os.Parcelable;

/**
 * A list of service types for logging.
 */
public interface ESearchLoggingTypes extends Parcelable {
    /**
     * Redeclaring toString here does not force implementers to override it, since Object supplies
     * one.
     */
    @Override
    public String toString();
};
