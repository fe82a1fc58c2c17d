package com.here.components.location;

import androidx.annotation.NonNull;

import com.here.android.mpa.search.ResultListener;

/**
 * Delegate of a CountryCodeResolver.
 */
public interface CountryCodeResolverDelegate {
    /**
     * Cancels country code request.
     */
    void cancel();

    /**
     * Asynchronously executes a remote request for the country code.
     */
    void execute(@NonNull ResultListener<String> receiver);
}
