package com.here.app.extintent;

import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * Interface for classes that support the handling external intents.
 */
public interface ExternalIntentHandler {

    /**
     * Check whether the provided intent can be handled.
     * @param intent Intent to handle
     * @return True if handled
     */
    boolean canHandle(@NonNull final Intent intent);

    /**
     * Handle the provided {@link Intent}
     * @param intent Intent to handle
     * @param listener Listener callback for asynchronous ops
     */
    void handle(@NonNull final Intent intent, @NonNull final OnHandledIntentListener listener);
}
