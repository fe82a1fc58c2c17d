package com.here.app.extintent;

import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * The handlers here report every intent through onHandledIntent, including ones they cannot
 * handle. Those are passed on as an error-dialog map intent.
 */
public interface OnHandledIntentListener {

    /**
     * Called if an {@link Intent} was successfully handled.
     *
     * @param originalIntent The intent that was passed to the handler.
     * @param handledIntent The handled {@link Intent}.
     */
    void onHandledIntent(@NonNull Intent originalIntent, @NonNull Intent handledIntent);

    /**
     * Called if an {@link Intent} could not be handled because of an error.
     *
     * Please note that an invalid intent that can't be handled does not count as an error.
     *
     * @param originalIntent The intent that could not be handled.
     * @param error The error that occurred.
     */
    void onHandledIntentError(@NonNull Intent originalIntent,
            @NonNull ExternalIntentHandlerFactory.Error error);
}
