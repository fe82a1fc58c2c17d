/*
 * Meets the speech-to-text interface with empty methods: starting, cancelling and initializing do
 * nothing, stopListening returns false, and no event is fired.
 */
package com.nokia.maps.nlp;

import android.content.Context;

/**
 * Nuance engine placeholder.
 */
public class SttNuance implements SttBase {

    private Context context = null;

    SttNuance(Context ctx) {
        context = ctx;
        initialize();
    }

    private synchronized void initialize() {
    }

    @Override public final synchronized void startListening() {
    }

    @Override public final synchronized boolean stopListening() {
        return false;
    }

    @Override public final void cancel() {
    }
}
