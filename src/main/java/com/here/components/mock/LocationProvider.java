/*
 * Pairs two constants with the platform's GPS and network provider name strings, which getName
 * returns for use with LocationManager.
 */
package com.here.components.mock;

import android.location.LocationManager;

import androidx.annotation.NonNull;

/**
 * Enumeration representing the available internal Location Providers
 */
public enum LocationProvider {
    GPS(LocationManager.GPS_PROVIDER),
    NETWORK(LocationManager.NETWORK_PROVIDER);

    public final String m_name;

    LocationProvider(@NonNull String providerName) {
        m_name = providerName;
    }

    @NonNull
    public String getName() {
        return m_name;
    }
}
