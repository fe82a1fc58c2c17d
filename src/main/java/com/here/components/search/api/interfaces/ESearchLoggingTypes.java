package com.here.components.search.api.interfaces;

import android.os.Parcelable;

/**
 * Parcelable logging type, identified by its string form.
 */
public interface ESearchLoggingTypes extends Parcelable {
    /**
     * The string form identifies the type, so implementations override toString.
     */
    @Override String toString();
}
