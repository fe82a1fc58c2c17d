package com.here.components.search.api.interfaces;

import android.os.Parcelable;

/**
 * Parcelable logging role, identified by its string form.
 */
public interface ESearchLoggingRoles extends Parcelable {
    /**
     * The string form identifies the role, so implementations override toString.
     */
    @Override String toString();
}
