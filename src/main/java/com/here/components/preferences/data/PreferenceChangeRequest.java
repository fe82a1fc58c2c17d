/*
 * A hook through which a change to a new value is requested.
 */
package com.here.components.preferences.data;

public interface PreferenceChangeRequest<E> {
    void requestChangeValue(E data);
}
