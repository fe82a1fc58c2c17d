/*
 * A single enum instance holds a swappable CountryCodeResolverFactory, which defaults to the
 * CountryCodeResolver(Context, PositioningManager) constructor. createCountryCodeResolver always
 * uses whichever factory is set at the time of the call.
 */
package com.here.components.location;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.PositioningManager;

/** Holder of the CountryCodeResolverFactory delegate. */
public enum HereCountryCodeResolverFactory {

    INSTANCE;

    /**
     * Current delegate used.
     */
    @NonNull
    public CountryCodeResolverFactory m_factory = CountryCodeResolver::new;

    HereCountryCodeResolverFactory() {
    }

    public CountryCodeResolverDelegate createCountryCodeResolver(
        @NonNull Context context, @NonNull PositioningManager positionManager) {
        return m_factory.create(context, positionManager);
    }

    @NonNull
    public CountryCodeResolverFactory getDelegate() { return m_factory; }

    /**
     * Affects only resolvers created after this call.
     */
    public void setDelegate(@NonNull CountryCodeResolverFactory delegate) {
        m_factory = delegate;
    }
}
