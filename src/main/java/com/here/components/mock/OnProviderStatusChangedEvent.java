/*
 * Records a provider status change: the provider name, an integer status such as
 * LocationProvider.AVAILABLE, and optional extras.
 */
package com.here.components.mock;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Contains a Provider Status change update.
 */
public final class OnProviderStatusChangedEvent extends LocationManagerEvent {

    @NonNull
    public final String m_provider;
    public final int m_status;
    /**
     * NmeaTraceReader and StaticLocationReader pass null here, and AndroidParcelableTraceWriter
     * writes an empty Bundle in that case.
     */
    @Nullable
    public final Bundle m_extras;

    public OnProviderStatusChangedEvent(long callbackTimestamp, @NonNull String provider,
                                        int status, @Nullable Bundle extras) {
        super(callbackTimestamp);
        m_provider = provider;
        m_status = status;
        m_extras = extras;
    }

    @Nullable
    public Bundle getExtras() {
        return m_extras;
    }

    @NonNull
    public String getProvider() {
        return m_provider;
    }

    public int getStatus() {
        return m_status;
    }
}
