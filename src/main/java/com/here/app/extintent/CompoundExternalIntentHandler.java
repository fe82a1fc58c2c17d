package com.here.app.extintent;

import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Abstract Intent Handler that supports multiple sub-handlers and
 * iterates them until it finds a sub-handler that can handle the intent.
 */
public abstract class CompoundExternalIntentHandler implements ExternalIntentHandler {

    /**
     * List order is priority order: the first handler whose canHandle returns true wins, so an
     * earlier handler shadows a later one for intents both accept.
     */
    public final List<ExternalIntentHandler> m_handlers;

    public CompoundExternalIntentHandler(@NonNull final ExternalIntentHandler... intentHandlers) {
        m_handlers = new ArrayList<>(intentHandlers.length);
        addHandlers(intentHandlers);
    }

    /**
     * Appends at the end, so handlers added later are consulted after those given to the
     * constructor.
     */
    public void addHandlers(@NonNull final ExternalIntentHandler... intentHandlers) {
        Collections.addAll(m_handlers, intentHandlers);
    }

    @Override
    public boolean canHandle(@NonNull final Intent intent) {
        boolean canHandle = false;
        for (ExternalIntentHandler intentHandler : m_handlers) {
            if (intentHandler.canHandle(intent)) {
                canHandle = true;
                break;
            }
        }
        return canHandle;
    }

    @Override
    public void handle(@NonNull final Intent intent, @NonNull OnHandledIntentListener listener) {
        // Each sub-handler's canHandle is evaluated again here after the compound canHandle. It
        // must give the same answer on repeated calls for dispatch to match.
        for (ExternalIntentHandler intentHandler : m_handlers) {
            if (intentHandler.canHandle(intent)) {
                intentHandler.handle(intent, listener);
                return;
            }
        }

        // Handle cases when provided ExternalIntentHandlers can't handle the intent
        onCannotHandle(intent, listener);
    }

    /**
     * When provided ExternalIntentHandlers are not able
     * to handle the provided Intent, this method will be called.
     * @param intent Intent that no sub-handler could handle
     * @param listener Listener to report the resulting intent to
     */
    public abstract  void onCannotHandle(@NonNull final Intent intent, @NonNull OnHandledIntentListener listener);
}
